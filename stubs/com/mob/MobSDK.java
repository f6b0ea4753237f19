/*
 * Stand-in for MobSDK (com.mob.MobSDK, MobTech's common core of ShareSDK/SecVerify), which Maven
 * Central does not serve. The stand-ins of ShareSDK and SecVerify need no setup, so init and the
 * privacy-policy consent are accepted and do nothing.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }

    /**
     * The callback is never called here, unlike MobSDK, which reports the outcome of the
     * submission to it.
     */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
    }
}
