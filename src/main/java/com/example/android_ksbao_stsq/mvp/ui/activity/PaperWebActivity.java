/*
 * Hosts an answering or contest web page in a WebView, with no presenter. The "url" extra is
 * stored and loaded after {userID} and {guid} are replaced with the stored user's values. A
 * "login" event repeats that load so the page picks up the new account. Page script reaches the
 * app through onAndroidTool to refresh paper info, close the screen or open login. On destroy the
 * screen posts "user_test_data" and "error_list", then tears the WebView down.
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
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.ui.view.LollipopFixedWebView;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 做题/比赛网页
 * 打开方传入的"url"带有{userID}、{guid}占位符，加载前用当前用户替换。
 */
@SuppressLint("SetJavaScriptEnabled")
public class PaperWebActivity extends BaseActivity {
    LollipopFixedWebView mWebView;
    ConstraintLayout containerConstraint;

    /**
     * Template kept without substitution so that a later login can fill in the new user; when it
     * is null, nothing is ever loaded.
     */
    private String defaultUrl;

    @Override
    public int createLayoutId() {
        return R.layout.activity_paper_web;
    }

    @Override
    public BaseContract.IPresenter createPresenter() {
        // Returns null, so this screen must not use mPresenter.
        return null;
    }

    @Override
    public void initView() {
        hideToolbar(true);
        mWebView = findViewById(R.id.webView);
        containerConstraint = findViewById(R.id.container_constraint);
        setWebViewSettings();
        defaultUrl = getIntent().getStringExtra("url");
        Timber.tag("url-->").i(defaultUrl);
        if (defaultUrl != null) {
            mWebView.loadUrl(getUserUrl(defaultUrl));
        }
    }

    /**
     * 替换链接中的用户信息
     */
    private String getUserUrl(String url) {
        // Placeholders that are absent are left untouched. Example: BASE?u={userID}&g={guid} with
        // id 12 and guid abc becomes BASE?u=12&g=abc.
        return url.replace("{userID}", String.valueOf(MmkvUtil.getInstance().getUserId()))
                .replace("{guid}", String.valueOf(MmkvUtil.getInstance().getGuid()));
    }

    private void setWebViewSettings() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true);  //开启JS
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // 支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);//设置网页图片可用
        webSettings.setDefaultTextEncodingName("utf-8"); //编码格式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//https页面中不加载http脚本
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.setBackgroundColor(0);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在当前WebView中打开链接
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.addJavascriptInterface(new OnAndroidTool(), "onAndroidTool");
    }

    public class OnAndroidTool {
        //刷新试卷信息
        @JavascriptInterface
        public void onRefreshPaper() {
            // Posts "paper_info" so screens showing this paper reload; nothing changes in this
            // activity itself.
            EventBus.getDefault().post(new MessageEvent("paper_info"));
        }

        //0 关闭webView，1、2 去登录
        @JavascriptInterface
        public void onBackRefresh(int type) {
            // Types other than 0, 1 and 2 are ignored.
            if (type == 0) {
                PaperWebActivity.this.finish();
            } else if (type == 1 || type == 2) {
                Intent intent = new Intent(PaperWebActivity.this, LoginActivity.class);
                // Login opens for result with code 200, while the reload in this class is driven
                // by the "login" event in onActivityMessageEvent.
                startActivityForResult(intent, 200);
            }
        }
    }

    //登录后带入用户信息重新加载
    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        // Without a stored url there is nothing to reload, so the event is ignored.
        if (event.getMessage().equals("login") && defaultUrl != null) {
            mWebView.loadUrl(getUserUrl(defaultUrl));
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
        // 做题后刷新做题统计和错题列表
        EventBus.getDefault().post(new MessageEvent("user_test_data"));
        // Both events are posted before the WebView is destroyed, every time this screen closes,
        // whether or not anything was answered.
        EventBus.getDefault().post(new MessageEvent("error_list"));
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.loadUrl("javascript:localStorage.clear()");//清除LocalStorage
            mWebView.clearHistory();
            containerConstraint.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
