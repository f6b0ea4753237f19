/*
 * Shows the invite or invite-support web page in a WebView and lets the page call back into the
 * app through the onAndroidTool bridge. initView reads "from" and "code", configures the WebView
 * and picks one of three addresses. A later "login" event reloads the page with the user's id and
 * guid appended. The bridge can close the screen, start login or registration carrying the invite
 * code, or share to WeChat or QQ. On destroy the screen posts "userVip" so other screens refresh
 * membership, then tears the WebView down.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.constant.ApiConstants;
import com.example.android_ksbao_stsq.mvp.presenter.InviteNewPresenter;
import com.example.android_ksbao_stsq.mvp.ui.view.LollipopFixedWebView;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.OperatorUtil;
import com.example.android_ksbao_stsq.util.ShareUtils;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 邀请新人 / 助力
 * from：0 自己的邀请页；1 未登录用户收到助力邀请（带邀请码注册即助力）；2 已登录用户收到助力邀请
 * code：好友的邀请码
 */
@SuppressLint("SetJavaScriptEnabled")
public class InviteNewActivity extends BaseActivity<InviteNewPresenter> {
    LollipopFixedWebView mWebView;
    ConstraintLayout containerConstraint;

    /**
     * Entry mode from the intent; any value other than 1 or 2 is handled like 0, the user's own
     * invite page.
     */
    private int from;
    /**
     * May be null when the opener passes no "code" extra.
     */
    private String code;

    @Override
    public int createLayoutId() {
        return R.layout.activity_invite_new;
    }

    @Override
    public InviteNewPresenter createPresenter() {
        return new InviteNewPresenter(this);
    }

    @Override
    public void initView() {
        hideToolbar(true);
        mWebView = findViewById(R.id.webView);
        containerConstraint = findViewById(R.id.container_constraint);
        // Settings and the bridge are installed before the first loadUrl, so the first page
        // already has JavaScript and onAndroidTool available.
        setWebView();

        from = getIntent().getIntExtra("from", 0);
        code = getIntent().getStringExtra("code");
        switch (from) {
            case 1:
                //未登录，先看助力页，注册时带上邀请码
                loadUrl(ApiConstants.INVITE_SUPPORT.concat("&inviteCode=").concat(String.valueOf(code)));
                break;
            case 2:
                //已登录，直接助力并查看助力结果
                mPresenter.inviteNew(code);
                // initView does not wait for inviteNew to answer before it starts loading the
                // result page.
                loadUrl(getUserUrl(ApiConstants.INVITE_RESULT).concat("&inviteCode=").concat(String.valueOf(code)));
                break;
            default:
                loadUrl(getUserUrl(ApiConstants.INVITE_NEW));
                break;
        }
    }

    /**
     * 链接参数在"#"之后，用户信息接在其后
     */
    private String getUserUrl(String url) {
        // Appends without encoding, so the base address must already end in a query that accepts
        // "&" pairs. Example: BASE becomes BASE&userID=12&guid=abc for user id 12 and guid abc.
        return url.concat("&userID=").concat(String.valueOf(MmkvUtil.getInstance().getUserId()))
                .concat("&guid=").concat(String.valueOf(MmkvUtil.getInstance().getGuid()));
    }

    private void loadUrl(String url) {
        Timber.tag("url-->").i(url);
        mWebView.loadUrl(url);
    }

    private void setWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.setBackgroundColor(0);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows is loaded in this same WebView, and returning true
                // stops it from being handed elsewhere.
                view.loadUrl(url);
                return true;
            }
        });
        //设置交互对象  target：android类    native：js中的对象名
        mWebView.addJavascriptInterface(new OnAndroidTool(), "onAndroidTool");
    }

    /**
     * 去注册/登录，收到邀请时带上邀请码（与登录页的注册入口相同，按运营商选择一键登录或短信注册）
     */
    private void onLogin() {
        // Without an invite code the plain login screen is enough. With one, the code must travel
        // as the "inviteCode" extra so that registering counts as support.
        if (code == null || code.length() == 0) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        int cellularOperatorType = OperatorUtil.getCellularOperatorType();
        Intent intent;
        // Operator types -2, -1 and 0 open RegisterActivity; any other value opens
        // VerifyLoginActivity.
        if (cellularOperatorType == -2 || cellularOperatorType == -1 || cellularOperatorType == 0) {
            intent = new Intent(this, RegisterActivity.class);
        } else {
            intent = new Intent(this, VerifyLoginActivity.class);
        }
        intent.putExtra("inviteCode", code);
        startActivity(intent);
    }

    public class OnAndroidTool {
        //0 关闭webView，1、2 去登录
        @JavascriptInterface
        public void onBackRefresh(int type) {
            // Type values other than 0, 1 and 2 do nothing.
            switch (type) {
                case 0://回到上一页
                    finish();
                    break;
                case 1:
                case 2://去登录
                    onLogin();
                    break;
            }
        }

        //微信小程序分享邀请
        @JavascriptInterface
        public void onShareWx(String title, String path) {
            // The share image is always the fixed invite image from ShareUtils; only the title and
            // mini-program path come from the page.
            ShareUtils.onShareWx(title, ShareUtils.getInviteNewImg(), path);
        }

        //QQ分享邀请链接
        @JavascriptInterface
        public void onShareQq(String title, String text, String url) {
            ShareUtils.onShareQq(title, text, url);
        }
    }

    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        // Only "login" is handled. Both support modes switch to the result page because an id and
        // guid are now available to append.
        if (event.getMessage().equals("login")) {
            //带邀请码注册即完成助力，登录后查看结果；自己的邀请页带入用户信息重新加载
            if (from == 1 || from == 2) {
                loadUrl(getUserUrl(ApiConstants.INVITE_RESULT).concat("&inviteCode=").concat(String.valueOf(code)));
            } else {
                loadUrl(getUserUrl(ApiConstants.INVITE_NEW));
            }
        }
    }

    @Override
    protected void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mWebView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 邀请/助力可获得会员，返回后刷新会员信息
        EventBus.getDefault().post(new MessageEvent("userVip"));
        // The view is removed from its parent before destroy, so the layout no longer holds a
        // destroyed WebView. The null check and the final nulling keep the teardown from running
        // on a cleared reference.
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.loadUrl("javascript:localStorage.clear()");
            mWebView.clearHistory();
            containerConstraint.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
