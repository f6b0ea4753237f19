/*
 * Loads the question-import page in a WebView with the current user's id and guid appended as
 * userID and guid query pairs. The WebView is looked up, configured and only then loaded. The
 * onAndroidTool bridge lets the page close the screen or start LoginActivity, and a "login"
 * message rebuilds the url from the new user's values. On destroy the WebView is cleared, detached
 * and destroyed.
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
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.ui.view.LollipopFixedWebView;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import timber.log.Timber;

/**
 * 客服导题网页
 * ApiConstants.IMPORT_PAPER的参数在"#"之后、以"?&"开头，用户信息接在其后。
 */
@SuppressLint("SetJavaScriptEnabled")
public class ImportPaperActivity extends BaseActivity {
    LollipopFixedWebView mWebView;
    ConstraintLayout containerConstraint;

    @Override
    public int createLayoutId() {
        return R.layout.activity_import_paper;
    }

    @Override
    public BaseContract.IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        hideToolbar(true);
        // Views are looked up here because setWebView and loadUrl both use mWebView right after.
        mWebView = findViewById(R.id.webView);
        containerConstraint = findViewById(R.id.container_constraint);
        setWebView();
        loadUrl();
    }

    /**
     * 网页地址（不含用户信息）
     */
    protected String getPageUrl() {
        return ApiConstants.IMPORT_PAPER;
    }

    private void loadUrl() {
        // Example: a base ending "?&a=1" for user 42 gives "?&a=1&userID=42&guid=" followed by the
        // guid. The values are appended as they are, with no URL encoding.
        String url = getPageUrl()
                .concat("&userID=").concat(String.valueOf(MmkvUtil.getInstance().getUserId()))
                .concat("&guid=").concat(String.valueOf(MmkvUtil.getInstance().getGuid()));
        Timber.tag("url-->").i(url);
        // Each call loads a freshly built url, so after login the open page is replaced.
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
        // Color 0 is fully transparent, so the container shows through until the page paints.
        mWebView.setBackgroundColor(0);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this same WebView; returning true stops the WebView from handling
                // the url itself.
                view.loadUrl(url);
                return true;
            }
        });
        //设置交互对象  target：android类    native：js中的对象名
        mWebView.addJavascriptInterface(new OnAndroidTool(), "onAndroidTool");
    }

    /**
     * Exposed to page scripts as "onAndroidTool"; the WebView calls its methods on a background
     * thread, not the main thread.
     */
    public class OnAndroidTool {
        //0 关闭webView，1、2 去登录
        @JavascriptInterface
        public void onBackRefresh(int type) {
            // Values other than 0, 1 and 2 do nothing. The reload after login comes through the
            // "login" message below.
            switch (type) {
                case 0://回到上一页
                    finish();
                    break;
                case 1:
                case 2://去登录
                    Intent intent = new Intent(ImportPaperActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 200);
                    break;
            }
        }
    }

    //登录后带入用户信息重新加载
    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        // No saved url needs checking here, because loadUrl always rebuilds the address from
        // getPageUrl.
        if (event.getMessage().equals("login")) {
            loadUrl();
        }
    }

    @Override
    protected void onPause() {
        // Pausing the WebView with the activity keeps the page from running while the screen is
        // hidden.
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
        if (mWebView != null) {
            mWebView.clearCache(true);
            // localStorage is cleared while the WebView is still alive. The view is then detached
            // from its parent before destroy(), and the field is nulled afterwards.
            mWebView.loadUrl("javascript:localStorage.clear()");
            mWebView.clearHistory();
            containerConstraint.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
