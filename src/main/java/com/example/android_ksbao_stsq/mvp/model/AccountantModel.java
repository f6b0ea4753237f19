/*
 * Serves the course screens: doInBackground turns an integer request type into a network call, and
 * onSuccess turns that call's result into a typed bean before handing it to the presenter under
 * the same type. Types 1–7 and 1001–1005 are handled; each parser builds its bean with Gson only
 * when IUtil.isHasData accepts the result and otherwise passes null. Failures go to the base class
 * handler, except type 5, which is dropped.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.AccountantEventTipBean;
import com.example.android_ksbao_stsq.bean.AccountantListBean;
import com.example.android_ksbao_stsq.bean.AliPayBean;
import com.example.android_ksbao_stsq.bean.WxPayBean;
import com.example.android_ksbao_stsq.mvp.presenter.AccountantPresenter;
import com.example.android_ksbao_stsq.util.IUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 会计
 */
public class AccountantModel extends BaseModel<AccountantPresenter> {

    public AccountantModel(AccountantPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int requestType, Map<String, Object> map) {
        // Any request type not listed below returns null.
        Observable<String> observable = null;
        switch (requestType) {
            case 1:
                observable = mApiAction.accountantCourseInfo(map);
                break;
            case 2:
                observable = mApiAction.accountantCourseCptList(map);
                break;
            case 3:
                observable = mApiAction.accountantCourseUnlock(map);
                break;
            case 4:
                observable = mApiAction.accountantCourseCptInfo(map);
                break;
            case 5:
                observable = mApiAction.accountantCourseVideoHistory(map);
                break;
            case 6:
                observable = mApiAction.accountantCourseShare(map);
                break;
            case 7:
                observable = mApiAction.accountantCourseOrderInfo(map);
                break;
            case 1001:
                observable = mApiAction.accountantCourseClick(map);
                break;
            case 1002:
                observable = mApiAction.accountantCourseOrderCreate(map);
                break;
            // 1002 and 1003 call the same order-create endpoint; only onSuccess tells them apart,
            // parsing 1002 as WxPayBean and 1003 as AliPayBean, so the request type decides how
            // the response is read.
            case 1003:
                observable = mApiAction.accountantCourseOrderCreate(map);
                break;
            case 1004:
                observable = mApiAction.accountantCourseCheckOrder(map);
                break;
            case 1005:
                observable = mApiAction.accountantCourseCptNote(map);
                break;
        }
        return observable;
    }

    @Override
    public void onSuccess(int requestType, Object result) {
        Object data = result;
        switch (requestType) {
            case 1:
             // Type 1 gives the course info bean via getInfo, or null when there is no data.
             mPresenter.callbackResult(requestType, getInfo(data));
                break;
            case 2:
                mPresenter.callbackResult(requestType, getListData(data));
                break;
            case 3:
                mPresenter.callbackResult(requestType, getLockData(data));
                break;
            case 4:
                mPresenter.callbackResult(requestType, getVideoData(data));
                break;
            case 5:
                mPresenter.callbackResult(requestType, getVideoHistory(data));
                break;
            // Types 6, 1001 and 1005 pass the raw result object on without parsing.
            case 6:
                mPresenter.callbackResult(requestType, data);
                break;
            case 7:
                mPresenter.callbackResult(requestType, getOrderInfo(data));
                break;
            case 1001:
                mPresenter.callbackResult(requestType, data);
                break;
            case 1002:
                mPresenter.callbackResult(requestType, getWxPayBean(data));
                break;
            case 1003:
                mPresenter.callbackResult(requestType, getAliPay(data));
                break;
            case 1004:
                mPresenter.callbackResult(requestType, getPayResult(data));
                break;
            case 1005:
                mPresenter.callbackResult(requestType, data);
                break;
        }
    }

    @Override
    public void onFailure(int requestType, Throwable ex) {
        // Returning before super.onFailure skips the base failure handling for type 5 only.
        if(requestType == 5) {
            return;
        }
        super.onFailure(requestType, ex);
    }

