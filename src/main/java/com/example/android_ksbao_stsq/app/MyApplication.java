package com.example.android_ksbao_stsq.app;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import timber.log.Timber;

/**
 * 应用入口：保存全局 Context，初始化 MMKV 和日志。
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        MMKV.initialize(this);
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    public static Context getContext() {
        return context;
    }
}
