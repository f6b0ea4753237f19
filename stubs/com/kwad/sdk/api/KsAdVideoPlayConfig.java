/*
 * Stand-in for the Kuaishou ad SDK's KsAdVideoPlayConfig (com.kwad.sdk.api), built by the native ad
 * adapters. The Kuaishou ad SDK is not served by Maven Central and is not rebuilt here.
 */
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {

    private final boolean videoSoundEnable;
    private final boolean dataFlowAutoStart;

    private KsAdVideoPlayConfig(Builder builder) {
        this.videoSoundEnable = builder.videoSoundEnable;
        this.dataFlowAutoStart = builder.dataFlowAutoStart;
    }

    public static class Builder {
        private boolean videoSoundEnable;
        private boolean dataFlowAutoStart;

        public Builder videoSoundEnable(boolean enable) {
            this.videoSoundEnable = enable;
            return this;
        }

        public Builder dataFlowAutoStart(boolean autoStart) {
            this.dataFlowAutoStart = autoStart;
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig(this);
        }
    }
}
