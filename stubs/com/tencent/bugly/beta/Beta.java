/*
 * Stand-in for Bugly's upgrade module (com.tencent.bugly:crashreport_upgrade). The upgrade service
 * is not rebuilt, so a check never finds a new version; a manual, non-silent check tells the user so.
 */
package com.tencent.bugly.beta;

import android.app.Activity;
import android.widget.Toast;

import com.example.android_ksbao_stsq.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class Beta {

    public static boolean autoInit;
    public static boolean autoCheckUpgrade;
    public static long upgradeCheckPeriod;
    public static boolean showInterruptedStrategy;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if (isManual && !isSilence) {
            Toast.makeText(MyApplication.getContext(), "已经是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
