/*
 * Loads one interstitial ad for the numeric posId and shows it at most once per load. loadAd drops
 * any stored ad, resets the shown flag and requests a new one. onInterstitialAdLoad keeps the
 * first ad of the answer, and showAd plays it through showInterstitial with sound enabled. Clicks
 * and shows are forwarded, and both a skip and a close report the ad closed.
 */
package com.zj.zjsdk.adapter.kuaishou;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.core.InterstitialAdAdapter;

import java.util.List;

public class InterstitialAd extends InterstitialAdAdapter implements KsInterstitialAd.AdInteractionListener, KsLoadManager.InterstitialAdListener {
    private static final String TAG = "f";

    private KsInterstitialAd interstitialAd;
    /**
     * Set by the first showAd that finds an ad and cleared by loadAd, so a second showAd on the
     * same load gets zjAdHasShown.
     */
    private boolean shown;

    public InterstitialAd(Activity activity, String posId, ZjInterstitialAdListener adListener) {
        super(activity, posId, adListener);
    }

    private void requestAd() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }

        KsScene s = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(s,this);
    }

    private void showInterstitial() {
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(true)
                .build();
        if (interstitialAd != null) {
            interstitialAd.setAdInteractionListener(this);
            interstitialAd.showInterstitialAd(getActivity(), config);
        } else {
            // This branch runs only when no ad is stored, a case that showAd checks before it
            // calls here.
            onZjAdError(new ZjAdError(40003, "暂无可用插屏广告，请等待缓存加载或者重新刷新"));
        }
    }

    @Override
    public void loadAd() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }

        // Long.parseLong throws NumberFormatException for a non-numeric posId; it is not caught
        // here, and shown then stays as it was.
        KsScene s = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(s,this);

        shown = false;
    }

    @Override
    public void onError(int code, String msg) {
        onZjAdError(new ZjAdError(code, msg));
    }

    @Override
    public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
        if (list != null && list.size() > 0) {
            interstitialAd = list.get(0);
        }

        // onZjAdLoaded runs even for a null or empty list; because loadAd cleared interstitialAd,
        // a later showAd then answers zjAdNotLoaded.
        this.onZjAdLoaded();
    }

    @Override
    public void onAdClicked() {
        this.onZjAdClicked();
    }

    @Override
    public void onPageDismiss() {
    }

    @Override
    public void onVideoPlayError(int p0, int p1) {
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onVideoPlayStart() {
    }

    @Override
    public void onSkippedAd() {
        this.onZjAdClosed();
    }

    @Override
    public void onAdClosed() {
        this.onZjAdClosed();
    }

    @Override
    public void showAd(Activity activity) {
        // The passed activity is ignored; the ad is shown in getActivity().
        this.showAd();
    }

    @Override
    public void showAsPopup() {
    }

    @Override
    public void showAd() {
        if (interstitialAd != null) {
            if (!shown) {
                showInterstitial();

                shown = true;
            } else {
                this.zjAdHasShown();
            }
        } else {
            zjAdNotLoaded();
        }
    }

    @Override
    public void close() {
    }

    @Override
    public void onAdShow() {
        this.onZjAdShow();
    }

    @Override
    public void onRequestResult(int p0) {
    }
}
