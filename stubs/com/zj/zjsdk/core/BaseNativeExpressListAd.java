/*
 * Stand-in for the ZJ ad SDK core's express feed list adapter base (com.zj.zjsdk.core), which
 * KsNativeListAd extends. The ZJ SDK core is not served by Maven Central and is not rebuilt here: the
 * base keeps the position, the size, the autoplay switch and the listener, and passes shows, clicks
 * and errors on to the listener (the subclass hands it the loaded list itself).
 */
package com.zj.zjsdk.core;

import android.app.Activity;
import android.util.Log;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjNativeExpressAdListListener;
import com.zj.zjsdk.ad.ZjSize;

public abstract class BaseNativeExpressListAd {

    private static final String TAG = "BaseNativeExpressListAd";

    private final Activity activity;
    protected final String posId;
    protected final ZjNativeExpressAdListListener adListener;
    protected ZjSize size;
    protected boolean isAutoPlay;

    public BaseNativeExpressListAd(Activity activity, String posId, ZjNativeExpressAdListListener adListener) {
        this.activity = activity;
        this.posId = posId;
        this.adListener = adListener;
    }

    public void setSize(ZjSize size) {
        this.size = size;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.isAutoPlay = autoPlay;
    }

    /** 请求 adCount 条广告 */
    public abstract void loadAd(int adCount);

    protected Activity getActivity() {
        return activity;
    }

    protected void onZjAdLoaded() {
        Log.d(TAG, "onZjAdLoaded posId=" + posId);
    }

    public void onZjAdShow() {
        if (adListener != null) {
            adListener.onZjAdShow();
        }
    }

    public void onZjAdClicked() {
        if (adListener != null) {
            adListener.onZjAdClicked();
        }
    }

    protected void onZjAdError(ZjAdError error) {
        if (adListener != null) {
            adListener.onZjAdError(error);
        }
    }
}
