/*
 * Enum singleton that keeps a list of ad platform tags the SDK can use. detectPlatforms adds three
 * fixed tags. For each optional SDK it then adds that SDK's tags only when Class.forName finds its
 * class, and logs either a version or the missing class. isPlatformAvailable answers by checking
 * this list.
 */
package com.zj.zjsdk.util;

import android.util.Log;

import java.util.ArrayList;

public enum PlatformRegistry {
    INSTANCE;

    /**
     * Public and mutable; tags keep detection order, and running detection again appends
     * duplicates because the list is never cleared.
     */
    public final ArrayList<String> platforms = new ArrayList<>();
    private final String TAG = "ZjPlatUtil";

    PlatformRegistry() {
    }

    private void detectPlatforms() {
        platforms.add("H5AD");
        platforms.add("news");
        platforms.add("mini");
        try {
            // A missing class jumps to the catch before the tags are added, so tags appear only
            // for SDKs present at runtime.
            Class.forName("com.qq.e.comm.managers.GDTADManager");
            platforms.add("gdt");
            platforms.add("GDT2");
            Log.e(TAG, "GDT Version = " + com.qq.e.comm.managers.status.SDKStatus.getIntegrationSDKVersion());
        }
        catch (ClassNotFoundException ignored) {
            Log.e(TAG, "GDTADManager not exist");
        }

        try {
            Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
            platforms.add("TT");
            Log.e(TAG, "TT Version = " + com.bytedance.sdk.openadsdk.TTAdSdk.getAdManager().getSDKVersion());
        }
        catch (ClassNotFoundException ignored) {
            Log.e(TAG, "TTAdSdk not exist");
        }

        try {
            Class.forName("com.zj.zjdsp.ZjDspSdk");
            platforms.add("ZJ");
        }
        catch (ClassNotFoundException ignored) {
            Log.e(TAG, "ZjDspSdk not exist");
        }

        try {
            Class.forName("com.kwad.sdk.api.KsAdSDK");
            platforms.add("ks");
            Log.e(TAG, "TT Version = " + com.kwad.sdk.KsAdSDKImpl.get().getSDKVersion());
        }
        catch (ClassNotFoundException ignored) {
            Log.e(TAG, "KsAdSDK not exist");
        }
        try {
            Class.forName("com.mbridge.msdk.MBridgeSDK");
            platforms.add("MTG");
        }
        catch (ClassNotFoundException ignored) {
            Log.e(TAG, "MBridgeSDK not exist");
        }
        try {
            Class.forName("mobi.oneway.export.Ad.OnewaySdk");
            platforms.add("ww");
            Log.e(TAG, "TT Version = " + mobi.oneway.export.Ad.OnewaySdk.getVersion());
        }
        catch (ClassNotFoundException ignored) {
            Log.e(TAG, "OnewaySdk not exist");
        }
    }

    /**
     * Inverse of isPlatformAvailable, so it also logs every unknown tag.
     */
    private boolean isPlatformUnknown(String plat) {
        return !isPlatformAvailable(plat);
    }

    /**
     * Exact, case-sensitive match through ArrayList.contains, e.g. "tt" is not found where "TT"
     * is; a miss is logged before returning false.
     */
    public final boolean isPlatformAvailable(String plat) {
        try {
            if (platforms.contains(plat)) {
                return true;
            }
        } catch (Exception ignore) {
        }
        Log.e(TAG, "Unknown plat " +plat);
        return false;
    }
}
