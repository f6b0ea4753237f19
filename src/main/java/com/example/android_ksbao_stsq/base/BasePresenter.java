/*
 * Connects one view to one model. The constructor keeps the view and gets the model from the
 * subclass's createModel. requestNetwork passes calls down to the model, and callbackResult and
 * onError pass results back up to the view. onDestroy clears the parameter map and the weak
 * reference, then destroys the model.
 */
package com.example.android_ksbao_stsq.base;

import com.example.android_ksbao_stsq.mvp.contract.BaseContract;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * @package com.example.android_ksbao_stsq.base
 * @description BasePresenter
 */
public abstract class BasePresenter<V extends BaseContract.IView, M extends BaseContract.IModel>
        implements BaseContract.IPresenter {

    protected V mView;
    protected M mModel;
    protected Map<String, Object> mParamsMap;
    private WeakReference<V> mWeakReference;

    public BasePresenter(V view) {
        mWeakReference = new WeakReference<>(view);
        mView = mWeakReference.get();
        mParamsMap = new HashMap<>();
        // createModel runs inside this base constructor, before subclass field initializers run,
        // so it must not rely on subclass fields.
        mModel = createModel();
    }

    /**
     * 创建Model层
     *
     * @return M
     */
    public abstract M createModel();

    /**
     * 请求网络
     *
     * @param methodCode 请求方法码
     * @param params     参数集合
     */
    @Override
    public void requestNetwork(int methodCode, Map<String, Object> params) {
        // The params map is passed as is; BaseModel copies it before the request reads it.
        mModel.request(methodCode, params);
    }

    /**
     * 请求结束
     *
     * @param methodCode 请求方法码
     * @param data       返回数据
     */
    @Override
    public void callbackResult(int methodCode, Object data) {
        mView.callbackResult(methodCode, data);
    }

    /**
     * 请求失败
     *
     * @param requestCode 请求码
     * @param e
     */
    @Override
    public void onError(int requestCode, Throwable e) {
        mView.onError(requestCode, e);
    }

    @Override
    public void onDestroy() {
        mParamsMap = null;
        // The null check lets the reference be cleared safely even if onDestroy is called again.
        if (mWeakReference != null) {
            mWeakReference.clear();
            mWeakReference = null;
        }

        if (mModel != null) {
            mModel.onDestroy();
        }
    }
}