    // 解析加锁数据
    private AccountantEventTipBean.UnLockBean getLockData(Object result){
        // The result is stringified for Gson, while IUtil.isHasData decides from the original
        // object whether to parse; a rejected result yields null, so the receiver gets a null
        // bean.
        String isHasData = String.valueOf(result);
        AccountantEventTipBean.UnLockBean    unLockBean = null;
        if (IUtil.isHasData(result)) {
            unLockBean = mGson.fromJson(isHasData, AccountantEventTipBean.UnLockBean.class);
        }
        return unLockBean;
    }

    // 解析课程列表数据
    private AccountantListBean getListData(Object result){
        String isHasData = String.valueOf(result);
        AccountantListBean    bean = null;
        if (IUtil.isHasData(result)) {
            bean = mGson.fromJson(isHasData, AccountantListBean.class);
        }
        return bean;
    }

    // 解析课程详情数据
    private AccountantEventTipBean.AccountantEventBean getInfo(Object result){
        String isHasData = String.valueOf(result);
        AccountantEventTipBean.AccountantEventBean    bean = null;
        if (IUtil.isHasData(result)) {
            bean = mGson.fromJson(isHasData, AccountantEventTipBean.AccountantEventBean.class);
        }
        return bean;
    }

    // 解析订单数据
    private AccountantEventTipBean.OrderInfo getOrderInfo(Object result){
        String isHasData = String.valueOf(result);
        AccountantEventTipBean.OrderInfo    bean = null;
        if (IUtil.isHasData(result)) {
            bean = mGson.fromJson(isHasData, AccountantEventTipBean.OrderInfo.class);
        }
        return bean;
    }

    // 解析微信订单数据
    private WxPayBean getWxPayBean(Object result){
        // Response of type 1002, with the same null-on-no-data rule as getLockData.
        String isHasData = String.valueOf(result);
        WxPayBean    bean = null;
        if (IUtil.isHasData(result)) {
            bean = mGson.fromJson(isHasData, WxPayBean.class);
        }
        return bean;
    }

    // 解析支付宝支付数据
    private AliPayBean getAliPay(Object result){
        // Response of type 1003, from the same create-order endpoint as 1002 but read as
        // AliPayBean.
        String isHasData = String.valueOf(result);
        AliPayBean    bean = null;
        if (IUtil.isHasData(result)) {
            bean = mGson.fromJson(isHasData, AliPayBean.class);
        }
        return bean;
    }
    // 解析支付结果数据
    private AccountantEventTipBean.OrderResult getPayResult(Object result){
        // Response of the check-order call (type 1004).
        String isHasData = String.valueOf(result);
        AccountantEventTipBean.OrderResult    bean = null;
        if (IUtil.isHasData(result)) {
            bean = mGson.fromJson(isHasData, AccountantEventTipBean.OrderResult.class);
        }
        return bean;
    }

    // 解析视频解析数据
    private AccountantListBean.CptVideoBean getVideoData(Object result){
        // Type 4 response from the chapter info endpoint, read as a CptVideoBean.
        String isHasData = String.valueOf(result);
        AccountantListBean.CptVideoBean    bean = null;
        if (IUtil.isHasData(result)) {
            bean = mGson.fromJson(isHasData, AccountantListBean.CptVideoBean.class);
        }
        return bean;
    }

    // 解析看课记录数据
    private AccountantEventTipBean.SubmitVideoRecord getVideoHistory(Object result){
        // Reached only when type 5 succeeds, since its failures are dropped in onFailure.
        String isHasData = String.valueOf(result);
        AccountantEventTipBean.SubmitVideoRecord    bean = null;
        if (IUtil.isHasData(result)) {
            bean = mGson.fromJson(isHasData, AccountantEventTipBean.SubmitVideoRecord.class);
        }
        return bean;
    }
}
