/*
 * Stand-in for the ZJ ad SDK core's interstitial adapter base (com.zj.zjsdk.core), which
 * InterstitialAd extends. The ZJ SDK core is not served by Maven Central and is not rebuilt here: the
 * base keeps the position and the listener, and passes each event on to the listener.
 */
package com.zj.zjsdk.core;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;

public abstract class InterstitialAdAdapter {

    private final Activity activity;
    protected final String posId;
    protected final ZjInterstitialAdListener adListener;

    public InterstitialAdAdapter(Activity activity, String posId, ZjInterstitialAdListener adListener) {
        this.activity = activity;
        this.posId = posId;
        this.adListener = adListener;
    }

    public abstract void loadAd();

    public abstract void showAd();

    public abstract void showAd(Activity activity);

    public abstract void showAsPopup();

    public abstract void close();

    protected Activity getActivity() {
        return activity;
    }

    /** 展示时还没有可用的广告 */
    protected void zjAdNotLoaded() {
        onZjAdError(new ZjAdError(CoreSdk.ERROR_NOT_LOADED, "广告未加载，请先加载广告"));
    }

    /** 同一条广告再次展示 */
    protected void zjAdHasShown() {
        onZjAdError(new ZjAdError(CoreSdk.ERROR_HAS_SHOWN, "广告已展示过，请重新加载"));
    }

    protected void onZjAdLoaded() {
        if (adListener != null) {
            adListener.onZjAdLoaded();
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
