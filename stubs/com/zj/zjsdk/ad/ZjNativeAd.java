/*
 * Stand-in for the ZJ ad SDK's express feed ad (com.zj.zjsdk.ad), as FeedAdWrapper implements it.
 * The ZJ SDK is not served by Maven Central.
 */
package com.zj.zjsdk.ad;

import android.view.View;
import android.view.ViewGroup;

public interface ZjNativeAd {

    /** 信息流视频播放回调 */
    interface FeedVideoPlayListener {
    }

    /** 信息流广告交互回调 */
    interface FeedFullVideoAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);
    }

    void setExpressInteractionListener(FeedFullVideoAdInteractionListener listener);

    void onZjVideoPlayListener(FeedVideoPlayListener listener);

    void onZjAdLoaded();

    void onZjAdError(ZjAdError error);

    void onZjAdShow();

    void onZjAdClicked();

    void onResume();

    void render(ViewGroup adContainer);

    void setCanInterruptVideoPlay(boolean canInterrupt);

    View getExpressAdView();
}
