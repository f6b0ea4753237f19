/*
 * Base class for the model layer. request passes each call through onIntercept, has the subclass's
 * doInBackground build an Observable<String>, checks the network, then schedules and unwraps the
 * result with RxUtil. Each value goes to onSuccess and each error to onFailure, tagged with the
 * method code. onFailure first notifies the presenter, then logs the error and shows a bottom
 * toast picked by exception type. getList and getBean wrap Gson parsing. onDestroy sets the
 * helpers to null.
 */
package com.example.android_ksbao_stsq.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.ParseException;

import com.example.android_ksbao_stsq.app.MyApplication;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.network.ApiException;
import com.example.android_ksbao_stsq.network.BaseObserver;
import com.example.android_ksbao_stsq.network.CommonHttpUtil;
import com.example.android_ksbao_stsq.network.HttpManager;
import com.example.android_ksbao_stsq.network.RxUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import timber.log.Timber;

/**
 * @package com.example.android_ksbao_stsq.base
 * @description BaseModel
 */
public abstract class BaseModel<P extends BaseContract.IPresenter>
        implements BaseContract.IModel {

    /**
     * Set in the constructor and cleared in onDestroy; onFailure checks for null, so failures
     * after destruction skip the presenter.
     */
    protected P mPresenter;
    protected CommonHttpUtil mApiAction;
    protected Gson mGson;
    /**
     * Shared instance from HttpManager.getInstance, not one per model.
     */
    protected HttpManager mHttpManager;
    protected Map<String, Object> mParamsMap;

    public BaseModel(P presenter) {
        mPresenter = presenter;
        mApiAction = new CommonHttpUtil();
        mParamsMap = new HashMap<>();
        mGson = new GsonBuilder().create();
        mHttpManager = HttpManager.getInstance();
    }

    @Override
    public void request(int methodCode, Map<String, Object> params) {
        requestNetWork(methodCode, params);
    }

    /**
     * 后台请求
     *
     * @param methodCode
     * @param params
     * @return Observable<String>
     */
    @Override
    public abstract Observable<String> doInBackground(int methodCode, Map<String, Object> params);

    /**
     * 后台请求成功后调用
     *
     * @param resultCode 结果码
     * @param data       返回对象
     */
    @Override
    public abstract void onSuccess(int resultCode, Object data);

    /**
     * 后台请求失败
     *
     * @param resultCode 失败码
     * @param throwable  失败异常信息
     */
    @Override
    public void onFailure(int resultCode, Throwable throwable) {
        if (mPresenter != null) {
            mPresenter.onError(resultCode, throwable);
        }
        boolean parseException = false;
        // Stays 0 unless the throwable is an ApiException, so only ApiException codes can suppress
        // the toast.
        int code = 0;
        if (throwable instanceof ApiException) {
            final ApiException exception = (ApiException) throwable;
            parseException = (exception instanceof ApiException);
            code = exception.getCode();
            Timber.tag("HTTP-Failure").e(exception.toString());
        } else {
            Timber.tag("HTTP-Failure").e(throwable);
        }
        // Codes 350 and 250 are logged and already reported to the presenter, but show no toast.
        if (code == 350 || code == 250) {
            return;
        }

        // The branches are checked in order and the first match sets the message. Example:
        // offline, requestNetWork creates ApiException(methodCode, -400, …); -400 is neither 350
        // nor 250, so the toast shows that exception's getMessage().
        String msg = "未知错误";

        //网络问题
        if (throwable instanceof UnknownHostException) {
            msg = "网络不可用";
        }
        //接口返回的异常
        else if (parseException) {
            msg = ((ApiException) throwable).getMessage();
        }
        //数据解析错误
        else if (throwable instanceof JsonParseException
                || throwable instanceof ParseException
                || throwable instanceof JSONException) {
            msg = "数据解析错误";
        }
        //网络连接异常
        else if (throwable instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (throwable instanceof ConnectException) {
            msg = "网络连接超时";
        } else if (throwable instanceof SSLHandshakeException) {
            msg = "安全证书异常";
        }

        ToastUtil.toastBottom(msg);
    }

    /**
     * 是否拦截请求
     *
     * @param methodCode
     * @param params
     * @return boolean
     */
    @Override
    public boolean onIntercept(int methodCode, Map<String, Object> params) {
        return false;
    }

    private void requestNetWork(final int methodCode, Map<String, Object> map) {
        try {
            // An intercepted request ends here with no success, failure or toast.
            if (onIntercept(methodCode, map)) return;
            // The request reads its parameters later, on the io thread, and presenters reuse one
            // map for their next request, so each request keeps its own copy.
            Observable<String> observable = doInBackground(methodCode, map == null ? null : new HashMap<>(map));
            // The Observable is built before the connectivity check, but when offline nothing
            // subscribes to it.
            if (isNetworkConnected()) {
                // The request starts only when subscribe is called; results then arrive in the
                // BaseObserver callbacks.
                observable.compose(RxUtil.<String>rxScheduleThread())
                        .compose(RxUtil.<String>handleResult())
                        .subscribe(new BaseObserver<String>() {
                            @Override
                            public void onNext(String t) {
                                try {
                                    // An exception thrown by the subclass's onSuccess is only
                                    // logged; it does not reach onFailure, so no toast appears.
                                    BaseModel.this.onSuccess(methodCode, t);
                                } catch (Exception e) {
                                    Timber.e(e);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The ApiException is tagged with the request's method code before
                                // failure handling.
                                if (e instanceof ApiException) {
                                    ((ApiException) e).setStatus(methodCode);
                                }
                                BaseModel.this.onFailure(methodCode, e);
                            }
                        });
            } else {
                // When offline, the failure goes straight to onFailure with code -400, and its
                // message becomes the toast text.
                onFailure(methodCode, new ApiException(methodCode, -400, "当前网络不可用"));
            }
        } catch (Exception e) {
            // Synchronous errors from onIntercept, doInBackground or building the chain take the
            // same failure path.
            onFailure(methodCode, e);
        }
    }

    private boolean isNetworkConnected() {
        // Uses the application context; no active network (info is null) counts as offline.
        NetworkInfo info = ((ConnectivityManager) MyApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 解析list对象
     *
     * @param result
     * @param clazz 元素类型
     * @param <T>
     * @return List<T>
     */
    public <T> List<T> getList(String result, Class<T> clazz) {
        try {
            // T is erased at runtime, so the element class is passed in for Gson to build T
            // instances.
            Type listType = TypeToken.getParameterized(List.class, clazz).getType();
            // Example: "[{...},{...}]" with clazz Foo gives a List<Foo> of two elements.
            return mGson.fromJson(result, listType);
        } catch (Exception e) {
            Timber.e(e);
            // Returns null on malformed JSON, so callers must check for null; after onDestroy the
            // null mGson causes an exception that is caught here, so null is returned.
            return null;
        }
    }

    /**
     * 解析bean对象
     *
     * @param result
     * @param clazz bean类型
     * @param <T>
     * @return T
     */
    public <T> T getBean(String result, Class<T> clazz) {
        try {
            // T is erased here as well, so the bean class is passed in.
            return mGson.fromJson(result, clazz);
        } catch (Exception e) {
            Timber.e(e);
            // Same null result on a parse failure or after onDestroy.
            return null;
        }
    }

    @Override
    public void onDestroy() {
        mGson = null;
        mApiAction = null;
        mHttpManager = null;

        mParamsMap = null;
        mPresenter = null;
    }
}
