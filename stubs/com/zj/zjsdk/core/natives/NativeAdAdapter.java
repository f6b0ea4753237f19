/*
 * Stand-in for the ZJ ad SDK core's native adapter base (com.zj.zjsdk.core.natives), which NativeAd
 * extends. The ZJ SDK core is not served by Maven Central and is not rebuilt here: the base keeps the
 * position and the listener, and passes the loaded ad or the error on to the listener.
 */
package com.zj.zjsdk.core.natives;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.natives.ZjNativeAdData;
import com.zj.zjsdk.ad.natives.ZjNativeAdListener;

public abstract class NativeAdAdapter {

    private final Activity activity;
    protected final String posId;
    protected final ZjNativeAdListener adListener;

    public NativeAdAdapter(Activity activity, String posId, ZjNativeAdListener adListener) {
        this.activity = activity;
        this.posId = posId;
        this.adListener = adListener;
    }

    public abstract void loadAd();

    protected Activity getActivity() {
        return activity;
    }

    protected void onZjNativeAdLoaded(ZjNativeAdData adData) {
        if (adListener != null) {
            adListener.onZjNativeAdLoaded(adData);
        }
    }

    protected void onZjAdError(ZjAdError error) {
        if (adListener != null) {
            adListener.onZjAdError(error);
        }
    }
}
