/*
 * Stand-in for the Kuaishou ad SDK's reward video (com.kwad.sdk.api), as KsRewardVideoAdapter uses
 * it. The Kuaishou ad SDK is not served by Maven Central and is not rebuilt here: its load manager
 * never delivers one, so this is only the shape the adapter sees.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsRewardVideoAd {

    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();
    }

    boolean isAdEnable();

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);
}
