/*
 * Shows a web page bundled in the app's assets for working through one offline paper, and feeds it
 * data through a JavaScript bridge. initView reads the paper id, practice mode and file path from
 * the intent. It loads the file's content through EncryptionAndDeciphering into mPaperJson, builds
 * the page URL and hands it to setWebView. The page then calls the onAndroidTool methods to read
 * that content and to read or save answer history, wrong answers and user settings in the GreenDao
 * database. Writes are posted to the main thread, while reads run directly on the bridge's thread.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import com.example.android_ksbao_stsq.db.GreenDaoManager;
import com.example.android_ksbao_stsq.db.bean.ErrorAnswer;
import com.example.android_ksbao_stsq.db.bean.HistoryAnswer;
import com.example.android_ksbao_stsq.db.bean.PaperSettings;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.ui.view.LollipopFixedWebView;
import com.example.android_ksbao_stsq.util.EncryptionAndDeciphering;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.io.File;

import timber.log.Timber;

/**
 * from代表当前做的类型
 * 0代表顺序练习，1代表随机练习，其他代表错题练习
 */

public class OfflineWebActivity extends BaseActivity {
    @BindView(R.id.webView)
    LollipopFixedWebView mWebView;
    @BindView(R.id.container_constraint)
    ConstraintLayout containerConstraint;
    /**
     * Every page the WebView may load by itself must start with this prefix; isLocalPage checks
     * it, and the first URL is built from it.
     */
    private static final String LOCAL_PAGE_PREFIX = "file:///android_asset/dist/";
    /**
     * Set once in initView, before the page is loaded; getPaperJson turns null into an empty
     * string.
     */
    private String mPaperJson;

    @Override
    public void initView() {
        hideToolbar(true);
        int paperId = getIntent().getIntExtra("paperId", 0);
        int from = getIntent().getIntExtra("from", 0);
        String path = getIntent().getStringExtra("path");
        // Without a path nothing is configured: after the toast, setWebView is never called, so no
        // page is loaded and no bridge is registered.
        if (path == null) {
            ToastUtil.toastCenter("查询本地试卷失败");
            return;
        }
        mPaperJson = EncryptionAndDeciphering.decipherFileTOContent(new File(path));
        // The numeric mode becomes the name the page expects in its from parameter; any value
        // other than 0 or 1, negatives included, selects errorTest.
        String fromS = "";
        if (from == 0)
            fromS = "orderTest";
        else if (from == 1)
            fromS = "randomTest";
        else
            fromS = "errorTest";
        String url = LOCAL_PAGE_PREFIX + "index.html";
        url += "?userId={userId}&paperId={paperId}&from={from}#/"
                .replace("{userId}", String.valueOf(MmkvUtil.getInstance().getUserId()))
                .replace("{paperId}", String.valueOf(paperId))
                .replace("{from}", fromS);
        Timber.tag("url-->").i(url);
        setWebView(url);
    }

    /**
     * Configures the WebView for the bundled page, starts loading url, installs the link handler
     * and registers the bridge object under the JavaScript name onAndroidTool.
     */
    private void setWebView(String url) {
        WebSettings webSettings = mWebView.getSettings();    //获取WebSetting实例
        webSettings.setSavePassword(false);             //设置不保存密码
        webSettings.setJavaScriptEnabled(true);         //设置支持JavaScript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);     //设置自动打开网页,
        webSettings.setUseWideViewPort(true);                           //调整图片至适合webView的大小
        webSettings.setLoadWithOverviewMode(true);                      // 缩放至屏幕的大小
        //setSupportZoom:设置出现缩放工具是否可以被缩放
        webSettings.setSupportZoom(true);                               //设置出现缩放工具
        //展示放大缩小的控制器
        webSettings.setBuiltInZoomControls(true);                       //设置使用内置的缩放工具
        //隐藏放大缩小的控制器
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);                  //自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");                //设置编码格式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置开启DOM存储功能,webView调用js时需要此功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setUseWideViewPort(true);
//自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // Color 0 is fully transparent, so the layout behind the WebView shows through until the
        // page paints.
        mWebView.setBackgroundColor(0);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {//本地页面的链接在WebView上打开，其他链接交给系统浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Local links stay in this WebView. Anything else, such as an http link or a local
                // path containing .., goes to openExternal. Both branches return true, so the only
                // load is the explicit one made here.
                if (isLocalPage(url)) {
                    view.loadUrl(url);//加载URL
                } else {
                    openExternal(url);
                }
                return true;//重写此方法表明点击网页中的链接由自己处理
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        //设置交互(暴露给js的方法）
        mWebView.addJavascriptInterface(new OnAndroidTool(), "onAndroidTool");
    }

