/*
 * Stand-in for Umeng's analytics SDK (com.umeng.umsdk:common). The served jar is obfuscated
 * bytecode without stack map frames, which the JVM's verifier rejects under Robolectric, and its
 * reports would go to Umeng's servers. Page and sign-in statistics are accepted and dropped.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode {AUTO, MANUAL}

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onProfileSignIn(String provider, String userId) {
    }
}
