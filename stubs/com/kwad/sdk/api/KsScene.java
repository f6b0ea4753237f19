/*
 * Stand-in for the Kuaishou ad SDK's KsScene (com.kwad.sdk.api): an ad position id and the number of
 * ads asked for. The Kuaishou ad SDK is not served by Maven Central and is not rebuilt here.
 */
package com.kwad.sdk.api;

public class KsScene {

    private final long posId;
    private int adNum;

    private KsScene(long posId, int adNum) {
        this.posId = posId;
        this.adNum = adNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public static class Builder {
        private final long posId;
        private int adNum = 1;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public KsScene build() {
            return new KsScene(posId, adNum);
        }
    }
}
