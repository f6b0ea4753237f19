/*
 * Stand-in for the ZJ ad SDK's LollipopFixedWebView (com.zj.zjsdk.js), the WebView of
 * zj_activity_game.xml. The ZJ SDK is not served by Maven Central. As its name says, it works around
 * the WebView of Android 5.0/5.1 failing to inflate inside an AppCompat activity: on those versions it
 * is built on a configuration context of its own.
 */
package com.zj.zjsdk.js;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(fixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(fixedContext(context), attrs, defStyleAttr);
    }

    private static Context fixedContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
