/*
 * Stand-in for the Kuaishou ad SDK's full-screen video (com.kwad.sdk.api), as FullScreenVideoAd uses
 * it. The Kuaishou ad SDK is not served by Maven Central and is not rebuilt here: its load manager
 * never delivers one, so this is only the shape the adapter sees.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsFullScreenVideoAd {

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    boolean isAdEnable();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);
}
