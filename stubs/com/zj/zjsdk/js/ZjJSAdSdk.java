/*
 * Stand-in for the ZJ ad SDK's ZjJSAdSdk (com.zj.zjsdk.js), the JavaScript bridge for the game
 * page's ad calls that ZjGameActivity adds to the game WebView under the name "ZjJSAdSdk". The ZJ
 * SDK and its H5 game pages are not served here and not rebuilt, so the bridge only keeps what it
 * is set up with and offers the page no methods.
 */
package com.zj.zjsdk.js;

import android.app.Activity;
import android.webkit.WebView;

import com.zj.zjsdk.ZjUser;

public class ZjJSAdSdk {

    private Activity activity;
    private WebView webView;
    private ZjUser user;

    public ZjJSAdSdk setJSSDKCallBack(Activity activity, WebView webView, ZjUser user) {
        this.activity = activity;
        this.webView = webView;
        this.user = user;
        return this;
    }
}
