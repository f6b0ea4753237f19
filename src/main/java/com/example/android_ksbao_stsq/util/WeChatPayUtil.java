/*
 * Process-wide singleton around the WeChat SDK's IWXAPI. Every method that needs the api creates
 * it on first use through createWxApi, so calls may come in any order. startWeChatPay copies the
 * server-issued order fields into a PayReq and sends it to WeChat. WeChat later opens
 * WXPayEntryActivity, which passes its intent to handleIntent, and the response comes back through
 * onPayResult to the callback registered last.
 */
package com.example.android_ksbao_stsq.util;

import android.content.Intent;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.app.MyApplication;
import com.example.android_ksbao_stsq.bean.WxPayBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import timber.log.Timber;

/**
 * 微信 App 支付：注册 App、检测微信是否安装、按服务器返回的参数发起支付。
 */
public class WeChatPayUtil {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Built lazily by getInstance and kept for the life of the process, together with api and the
     * callback.
     */
    private static WeChatPayUtil weChatPayUtil;

    private IWXAPI api;
    /**
     * Holds a single listener: setting a new one replaces the old, and while it is null, results
     * are dropped.
     */
    private WeChatPayResultCallback mResultCallback;

    private WeChatPayUtil() {
    }

    public static WeChatPayUtil getInstance() {
        if (weChatPayUtil == null) {
            synchronized (WeChatPayUtil.class) {
                if (weChatPayUtil == null) {
                    weChatPayUtil = new WeChatPayUtil();
                }
            }
        }
        return weChatPayUtil;
    }

    /**
     * 创建 IWXAPI 并把本 App 注册到微信。Uses the application context, so it can be called from any
     * screen and more than once.
     */
    public void createWxApi() {
        // The third argument turns on the SDK's signature check; registerApp registers APP_ID with
        // WeChat before any request is sent.
        api = WXAPIFactory.createWXAPI(MyApplication.getContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * 是否安装了微信，未安装时提示
     */
    public boolean isInstallWeChat() {
        if (api == null) {
            createWxApi();
        }
        boolean installed = api.isWXAppInstalled();
        if (!installed) {
            ToastUtil.toastBottom(MyApplication.getContext().getResources().getString(R.string.toast_wx));
        }
        return installed;
    }

    /**
     * 发起微信支付。The result comes back from WeChat through the callback set with
     * setOnWeChatPayResultCallback.
     */
    public void startWeChatPay(WxPayBean payBean) {
        if (payBean == null) {
            return;
        }
        if (api == null) {
            createWxApi();
        }
        // All fields, including sign, come from the server's prepay response and are passed
        // through unchanged; only packageValue is fixed.
        PayReq req = new PayReq();
        req.appId = payBean.getAppid();
        req.partnerId = payBean.getPartnerid();
        req.prepayId = payBean.getPrepayid();
        req.nonceStr = payBean.getNoncestr();
        req.timeStamp = payBean.getTimestamp();
        // Fixed value for App pay in WeChat's API.
        req.packageValue = "Sign=WXPay";
        req.sign = payBean.getSign();
        // true only means the request was handed to WeChat, not that payment succeeded; the
        // outcome arrives later through onPayResult.
        boolean sent = api.sendReq(req);
        Timber.tag("weChat_Pay").d("sendReq-->%s", sent);
    }

    /**
     * WXPayEntryActivity 把微信打开它的 intent 交给 API，结果回到 handler 的 onResp。
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        // WXPayEntryActivity can be the first caller, so the api is created here if needed.
        if (api == null) {
            createWxApi();
        }
        api.handleIntent(intent, handler);
    }

    /**
     * 微信返回的支付结果，交给发起支付的页面。
     */
    public void onPayResult(BaseResp resp) {
        // A result that arrives with no callback set is dropped.
        if (mResultCallback != null) {
            mResultCallback.resultCallback(resp);
        }
    }

    public void setOnWeChatPayResultCallback(WeChatPayResultCallback callback) {
        mResultCallback = callback;
    }

    public interface WeChatPayResultCallback {
        void resultCallback(BaseResp resp);
    }
}
