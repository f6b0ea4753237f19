/*
 * Adapts one KsNativeAd to the NativeAdDataAdapter interface. bindAdToView registers the caller's
 * container and click views with the ad and forwards its click and show callbacks to the event
 * listener. bindMediaView adds the ad's video view and forwards play events to a media listener,
 * but only for material type 1. The text, image and video getters read from the ad, while price,
 * status, download count, progress, CTA text and eCPM level return fixed values.
 */
package com.zj.zjsdk.adapter.kuaishou;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.natives.ZjMediaView;
import com.zj.zjsdk.ad.natives.ZjNativeAdContainer;
import com.zj.zjsdk.ad.natives.ZjNativeAdEventListener;
import com.zj.zjsdk.ad.natives.ZjNativeAdMediaListener;
import com.zj.zjsdk.core.natives.NativeAdDataAdapter;

import java.util.ArrayList;
import java.util.List;

public final class KsNativeAdWrapper implements NativeAdDataAdapter {
    private KsNativeAd nativeAd;
    /**
     * Read when each callback fires, so it may be set through setNativeAdEventListener before or
     * after bindAdToView; while it is null, clicks and shows are dropped.
     */
    ZjNativeAdEventListener eventListener;

    KsNativeAdWrapper(KsNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void bindAdToView(Context context, ZjNativeAdContainer adContainer, FrameLayout.LayoutParams params, List<View> clickViews) {
        nativeAd.registerViewForInteraction(adContainer.getContainer(), clickViews, new KsNativeAd.AdInteractionListener() {
            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                return false;
            }

            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                if (eventListener != null) {
                    eventListener.onZjAdClicked();
                }
            }

            @Override
            public void onAdShow(KsNativeAd p0) {
                if (eventListener != null) {
                    eventListener.onZjAdShown();
                }
            }
        });
    }
    
    @Override
    public final void setNativeAdEventListener(ZjNativeAdEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public final int getECPM() {
        return nativeAd.getECPM();
    }

    @Override
    public final String getECPMLevel() {
        return "";
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void destroy() {
    }

    /**
     * Every material type other than 2 counts as an app ad.
     */
    @Override
    public final boolean isAppAd() {
        return nativeAd.getMaterialType() != 2;
    }

    @Override
    public final double getAppPrice() {
        return 0;
    }

    @Override
    public final int getAppStatus() {
        return 1;
    }

    /**
     * The score is turned into its string form and parsed back, so a value whose string form is
     * not a whole number, such as "4.5", makes Integer.parseInt throw NumberFormatException.
     */
    @Override
    public final int getAppScore() {
        return Integer.parseInt("" + nativeAd.getAppScore());
    }

    @Override
    public final long getDownloadCount() {
        return 1;
    }

    @Override
    public final int getProgress() {
        return 1;
    }

    @Override
    public final String getTitle() {
        return nativeAd.getAppName();
    }

    @Override
    public final String getDesc() {
        return nativeAd.getAdDescription();
    }

    @Override
    public final String getIconUrl() {
        return nativeAd.getAppIconUrl();
    }

    /**
     * Falls back to the icon URL when the ad has no images; each call to getImgList builds a fresh
     * list.
     */
    @Override
    public final String getImgUrl() {
        if(getImgList()!=null&&getImgList().size()>0){
            return getImgList().get(0);
        }
        return nativeAd.getAppIconUrl();
    }

    @Override
    public final List<String> getImgList() {
        // Never returns null: with no ad or no images the list is empty.
        List<String> urlList = new ArrayList<>();
        if(nativeAd!=null&&nativeAd.getImageList().size()>0){
            for (KsImage image : nativeAd.getImageList()) {
                urlList.add(image.getImageUrl());
            }
        }
        return urlList;
    }

    @Override
    public final String getCTAText() {
        return "";
    }

    @Override
    public final int getAdPatternType() {
        // Material type 1 maps to pattern 2; every other type, including 2, maps to pattern 1.
        if (nativeAd.getMaterialType() == 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public final int getPictureWidth() {
        return nativeAd.getVideoWidth();
    }

    @Override
    public final int getPictureHeight() {
        return nativeAd.getVideoHeight();
    }

    @Override
    public final int getVideoDuration() {
        return nativeAd.getVideoDuration();
    }

    private ZjNativeAdMediaListener mediaListener;

    @Override
    public final void bindMediaView(ZjMediaView view, ZjNativeAdMediaListener mediaListener) {
        this.mediaListener = mediaListener;
        // The listener is stored before this check, so it is kept even for other material types,
        // where no video view is bound.
        if (nativeAd.getMaterialType() != 1) {
            return;
        }

        // The name mediaListener inside this listener refers to the captured method parameter, so
        // replacing the field later does not change where these events go.
        nativeAd.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
            @Override
            public void onVideoPlayStart() {
                if (mediaListener != null) {
                    mediaListener.onZjVideoStart();
                }
            }

            @Override
            public void onVideoPlayComplete() {
                if (mediaListener != null) {
                    mediaListener.onZjVideoCompleted();
                }
            }

            @Override
            public void onVideoPlayError(int p0, int p1) {
                if (mediaListener != null) {
                    // The second number is appended to the text: onVideoPlayError(5, 12) gives
                    // code 5 with message "errormsg:12".
                    mediaListener.onZjVideoError(new ZjAdError(p0, "errormsg:" + p1));
                }
            }
        });

        KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder()
                .videoSoundEnable(false)
                .dataFlowAutoStart(false)
                .build();
        View videoView = nativeAd.getVideoView(view.getContext(), config);
        if (videoView != null) {
            // A video view that already has a parent is left where it is, and the media container
            // is not cleared.
            if (videoView.getParent() == null) {
                view.getContainer().removeAllViews();
                view.getContainer().addView(videoView);
            }
        }
    }
}
