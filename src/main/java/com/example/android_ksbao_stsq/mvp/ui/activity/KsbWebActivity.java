/*
 * Hosts a WebView that shows a study page, choosing its address either straight from the launch
 * intent or by building it once the user's guid has been fetched. initView reads the "from",
 * "medicId", "ksbId" and "url" extras. When from is not 3 and a user is logged in, it asks the
 * presenter for request type 3, and callbackResult then builds the address from the returned guid
 * and loads it; otherwise the intent's url is loaded as given. Page script calls back through the
 * "onAndroidTool" object to close the screen, open login, start another instance with from 3, or
 * ask for a fresh guid with request 6. The activity answers by running keSetKsbGuid or keSetUserID
 * inside the page, and the guid field is shared between the lookup results and onStartKsb.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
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
import com.example.android_ksbao_stsq.bean.KsbUserBean;
import com.example.android_ksbao_stsq.mvp.presenter.HomePresenter;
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
 * The lint warning is suppressed because setWebView turns JavaScript on, which both the bridge
 * object and the javascript: calls below depend on.
 */
@SuppressLint("SetJavaScriptEnabled")
public class KsbWebActivity extends BaseActivity<HomePresenter> {
    @BindView(R.id.webView)
    LollipopFixedWebView mWebView;
    @BindView(R.id.container_constraint)
    ConstraintLayout containerConstraint;
    /**
     * Starts as the intent's url and is replaced in callbackResult when from is 1, 2 or 3.
     */
    private String url;
    /**
     * Selects how the page address is built: 1 and 2 build study-page addresses, 3 is the instance
     * opened by onStartKsb, and 0 (missing extra) keeps the intent's url.
     */
    private int from;
    private int medicId;
    private String ksbId;
    /**
     * Set by request 3 or request 6 results and null before either arrives; onStartKsb puts an
     * empty string in its place while it is null.
     */
    private String guid;

    @Override
    public void initView() {
        hideToolbar(true);
        // Runs before any loadUrl so the client and the bridge object are in place for the first
        // page.
        setWebView();
        Intent intent = getIntent();
        from = intent.getIntExtra("from", 0);
        Timber.tag("ksb from-->").d(String.valueOf(from));

        medicId = intent.getIntExtra("medicId", 0);
        ksbId = intent.getStringExtra("ksbId");
        url = intent.getStringExtra("url");
        // A from 3 instance never looks the user up, because onStartKsb already put the guid into
        // its url; a logged-out user also gets the intent url unchanged.
        if (from != 3 && MmkvUtil.getInstance().getUserLoginState()) {
            // Request type 3 with no parameters; the result arrives in callbackResult.
            mPresenter.requestNetwork(3, null);
        } else {
            Timber.tag("url-->").i(url);
            mWebView.loadUrl(url);
        }
    }

