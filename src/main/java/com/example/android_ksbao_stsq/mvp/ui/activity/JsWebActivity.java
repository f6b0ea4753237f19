/*
 * Shows a web page in a WebView and gives the page's JavaScript a bridge object, so page script
 * can start native sharing, write to the log, open the login or account screens, read the stored
 * user id and guid, and launch a mini program. initView hides the toolbar and runs setWebView,
 * which sets up the page settings, the navigation client and the bridge. Only then does it load
 * the URL taken from the "url" intent extra, or a default. The page reloads when a "login" message
 * event arrives and when a direct share completes, so its script can read fresh user data. Pause
 * and resume are passed on to the WebView, and onDestroy clears and destroys it.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.ui.view.LollipopFixedWebView;
import com.example.android_ksbao_stsq.util.BitmapAndBase64;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ShareUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import timber.log.Timber;

/**
 * The lint suppression covers the setJavaScriptEnabled(true) call in setWebView, which the bridge
 * needs to work.
 */
@SuppressLint("SetJavaScriptEnabled")
public class JsWebActivity extends BaseActivity {
    /**
     * Filled in by JsWebActivity_ViewBinding from R.id.webView, and set back to null at the end of
     * onDestroy.
     */
    @BindView(R.id.webView)
    LollipopFixedWebView mWebView;
    @BindView(R.id.container_constraint)
    ConstraintLayout containerConstraint;
    /**
     * The address the WebView loads first: the "url" extra when the intent has one, otherwise the
     * default set in initView.
     */
    private String url;

