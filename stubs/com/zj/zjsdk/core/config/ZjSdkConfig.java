/*
 * Stand-in for the ZJ ad SDK core's config (com.zj.zjsdk.core.config), which ZjSdk.initKs reads for
 * the ad platforms to start. The ZJ SDK hands this config out from its server for the app id and the
 * core keeps it here (update); that server is not served here and not rebuilt, so the list holds only
 * a config handed to update, and none at start.
 */
package com.zj.zjsdk.core.config;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ZjSdkConfig {

    private static final ZjSdkConfig INSTANCE = new ZjSdkConfig();

    private JSONArray platforms;

    private ZjSdkConfig() {
    }

    public static ZjSdkConfig instance() {
        return INSTANCE;
    }

    /**
     * 各广告平台的配置，每项如 {"platform":"ks","appId":"..."}；没有下发配置时为 null。
     */
    public JSONArray getPlatforms() {
        return platforms;
    }

    /** 收到下发的配置 {"platforms":[...]} 时保存 */
    public void update(JSONObject config) {
        platforms = config.optJSONArray("platforms");
    }
}
