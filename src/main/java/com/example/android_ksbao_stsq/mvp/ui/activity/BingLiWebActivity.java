/*
 * Shows a full-screen web page whose address arrives in the "url" intent extra, without any
 * presenter. initView hides the toolbar and configures the WebView before loading, so JavaScript,
 * DOM storage, zoom and viewport settings apply to the first page. Navigation stays inside the
 * same WebView, and its pause, resume and teardown follow the activity lifecycle.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.ui.view.LollipopFixedWebView;

import timber.log.Timber;

/**
 * 病例库网页
 * 打开方已把账号（{usr}）和密码（{pwd}）填入"url"，这里直接加载。
 */
@SuppressLint("SetJavaScriptEnabled")
public class BingLiWebActivity extends BaseActivity {
    @BindView(R.id.webView)
    LollipopFixedWebView mWebView;
    @BindView(R.id.container_constraint)
    ConstraintLayout containerConstraint;

    @Override
    public int createLayoutId() {
        return R.layout.activity_bing_li_web;
    }

    @Override
    public BaseContract.IPresenter createPresenter() {
        // The page is driven entirely by the WebView, so no presenter is created.
        return null;
    }

    @Override
    public void initView() {
        hideToolbar(true);
        setWebView();
        String url = getIntent().getStringExtra("url");
        // Only whether the extra exists is logged, not its value.
        Timber.tag("url-->").i("url present: %b", url != null);
        // When the extra is missing, nothing is loaded and the WebView stays blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    private void setWebView() {
        WebSettings webSettings = mWebView.getSettings();
        //不保存密码
        webSettings.setSavePassword(false);
        //是否支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持viewport属性
        webSettings.setUseWideViewPort(true);
        // 使用预览模式加载界面
        webSettings.setLoadWithOverviewMode(true);
        // Pinch zoom is on while the on-screen zoom buttons are hidden.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //MIXED_CONTENT_COMPATIBILITY_MODE 兼容模式，https页面中不加载http脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 开启本地DOM存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Zero is a fully transparent colour, so the layout behind shows until the page paints.
        mWebView.setBackgroundColor(0);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps navigation inside the
                // activity instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the activity itself, and resumed before it in onResume.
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
        // The field is set to null below, so the check stops a second teardown.
        if (mWebView != null) {
            //退出前清除缓存
            mWebView.clearCache(true);
            mWebView.clearHistory();
            //退出之前从视图中移除
            containerConstraint.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
