/*
 * Stand-in for the ZJ ad SDK core's banner adapter base (com.zj.zjsdk.core), which FeedBannerAd
 * extends. The ZJ SDK core is not served by Maven Central and is not rebuilt here: the base keeps the
 * position, the container and the listener, and passes each event on to the listener.
 */
package com.zj.zjsdk.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjBannerAdListener;

public abstract class BannerAdAdapter {

    private final Activity activity;
    protected final String posId;
    protected final ZjBannerAdListener adListener;
    protected ViewGroup bannerContainer;

    public BannerAdAdapter(Activity activity, String posId, ZjBannerAdListener adListener) {
        this.activity = activity;
        this.posId = posId;
        this.adListener = adListener;
    }

    public BannerAdAdapter(Activity activity, String posId, ZjBannerAdListener adListener, ViewGroup adContainer) {
        this(activity, posId, adListener);
        this.bannerContainer = adContainer;
    }

    /** 请求广告，加载后放进 bannerContainer */
    public abstract void loadAD();

    protected Activity getActivity() {
        return activity;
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
