/*
 * A WebView whose constructors all pass the given context through getFixedContext before reaching
 * the superclass. The context has to be chosen before super runs, which is why this is a static
 * call.
 */
package com.example.android_ksbao_stsq.mvp.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only on API 21 and 22 does this return a new context, built by createConfigurationContext
     * from an empty Configuration. Every other version gets the caller's context back unchanged.
     */
    public static Context getFixedContext(Context context) {
        //5.0-5.1使用新配置创建的上下文
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return context.createConfigurationContext(new Configuration());
        return context;
    }
}
