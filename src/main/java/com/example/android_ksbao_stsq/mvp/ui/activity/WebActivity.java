/*
 * Loads the "url" extra into a LollipopFixedWebView and shows the optional "title" extra on the
 * toolbar. JavaScript, DOM storage and zoom are enabled, and links open in the same view. No
 * presenter is created. The web view is paused and resumed along with the activity. On destroy it
 * clears its history, is removed from its container and is destroyed, all before the base
 * teardown.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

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
 * 通用网页（协议、指南）
 * 打开方传入"url"和可选的"title"，标题显示在toolbar上。
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.webView)
    LollipopFixedWebView mWebView;
    @BindView(R.id.container_constraint)
    ConstraintLayout containerConstraint;

    @Override
    public int createLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public BaseContract.IPresenter createPresenter() {
        // The page makes no requests of its own, so no presenter is created.
        return null;
    }

    @Override
    public void initView() {
        hideToolRight(true);
        String title = getIntent().getStringExtra("title");
        setToolbarTitle(title != null ? title : "");
        setWebView();
        String url = getIntent().getStringExtra("url");
        Timber.tag("url-->").i(url);
        // Without a "url" extra nothing is loaded and the page shows only its title.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    private void setWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport combined with overview mode lets pages laid out for desktop widths fit
        // the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom still works, but the on-screen zoom buttons are not drawn.
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // setMixedContentMode exists only from API 21 on, hence the version check. Compatibility
        // mode lets an https page load some http content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // A colour of 0 is fully transparent, so the layout behind the web view shows until the
        // page paints.
        mWebView.setBackgroundColor(0);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this view and returning true keeps navigation inside the page
                // instead of passing links to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause. In onResume the same order
        // applies: web view first, then super.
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
        // The view is taken out of its container before destroy, and the field is then set to
        // null. The null check stops a second pass from touching a destroyed view.
        if (mWebView != null) {
            mWebView.clearHistory();
            containerConstraint.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
