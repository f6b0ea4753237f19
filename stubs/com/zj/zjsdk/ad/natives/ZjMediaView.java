/*
 * Stand-in for the ZJ ad SDK's media view (com.zj.zjsdk.ad.natives), as zj_native_moive_draw.xml and
 * KsNativeAdWrapper use it: a FrameLayout that holds an ad's video view. The ZJ SDK is not served by
 * Maven Central.
 */
package com.zj.zjsdk.ad.natives;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ZjMediaView extends FrameLayout {

    public ZjMediaView(Context context) {
        super(context);
    }

    public ZjMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewGroup getContainer() {
        return this;
    }
}
