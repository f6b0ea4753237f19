/*
 * Stand-in for the ZJ ad SDK core's content adapter base (com.zj.zjsdk.core), which ContentPageAd
 * extends. The ZJ SDK core is not served by Maven Central and is not rebuilt here: the base keeps the
 * activity, the position and the listener; showing and hiding are the subclass's work.
 */
package com.zj.zjsdk.core;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjContentAdListener;

public abstract class ContentAdAdapter {

    protected final Activity activity;
    protected final ZjContentAdListener adListener;
    protected final String posId;

    public ContentAdAdapter(Activity activity, ZjContentAdListener adListener, String posId) {
        this.activity = activity;
        this.adListener = adListener;
        this.posId = posId;
    }

    /** 在 containerId 的容器里显示内容页 */
    public void showAd(int containerId) {
    }

    public void hideAd() {
    }
}
