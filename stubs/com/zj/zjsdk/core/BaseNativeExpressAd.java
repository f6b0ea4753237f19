/*
 * Stand-in for the ZJ ad SDK core's express feed adapter base (com.zj.zjsdk.core), which
 * KsFeedExpressAd extends. The ZJ SDK core is not served by Maven Central and is not rebuilt here:
 * the base keeps the position, the container, the size and the listener, and passes each event on to
 * the listener.
 */
package com.zj.zjsdk.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjNativeExpressAdListener;
import com.zj.zjsdk.ad.ZjSize;

public abstract class BaseNativeExpressAd {

    private final Activity activity;
    protected final String posId;
    protected final ZjNativeExpressAdListener adListener;
    protected final ViewGroup container;
    protected ZjSize size;

    public BaseNativeExpressAd(Activity activity, String posId, ZjNativeExpressAdListener adListener, ViewGroup container) {
        this.activity = activity;
        this.posId = posId;
        this.adListener = adListener;
        this.container = container;
    }

    public void setSize(ZjSize size) {
        this.size = size;
    }

    public abstract void loadAd();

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
