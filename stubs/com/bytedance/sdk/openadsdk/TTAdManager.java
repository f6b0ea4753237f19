/*
 * Stand-in for Pangle's (ByteDance ads) TTAdManager (com.bytedance.sdk.openadsdk), what
 * TTAdSdk.getAdManager returns. The Pangle ad SDK is not served by Maven Central and is not rebuilt
 * here.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdManager {

    public String getSDKVersion() {
        return "stand-in";
    }
}