    @Override
    public void initView() {
        hideToolbar(true);
        // The settings, the client and both bridge names must be in place before loadUrl, so the
        // first page can already call WAndroidTool or onAndroidTool.
        setWebView();
        url = "www.quiz-app.example";
        if (getIntent().hasExtra("url"))
            url = getIntent().getStringExtra("url");
        mWebView.loadUrl(url);
        Timber.tag("url-->").i(url);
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

        // The wide viewport and overview mode, set again around here, make the page fit the view
        // width instead of showing at desktop size.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setUseWideViewPort(true);

        //当前layout数据显示完整页面
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setUseWideViewPort(true);
        // Colour 0 is fully transparent ARGB, so the layout behind the WebView shows until the
        // page paints its own background.
        mWebView.setBackgroundColor(0);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows is loaded in this same WebView, and returning true
                // marks it as handled, so navigation never goes to an outside browser.
                view.loadUrl(url);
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

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                boolean isNetWork = request.isForMainFrame();

            }
        });
        //设置交互对象  target：android类    native：js中的对象名
        mWebView.addJavascriptInterface(new OnAndroidTool(), "WAndroidTool");
        // The same bridge class under a second JavaScript name, so a page may call either name;
        // neither instance holds fields of its own, so both act on the same activity.
        mWebView.addJavascriptInterface(new OnAndroidTool(), "onAndroidTool");
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the activity's own pause, and in onResume it is resumed
        // before super.onResume.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mWebView.onResume();
        super.onResume();
    }

    //登录后重新加载，页面通过getUserId/getGuid取新的用户信息
    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        // Any message other than "login" is ignored.
        if (event.getMessage().equals("login")) {
            mWebView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check skips teardown if the field was already cleared.
        if (mWebView != null) {
            //退出前清除缓存
            mWebView.clearCache(true);
            // Runs a script in the current page to empty its localStorage before the view is
            // destroyed.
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
        // This layout must hold views with ids webView and container_constraint, because the
        // binding class requires both.
        return R.layout.activity_web;
    }

    @Override
    public BaseContract.IPresenter createPresenter() {
        // This screen has no presenter; all of its logic lives in the activity and in
        // OnAndroidTool.
        return null;
    }

    public class OnAndroidTool {

        @JavascriptInterface
        public void onShareWxMIn(String title, String path, String desc) {

            // A null title or path is replaced by the fixed activity title and the home page path;
            // desc is passed on unchanged, even when null.
            ShareUtils.onShareWx(title == null ? "刷题神器新活动，快来参加" : title,
                    desc,
                    path == null ? "pages/TabIndex/Home/home" : path);
        }

        @JavascriptInterface
        public void onShareWxMIn(int scene, String title, String path, String desc) {

            // Same as the three-argument form, but the page also chooses the scene value, which is
            // passed straight to ShareUtils.
            ShareUtils.onShareWx(scene, title == null ? "刷题神器新活动，快来参加" : title,
                    desc,
                    path == null ? "pages/TabIndex/Home/home" : path);
        }

        @JavascriptInterface
        public void onShareWxImgBase64(String desc, String base64) {
            // The base64 text is turned into a bitmap first, and that bitmap is what gets shared.
            ShareUtils.onShareWxBitmap(desc, BitmapAndBase64.base64ToBitmap(base64));
        }

        @JavascriptInterface
        public void onShareWxImgUrl(String desc, String imgUrl) {
            ShareUtils.onShareWxImgUrl(desc, imgUrl);
        }

        @JavascriptInterface
        public void onShareQQImgUrl(String imgUrl) {
            ShareUtils.onShareQQImgUrl(imgUrl);
        }

        @JavascriptInterface
        public void onShareWx(String title, String path, String desc) {
            // Unlike onShareWxMIn, this share passes a listener: on success it logs the path and
            // reloads the page, while errors and cancels do nothing.
            title = title == null ? "刷题神器新活动，快来参加" : title;
            path = path == null ? "pages/TabIndex/Home/home" : path;
            // A copy is needed because path was reassigned above, so it is not effectively final
            // and the anonymous listener cannot capture it.
            String sharePath = path;
            ShareUtils.onShareWx(title, desc,
                    path,
                    new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            Timber.tag("web share -->").d(sharePath);
                            mWebView.reload();
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });
        }

        @JavascriptInterface
        public void onShareWx(int scene, String title, String path, String desc) {
            title = title == null ? "刷题神器新活动，快来参加" : title;
            path = path == null ? "pages/TabIndex/Home/home" : path;
            // A copy for the listener, for the same reason as in the three-argument onShareWx.
            String sharePath = path;
            ShareUtils.onShareWx(scene, title, desc,
                    path,
                    new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            Timber.tag("web share -->").d(sharePath);
                            mWebView.reload();
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });
        }

        @JavascriptInterface
        public void onSharePanel(String title, String path, String imgUrl) {
            // Opens the share panel with the image URL. Every platform starts with share type 2
            // and only that image; for WeChat the callback changes the share into a mini program
            // share that opens at path.
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            //分享网络图片
            oks.setImageUrl(imgUrl);
            // 设置自定义的外部回调
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    paramsToShare.setShareType(2);
                    //微信
                    if (Wechat.NAME.equals(platform.getName())) {//设置微信专用
                        // title, path and imgUrl are never reassigned, so the callback can capture
                        // them directly.
                        paramsToShare.setTitle(title);
                        paramsToShare.setText(title);
                        paramsToShare.setUrl("www.quiz-app.example");
                        paramsToShare.setImageUrl(imgUrl);

                        // 分享为小程序
                        paramsToShare.setShareType(11);

                        paramsToShare.setWxMiniProgramType(0);
                        paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ID");
                        paramsToShare.setWxWithShareTicket(false);
                        paramsToShare.setWxPath(path);
                    }
                }
            });


            oks.show(JsWebActivity.this);
        }

        @JavascriptInterface
        public void onWShare(String title, String url, String imgUrl) {
            // One-step web share: title fills the title, text and comment, while url fills the
            // title link, the link and the site address.
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            // title标题
            oks.setTitle(title);
            // titleUrl是标题的网络链接
            oks.setTitleUrl(url);
            // text是分享文本
            oks.setText(title);
            //分享网络图片
            oks.setImageUrl(imgUrl);
            oks.setUrl(url);
            // comment是对这条分享的评论
            oks.setComment(title);
            // site是分享此内容的网站名称
            oks.setSite(getString(R.string.app_name));
            // siteUrl是分享此内容的网站地址
            oks.setSiteUrl(url);

            // 设置自定义的外部回调
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // 改成网页分享
                    paramsToShare.setShareType(4);

                }
            });


            oks.show(JsWebActivity.this);
        }

        @JavascriptInterface
        public void onAndroidLog(String success) {
            // Lets page script write a line to the app log under the "-->jsLog" tag.
            Timber.tag("-->jsLog").i(success);
        }

        @JavascriptInterface
        public void onSalesPaper() {
            // Opens the account center on top of this page; the web activity stays on the stack.
            startActivity(new Intent(JsWebActivity.this, AccountCenterActivity.class));
        }

        @JavascriptInterface
        public void onWAndroid(int type) {
            // 0 closes this page and 1 opens login with startActivity; any other value does
            // nothing. Once login is done, the page refreshes through the "login" message event.
            if (type == 0) {
                finish();
            }
            if (type == 1) {
                startActivity(new Intent(JsWebActivity.this, LoginActivity.class));
            }
        }

        @JavascriptInterface
        public void onBackRefresh(int type) {
            // Only 0, 1 and 2 are handled: 0 closes the page, while 1 and 2 both open login with
            // request code 200. Any other value does nothing.
            switch (type) {
                case 0://回到上一页
                    finish();
                    break;
                case 1:
                case 2://去登录
                    Intent intent = new Intent(JsWebActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 200);
                    break;
            }
        }

        @JavascriptInterface
        public int getUserId() {
            // Reads the user id saved in MMKV storage; after the "login" reload, page script calls
            // this again to get the new id.
            return MmkvUtil.getInstance().getUserId();
        }

        @JavascriptInterface
        public String getGuid() {
            return MmkvUtil.getInstance().getGuid();
        }


        @JavascriptInterface
        public void onLaunchMiniProgram(int miniprogramType, String userName) {
            // A new API object is made on each call; only the mini program id and its type are
            // set, so it opens at its default page.
            IWXAPI api = WXAPIFactory.createWXAPI(JsWebActivity.this, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 小程序原始id
            req.miniprogramType = miniprogramType;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        }

        @JavascriptInterface
        public void onLaunchMiniProgram(int miniprogramType, String path, String userName) {
            // Same as the two-argument form, except that a non-empty path is also set, so the mini
            // program opens at that page.
            IWXAPI api = WXAPIFactory.createWXAPI(JsWebActivity.this, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 小程序原始id
            // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
            if (path != null && path.length() != 0)
                req.path = path;
            req.miniprogramType = miniprogramType;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        }
    }
}
