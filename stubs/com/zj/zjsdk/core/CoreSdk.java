/*
 * Stand-in for the ZJ ad SDK's core (com.zj.zjsdk.core), which ZjSdk.init starts. The ZJ SDK core and
 * its server are not served by Maven Central and are not rebuilt here. init keeps the app id (also as
 * ZjSdkManager.appID, which the game launch passes on) and starts the platforms of the config with
 * ZjSdk.initKs; the config comes from the ZJ server, so there are none to start. The create methods
 * give an ad type's adapter of the one platform whose adapters the SDK holds here, Kuaishou ("ks"), as
 * long as PlatformRegistry lists it; that adapter answers its listener with the platform's "no ad".
 */
package com.zj.zjsdk.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.ZjSdkManager;
import com.zj.zjsdk.ad.ZjBannerAdListener;
import com.zj.zjsdk.ad.ZjContentAdListener;
import com.zj.zjsdk.ad.ZjFullScreenVideoAdListener;
import com.zj.zjsdk.ad.ZjInterstitialAdListener;
import com.zj.zjsdk.ad.ZjNativeExpressAdListListener;
import com.zj.zjsdk.ad.ZjNativeExpressAdListener;
import com.zj.zjsdk.ad.ZjRewardVideoAdListener;
import com.zj.zjsdk.ad.natives.ZjNativeAdListener;
import com.zj.zjsdk.ad.natives.ZjNativeMoiveAdListener;
import com.zj.zjsdk.adapter.base.BaseRewardVideoAd;
import com.zj.zjsdk.adapter.kuaishou.ContentPageAd;
import com.zj.zjsdk.adapter.kuaishou.FeedBannerAd;
import com.zj.zjsdk.adapter.kuaishou.FullScreenVideoAd;
import com.zj.zjsdk.adapter.kuaishou.InterstitialAd;
import com.zj.zjsdk.adapter.kuaishou.KsFeedExpressAd;
import com.zj.zjsdk.adapter.kuaishou.KsNativeListAd;
import com.zj.zjsdk.adapter.kuaishou.KsNativeMovieAd;
import com.zj.zjsdk.adapter.kuaishou.KsRewardVideoAdapter;
import com.zj.zjsdk.adapter.kuaishou.NativeAd;
import com.zj.zjsdk.core.natives.BaseNativeMovieAd;
import com.zj.zjsdk.core.natives.NativeAdAdapter;
import com.zj.zjsdk.util.PlatformRegistry;

public final class CoreSdk {

    private static final String TAG = "CoreSdk";

    /** 展示时没有已加载的广告 */
    public static final int ERROR_NOT_LOADED = 40001;
    /** 同一条广告已展示过 */
    public static final int ERROR_HAS_SHOWN = 40002;

    /** 快手在 PlatformRegistry 里的标记 */
    private static final String PLATFORM_KS = "ks";

    private static CoreSdk instance;
    private static boolean debug;

    private Context context;
    private String appId;

    private CoreSdk() {
    }

    public static synchronized CoreSdk getInstance() {
        if (instance == null) {
            instance = new CoreSdk();
        }
        return instance;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /**
     * @param aid      ZJ 应用 id
     * @param activeId 可为 null；这里不用（平台配置由 ZJ 服务器下发）
     */
    public void init(Context context, String aid, String[] activeId) {
        this.context = context.getApplicationContext();
        this.appId = aid;
        ZjSdkManager.instance().appID = aid;
        if (debug) {
            Log.d(TAG, "init appId=" + aid);
        }
        // 按配置启动各广告平台
        ZjSdk.initKs(this.context);
    }

    private static boolean ksAvailable() {
        return PlatformRegistry.INSTANCE.isPlatformAvailable(PLATFORM_KS);
    }

    // 以下各方法在快手不可用时返回 null

    public BannerAdAdapter createBannerAd(Activity activity, String posId, ZjBannerAdListener listener, ViewGroup container) {
        return ksAvailable() ? new FeedBannerAd(activity, posId, listener, container) : null;
    }

    public ContentAdAdapter createContentAd(Activity activity, String posId, ZjContentAdListener listener) {
        return ksAvailable() ? new ContentPageAd(activity, listener, posId) : null;
    }

    public FullScreenVideoAdAdapter createFullScreenVideoAd(Activity activity, String posId, ZjFullScreenVideoAdListener listener) {
        return ksAvailable() ? new FullScreenVideoAd(activity, posId, listener) : null;
    }

    public InterstitialAdAdapter createInterstitialAd(Activity activity, String posId, ZjInterstitialAdListener listener) {
        return ksAvailable() ? new InterstitialAd(activity, posId, listener) : null;
    }

    public BaseNativeExpressAd createNativeExpressAd(Activity activity, String posId, ZjNativeExpressAdListener listener, ViewGroup container) {
        return ksAvailable() ? new KsFeedExpressAd(activity, posId, listener, container) : null;
    }

    public BaseNativeExpressListAd createNativeExpressListAd(Activity activity, String posId, ZjNativeExpressAdListListener listener) {
        return ksAvailable() ? new KsNativeListAd(activity, posId, listener) : null;
    }

    public NativeAdAdapter createNativeAd(Activity activity, String posId, ZjNativeAdListener listener) {
        return ksAvailable() ? new NativeAd(activity, posId, listener) : null;
    }

    public BaseNativeMovieAd createNativeMovieAd(Activity activity, ViewGroup container, String posId, ZjNativeMoiveAdListener listener) {
        return ksAvailable() ? new KsNativeMovieAd(activity, container, posId, listener) : null;
    }

    /** @param volumeOn 是否开启声音 */
    public BaseRewardVideoAd createRewardVideoAd(Activity activity, String posId, ZjRewardVideoAdListener listener, boolean volumeOn) {
        return ksAvailable() ? new KsRewardVideoAdapter(activity, posId, listener, volumeOn) : null;
    }
}
