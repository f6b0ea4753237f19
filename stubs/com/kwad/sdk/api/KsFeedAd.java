/*
 * Stand-in for the Kuaishou ad SDK's feed ad (com.kwad.sdk.api), as the feed adapters use it. The
 * Kuaishou ad SDK is not served by Maven Central and is not rebuilt here: its load manager never
 * delivers one, so this is only the shape the adapters see.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }

    View getFeedView(Context context);

    void setAdInteractionListener(AdInteractionListener listener);

    void setVideoSoundEnable(boolean enable);
}
