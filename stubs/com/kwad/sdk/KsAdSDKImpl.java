/*
 * Stand-in for the Kuaishou ad SDK's KsAdSDKImpl (com.kwad.sdk), which ZjSdk and PlatformRegistry
 * ask for its version. The Kuaishou ad SDK is not served by Maven Central and is not rebuilt here.
 */
package com.kwad.sdk;

public class KsAdSDKImpl {

    private static final KsAdSDKImpl INSTANCE = new KsAdSDKImpl();

    public static KsAdSDKImpl get() {
        return INSTANCE;
    }

    public String getSDKVersion() {
        return "stand-in";
    }
}
