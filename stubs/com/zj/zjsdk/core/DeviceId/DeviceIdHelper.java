/*
 * Stand-in for the ZJ ad SDK core's DeviceIdHelper (com.zj.zjsdk.core.DeviceId), which ZjSdk.init
 * starts and GameLauncher asks for the id it passes to the game page. The ZJ SDK core is not served by
 * Maven Central and is not rebuilt here: the id is the device's ANDROID_ID.
 */
package com.zj.zjsdk.core.DeviceId;

import android.content.Context;
import android.provider.Settings;

public final class DeviceIdHelper {

    private static final DeviceIdHelper INSTANCE = new DeviceIdHelper();

    private String deviceId = "";

    private DeviceIdHelper() {
    }

    public static DeviceIdHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = id == null ? "" : id;
    }

    /** init 之前为空串 */
    public String getDeviceId() {
        return deviceId;
    }
}
