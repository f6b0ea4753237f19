/*
 * Stand-in for Tencent Bugly (com.tencent.bugly:crashreport_upgrade): crash reporting and upgrades
 * are a remote service that is not rebuilt here, and the served SDK reaches out to its servers from
 * background threads. Initialisation is accepted and does nothing.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
