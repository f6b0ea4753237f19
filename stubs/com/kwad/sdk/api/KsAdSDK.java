/*
 * Stand-in for the Kuaishou ad SDK's entry point (com.kwad.sdk.api), as the Kuaishou adapters of the
 * ZJ SDK call it. The Kuaishou ad SDK is not served by Maven Central and is not rebuilt here: init
 * keeps the config, and the load manager answers every request with "no ad".
 */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static SdkConfig config;

    public static boolean init(Context context, SdkConfig sdkConfig) {
        if (context == null || sdkConfig == null) {
            return false;
        }
        config = sdkConfig;
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
