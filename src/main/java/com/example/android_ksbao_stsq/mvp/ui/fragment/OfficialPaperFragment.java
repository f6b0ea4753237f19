/*
 * Hosts the official-paper web page in a WebView and keeps it supplied with the signed-in user's
 * guid. initView configures the WebView and loads the index page with an empty guid. If the user
 * is logged in, it asks HomePresenter (request 3) for the user record. callbackResult stores the
 * guid and pushes it into the page through onJsGetGuid, which onPageFinished repeats after every
 * load. The page calls back through the onAndroidTool bridge to log, toast, refresh the guid, open
 * the quiz, show login or launch a mini program. Login and logout messages re-run or clear the
 * same guid flow.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.KsbUserBean;
import com.example.android_ksbao_stsq.mvp.presenter.HomePresenter;
import com.example.android_ksbao_stsq.mvp.ui.activity.KsbWebActivity;
import com.example.android_ksbao_stsq.mvp.ui.view.LollipopFixedWebView;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * 考试宝官方卷
 */
public class OfficialPaperFragment extends BaseFragment<HomePresenter> {

    @BindView(R.id.container_constraint)
    ConstraintLayout containerConstraint;
    @BindView(R.id.webView)
     LollipopFixedWebView mWebView;
    /**
     * Last guid received from the presenter; stays null until the first result, and is set to ""
     * on logout, an empty result or a JS refresh while logged out. onPageFinished and onStartKsb
     * both read it.
     */
    private String guid;

    @Override
    public int createLayoutId() {
        return R.layout.fragment_official_paper;
    }

    /**
     * The {guid} placeholder is always replaced with "" here, so the page is expected to get the
     * guid through keSetKsbGuid instead. Only the host of this URL is used by isIndexPage.
     */
    private static final String INDEX_URL = "https://api.example/stWebNew/vue/index.html?guid={guid}&type=noBack#/KSQksbao";

