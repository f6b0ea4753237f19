/*
 * Hosts an H5 game in a WebView. onCreate configures the view, reads the user and game fields from
 * the launching intent's extras, attaches three JavaScript bridge objects that share one ZjUser,
 * and loads the game URL with those fields appended as query parameters. A WebViewHelper holds the
 * pending file-chooser callbacks, and onActivityResult hands picked files back through them. The
 * back key and the action bar's home button first step back through page history. Once history is
 * empty, both broadcast a gameExit event on the ZJSDK_Message action, which ZjSdkManager listens
 * for, and only the home button also finishes the activity.
 */
package com.zj.zjsdk;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zj.zjsdk.js.LollipopFixedWebView;
import com.zj.zjsdk.js.ZjJSAdSdk;
import com.zj.zjsdk.js.ZjJSAppSdk;
import com.zj.zjsdk.js.ZjJSSdk;
import com.zj.zjsdk.js.WebViewHelper;

import java.util.HashMap;
import java.util.Map;

public class ZjGameActivity extends AppCompatActivity {
    /**
     * The log tag is the simple name of ZjSdkManager, so this activity logs under the manager's
     * tag.
     */
    private static final String TAG = ZjSdkManager.class.getSimpleName();

    private LollipopFixedWebView webView;
    private ActionBar actionBar;
    /**
     * Its uploadMessage and uploadMessageAboveL fields hold a pending chooser callback until
     * onActivityResult delivers a result and clears it.
     */
    WebViewHelper webViewSetting;
    /**
     * Set to true whenever a back step moves through page history instead of leaving the game.
     */
    boolean isGoBack = false;
    /**
     * Wall-clock milliseconds of the latest back-key history step; it stays zero until one
     * happens.
     */
    private long resumeTime = 0;

    /**
     * The gameExit broadcast is sent in every case. With isWeb true the activity stays open and
     * the caller's key handling continues; otherwise it finishes here. isWeb is unboxed, so it
     * must not be null.
     */
    private void gameExit(Boolean isWeb) {

        Intent intent = new Intent();
        intent.setAction("ZJSDK_Message");
        intent.putExtra("event", "gameExit");
        sendBroadcast(intent);
        if (isWeb)
            return;
        finish();
    }

    /**
     * A clip list fills one slot per item, but a non-null data string then replaces that array
     * with a single parsed URI. So two clip items and no data string give two URIs, while any data
     * string gives one. A cancelled pick passes null. The callback is cleared afterwards so it
     * fires at most once.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != 12 || webViewSetting.uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        webViewSetting.uploadMessageAboveL.onReceiveValue(results);
        webViewSetting.uploadMessageAboveL = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 12 is handled, and the result is dropped when no callback is pending.
        // The multi-file callback takes precedence over the single-URI one.
        if (requestCode == 12) {
            if (null == webViewSetting.uploadMessage && null == webViewSetting.uploadMessageAboveL)
                return;
            // A cancelled result or a null intent yields null, and that null is still delivered to
            // the callback.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            if (webViewSetting.uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (webViewSetting.uploadMessage != null) {
                webViewSetting.uploadMessage.onReceiveValue(result);
                webViewSetting.uploadMessage = null;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zj_activity_game);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setTitle("");
        webView = findViewById(R.id.zj_gm_webView);
        LollipopFixedWebView webView = this.webView;
        webViewSetting = new WebViewHelper();
        WebViewHelper webHelper = webViewSetting;
        webHelper.activity = this;
        webHelper.webView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());
        // 开启 database storage API 功能
        settings.setDatabaseEnabled(true);
        //自适应屏幕
        settings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        //缩放操作
        settings.setSupportZoom(true);//支持缩放，默认为true。是下面那个的前提。
        settings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false);//隐藏原生的缩放控件

        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webview中缓存
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setBlockNetworkImage(false); //允许加载网络图片

        settings.setUseWideViewPort(true);
        webView.setWebChromeClient(webHelper.chromeClient);
        webView.setWebViewClient(webHelper.webViewClient);
        webView.setDownloadListener(new WebViewHelper.WebDownloadListener(webHelper));

        // The intent must carry extras and a non-null url, which may be empty, or the calls below
        // throw NullPointerException.
        Bundle bundle = this.getIntent().getExtras();
        String uId = bundle.getString("uId");
        String uName = bundle.getString("uName");
        String uAvatar = bundle.getString("uAvatar");
        int uIntegral = bundle.getInt("uIntegral");
        String userExt = bundle.getString("ext");
        String url = bundle.getString("url");
        String adId = bundle.getString("adId");
        String appId = bundle.getString("appId");
        String ptype = bundle.getString("ptype");
        String deviceid = bundle.getString("deviceid");


        // The user's ext field gets adId, while the ext extra only goes into the query string.
        ZjUser user = new ZjUser(uId, uName, uAvatar, uIntegral, deviceid);
        user.ext = adId;
        // All three bridge objects share the same user and WebView; the second argument is the
        // global name page script uses to call them.
        webView.addJavascriptInterface(
                new ZjJSSdk().setJSSDKCallBack(this, webView, user), "ZjJSSdk");
        webView.addJavascriptInterface(
                new ZjJSAdSdk().setJSSDKCallBack(this, webView, user), "ZjJSAdSdk");
        webView.addJavascriptInterface(
                new ZjJSAppSdk().setJSSDKCallBack(this, webView, user), "ZjJSAppSdk");

        // User fields are URL-encoded, but appId and adId are appended as given. For example, uId
        // 7 and uName "a b" give uid=7&nickname=a%20b.
        String param = "uid=%s&nickname=%s&avatar=%s&integral=%d&ext=%s&deviceid=%s&ptype=%s";
        param = String.format(param, Uri.encode(uId), Uri.encode(uName), Uri.encode(uAvatar), uIntegral,
                Uri.encode(userExt), Uri.encode(deviceid), Uri.encode(ptype));
        param += String.format("&appId=%s&adId=%s", appId, adId);
        String URL = "https://static.h5game.example/game/bpbtz-default/home.html?" + param;

        // An empty url keeps the default home page. Otherwise the parameters are joined with '?'
        // or '&' depending on whether the url already has a query, so host/g becomes
        // host/g?uid=... and host/g?v=1 becomes host/g?v=1&uid=....
        if (!url.equals("")) {
            if (!url.contains("?"))
                URL = url + "?" + param;
            else
                URL = url + "&" + param;
        }
        Log.i(TAG, URL);

        Map<String, String> map = new HashMap<>();
        // The Referer header on the first load is the full game URL itself.
        map.put("Referer", URL);


        webView.loadUrl(URL, map);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // A blank page replaces the game, and the view is detached from its parent before
            // destroy. The parent must be a ViewGroup for this cast.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下的如果是BACK，且网页可以后退
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            isGoBack = true;
            resumeTime = System.currentTimeMillis();
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            gameExit(true);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Mirrors the back key, except that with no history it finishes the activity through
            // gameExit(false). Both branches consume the event.
            case android.R.id.home: {
                if (webView.canGoBack()){
                    isGoBack = true;
                    webView.goBack();
                    return true;
                }else {
                    gameExit(false);
                    return true;
                }
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
