/*
 * Stand-in for the ZJ ad SDK core's full-screen video adapter base (com.zj.zjsdk.core), which
 * FullScreenVideoAd extends. The ZJ SDK core is not served by Maven Central and is not rebuilt here:
 * the base keeps the position and the listener, and passes each event on to the listener.
 */
package com.zj.zjsdk.core;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjFullScreenVideoAdListener;

public abstract class FullScreenVideoAdAdapter {

    private final Activity activity;
    protected final String posId;
    protected final ZjFullScreenVideoAdListener adListener;

    public FullScreenVideoAdAdapter(Activity activity, String posId, ZjFullScreenVideoAdListener adListener) {
        this.activity = activity;
        this.posId = posId;
        this.adListener = adListener;
    }

    public abstract void loadAd();

    public abstract void showAd();

    protected Activity getActivity() {
        return activity;
    }

    /** 展示时还没有可用的广告 */
    protected void zjAdNotLoaded() {
        onZjAdError(new ZjAdError(CoreSdk.ERROR_NOT_LOADED, "广告未加载，请先加载广告"));
    }

    protected void onZjAdLoaded() {
        if (adListener != null) {
            adListener.onZjAdLoaded();
        }
    }

    protected void onZjAdVideoCached() {
        if (adListener != null) {
            adListener.onZjAdVideoCached();
        }
    }

    protected void onZjAdShow() {
        if (adListener != null) {
            adListener.onZjAdShow();
        }
    }

    protected void onZjAdClicked() {
        if (adListener != null) {
            adListener.onZjAdClicked();
        }
    }

    protected void onZjAdVideoComplete() {
        if (adListener != null) {
            adListener.onZjAdVideoComplete();
        }
    }

    protected void onZjAdClosed() {
        if (adListener != null) {
            adListener.onZjAdClosed();
        }
    }

    protected void onZjAdError(ZjAdError error) {
        if (adListener != null) {
            adListener.onZjAdError(error);
        }
    }
}
