/*
 * Adapts one loaded KsFeedAd to the ZjNativeAd interface. Once setExpressInteractionListener
 * registers this wrapper with the feed ad, each click and show callback goes first to the express
 * listener, if one is set, and then to the owning KsNativeListAd. render places the feed ad's view
 * into the caller's container. getExpressAdView asks the feed ad for that view on each call, using
 * the stored context, and returns null when there is no feed ad.
 */
package com.zj.zjsdk.adapter.kuaishou;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsFeedAd;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjNativeAd;

public final class FeedAdWrapper implements KsFeedAd.AdInteractionListener, ZjNativeAd {
    private KsFeedAd feedAd;
    Context context;
    KsNativeListAd zjAd;
    ZjNativeAd.FeedVideoPlayListener videoPlayListener;
    ZjNativeAd.FeedFullVideoAdInteractionListener interactionListener;
    FeedAdWrapper(Context context,KsFeedAd feedAd,KsNativeListAd zjAd) {
        this.feedAd = feedAd;
        this.context=context;
        this.zjAd=zjAd;
    }

    @Override
    public void onAdClicked() {
        if(interactionListener!=null){
            interactionListener.onAdClicked(getExpressAdView(),0);
        }
        zjAd.onZjAdClicked();;
    }

    @Override
    public void onAdShow() {
        if(interactionListener!=null){
            interactionListener.onAdShow(getExpressAdView(),0);
        }
        zjAd.onZjAdShow();
    }

    @Override
    public void onDislikeClicked() {
    }

    @Override
    public void setExpressInteractionListener(ZjNativeAd.FeedFullVideoAdInteractionListener listener) {
        this.interactionListener=listener;
        if(feedAd!=null){
            feedAd.setAdInteractionListener(this);
        }
    }

    @Override
    public void onZjAdLoaded() {

    }

    @Override
    public void onZjAdError(ZjAdError error) {

    }

    @Override
    public void onZjAdShow() {

    }

    @Override
    public void onZjAdClicked() {

    }

    @Override
    public void onZjVideoPlayListener(ZjNativeAd.FeedVideoPlayListener listener) {
        this.videoPlayListener=listener;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void render(ViewGroup adContainer) {
        if(interactionListener!=null){
            // The reported size is fixed at 1080 by 1920 and is not measured from the view.
            interactionListener.onRenderSuccess(getExpressAdView(),1080,1920);
        }
        View adView = getExpressAdView();
        if(adView!=null && adView.getParent()==null){
            adContainer.addView(adView);
        }
        // Returns when the view is already the first child, as after being added to an empty
        // container; otherwise the container is cleared, the view is detached from any other
        // parent and added alone, so a container holding one old view ends with just the ad view.
        if(adContainer.getChildCount()>0&&adContainer.getChildAt(0)==adView){
            return;
        }
        if(adContainer.getChildCount()>0){
            adContainer.removeAllViews();
        }
        // After removeAllViews the view no longer has this container as parent, so this step only
        // detaches it from a different container.
        if(adView.getParent()!=null){
            ViewGroup p = (ViewGroup)adView.getParent();
            p.removeView(adView);
        }
        adContainer.addView(adView);
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        
    }

    @Override
    public View getExpressAdView() {
        if (feedAd != null) {
            Log.d("test","getExpressAdView");
            View adView = feedAd.getFeedView(context);
            return adView;
        }
        return null;
    }
}
