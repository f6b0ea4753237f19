/*
 * Loads one native ad for the numeric posId and hands it to the base adapter as ZjNativeAdData.
 * loadAd refuses to start while a request is open, sets the loading flag and asks the SDK with the
 * prebuilt scene. The SDK's answer or error clears the flag. A loaded ad is posted through
 * NativeAdHandler, which wraps it in KsNativeAdWrapper and ZjNativeAdData and calls
 * onZjNativeAdLoaded on the handler's thread.
 */
package com.zj.zjsdk.adapter.kuaishou;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.natives.ZjNativeAdData;
import com.zj.zjsdk.ad.natives.ZjNativeAdListener;
import com.zj.zjsdk.core.natives.NativeAdAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public final class NativeAd extends NativeAdAdapter implements KsLoadManager.NativeAdListener {
    protected KsScene scene;
    protected static final int MSG_AD_LOADED = 0;
    protected static final int MSG_LOAD_RETRY = 1;
    protected static final int AD_COUNT = 1;
    protected ZjNativeAdData nativeAdData;
    /**
     * The no-argument Handler binds to the looper of the thread constructing this adapter, so that
     * thread must have a Looper or construction throws.
     */
    protected NativeAdHandler handler = new NativeAdHandler(this);
    protected boolean loading;

    public NativeAd(Activity activity, String posId, ZjNativeAdListener adListener) {
        super(activity, posId, adListener);
        Log.d("gdt","nativead.posId=="+posId);
        try {
            // With a non-numeric posId, scene stays null and the exception is swallowed. loadAd
            // then reports an error.
            scene = new KsScene.Builder(Long.parseLong(posId)).adNum(AD_COUNT).build();
            scene.setAdNum(AD_COUNT);
        } catch (Exception e) {
        }

    }

    private void buildScene(){
        Log.d("gdt","nativead.posId=="+posId);
        try {
            scene = new KsScene.Builder(Long.parseLong(posId)).adNum(AD_COUNT).build();
            scene.setAdNum(AD_COUNT);
        } catch (Exception e) {
        }
    }

    private void dispatchNativeAd(KsNativeAd nativeAd) {
        KsNativeAdWrapper ksNativeAdWrapper = new KsNativeAdWrapper(nativeAd);
        ZjNativeAdData newAd = new ZjNativeAdData(ksNativeAdWrapper);
        onZjNativeAdLoaded(newAd);
    }

    private void loadNativeAd2(){
        KsAdSDK.getLoadManager().loadNativeAd(scene, this);
    }

    @Override
    public final void loadAd() {
        // This blocks overlapping requests. loading is cleared once the SDK answers the request.
        if (loading) {
            return;
        }
        
        // Frees the previous ad data, when there is one, before a new request.
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }

        loading = true;
        // With a null scene, loading is set and then cleared again by onError, so a later loadAd
        // can try again.
        if (scene == null) onError(-1, "posId is not a number");
        else KsAdSDK.getLoadManager().loadNativeAd(scene, this);
    }

    @Override
    public final void onError(int code, String msg) {
        // Clearing the flag before reporting lets the error listener start a new loadAd.
        loading = false;
        onZjAdError(new ZjAdError(code, msg));
    }

    @Override
    public final void onNativeAdLoad(List<KsNativeAd> list) {
        loading = false;
        if (list != null && list.size() > 0) {
            // Posting through the Handler moves delivery onto the handler's looper thread, which
            // is the thread that created this adapter. An empty list is reported as an error.
            Message msg = Message.obtain();
            msg.what = MSG_AD_LOADED;
            msg.obj = list.get(0);
            handler.sendMessage(msg);
        } else {
            onError(-1, "no ad");
        }
    }

    protected static final class NativeAdHandler extends Handler {
        /**
         * A weak reference keeps a queued message from holding the adapter alive; if the adapter
         * has been collected, the ad is dropped.
         */
        WeakReference<NativeAd> owner;

        public NativeAdHandler(NativeAd holder) {
            owner = new WeakReference<>(holder);
        }

        @Override
        public final void handleMessage(Message msg) {
            // Only MSG_AD_LOADED is handled; any other what value is ignored.
            if (msg.what == MSG_AD_LOADED) {
                KsNativeAd ad = (KsNativeAd) msg.obj;
                NativeAd holder = owner.get();
                if (holder != null) {
                    holder.dispatchNativeAd(ad);
                }
            }
        }
    }
}
