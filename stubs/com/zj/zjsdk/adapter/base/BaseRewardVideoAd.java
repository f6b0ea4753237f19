/*
 * Stand-in for the ZJ ad SDK's reward video adapter base (com.zj.zjsdk.adapter.base), which
 * KsRewardVideoAdapter extends. The ZJ SDK is not served by Maven Central and is not rebuilt here: the
 * base keeps the position, the sound switch and the listener, and passes each event on to the
 * listener. Its callbacks are public because the Kuaishou load listener reports through them.
 */
package com.zj.zjsdk.adapter.base;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjRewardVideoAdListener;

public abstract class BaseRewardVideoAd {

    private final Activity activity;
    public final String posId;
    protected final ZjRewardVideoAdListener adListener;
    /** 是否开启声音 */
    protected final boolean volumeOn;
    private boolean shown;

    public BaseRewardVideoAd(Activity activity, String posId, ZjRewardVideoAdListener adListener, boolean volumeOn) {
        this.activity = activity;
        this.posId = posId;
        this.adListener = adListener;
        this.volumeOn = volumeOn;
    }

    public abstract void loadAd();

    public abstract void showAD();

    protected Activity getActivity() {
        return activity;
    }

    /** 记下广告已展示 */
    protected void markShown() {
        shown = true;
    }

    public void onZjAdLoaded(String id) {
        shown = false;
        if (adListener != null) {
            adListener.onZjAdLoaded(id);
        }
    }

    public void onZjAdVideoCached() {
        if (adListener != null) {
            adListener.onZjAdVideoCached();
        }
    }

    public void onZjAdShow() {
        if (adListener != null) {
            adListener.onZjAdShow();
        }
    }

    public void onZjAdClick() {
        if (adListener != null) {
            adListener.onZjAdClick();
        }
    }

    public void onZjAdVideoComplete() {
        if (adListener != null) {
            adListener.onZjAdVideoComplete();
        }
    }

    public void onZjAdClose() {
        if (adListener != null) {
            adListener.onZjAdClose();
        }
    }

    public void onZjAdReward(String id) {
        if (adListener != null) {
            adListener.onZjAdReward(id);
        }
    }

    public void onZjAdError(ZjAdError error) {
        if (adListener != null) {
            adListener.onZjAdError(error);
        }
    }
}
