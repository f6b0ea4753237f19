/*
 * Defines the MVP contracts: a view asks its presenter to request data by an integer request type
 * and parameter map, the model performs it, and the outcome returns through the presenter to the
 * view's callbackResult or onError under that same request type.
 */
package com.example.android_ksbao_stsq.mvp.contract;

import com.example.android_ksbao_stsq.network.OnDataListener;

import java.util.Map;

/**
 * MVP的IView，IPresenter，IModel基类，所有IView，IPresenter，IModel接口都应该继承这三个接口。
 */
public interface BaseContract {

    interface IView {
        /**
         * 加载数据接收
         * 结果回调
         */
        void callbackResult(int requestType, Object result);

        void onError(int requestType, Throwable ex);

        /**
         * 设置标题
         *
         * @param title 字符串
         */
        void setToolbarTitle(String title);

        /**
         * 初始化组件
         */
        void initView();

        /**
         * 创建 Layout 布局 id
         */
        int createLayoutId();

        /**
         * 显示加载中toast
         * @param msg
         */
        void showLoading(String msg);

        /**
         * 取消加载中toast
         */
        void hideLoading();
    }

    /**
     * Extends OnDataListener so the model itself receives the outcome of the requests it starts.
     */
    interface IModel extends OnDataListener {

        void request(int requestType, Map<String, Object> map);

        void onDestroy();
    }

    interface IPresenter {

        void requestNetwork(int requestType, Map<String, Object> map);
        /**
         * 结果回调
         */
        void callbackResult(int requestType, Object result);

        void onError(int requestType, Throwable ex);

        void onDestroy();

    }
}
