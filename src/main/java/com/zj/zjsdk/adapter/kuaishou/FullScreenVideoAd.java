/*
 * Loads a full-screen video ad for the numeric posId and plays it in the adapter's activity.
 * loadAd requests one ad with this adapter as listener. onFullScreenVideoAdLoad keeps the first ad
 * and reports it loaded and cached, and showAd plays it only if the ad still reports itself
 * enabled. While it plays, start, end, dismissal and play errors are mapped to show, complete,
 * close and error callbacks.
 */
package com.zj.zjsdk.adapter.kuaishou;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjFullScreenVideoAdListener;
import com.zj.zjsdk.core.FullScreenVideoAdAdapter;

import java.util.List;

public final class FullScreenVideoAd extends FullScreenVideoAdAdapter implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener, KsLoadManager.FullScreenVideoAdListener {
    private KsFullScreenVideoAd fullScreenVideoAd;
    private boolean shown;

    public FullScreenVideoAd(Activity activity, String posId, ZjFullScreenVideoAdListener adListener) {
        super(activity, posId, adListener);
    }

    private void requestAd() {
        KsScene s = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(s, this);
    }

    @Override
    public void loadAd() {
        KsScene s = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(s, this);
        shown = false;
    }

    @Override
    public void showAd() {
        if (fullScreenVideoAd != null) {
            // A stored ad that is no longer enabled is treated like a missing one and answered
            // with zjAdNotLoaded.
            if (fullScreenVideoAd.isAdEnable()) {
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this);
                fullScreenVideoAd.showFullScreenVideoAd(getActivity(), null);
                shown = true;
            } else {
                zjAdNotLoaded();
            }
        } else {
            zjAdNotLoaded();
        }
    }

    @Override
    public void onError(int code, String msg) {
        onZjAdError(new ZjAdError(code, msg));
    }

    @Override
    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
        // A null or empty list is reported as error 90000, and any previously stored ad stays in
        // place.
        if (list == null || list.size() <= 0) {
            onError(90000, "广告数据为空");
            return;
        }
        fullScreenVideoAd = list.get(0);
        super.onZjAdLoaded();
        super.onZjAdVideoCached();
    }

    @Override
    public void onAdClicked() {
        this.onZjAdClicked();
    }

    @Override
    public void onPageDismiss() {
        this.onZjAdClosed();
    }

    @Override
    public void onVideoPlayError(int p0, int p1) {
        // The second number becomes the message text: onVideoPlayError(3, 7) reports code 3 with
        // message "7".
        onZjAdError(new ZjAdError(p0, String.valueOf(p1)));
    }

    @Override
    public void onVideoPlayEnd() {
        this.onZjAdVideoComplete();
    }

    @Override
    public void onVideoPlayStart() {
        this.onZjAdShow();
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onRequestResult(int p0) {
    }
}
