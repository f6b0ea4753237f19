/*
 * Stand-in for the Kuaishou ad SDK's interstitial (com.kwad.sdk.api), as InterstitialAd uses it. The
 * Kuaishou ad SDK is not served by Maven Central and is not rebuilt here: its load manager never
 * delivers one, so this is only the shape the adapter sees.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsInterstitialAd {

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    void setAdInteractionListener(AdInteractionListener listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);
}
