/*
 * Stand-in for Pangle's (ByteDance ads) TTAdSdk (com.bytedance.sdk.openadsdk), which ZjSdk and
 * PlatformRegistry ask for its version. The Pangle ad SDK is not served by Maven Central and is not
 * rebuilt here.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
