/*
 * Stand-in for the ZJ ad SDK core's platform init adapter base (com.zj.zjsdk.core), which
 * KsSdkInitAdapter extends: one platform's entry of the SDK config and the context to start it with.
 * The ZJ SDK core is not served by Maven Central and is not rebuilt here.
 */
package com.zj.zjsdk.core;

import android.content.Context;

import org.json.JSONObject;

public abstract class BaseSdkInitAdapter {

    private final Context context;
    protected final JSONObject config;

    public BaseSdkInitAdapter(Context context, JSONObject config) {
        this.context = context;
        this.config = config;
    }

    /** 启动平台 SDK，返回是否成功 */
    public abstract boolean init();

    protected Context getContext() {
        return context;
    }
}
