/*
 * Stand-in for the ZJ ad SDK core's native movie adapter base (com.zj.zjsdk.core.natives), which
 * KsNativeMovieAd extends. The ZJ SDK core is not served by Maven Central and is not rebuilt here: the
 * base keeps the position, the parent view and the listener, and passes each event on to the listener.
 */
package com.zj.zjsdk.core.natives;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.natives.ZjNativeMoiveAdListener;

public abstract class BaseNativeMovieAd {

    private final Activity activity;
    protected final ViewGroup viewGroup;
    protected final String posId;
    protected final ZjNativeMoiveAdListener adListener;

    public BaseNativeMovieAd(Activity activity, ViewGroup viewGroup, String posId, ZjNativeMoiveAdListener adListener) {
        this.activity = activity;
        this.viewGroup = viewGroup;
        this.posId = posId;
        this.adListener = adListener;
    }

    public abstract void loadAd();

    /** 子类自己保存静音设置 */
    public void setAutoPlayMuted(boolean muted) {
    }

    /** 子类自己保存可跳过的秒数 */
    public void setSkipTime(int seconds) {
    }

    protected Activity getActivity() {
        return activity;
    }

    protected void onZjAdLoad() {
        if (adListener != null) {
            adListener.onZjAdLoaded();
        }
    }

    protected void onZjAdShown() {
        if (adListener != null) {
            adListener.onZjAdShow();
        }
    }

    protected void onZjAdClicked() {
        if (adListener != null) {
            adListener.onZjAdClicked();
        }
    }

    public void onZjVideoCompleted() {
        if (adListener != null) {
            adListener.onZjVideoCompleted();
        }
    }

    public void onZjVideoSkip() {
        if (adListener != null) {
            adListener.onZjVideoSkip();
        }
    }

    public void onZjAdError(ZjAdError error) {
        if (adListener != null) {
            adListener.onZjAdError(error);
        }
    }
}
