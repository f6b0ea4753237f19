/*
 * Loads a single feed ad for the numeric posId and shows it as a banner. loadAD starts the request
 * with this adapter as the load listener. onFeedAdLoad takes the first ad, reports it loaded,
 * registers this adapter for its interactions and replaces the container's views with the ad's
 * view. Load errors and an empty answer go to onZjAdError, while a dislike clears and hides the
 * container and reports the banner closed.
 */
package com.zj.zjsdk.adapter.kuaishou;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjBannerAdListener;
import com.zj.zjsdk.core.BannerAdAdapter;

import java.util.List;

public class FeedBannerAd extends BannerAdAdapter implements KsFeedAd.AdInteractionListener, KsLoadManager.FeedAdListener {
    private static final String TAG = "a";
    private KsFeedAd feedAd;
    private boolean loadRequested;

    public FeedBannerAd(Activity activity, String posId, ZjBannerAdListener adListener) {
        super(activity, posId, adListener);
    }

    public FeedBannerAd(Activity activity, String posId, ZjBannerAdListener adListener, ViewGroup adContainer) {
        super(activity, posId, adListener, adContainer);
    }

    private void requestAd() {
        loadRequested = true;

        try {
            KsScene s = new KsScene.Builder(Long.parseLong(posId)).adNum(1).build();
            KsAdSDK.getLoadManager().loadFeedAd(s, this);
        } catch (Exception e) {
        }

    }

    @Override
    public void onError(int code, String msg) {
        onZjAdError(new ZjAdError(code, msg));
    }

     @Override
    public void onFeedAdLoad(List<KsFeedAd> list) {
        // The container is made visible before the list is checked, so it is also visible after a
        // no-fill answer.
        if(bannerContainer.getVisibility()!=View.VISIBLE)
            bannerContainer.setVisibility(View.VISIBLE);
        // A null or empty list (no fill) carries no ad to show, so it is reported as an error.
        if (list == null || list.isEmpty()) {
            onError(-1, "no ad");
            return;
        }
        feedAd=list.get(0);
        this.onZjAdLoaded();
        feedAd.setAdInteractionListener(this);
        View adView = feedAd.getFeedView(getActivity());
        if (null != adView) {
            bannerContainer.removeAllViews();
            bannerContainer.addView(adView);
        }
    }


    @Override
    public void onAdClicked() {
        onZjAdClicked();
    }

    @Override
    public void onAdShow() {
        onZjAdShow();
    }

    @Override
    public void onDislikeClicked() {
        // Acting only when the container has children means a second dislike, after the views are
        // gone, does not report a second close.
        if(bannerContainer!=null&&bannerContainer.getChildCount()>0){
            bannerContainer.removeAllViews();
            bannerContainer.setVisibility(View.GONE);
            onZjAdClosed();
        }
    }

    @Override
    public void loadAD() {
        loadRequested = true;
        // Any exception here, such as NumberFormatException from a non-numeric posId, is caught
        // and dropped, so no error callback follows.
        try {
            KsScene s = new KsScene.Builder(Long.parseLong(posId)).adNum(1).build();
            KsAdSDK.getLoadManager().loadFeedAd(s, this);
        } catch (Exception e) {
        }
    }
}
