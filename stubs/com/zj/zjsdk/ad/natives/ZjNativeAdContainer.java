/*
 * Stand-in for the ZJ ad SDK's native ad container view (com.zj.zjsdk.ad.natives), as
 * zj_native_moive_draw.xml and the native adapters use it: a FrameLayout that is itself the container
 * an ad network registers clicks on. The ZJ SDK is not served by Maven Central.
 */
package com.zj.zjsdk.ad.natives;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ZjNativeAdContainer extends FrameLayout {

    public ZjNativeAdContainer(Context context) {
        super(context);
    }

    public ZjNativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewGroup getContainer() {
        return this;
    }
}
