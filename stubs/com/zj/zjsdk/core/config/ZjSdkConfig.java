/*
 * Stand-in for the ZJ ad SDK core's config (com.zj.zjsdk.core.config), which ZjSdk.initKs reads for
 * the ad platforms to start. The ZJ SDK hands this config out from its server for the app id; that
 * server is not served here and not rebuilt, so there is no platform list.
 */
package com.zj.zjsdk.core.config;

import org.json.JSONArray;

public final class ZjSdkConfig {

    private static final ZjSdkConfig INSTANCE = new ZjSdkConfig();

    private ZjSdkConfig() {
    }

    public static ZjSdkConfig instance() {
        return INSTANCE;
    }

    /**
     * 各广告平台的配置，每项如 {"platform":"ks","appId":"..."}；没有下发配置时为 null。
     */
    public JSONArray getPlatforms() {
        return null;
    }
}
