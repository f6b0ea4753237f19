/*
 * Shows a web page in an in-app WebView, built from the "url" intent extra with its {userID} and
 * {guid} placeholders filled from MmkvUtil. Page script calls back through OnAndroidTool,
 * registered as "onAndroidTool", to post a paper refresh event, open chapter editing for paperId,
 * close the screen or open login. A "login" event re-fills the stored template and reloads it, and
 * a "chapter" event runs the page's refreshData(). Settings and the bridge are installed before
 * the first load, and onDestroy posts "user_test_data" before tearing the WebView down.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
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

public class TestWebActivity extends BaseActivity {
    @BindView(R.id.webView)
    LollipopFixedWebView mWebView;
    @BindView(R.id.container_constraint)
    ConstraintLayout containerConstraint;

    /**
     * defaultUrl keeps the raw template so it can be filled again after login; webUrl holds the
     * filled copy that is loaded.
     */
    private String webUrl, defaultUrl;
    /**
     * Defaults to 0 when the extra is absent; it is only forwarded to ChapterEditActivity.
     */
    private int paperId; //试卷id

    @Override
    public int createLayoutId() {
        return R.layout.activity_test_web;
    }

    @Override
    public void initView() {
        hideToolbar(true);
        // Must run before loadUrl so the first page already has JavaScript enabled and sees the
        // onAndroidTool bridge.
        setWebViewSettings();
        paperId = getIntent().getIntExtra("paperId", 0);
        defaultUrl = getIntent().getStringExtra("url");
        if (defaultUrl != null) {
            // Example: template "…?u={userID}&g={guid}" with user id 12 becomes "…?u=12&g="
            // followed by the stored guid.
            webUrl = defaultUrl.replace("{userID}", String.valueOf(MmkvUtil.getInstance().getUserId()));
            webUrl = webUrl.replace("{guid}", String.valueOf(MmkvUtil.getInstance().getGuid()));
        }
        // Logs the template, not the filled URL.
        Timber.tag("url-->").i(defaultUrl);
        mWebView.loadUrl(webUrl);
    }

    @Override
    public BaseContract.IPresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    private void setWebViewSettings() {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setSavePassword(false);
        mWebSettings.setJavaScriptEnabled(true);  //开启JS
        // Lets page script open windows without a user gesture.
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // 支持缩放
        mWebSettings.setSupportZoom(true);
        // 启用内置缩放
        mWebSettings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setLoadsImagesAutomatically(true);//设置网页图片可用
        mWebSettings.setDefaultTextEncodingName("utf-8"); //编码格式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//https页面中不加载http脚本
        }
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        // 0 is a fully transparent color, so the layout behind the WebView shows through.
        mWebView.setBackgroundColor(0);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在当前WebView中打开链接
                view.loadUrl(url);
                // Returning true tells the WebView the app handled the navigation, so the link
                // stays here rather than going to another app.
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                request.isForMainFrame(); //是否是网页主帧
            }
        });
        // Page script reaches the bridge as window.onAndroidTool; only methods marked
        // @JavascriptInterface are exposed.
        mWebView.addJavascriptInterface(new OnAndroidTool(), "onAndroidTool");
    }

    /**
     * These methods are invoked from page script, not from the activity's own lifecycle.
     */
    public class OnAndroidTool {
        //刷新试卷信息
        @JavascriptInterface
        public void onRefreshPaper() {
            EventBus.getDefault().post(new MessageEvent("paper_info"));
        }

        //去章节编辑页面
        @JavascriptInterface
        public void onEditChapter() {
            Intent intent = new Intent(TestWebActivity.this, ChapterEditActivity.class);
            intent.putExtra("paperId", paperId);
            TestWebActivity.this.startActivity(intent);
        }

        //0 刷新并关闭webView，1、2 去登录
        @JavascriptInterface
        public void onBackRefresh(int type) {
            // Type 0 posts the refresh and closes; 1 or 2 open login; any other value does
            // nothing.
            if (type == 0) {
                EventBus.getDefault().post(new MessageEvent("paper_info"));
                TestWebActivity.this.finish();
            } else if (type == 1 || type == 2) {
                Intent intent = new Intent(TestWebActivity.this, LoginActivity.class);
                // The reload after login comes through the "login" event handled in
                // onActivityMessageEvent.
                startActivityForResult(intent, 200);
            }
        }
    }

    //接收eventbus事件
    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        // The null check guards replace() when the screen was opened without a "url" extra.
        if (event.getMessage().equals("login") && defaultUrl != null) {
            //登录后带入用户信息重新加载
            webUrl = defaultUrl.replace("{userID}", String.valueOf(MmkvUtil.getInstance().getUserId()));
            webUrl = webUrl.replace("{guid}", String.valueOf(MmkvUtil.getInstance().getGuid()));
            mWebView.loadUrl(webUrl);
        }
        //章节状态刷新
        if (event.getMessage().equals("chapter")) {
            onJsRefresh();
        }
    }

    // 章节刷新
    @JavascriptInterface
    public void onJsRefresh() {
        // Runs the page's global refreshData() function in the current page through a javascript:
        // URL.
        mWebView.loadUrl("javascript:refreshData()");
    }

    //回调生命周期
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
        // Posted first so listeners are told even though the view is being destroyed.
        EventBus.getDefault().post(new MessageEvent("user_test_data"));
        if (mWebView != null) {
            mWebView.clearCache(true);
            // Clears localStorage of the current page while the view still exists.
            mWebView.loadUrl("javascript:localStorage.clear()");//清除LocalStorage
            mWebView.clearHistory();
            // Detached from its parent before destroy() so the layout no longer holds it.
            containerConstraint.removeView(mWebView);
            mWebView.destroy();
            // Nulling the field makes a later call to this method skip the teardown through the
            // check above.
            mWebView = null;
        }
        super.onDestroy();
    }
}
