/*
 * Stand-in for the Kuaishou ad SDK's content page (com.kwad.sdk.api), as ContentPageAd shows it. The
 * Kuaishou ad SDK is not served by Maven Central and is not rebuilt here, so there is no content: the
 * page's fragment is an empty one.
 */
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public class KsContentPage {

    private Fragment fragment;
    private PageListener pageListener;
    private VideoListener videoListener;

    /** 页面事件回调 */
    public interface PageListener {
    }

    /** 视频播放回调 */
    public interface VideoListener {
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new Fragment();
        }
        return fragment;
    }
}
