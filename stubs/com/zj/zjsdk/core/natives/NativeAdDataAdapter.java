/*
 * Stand-in for the ZJ ad SDK core's native ad data contract (com.zj.zjsdk.core.natives), which
 * KsNativeAdWrapper implements for one Kuaishou native ad. The ZJ SDK core is not served by Maven
 * Central and is not rebuilt here.
 */
package com.zj.zjsdk.core.natives;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.zj.zjsdk.ad.natives.ZjMediaView;
import com.zj.zjsdk.ad.natives.ZjNativeAdContainer;
import com.zj.zjsdk.ad.natives.ZjNativeAdEventListener;
import com.zj.zjsdk.ad.natives.ZjNativeAdMediaListener;

import java.util.List;

public interface NativeAdDataAdapter {

    void bindAdToView(Context context, ZjNativeAdContainer adContainer, FrameLayout.LayoutParams params, List<View> clickViews);

    void bindMediaView(ZjMediaView view, ZjNativeAdMediaListener mediaListener);

    void setNativeAdEventListener(ZjNativeAdEventListener listener);

    int getECPM();

    String getECPMLevel();

    void resume();

    void destroy();

    boolean isAppAd();

    double getAppPrice();

    int getAppStatus();

    int getAppScore();

    long getDownloadCount();

    int getProgress();

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    String getCTAText();

    /** 2 为视频素材，1 为其它 */
    int getAdPatternType();

    int getPictureWidth();

    int getPictureHeight();

    int getVideoDuration();
}
