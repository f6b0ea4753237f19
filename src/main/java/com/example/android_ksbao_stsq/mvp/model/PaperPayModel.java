/*
 * Handles paper payment: fetching order info, creating an order for two payment types and checking
 * whether a payment finished. Codes 1, 2 and 2001 go through doInBackground. Codes 3 and 4 are
 * taken over in onIntercept, which subscribes to a status-check call itself and feeds the result
 * back into this model's onSuccess or onFailure under the same code. onSuccess then gives
 * PaperPayPresenter.callbackResult either raw data, a parsed pay bean or a result message.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.AliPayBean;
import com.example.android_ksbao_stsq.bean.WxPayBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperPayPresenter;
import com.example.android_ksbao_stsq.network.ApiException;
import com.example.android_ksbao_stsq.network.BaseObserver;
import com.example.android_ksbao_stsq.network.RxUtil;
import com.example.android_ksbao_stsq.util.IUtil;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

/**
 * 论文支付
 */
public class PaperPayModel extends BaseModel<PaperPayPresenter> {

    public PaperPayModel(PaperPayPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> map) {
        switch (requestCode) {
            case 1:
                return mApiAction.paidPaperOderInfo(map);
            case 2:
            case 2001:
                // Codes 2 and 2001 hit the same create-order call; only onSuccess tells them
                // apart, parsing 2 as WxPayBean and 2001 as AliPayBean.
                return mApiAction.paidPaperCreateOrder(map);
        }
        return null;
    }

    @Override
    public boolean onIntercept(int requestCode, Map<String, Object> map) {
        // These two codes subscribe here and return true; any other code defers to the base
        // onIntercept.
        if (3 == requestCode){//微信
            mApiAction.checkPaidPaperOrder(map)
                    .compose(RxUtil.rxScheduleThread())
                    .safeSubscribe(new BaseObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            PaperPayModel.this.onSuccess(requestCode, s);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Setting the request code as the status of an ApiException tells the
                            // failure path which status check failed; other throwables pass on
                            // unchanged.
                            if(e instanceof ApiException){
                                ((ApiException) e).setStatus(requestCode);
                            }
                            PaperPayModel.this.onFailure(requestCode, e);
                        }
                    });
            return true;
        } else if (4 == requestCode){//支付宝
            // Follows the same flow as code 3 but uses the other status-check call, so its result
            // lands in onSuccess under code 4.
            mApiAction.checkAliPaidPaperOrder(map).compose(RxUtil.rxScheduleThread())
                    .safeSubscribe(new BaseObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            PaperPayModel.this.onSuccess(requestCode, s);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if(e instanceof ApiException){
                                ((ApiException) e).setStatus(requestCode);
                            }
                            PaperPayModel.this.onFailure(requestCode, e);
                        }
                    });
            return true;
        }
        return super.onIntercept(requestCode, map);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode){
            case 1://支付信息
                mPresenter.callbackResult(requestCode, data);
                break;
            case 2://微信支付信息
                mPresenter.callbackResult(requestCode, getWxPayBean(data));
                break;
            case 3://微信检测支付状态
                JSONObject jsonObject = IUtil.getJSONObject(data);
                // The message starts as the failure text and becomes the success text on status
                // 200. It is then overwritten by "msg" and after that by "message" when present,
                // so "message" wins. For example, {"status":200} gives "支付成功！", while
                // {"status":200,"msg":"x"} gives "x".
                String resultType = "支付失败！";
                if(IUtil.isNoEmpty(jsonObject)){
                    int status = jsonObject.optInt("status");
                    if(status == 200){
                        resultType = "支付成功！";
                    }
                    if(jsonObject.has("msg")){
                        resultType = jsonObject.optString("msg");
                    }
                    if(jsonObject.has("message")){
                        resultType = jsonObject.optString("message");
                    }
                    // The callback sits inside the check, so when IUtil.isNoEmpty rejects the
                    // object this code produces no callback at all.
                    mPresenter.callbackResult(requestCode, resultType);
                }
                break;
            case 2001://支付宝支付
                mPresenter.callbackResult(requestCode, getAliPay(data));
                break;
            case 4://支付宝检测支付状态
                JSONObject object = IUtil.getJSONObject(data);
                String resultType1 = "支付失败！";
                if(IUtil.isNoEmpty(object)){
                    // Success here is the exact string "Compelete" in "Status", not a numeric
                    // code; "msg" and "message" then override it in the same order as for code 3.
                    String status = object.optString("Status");
                    if("Compelete".equals(status)){
                        resultType1 = "支付成功！";
                    }
                    if(object.has("msg")){
                        resultType1 = object.optString("msg");
                    }
                    if(object.has("message")){
                        resultType1 = object.optString("message");
                    }
                    mPresenter.callbackResult(requestCode, resultType1);
                }
                break;
        }
    }

    /**
     * Returns null when IUtil.isHasData rejects data, so the presenter can receive a null bean for
     * code 2; getAliPay behaves the same for code 2001.
     */
    private WxPayBean getWxPayBean(Object data){
        WxPayBean payBean = null;
        if(IUtil.isHasData(data)){
            payBean = mGson.fromJson(String.valueOf(data), WxPayBean.class);
        }
        return payBean;
    }

    private AliPayBean getAliPay(Object data){
        AliPayBean payBean = null;
        if(IUtil.isHasData(data)){
            payBean = mGson.fromJson(String.valueOf(data), AliPayBean.class);
        }
        return payBean;
    }



}
