/*
 * Loads and shows a rewarded video through KsAdSDK and maps its callbacks onto BaseRewardVideoAd.
 * loadAd clears any held ad and requests a new one for the numeric posId, and
 * RewardVideoLoadListener stores the first returned ad in rewardVideoAd. Either showAD overload
 * then plays that ad in the base class activity if it is still enabled, or otherwise reports error
 * 999001.
 */
package com.zj.zjsdk.adapter.kuaishou;

import android.app.Activity;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjRewardVideoAdListener;
import com.zj.zjsdk.adapter.base.BaseRewardVideoAd;

public final class KsRewardVideoAdapter extends BaseRewardVideoAd {
    /**
     * Package-visible so RewardVideoLoadListener can set it; null until a load succeeds.
     */
    KsRewardVideoAd rewardVideoAd;

    public KsRewardVideoAdapter(Activity activity, String str, ZjRewardVideoAdListener adListener, boolean z) {
        super(activity, str, adListener, z);
    }

    public final void destroy() {
    }

    public final long getExpireTimestamp() {
        // Always 0, and hasShown is always false, regardless of markShown.
        return 0;
    }

    public final boolean hasShown() {
        return false;
    }

    public final void loadAd() {
        // The old ad is dropped first, so a show made while a load is pending reports the no-ad
        // error.
        rewardVideoAd = null;
        // A non-numeric posId makes parseLong throw out of loadAd to the caller.
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new RewardVideoLoadListener(this));
    }

    private void requestRewardVideo() {
        rewardVideoAd = null;
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new RewardVideoLoadListener(this));
    }

    private void showRewardVideo() {

        // A loaded ad is shown only while the SDK reports it enabled.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                // 视频开始播放
                @Override
                public void onVideoPlayStart() {
                    onZjAdShow();
                }

                // 视频结束播放
                @Override
                public void onVideoPlayEnd() {
                    onZjAdVideoComplete();
                }

                // 视频播放出错
                @Override
                public void onVideoPlayError(int code, int extra) {
                    onZjAdError(new ZjAdError(code, String.valueOf(extra)));
                }

                // 激励视频页面关闭
                @Override
                public void onPageDismiss() {
                    onZjAdClose();
                }

                // 广告点击
                @Override
                public void onAdClicked() {
                    onZjAdClick();
                    Log.d("test", "ZjRewardVideoAd.onAdClicked");
                }

                // 激励发放
                @Override
                public void onRewardVerify() {
                    // The reward callback passes posId, not a reward amount.
                    onZjAdReward(posId);
                }
            });

            rewardVideoAd.showRewardVideoAd(getActivity(), null);
            // Marked shown right after the show request, not when playback starts.
            super.markShown();
        } else {
            //广告已经无效
            onZjAdError(new ZjAdError(999001, "暂无可用激励视频广告，请等待缓存加载或者重新刷新"));
        }


    }

    public final void showAD() {
        showRewardVideo();
    }

    /**
     * The activity argument is not used; the ad plays in getActivity().
     */
    public final void showAD(Activity activity) {
        showRewardVideo();
    }

}
