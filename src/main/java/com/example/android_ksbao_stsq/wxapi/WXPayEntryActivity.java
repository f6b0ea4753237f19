/*
 * Short-lived activity that WeChat opens with the payment result. Both onCreate and onNewIntent
 * pass the intent to WeChatPayUtil.handleIntent, which calls onResp here, and onResp forwards the
 * response and then finishes.
 */
package com.example.android_ksbao_stsq.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.android_ksbao_stsq.util.WeChatPayUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果页：微信支付完成后打开本页，结果交给发起支付页面设置的回调，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatPayUtil.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest WeChat intent when this activity is
        // reused.
        setIntent(intent);
        WeChatPayUtil.getInstance().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WeChatPayUtil.getInstance().onPayResult(resp);
        // Finishes right after forwarding so this page does not stay on top.
        finish();
    }
}
