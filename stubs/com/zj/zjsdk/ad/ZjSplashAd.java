/*
 * Stand-in for the ZJ ad SDK's splash ad (com.zj.zjsdk.ad), as SplashActivity and
 * AdvertisementActivity use it. The SDK and its ad networks are not served by Maven Central, so
 * there is never an ad: fetchAndShowIn leaves the container empty and reports onZjAdError on the
 * main thread.
 */
package com.zj.zjsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class ZjSplashAd {

    private final ZjSplashAdListener listener;

    public ZjSplashAd(Activity activity, ZjSplashAdListener listener, String posId, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onZjAdError(new ZjAdError(-1, "暂无广告")));
    }
}
