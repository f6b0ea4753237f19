/*
 * Stand-in for the ZJ ad SDK's WebViewHelper (com.zj.zjsdk.js), which ZjGameActivity sets its game
 * WebView up with: the chrome client opens the file chooser for the page's file inputs (the activity
 * hands the result back through uploadMessageAboveL, request code 12), the download listener passes a
 * download to the browser. The ZJ SDK is not served by Maven Central.
 */
package com.zj.zjsdk.js;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewHelper {

    /** ZjGameActivity.onActivityResult 按这个请求码取选中的文件 */
    static final int REQUEST_FILE_CHOOSER = 12;

    public Activity activity;
    public WebView webView;
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> uploadMessageAboveL;

    public final WebViewClient webViewClient = new WebViewClient();

    public final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
            }
            uploadMessageAboveL = filePathCallback;
            try {
                activity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE_CHOOSER);
            } catch (ActivityNotFoundException e) {
                uploadMessageAboveL = null;
                return false;
            }
            return true;
        }
    };

    /** 页面里的下载交给浏览器 */
    public static class WebDownloadListener implements DownloadListener {
        private final WebViewHelper helper;

        public WebDownloadListener(WebViewHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            try {
                helper.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
