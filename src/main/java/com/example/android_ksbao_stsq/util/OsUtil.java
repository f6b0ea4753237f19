package com.example.android_ksbao_stsq.util;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * 系统/机型判断工具
 */
public class OsUtil {

    /**
     * 是否为小米 MIUI 系统。Judged by the maker, since MIUI ships only on Xiaomi devices.
     */
    public static boolean isMiui() {
        // equalsIgnoreCase matches "Xiaomi" and "XIAOMI" alike.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 是否为魅族 Flyme 系统。Flyme builds carry "Flyme" in their display id.
     */
    public static boolean isFlyme() {
        // Locale.ROOT avoids locale-specific lowercasing, such as the Turkish dotless i.
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase(Locale.ROOT).contains("flyme");
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        // Follows the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