    /**
     * webview功能
     */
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
        // 设置是否支持变焦
        webSettings.setSupportZoom(true);
        // 设置是否使用内置的缩放机制
        webSettings.setBuiltInZoomControls(true);
        // 是否显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        // 是否自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        //MIXED_CONTENT_COMPATIBILITY_MODE 兼容模式，https页面中不加载http脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 开启本地DOM存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
          /*
        设置可访问文件
         */
        webSettings.setAllowFileAccess(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setUseWideViewPort(true);

        //当前layout数据显示完整页面
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setUseWideViewPort(true);
        // Color 0 is fully transparent, so the container shows through until the page paints.
        mWebView.setBackgroundColor(0);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //处理app方式去支付/微信或支付宝，其他链接带上Referer加载
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    // When no installed app handles the scheme, startActivity throws and a toast
                    // is shown instead.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        ToastUtil.toastBottom("未检测到支付宝客户端");
                    }
                    return true;
                } else {
                    // Every other link is reloaded in this same view with a fixed Referer header;
                    // returning true stops the default load from happening as well.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://portal.partner.example");
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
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

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                boolean isNetWork = request.isForMainFrame();

            }
        });
        //设置交互对象  target：android类    native：js中的对象名
        mWebView.addJavascriptInterface(new OnAndroidTool(), "onAndroidTool");
    }


    @Override
    public void onActivityMessageEvent(MessageEvent messageEvent) {
        // A "login" event repeats request 3, so the page is rebuilt with the new guid.
        if (messageEvent.getMessage().equals("login"))
            mPresenter.requestNetwork(3, null);
    }

    @Override
    public void callbackResult(int requestType, Object result) {
        super.callbackResult(requestType, result);
        // Example: from 2, medicId 12, ksbId "7" yields guid, MediClassID=12 and KsbClassID=7 in
        // the query; a null ksbId becomes the text "null".
        if (requestType == 3) {
            KsbUserBean ksbUserBean = (KsbUserBean) result;
            if (ksbUserBean == null) return;
            guid = ksbUserBean.getGuid();
            Timber.tag("ksb login from-->").d(String.valueOf(from));
            // Any other from value leaves url unchanged, so the intent's address is reloaded.
            switch (from) {
                case 1:
                    url = "https://api.study.example/stWebNew/vue/index.html?guid={guid}#/KSQksbao".replace("{guid}", guid);
                    break;
                case 2:
                    url = "https://api.study.example/stWebNew/vue/index.html?guid={guid}&MediClassID={MediClassID}&KsbClassID={KsbClassID}#/KSQksbao".replace("{guid}", guid).replace("{MediClassID}", String.valueOf(medicId)).replace("{KsbClassID}", String.valueOf(ksbId));
                    break;
                // Clears every cookie before loading the portal address, which carries the guid as
                // its token.
                case 3:
                    // 清除cookie
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        CookieManager.getInstance().removeAllCookies(null);
                        CookieManager.getInstance().flush();
                    } else {
                        // On older releases CookieSyncManager is created before CookieManager is
                        // used, and sync pushes the removal to storage.
                        CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(this);
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.removeAllCookie();
                        cookieManager.removeSessionCookie();
                        cookieSyncMngr.sync();
                        cookieSyncMngr.startSync();
                    }
                    url = "https://portal.partner.example/way?token={guid}&ac=5288".replace("{guid}", guid);
                    break;
            }
            Timber.tag("url-->").i(url);
            mWebView.loadUrl(url);
        }
        // Request 6 comes from the page's onRefresh; a null result still sends an empty guid, so
        // the page always gets an answer.
        if (requestType == 6) {
            KsbUserBean ksbUserBean = (KsbUserBean) result;
            if (ksbUserBean == null) {
                onJsGetGuid("");
                return;
            }
            guid = ksbUserBean.getGuid();
            onJsGetGuid(guid);
        }
    }

    @Override
    public void onError(int requestType, Throwable throwable) {
        // Failures of request 6 also answer the page with an empty guid; failures of other request
        // types are ignored here.
        if (requestType == 6)
            onJsGetGuid("");
    }

    @JavascriptInterface
    public void onJsGetGuid(String guid) {
        // The page must define a global keSetKsbGuid; the guid is passed inside single quotes.
        mWebView.loadUrl("javascript:keSetKsbGuid('" + guid + "')");
    }

    @Override
    protected void onPause() {
        // Pauses the page's extra processing while the activity is hidden, and onResume undoes
        // this.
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
        // The null check guards against reaching destroy a second time after the field has been
        // cleared.
        if (mWebView != null) {
            //退出前清除缓存
            mWebView.clearCache(true);
            mWebView.loadUrl("javascript:localStorage.clear()");
            //清除历史记录
            mWebView.clearHistory();
            //退出之前从视图中移除
            containerConstraint.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_ksb_web;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void onBackPressed() {
        // Back always closes the screen and does not step back through the page history.
        finish();
    }

    /**
     * An inner class, so page calls can reach finish, startActivity, mWebView and the guid field
     * of the activity that owns it.
     */
    public class OnAndroidTool {
        @JavascriptInterface
        public void onFinish() {
            finish();
        }

        @JavascriptInterface
        public void onLaunchMiniProgram(String userName) {
            // Builds the open-SDK API with the app id and asks the installed client to open the
            // release build of the mini program whose original id is userName.
            IWXAPI api = WXAPIFactory.createWXAPI(KsbWebActivity.this, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 小程序原始id
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        }

        @JavascriptInterface
        public void onStartKsb() {
            // Same address as case 3 in callbackResult; the new instance gets from 3, so it loads
            // this url without a user lookup.
            String ksbUrl = "https://portal.partner.example/way?token={guid}&ac=5288".replace("{guid}", guid == null ? "" : guid);
            Intent intent = new Intent(KsbWebActivity.this, KsbWebActivity.class);
            intent.putExtra("from", 3);
            intent.putExtra("url", ksbUrl);
            startActivity(intent);
        }

        @JavascriptInterface
        public void onRefresh() {
            // The answer comes back through callbackResult or onError, and both of them end in
            // onJsGetGuid.
            mPresenter.requestNetwork(6, null);
        }

        @JavascriptInterface
        public void onJsLog(String message) {
            Timber.tag("js log-->").d(message);
        }

        @JavascriptInterface
        public void onGetUserId() {
            // Bridge calls do not arrive on the UI thread, so post moves the WebView call there
            // before the stored user id is sent to keSetUserID.
            mWebView.post(() -> mWebView.loadUrl("javascript:keSetUserID('" + MmkvUtil.getInstance().getUserId() + "')"));
        }

        @JavascriptInterface
        public void onBackRefresh(int type) {
            // 0 closes the screen, 1 and 2 both open LoginActivity with request code 200, and any
            // other value does nothing.
            switch (type) {
                case 0://回到上一页
                    finish();
                    break;
                case 1:
                case 2://去登录
                    Intent intent = new Intent(KsbWebActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 200);
                    break;
            }
        }

        /**
         * 展示登录
         */
        @JavascriptInterface
        public void showLoginTip() {
            // Hands the activity to IUtil.showLogin, which shows the login prompt.
            IUtil.showLogin(KsbWebActivity.this);
        }
    }
}
