/*
 * Stand-in for the ZJ ad SDK core's GameLauncher (com.zj.zjsdk.core.bridge), which
 * ZjSdkManager.playGame calls: it opens ZjGameActivity with the extras that activity reads. The ZJ SDK
 * core is not served by Maven Central and is not rebuilt here; the game's own address comes from the
 * ZJ server, which is not rebuilt either, so "url" is empty and ZjGameActivity opens its default page.
 */
package com.zj.zjsdk.core.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zj.zjsdk.ZjGameActivity;
import com.zj.zjsdk.ZjUser;
import com.zj.zjsdk.core.DeviceId.DeviceIdHelper;

public final class GameLauncher {

    private GameLauncher() {
    }

    public static void launch(Context context, ZjUser user, String gameId, String ext, String appId) {
        Intent intent = new Intent(context, ZjGameActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("uId", user.userId);
        intent.putExtra("uName", user.userName);
        intent.putExtra("uAvatar", user.avatar);
        intent.putExtra("uIntegral", user.integral);
        intent.putExtra("deviceid", TextUtils.isEmpty(user.deviceId)
                ? DeviceIdHelper.getInstance().getDeviceId() : user.deviceId);
        intent.putExtra("ext", ext);
        intent.putExtra("adId", gameId);
        intent.putExtra("appId", appId);
        // 宿主平台
        intent.putExtra("ptype", "android");
        intent.putExtra("url", "");
        context.startActivity(intent);
    }
}
