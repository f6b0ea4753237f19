/*
 * Sets up process-wide state once per process start: it keeps the application context in a static
 * field, opens MMKV, stores the channel read from the manifest, plants a debug log tree, and
 * initialises the permission helper and the ad SDK. getContext returns null until onCreate has
 * run.
 */
package com.example.android_ksbao_stsq.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.qw.soul.permission.SoulPermission;
import com.tencent.mmkv.MMKV;
import com.zj.zjsdk.ZjSdk;

import timber.log.Timber;

/**
 * 应用入口：保存全局 Context，初始化 MMKV、渠道号、日志、权限工具和广告 SDK。
 * 第三方 SDK（MobSDK、Bugly、友盟）在用户同意隐私协议后由 SplashActivity 初始化。
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        MMKV.initialize(this);
        //渠道号：与友盟读取的同一个 UMENG_CHANNEL，注册、登录时上报
        MmkvUtil.getInstance().setAppChannel(getChannel());
        // The count check keeps a second DebugTree from being planted when a tree already exists,
        // which would print every log line twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        SoulPermission.init(this);
        //初始化广告 SDK
        ZjSdk.init(this, "YOUR_ZJ_APP_ID");
    }

    private String getChannel() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Null when the manifest has no meta-data block or no UMENG_CHANNEL entry.
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Context getContext() {
        return context;
    }
}
