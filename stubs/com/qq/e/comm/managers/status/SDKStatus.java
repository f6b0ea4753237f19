/*
 * Stand-in for GDT's (Tencent ads) SDKStatus (com.qq.e), which ZjSdk and PlatformRegistry ask for its
 * version once GDTADManager loads. The GDT ad SDK is not served by Maven Central and is not rebuilt
 * here; GDTADManager is not stood in, so the ZJ code leaves GDT out and never reaches this call.
 */
package com.qq.e.comm.managers.status;

public class SDKStatus {

    public static String getIntegrationSDKVersion() {
        return "stand-in";
    }
}
