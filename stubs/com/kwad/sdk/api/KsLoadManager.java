/*
 * Stand-in for the Kuaishou ad SDK's load manager (com.kwad.sdk.api), as the Kuaishou adapters of the
 * ZJ SDK call it. The Kuaishou ad SDK is not served by Maven Central and is not rebuilt here, so there
 * is never an ad: every load answers the listener's onError with "no ad", posted on the main thread
 * like the SDK's own asynchronous callbacks; the content page is an empty one.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class KsLoadManager {

    /** 无广告时的错误码 */
    public static final int ERROR_NO_AD = 40003;
    public static final String MSG_NO_AD = "no ad";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> adList);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> adList);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList);

        void onRequestResult(int adNumber);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);

        void onRequestResult(int adNumber);
    }

    public void loadFeedAd(KsScene scene, final FeedAdListener listener) {
        mainHandler.post(() -> listener.onError(ERROR_NO_AD, MSG_NO_AD));
    }

    public void loadNativeAd(KsScene scene, final NativeAdListener listener) {
        mainHandler.post(() -> listener.onError(ERROR_NO_AD, MSG_NO_AD));
    }

    public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
        mainHandler.post(() -> listener.onError(ERROR_NO_AD, MSG_NO_AD));
    }

    public void loadFullScreenVideoAd(KsScene scene, final FullScreenVideoAdListener listener) {
        mainHandler.post(() -> listener.onError(ERROR_NO_AD, MSG_NO_AD));
    }

    public void loadInterstitialAd(KsScene scene, final InterstitialAdListener listener) {
        mainHandler.post(() -> listener.onError(ERROR_NO_AD, MSG_NO_AD));
    }

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage();
    }
}
