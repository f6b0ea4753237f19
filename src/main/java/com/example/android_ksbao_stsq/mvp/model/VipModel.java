/*
 * Drives VIP purchases: fetching goods (statuses 1 and 2), creating orders (3 to 5) and checking
 * an order's result (6 and 7). Statuses 1 to 5 are handled in doInBackground. Statuses 6 and 7 are
 * handled inside onIntercept, which subscribes to the check request itself and sends its reply or
 * error back into this model's onSuccess and onFailure under the same status. onSuccess turns
 * goods replies into VipBean, order replies into WxPayBean, and check replies into a message
 * string for VipPresenter.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.VipBean;
import com.example.android_ksbao_stsq.bean.WxPayBean;
import com.example.android_ksbao_stsq.mvp.presenter.VipPresenter;
import com.example.android_ksbao_stsq.network.ApiException;
import com.example.android_ksbao_stsq.network.BaseObserver;
import com.example.android_ksbao_stsq.network.RxUtil;
import com.example.android_ksbao_stsq.util.IUtil;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

public class VipModel extends BaseModel<VipPresenter> {
    public VipModel(VipPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int status, Map<String, Object> map) {
        switch (status) {
            case 1:
                return mApiAction.vipGoods(map);
            case 2:
                return mApiAction.businessVipGoods(map);
            case 3:
                return mApiAction.createVipOrder(map);
            case 4:
                return mApiAction.createBusinessVipOrder(map);
            case 5:
                return mApiAction.createOrderEvent(map);
        }
        return null;
    }

    @Override
    public boolean onIntercept(int status, Map<String, Object> map) {
        // Statuses 6 and 7 subscribe here directly and return true; any other status falls through
        // to the base onIntercept.
        if (6 == status) {
            mApiAction.checkVipOrder(map).compose(RxUtil.rxScheduleThread())

                    .safeSubscribe(new BaseObserver<String>() {
                        @Override
                        public void onNext(String o) {
                            VipModel.this.onSuccess(status, o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The status is written onto the ApiException before it is forwarded,
                            // so the exception carries which check produced it.
                            if (e instanceof ApiException) {
                                ((ApiException) e).setStatus(status);
                            }
                            VipModel.this.onFailure(status, e);
                        }
                    });
            return true;
        } else if (7 == status) {
            // Works the same as status 6 but uses the checkBusinessVipOrder request.
            mApiAction.checkBusinessVipOrder(map).compose(RxUtil.rxScheduleThread())

                    .safeSubscribe(new BaseObserver<String>() {
                        @Override
                        public void onNext(String o) {
                            VipModel.this.onSuccess(status, o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ApiException) {
                                ((ApiException) e).setStatus(status);
                            }
                            VipModel.this.onFailure(status, e);
                        }
                    });
            return true;
        }
        return super.onIntercept(status, map);
    }

    @Override
    public void onSuccess(int status, Object obj) {
        switch (status) {
            case 1:
            case 2:
                mPresenter.callbackResult(status, getVipBean(String.valueOf(obj)));
                break;
            case 3:
            case 4:
            case 5:
                mPresenter.callbackResult(status, getWxPayBean(String.valueOf(obj)));
                break;
            case 6:
            case 7:
                // The reply is read as a JSON object; when IUtil.isNoEmpty rejects the result, no
                // callback is made at all.
                JSONObject object = IUtil.getJSONObject(obj);
                if (IUtil.isNoEmpty(object)) {
                    int mStatus = object.optInt("status");
                    // The message starts as the failure text, becomes the success text when status
                    // is 200, and is then replaced by "msg" and finally "message" if present. For
                    // example, {"status":200,"msg":"ok"} yields "ok".
                    String message = "支付失败！";
                    if (mStatus == 200) {
                        message = "支付成功！";
                    }
                    if (object.has("msg")) {
                        message = object.optString("msg");
                    }
                    if (object.has("message")) {
                        message = object.optString("message");
                    }
                    mPresenter.callbackResult(status, message);
                }
                break;
        }
    }

    private WxPayBean getWxPayBean(String obj) {
        if (IUtil.isNoEmpty(obj)) {
            return mGson.fromJson(obj, WxPayBean.class);
        } else {
            return null;
        }
    }

    private VipBean getVipBean(String obj) {
        if (IUtil.isNoEmpty(obj)) {
            return mGson.fromJson(obj, VipBean.class);
        } else {
            return null;
        }
    }
}
