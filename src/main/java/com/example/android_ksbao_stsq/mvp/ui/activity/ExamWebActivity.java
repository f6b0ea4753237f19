/*
 * Shows an exam page in a WebView. initView sets up the WebView and its onAndroidTool bridge, then
 * loads the "url" extra with the current user's id and guid filled in. Page scripts can call the
 * bridge to close the screen or open LoginActivity. A later "login" message reloads the saved url
 * with the new user's values, and on destroy the screen posts "exam" before clearing and
 * destroying the WebView.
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

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.ui.view.LollipopFixedWebView;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 考试作答网页
 * 打开方传入的"url"带有{userID}、{guid}占位符，加载前用当前用户替换。
 */
@SuppressLint("SetJavaScriptEnabled")
public class ExamWebActivity extends BaseActivity {
    @BindView(R.id.webView)
    LollipopFixedWebView mWebView;
    @BindView(R.id.container_constraint)
    ConstraintLayout containerConstraint;

    /**
     * The url as received, with its placeholders still in it, so a reload after login can fill in
     * the new user's values.
     */
    private String defaultUrl;

    @Override
    public int createLayoutId() {
        return R.layout.activity_exam_web;
    }

    @Override
    public BaseContract.IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        hideToolbar(true);
        // Configured before any load so the first page already has JavaScript enabled and the
        // onAndroidTool object available.
        setWebView();
        defaultUrl = getIntent().getStringExtra("url");
        Timber.tag("url-->").i(defaultUrl);
        // With no "url" extra nothing is loaded and defaultUrl stays null, so the login reload
        // below does nothing either.
        if (defaultUrl != null) {
            mWebView.loadUrl(getUserUrl(defaultUrl));
        }
    }

    /**
     * 替换链接中的用户信息
     */
    private String getUserUrl(String url) {
        // String.replace swaps every occurrence; e.g. "exam?u={userID}&g={guid}" for user 42
        // becomes "exam?u=42&g=" followed by the guid.
        return url.replace("{userID}", String.valueOf(MmkvUtil.getInstance().getUserId()))
                .replace("{guid}", String.valueOf(MmkvUtil.getInstance().getGuid()));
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
        // Color 0 is fully transparent, so the layout behind shows until the page paints.
        mWebView.setBackgroundColor(0);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded into this same WebView, and returning true stops the
                // WebView from handling the url itself.
                view.loadUrl(url);
                return true;
            }
        });
        //设置交互对象  target：android类    native：js中的对象名
        mWebView.addJavascriptInterface(new OnAndroidTool(), "onAndroidTool");
    }

    /**
     * Page scripts reach its public methods under the name "onAndroidTool"; the WebView calls them
     * on its own background thread, not the main thread.
     */
    public class OnAndroidTool {
        //0 关闭webView，1、2 去登录
        @JavascriptInterface
        public void onBackRefresh(int type) {
            // Type values other than 0, 1 and 2 are ignored. After login, the page is reloaded
            // through the "login" message handled below.
            switch (type) {
                case 0://回到上一页
                    finish();
                    break;
                case 1:
                case 2://去登录
                    Intent intent = new Intent(ExamWebActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 200);
                    break;
            }
        }
    }

    //登录后带入用户信息重新加载
    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        // Reloads from defaultUrl, so the page starts over at its first address rather than
        // wherever the user had navigated.
        if (event.getMessage().equals("login") && defaultUrl != null) {
            mWebView.loadUrl(getUserUrl(defaultUrl));
        }
    }

    @Override
    protected void onPause() {
        // The WebView is paused and resumed together with the activity, so the page does not keep
        // running while the screen is hidden.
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
        // 作答后考试记录有变化，考试详情页重新获取
        EventBus.getDefault().post(new MessageEvent("exam"));
        if (mWebView != null) {
            mWebView.clearCache(true);
            // localStorage is cleared through a javascript: url while the WebView is still alive.
            // The view is then removed from its parent before destroy(), and the field is nulled
            // so the destroyed view can no longer be reached.
            mWebView.loadUrl("javascript:localStorage.clear()");
            mWebView.clearHistory();
            containerConstraint.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
