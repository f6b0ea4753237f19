package com.example.android_ksbao_stsq.network;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 网络请求的回调：由 Model 实现，BaseModel 负责发起请求并把结果交回这里。
 */
public interface OnDataListener {

    /**
     * 后台请求：按请求码返回要发起的请求
     */
    Observable<String> doInBackground(int methodCode, Map<String, Object> params);

    /**
     * 请求成功，data 为服务器返回的 data 部分
     */
    void onSuccess(int resultCode, Object data);

    /**
     * 请求失败
     */
    void onFailure(int resultCode, Throwable throwable);

    /**
     * 是否拦截请求，返回 true 时不再发起请求
     */
    boolean onIntercept(int methodCode, Map<String, Object> params);
}
