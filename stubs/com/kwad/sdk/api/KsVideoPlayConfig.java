/*
 * Stand-in for the Kuaishou ad SDK's KsVideoPlayConfig (com.kwad.sdk.api), built by InterstitialAd.
 * The Kuaishou ad SDK is not served by Maven Central and is not rebuilt here.
 */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    private final boolean videoSoundEnable;

    private KsVideoPlayConfig(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }

    public static class Builder {
        private boolean videoSoundEnable;

        public Builder videoSoundEnable(boolean enable) {
            this.videoSoundEnable = enable;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(videoSoundEnable);
        }
    }
}
