/*
 * Static entry point for the SDK. init records which ad platforms are usable by probing for their
 * classes at runtime, then starts the device-id helper and the core SDK, in that order. Three
 * platform keys are always registered, and the rest only when their SDK classes load. addDrawCount
 * signs a draw-count request and sends it on a shared, lazily built thread pool. initKs starts a
 * Kuaishou adapter for each matching entry in the loaded platform config.
 */
package com.zj.zjsdk;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.KsAdSDKImpl;
import com.qq.e.comm.managers.status.SDKStatus;
import com.zj.zjsdk.adapter.kuaishou.KsSdkInitAdapter;
import com.zj.zjsdk.adapter.request.DrawCountTask;
import com.zj.zjsdk.util.PlatformRegistry;
import com.zj.zjsdk.core.DeviceId.DeviceIdHelper;
import com.zj.zjsdk.core.CoreSdk;
import com.zj.zjsdk.core.net.JsonCallbacks;
import com.zj.zjsdk.core.config.ZjSdkConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import mobi.oneway.export.Ad.OnewaySdk;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZjSdk {

    public static final int DEX_VER = 0;

    public final static String SDKVER = "2.3.8.0";


    /**
     * addDrawCount 的回调接口
     */
    public interface DrawCountCallback {
        void onSuccess();
        void onFailure();
    }
    /**
     * The request parameters are app_key, user_id and code_no, plus a secret. The response handler
     * returns early on a null result; otherwise it reads code and data and swallows any parse
     * error.
     */
    public static void addDrawCount(String appId, String userId, String code, final DrawCountCallback drawCountCallback){
        DrawCountTask drawCountTask = new DrawCountTask(appId, userId, code, new JsonCallbacks.JsonResultCallback() {
            @Override
            public void onResult(JSONObject result, String errorMsg) {
                int code = -1;
                String message = "";
                if (result == null) {
                    return;
                }
                try {
                    code = result.getInt("code");
                    message = result.getString("data");
                }catch (Exception e){

                }
            }
        });

        Map<String, String> params = new HashMap<>();
        params.put("app_key", drawCountTask.appKey);
        params.put("user_id", drawCountTask.userId);
        params.put("code_no", drawCountTask.codeNo);
        try {
            // The formatMap output is only logged. The secret is the sign of appKey followed by
            // userId, so appKey k1 with userId u2 signs the string k1u2. Any exception here,
            // including rejection by the pool, is swallowed, and the request is then not sent.
            String sign = DrawCountTask.formatMap(params);
            Log.d("test", "sign.formatmap.formatmap=" + sign);
            sign = DrawCountTask.sign(drawCountTask.appKey + drawCountTask.userId);
            params.put("secret", sign);
            drawCountTask.executeOnExecutor(getThreadPoolExecutor(), params);
        }catch (Exception e){

        }
    }
    private static Executor threadPoolExecutor;
    /**
     * Built on the first call and reused after that. Up to 60 core threads run tasks, and further
     * tasks queue up to 80. Beyond that the pool grows to 80 threads, and past that
     * ThreadPoolExecutor's default policy throws RejectedExecutionException. Idle non-core threads
     * end after 10 seconds.
     */
    public static Executor getThreadPoolExecutor() {
        if (threadPoolExecutor == null) {
            BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(80);
            threadPoolExecutor = new ThreadPoolExecutor(60, 80, 10L, TimeUnit.SECONDS, workQueue);
        }
        return threadPoolExecutor;
    }

    public static void init(Context context, String aid) {
        init(context, aid, null);
    }

    public static void init(Context context, String aid, String activeId[]) {
        PlatformRegistry platformRegistry = PlatformRegistry.INSTANCE;

        /**
         * 注册
         */
        platformRegistry.platforms.add("H5AD");
        platformRegistry.platforms.add("news");
        platformRegistry.platforms.add("mini");

        // Each probe adds its keys only when Class.forName finds the SDK class, and GDT registers
        // two keys. Only ClassNotFoundException is caught, so an exception from a version call
        // propagates out of init.
        try {
            Class.forName("com.qq.e.comm.managers.GDTADManager");
            platformRegistry.platforms.add("gdt");
            platformRegistry.platforms.add("GDT2");

            Log.e("ZjPlatUtil", "GDT Version = " + SDKStatus.getIntegrationSDKVersion());
        } catch (ClassNotFoundException e) {
            Log.e("ZjPlatUtil", "GDTADManager not exist");
        }

        try {
            Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
            platformRegistry.platforms.add("TT");
            Log.e("ZjPlatUtil", "TT Version = " + TTAdSdk.getAdManager().getSDKVersion());

        } catch (ClassNotFoundException e) {
            Log.e("ZjPlatUtil", "TTAdSdk not exist");
        }

        try {
            Class.forName("com.zj.zjdsp.ZjDspSdk");
            platformRegistry.platforms.add("ZJ");
        } catch (ClassNotFoundException e) {
            Log.e("ZjPlatUtil", "ZjDspSdk not exist");
        }


        try {
            Class.forName("com.kwad.sdk.api.KsAdSDK");
            platformRegistry.platforms.add("ks");

            Log.e("ZjPlatUtil", "TT Version = " + KsAdSDKImpl.get().getSDKVersion());
        } catch (ClassNotFoundException e) {
            Log.e("ZjPlatUtil", "KsAdSDK not exist");
        }

        try {
            Class.forName("com.mbridge.msdk.MBridgeSDK");
            platformRegistry.platforms.add("MTG");
        } catch (ClassNotFoundException e) {
            Log.e("ZjPlatUtil", "MBridgeSDK not exist");
        }

        try {
            Class.forName("mobi.oneway.export.Ad.OnewaySdk");
            platformRegistry.platforms.add("ww");

            Log.e("ZjPlatUtil", "TT Version = " + OnewaySdk.getVersion());
        } catch (ClassNotFoundException e) {
            Log.e("ZjPlatUtil", "OnewaySdk not exist");
        }


        // The device id is set up after the registry is filled and before the core SDK init.
        DeviceIdHelper.getInstance().init(context);
        CoreSdk.getInstance().init(context, aid, activeId);
    }


    /**
     * 初始化快手
     */
    public static void initKs(final Context context) {
        // Does nothing when the config has no platforms array. Every entry whose platform field is
        // ks gets its own adapter, and a malformed entry is skipped without stopping the loop.
        JSONArray platforms = ZjSdkConfig.instance().getPlatforms();
        if (platforms == null) {
            return;
        }
        for (int i = 0; i < platforms.length(); i++) {
            try {
                final JSONObject platform = platforms.getJSONObject(i);
                String pType = platform.getString("platform");
                if ("ks".equals(pType)) {
                    new KsSdkInitAdapter(context, platform).init();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 获取 SDK 管理器单例
     */
    public static ZjSdkManager sdkManager() {
        return ZjSdkManager.instance();
    }


    /**
     * 设置是否为debug模式
     *
     * @param debug 是否为debug模式
     */
    public static void setIsDebug(boolean debug) {
        CoreSdk.setDebug(debug);
    }
}