    private boolean isLocalPage(String url) {
        if (url == null || !url.startsWith(LOCAL_PAGE_PREFIX)) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        return path != null && !path.contains("..");
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW; when none exists, the exception is logged
     * and the click does nothing.
     */
    private void openExternal(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.tag("url-->").w(e);
        }
    }

    @Override
    protected void onPause() {
        // Pauses the WebView's work together with the activity; onResume restarts it the same way.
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
        //当界面销毁时,停止/释放web服务
        if (mWebView != null) {
            // The WebView is detached from its parent before destroy. The field is then nulled, so
            // the null check skips this block if it runs again.
            containerConstraint.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_offline_web;
    }

    @Override
    public BaseContract.IPresenter createPresenter() {
        // No presenter: this screen reads and writes its data itself, through the bridge below.
        return null;
    }

    public class OnAndroidTool {

        //查询总试卷的json
        @JavascriptInterface
        public String getPaperJson(int userId, int paperId) {
            return mPaperJson != null ? mPaperJson : "";
        }

        @JavascriptInterface
        public String getHistoryAnswer(int userId, int paperId) {
            // Reads directly on the bridge thread. A missing record comes back as an empty string,
            // so the page must treat "" as no saved answers.
            HistoryAnswer answer = GreenDaoManager.getInstance().getHistoryAnswer(userId, paperId);
            return answer != null ? answer.getAnswerJson() : "";
        }

        @JavascriptInterface
        public void upHistoryAnswer(int userId, int paperId, String data) {
            // Upsert keyed by user and paper, posted to the main thread. An existing row gets the
            // new JSON and time; otherwise a new row is inserted. Because the write is queued, a
            // getHistoryAnswer made right after it may still see the old value.
            mWebView.post(() -> {
                long currentTime = System.currentTimeMillis();
                HistoryAnswer answer = GreenDaoManager.getInstance().getHistoryAnswer(userId, paperId);
                if (answer != null) {
                    answer.setAnswerJson(data);
                    answer.setUpdateTime(currentTime);
                    GreenDaoManager.getInstance().updateHistoryAnswer(answer);
                } else {
                    answer = new HistoryAnswer();
                    answer.setUserId(userId);
                    answer.setPaperId(paperId);
                    answer.setAnswerJson(data);
                    answer.setUpdateTime(currentTime);
                    GreenDaoManager.getInstance().insertHistoryAnswer(answer);
                }
            });
        }

        @JavascriptInterface
        public String getErrorAnswer(int userId, int paperId) {
            ErrorAnswer answer = GreenDaoManager.getInstance().getErrorAnswer(userId, paperId);
            return answer != null ? answer.getAnswerJson() : "";
        }

        @JavascriptInterface
        public void upErrorAnswer(final int userId, final int paperId, String data) {
            // The same posted upsert as upHistoryAnswer, applied to the wrong-answer records.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    long currentTime = System.currentTimeMillis();
                    ErrorAnswer answer = GreenDaoManager.getInstance().getErrorAnswer(userId, paperId);
                    if (answer != null) {
                        answer.setAnswerJson(data);
                        answer.setUpdateTime(currentTime);
                        GreenDaoManager.getInstance().updateErrorAnswer(answer);
                    } else {
                        answer = new ErrorAnswer();
                        answer.setUserId(userId);
                        answer.setPaperId(paperId);
                        answer.setAnswerJson(data);
                        answer.setUpdateTime(currentTime);
                        GreenDaoManager.getInstance().insertErrorAnswer(answer);
                    }
                }
            });
        }

        @JavascriptInterface
        public String getUserSetting(int userId) {
            // Settings are looked up by user id alone, so every paper for that user shares one
            // record.
            PaperSettings settings = GreenDaoManager.getInstance().getPaperSettings(userId);
            return settings != null ? settings.getPaperSetting() : "";
        }

        @JavascriptInterface
        public void upUserSetting(final int userId, String data) {
            // Upsert of the per-user settings on the main thread; unlike the answer records, no
            // update time is stored.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    PaperSettings settings = GreenDaoManager.getInstance().getPaperSettings(userId);
                    if (settings != null) {
                        settings.setPaperSetting(data);
                        GreenDaoManager.getInstance().updatePaperSettings(settings);
                    } else {
                        settings = new PaperSettings();
                        settings.setUserId(userId);
                        settings.setPaperSetting(data);
                        GreenDaoManager.getInstance().insertPaperSettings(settings);
                    }
                }
            });
        }

        @JavascriptInterface
        public void onFinishWeb() {
            // Lets the page close the screen; onDestroy then tears down the WebView.
            OfflineWebActivity.this.finish();
        }

        @JavascriptInterface
        public void onAndroidLog(String msg) {
            // Routes the page's log messages into Timber under the -->jsLog tag.
            Timber.tag("-->jsLog").i(msg);
        }
    }
}
