/*
 * Stand-in for the Kuaishou ad SDK's native ad (com.kwad.sdk.api), as the native adapters use it. The
 * Kuaishou ad SDK is not served by Maven Central and is not rebuilt here: its load manager never
 * delivers one, so this is only the shape the adapters see.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface KsNativeAd {

    interface AdInteractionListener {
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }

    interface VideoPlayListener {
        void onVideoPlayStart();

        void onVideoPlayComplete();

        void onVideoPlayError(int code, int extra);
    }

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    void setVideoPlayListener(VideoPlayListener listener);

    View getVideoView(Context context, KsAdVideoPlayConfig config);

    /** 素材类型：1 视频，2 图片 */
    int getMaterialType();

    int getECPM();

    float getAppScore();

    String getAppName();

    String getAdDescription();

    String getAppIconUrl();

    List<KsImage> getImageList();

    int getVideoWidth();

    int getVideoHeight();

    int getVideoDuration();
}