    @Override
    public void initView() {
        hideToolbar(true);
        setWebView();
        // The request result arrives in callbackResult; when logged out no request is made and
        // guid stays null until a JS refresh or a login message.
        if (MmkvUtil.getInstance().getUserLoginState()) {
            mPresenter.requestNetwork(3, null);
        }
        String url = INDEX_URL.replace("{guid}", "");
        mWebView.loadUrl(url);
        Timber.tag("url-->").i(url);
    }


    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "SetJavaScriptEnabled", "SetJavaScriptEnabled", "SetJavaScriptEnabled"})
    private void setWebView() {
        // Zoom, wide viewport and overview mode together fit the page to the screen width with
        // pinch zoom but no on-screen zoom buttons.
        WebSettings settings = mWebView.getSettings();
        settings.setSavePassword(false);
        //将图片调整到适合webview的大小
        settings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        // 设置支持缩放
        settings.setSupportZoom(true);
        // 启用内置缩放装置
        settings.setBuiltInZoomControls(true);
        //不显示放大缩小按钮
        settings.setDisplayZoomControls(false);
        //启动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置webview页面的编码
        settings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets the HTTPS page load some plain-HTTP subresources; the
            // constant exists only from Lollipop, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 设置javaScript enable
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // JavaScript, DOM storage and popups must be enabled for the bridge calls and keSetKsbGuid
        // to work.
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadWithOverviewMode(true);
        // 将图片调整到适合webview的大小
        settings.setUseWideViewPort(true);
        // css颜色通透为TRANSPARENT
        mWebView.setBackgroundColor(0);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Payment deep links cannot be opened by the WebView, so they go to an external
                // app through ACTION_VIEW; returning true stops the WebView from trying to load
                // them.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    // If no app handles the payment scheme, startActivity throws and the user sees
                    // a toast instead of a crash; the link is consumed either way.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } catch (Exception e) {
                        ToastUtil.toastBottom("未检测到支付宝客户端");
                        return true;
                    }
                }
                // Any other link is reloaded manually so the fixed Referer header is added;
                // returning true prevents the WebView's own header-less load.
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://quiz.example");
                view.loadUrl(url, extraHeaders);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The user request can finish before the page has loaded, when keSetKsbGuid does
                // not exist yet, so the guid is pushed again once each page finishes. A null guid
                // means no result has arrived yet.
                if (guid != null) {
                    onJsGetGuid(guid);
                }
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
                if (request.isForMainFrame()) {
                }
            }
        });
        // Exposes the OnAndroidTool methods to page scripts as window.onAndroidTool.
        mWebView.addJavascriptInterface(new OnAndroidTool(), "onAndroidTool");
    }

    /**
     * 登录消息
     *
     * @param event
     */
    @Override
    public void onFragmentMessageEvent(MessageEvent event) {
        // On login the user record is fetched again and the guid reaches the page through
        // callbackResult; on logout the page gets an empty guid right away.
        if (event.getMessage().equals("login")) {
            mPresenter.requestNetwork(3, null);
        }
        if (event.getMessage().equals("logout")) {
            guid = "";
            onJsGetGuid("");
        }
    }

    @Override
    public void callbackResult(int requestCode, Object data) {
        super.callbackResult(requestCode, data);
        // Any result is treated as the user record; null clears the guid in both the field and the
        // page.
        KsbUserBean userBean = (KsbUserBean) data;
        if (userBean == null) {
            guid = "";
            onJsGetGuid("");
        } else {
            guid = userBean.getGuid();
            onJsGetGuid(guid);
        }
    }

    @Override
    public void onError(int requestCode, Throwable throwable) {
        // A failed request sends the page an empty guid, but the stored guid field is left as it
        // was.
        onJsGetGuid("");
    }

    /**
     * Matches any https URL whose host equals the index page's host, ignoring case. For example,
     * an http URL on that host, or an https URL on another host, both return false.
     */
    private boolean isIndexPage(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Uri index = Uri.parse(INDEX_URL);
        return "https".equalsIgnoreCase(uri.getScheme())
                && uri.getHost() != null
                && uri.getHost().equalsIgnoreCase(index.getHost());
    }

    @JavascriptInterface
    public void onJsGetGuid(String guid) {
        // Keeps the guid from being sent to pages on other hosts reached through link navigation.
        if (!isIndexPage(mWebView.getUrl())) {
            return;
        }
        // Runs the page's keSetKsbGuid function with the guid as a quoted string argument.
        mWebView.loadUrl("javascript:keSetKsbGuid('" + guid + "')");
        Timber.tag("-->调用JS方法返回考试宝典guid").d("javascript:keSetKsbGuid(...)");
    }

    public class OnAndroidTool {

        /**
         * Js log 日子
         *
         * @param data 日志数据
         */
        @JavascriptInterface
        public void onJsLog(String data) {
            Timber.tag("js log-->").d(data);
        }

        /**
         * Toast
         */
        @JavascriptInterface
        public void onShowToast(String data) {
            ToastUtil.toastBottom(data);
        }

        /**
         * 开始 考试宝考试
         */
        @JavascriptInterface
        public void onStartKsb() {
            // Builds the quiz URL with the stored guid as token, using "" when no result has
            // arrived, and opens it in KsbWebActivity with source 3.
            String url = "https://quiz.example/way?token={guid}&ac=5288".replace("{guid}", guid == null ? "" : guid);
            Intent i = new Intent(mActivity, KsbWebActivity.class);
            i.putExtra("from", 3);
            i.putExtra("url", url);
            startActivity(i);
        }

        /**
         * 刷新
         */
        @JavascriptInterface
        public void onRefresh() {
            Timber.tag("-->onRefresh").d("js 刷新guid");
            // Bridge methods run on a background thread, so the WebView call is posted to the UI
            // thread. When logged in, the refreshed guid arrives in callbackResult.
            if (!MmkvUtil.getInstance().getUserLoginState()) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        onJsGetGuid("");
                    }
                });
                Timber.tag("-->onRefresh").d("未登录");
                return;
            }
            mPresenter.requestNetwork(3, null);
        }


        /**
         * 显示登录弹窗
         */
        @JavascriptInterface
        public void showLoginTip() {
            Timber.tag("-->showLoginTip").d("js 调用弹窗");
            IUtil.showLogin((AppCompatActivity) mActivity);
        }

        /**
         * 跳转小程序
         *
         * @param miniName
         */
        @JavascriptInterface
        public void onLaunchMiniProgram(String miniName) {
            // Uses the WeChat SDK to open the release build of the mini program named by the page.
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = miniName;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        }
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mWebView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Clears cache, local storage and history, and detaches the WebView from its parent before
        // destroying it. The field is then nulled so later callbacks see no view.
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

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

}
