/*
 * Stand-in for Umeng's common SDK (com.umeng.umsdk:common): its served jar fails the JVM's
 * verifier under Robolectric. Initialisation is accepted and does nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setEncryptEnabled(boolean enabled) {
    }
}
