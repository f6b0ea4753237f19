/*
 * Shows one native ad from KsAdSDK inside an inflated layout placed into the host view group, with
 * a countdown skip label. The constructor builds a one-ad scene from the numeric posId and
 * inflates the layout; loadAd sends the request once, and onNativeAdLoad passes the first ad to
 * showAd. showAd sets poster and media visibility by material type, registers the container for
 * clicks and shows, and either adds the SDK video view or binds the first image to the poster. The
 * countdown, SkipClickListener and the helper listener classes share countDownTimer, skipView,
 * adContainer and skipTime.
 */
package com.zj.zjsdk.adapter.kuaishou;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.zj.zjsdk.R;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.natives.ZjMediaView;
import com.zj.zjsdk.ad.natives.ZjNativeAdContainer;
import com.zj.zjsdk.ad.natives.ZjNativeMoiveAdListener;
import com.zj.zjsdk.core.natives.BaseNativeMovieAd;
import com.zj.zjsdk.util.IntervalTimer;

import java.util.ArrayList;
import java.util.List;

import zj.xuitls.x;

public final class KsNativeMovieAd extends BaseNativeMovieAd implements KsLoadManager.NativeAdListener {
    /**
     * Replaced by each startCountDown call; cancelled by destroy, by loadAd and by a skip click.
     */
    IntervalTimer countDownTimer;
    ZjNativeAdContainer adContainer;
    ZjMediaView mediaView;
    ImageView posterView;
    TextView skipView;
    protected static final int DEFAULT_TYPE = 0;
    protected static final int VIDEO_MODE = 1;
    protected static final int VIDEO_TYPE = 1;
    protected NativeUnifiedAD unifiedAd;
    protected KsNativeAd nativeAd;
    KsScene scene;
    boolean autoPlayMuted = false;
    /**
     * Skip threshold in seconds that also sets countdown lengths: with the default 5, a material
     * type 2 ad counts 10000 ms and a video counts 5000 ms from play start.
     */
    int skipTime = 5;
    /**
     * Guards loadAd so the request is sent at most once per instance.
     */
    protected boolean loadStarted;

    public KsNativeMovieAd(Activity activity, ViewGroup viewParent, String str, ZjNativeMoiveAdListener adListener) {
        super(activity, viewParent, str, adListener);
        Log.d("gdt", "nativead.posId==" + posId);

        try {
            // When posId is not a number, scene stays null and a later loadAd reports an error.
            scene = new KsScene.Builder( Long.parseLong (posId))
                    .adNum(1)
                    .build();
            scene.setAdNum(1);
        }
        catch (Exception e)
        {
        }

        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.zj_native_moive_draw, null);

        adContainer = inflate.findViewById(R.id.zj_nativeAdContainer);
        posterView = inflate.findViewById(R.id.zj_img_poster);
        skipView = inflate.findViewById(R.id.zj_skip_view);
        mediaView = inflate.findViewById(R.id.zj_ad_mediaView);
        // The host group is cleared so the inflated layout is its only child.
        viewGroup.removeAllViews();
        viewGroup.addView(inflate);
    }

    private void bindViews() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.zj_native_moive_draw, null);
        adContainer = inflate.findViewById(R.id.zj_nativeAdContainer);
        posterView = inflate.findViewById(R.id.zj_img_poster);
        skipView = inflate.findViewById(R.id.zj_skip_view);
        mediaView = inflate.findViewById(R.id.zj_ad_mediaView);
        viewGroup.removeAllViews();
        viewGroup.addView(inflate);
    }

    /**
     * Counts down futureTime ms and writes the whole seconds left on each tick. With playing true
     * the label only counts and becomes 跳过 at the end. With playing false it becomes a clickable
     * 跳过 once fewer than skipTime seconds remain: at 4999 ms left the count is 4, below the
     * default 5, so the label switches. In that case finishing also reports the video as
     * completed.
     */
    void startCountDown(long futureTime, final boolean playing) {
        skipView.setVisibility(View.VISIBLE);
        countDownTimer = new IntervalTimer(futureTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                skipView.setText(millisUntilFinished / 1000 + "S");
                if (!playing) {
                    if (millisUntilFinished / 1000 < skipTime && millisUntilFinished / 1000 > 0) {
                        skipView.setText("跳过");
                        // Runs on every qualifying tick, each time setting a new click listener on
                        // the skip label.
                        bindSkipClick();
                    }
                }
            }

            @Override
            public final void onFinish() {
                skipView.setText("跳过");
                bindSkipClick();
                if (!playing) {
                    // On the non-playing path the end of the countdown is reported as completion;
                    // for video, completion comes from the player callback instead.
                    onZjVideoCompleted();
                }

            }
        };
        countDownTimer.start();
    }

    private void showAd(KsNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // Loaded is reported before any view work, so it fires even when the video view later
        // turns out null.
        super.onZjAdLoad();

        int materialType = nativeAd.getMaterialType();
        // Video material hides both poster and media view and later gets the SDK video view in
        // adContainer; type 2 shows the poster and starts a countdown of twice skipTime; any other
        // type changes no visibility and starts no countdown.
        if (materialType == VIDEO_TYPE) {
            posterView.setVisibility(View.GONE);
            mediaView.setVisibility(View.GONE);
        } else if (materialType == 2) {
            posterView.setVisibility(View.VISIBLE);
            mediaView.setVisibility(View.GONE);
            startCountDown(skipTime * 1000 * 2, false);
        }
        //注册区域
        List<View> clickViews = new ArrayList<>();
        clickViews.add(adContainer);
        // The whole container is registered as the click area, and clicks and shows are forwarded
        // through notifyAdClicked and notifyAdShown.
        nativeAd.registerViewForInteraction(adContainer.getContainer(), clickViews, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                notifyAdClicked();
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
                notifyAdShown();
            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                return false;
            }
        });

        if (nativeAd.getMaterialType() == VIDEO_TYPE) {
            nativeAd.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
                @Override
                public void onVideoPlayStart() {
                    // The video countdown runs one skipTime and only counts, because playing is
                    // true.
                    startCountDown(skipTime * 1000, true);
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    onZjAdError(new ZjAdError(code, "error." + code + ":" + extra));
                }

                @Override
                public void onVideoPlayComplete() {
                    onZjVideoCompleted();
                }
            });
//配置是否静音
            KsAdVideoPlayConfig playConfig = new KsAdVideoPlayConfig.Builder()
                    .videoSoundEnable(!autoPlayMuted) //是否有声
                    .dataFlowAutoStart(false)
                    .build();
// getVideoView 获取广告的媒体view
            View view = nativeAd.getVideoView(getActivity(), playConfig);
            // Without a video view nothing more is shown; the load has already been reported
            // above.
            if (view == null) {
                return;
            }
// 加入到view中。
            if (view.getParent() == null) {
                // Only reached when the view has no parent, because Android throws when a view
                // that already has a parent is added to another group.
                adContainer.removeAllViews();
                adContainer.addView(view);
            }

        } else {
            // Only the first image is used, and only when the SDK marks it valid; otherwise the
            // poster stays empty.
            List<KsImage> adImageList = nativeAd.getImageList();
            if (adImageList != null && !adImageList.isEmpty()) {
                KsImage image = adImageList.get(0);
                if (image != null && image.isValid()) {
                    // 展示图片到view中。
                    x.image().bind(posterView, image.getImageUrl());
                }
            }
        }
    }

    /**
     * Registers the given group as the click area with a listener that does nothing on click or
     * show.
     */
    private void registerInteraction(ViewGroup viewGroup, KsNativeAd nativeAd) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(viewGroup);
        nativeAd.registerViewForInteraction(viewGroup, clickViews, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
//广告点击回调
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
//广告曝光回调
            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                return false;
            }
        });

    }

    /**
     * Rebuilds the one-ad scene from posId; a non-numeric posId leaves scene unchanged.
     */
    private void buildScene() {
        Log.d("gdt", "nativead.posId==" + posId);
        try {
            scene = new KsScene.Builder(Long.parseLong(posId))
                    .adNum(1)
                    .build();
            scene.setAdNum(1);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Applies the same visibility and countdown choice by material type as the start of showAd.
     */
    private void applyMaterialType(KsNativeAd nativeAd) {
        int materialType = nativeAd.getMaterialType();
        if (materialType == VIDEO_TYPE) {
            posterView.setVisibility(View.GONE);
            mediaView.setVisibility(View.GONE);
        } else if (materialType == 2) {
            posterView.setVisibility(View.VISIBLE);
            mediaView.setVisibility(View.GONE);
            startCountDown(skipTime * 1000 * 2, false);
        }
    }

    private void loadNative() {
        KsAdSDK.getLoadManager().loadNativeAd(scene, this);
    }

    /**
     * Does the same view binding as the second half of showAd, but with the named
     * NativeInteractionListener and NativeVideoPlayListener classes.
     */
    private void bindAd(KsNativeAd nativeAd) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(adContainer);
        nativeAd.registerViewForInteraction(adContainer.getContainer(), clickViews, new NativeInteractionListener(this));

        if (nativeAd.getMaterialType() == VIDEO_TYPE) {
            nativeAd.setVideoPlayListener(new NativeVideoPlayListener(this));
//配置是否静音
            KsAdVideoPlayConfig playConfig = new KsAdVideoPlayConfig.Builder()
                    .videoSoundEnable(!autoPlayMuted) //是否有声
                    .dataFlowAutoStart(false)
                    .build();
// getVideoView 获取广告的媒体view
            View view = nativeAd.getVideoView(getActivity(), playConfig);
            if (view == null) {
                return;
            }
// 加入到view中。
            if (view.getParent() == null) {
                adContainer.removeAllViews();
                adContainer.addView(view);
            }

        } else {
            List<KsImage> adImageList = nativeAd.getImageList();
            if (adImageList != null && !adImageList.isEmpty()) {
                KsImage image = adImageList.get(0);
                if (image != null && image.isValid()) {
                    // 展示图片到view中。
                    x.image().bind(posterView, image.getImageUrl());
                }
            }
        }
    }

    private void bindSkipClick() {
        // SkipClickListener hides the ad, cancels the timer and reports the skip.
        skipView.setOnClickListener(new SkipClickListener(this));
    }


    /**
     * These package-visible bridges let the helper listener classes reach the base class
     * callbacks.
     */
    void notifyAdClicked() {
        super.onZjAdClicked();
    }

    void notifyAdShown() {
        super.onZjAdShown();
    }


    /**
     * Only stops the countdown; the SDK ad and the views stay as they are.
     */
    public final void destroy() {
        IntervalTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final void loadAd() {
        // Later calls return at once, even after a failed load.
        if (loadStarted) {
            return;
        } else {
            loadStarted = true;
            // Stops any countdown from an earlier display before the new request.
            IntervalTimer countDownTimer = this.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            if (scene == null) onError(-1, "posId is not a number");
            else KsAdSDK.getLoadManager().loadNativeAd(scene, this);
        }
    }

    @Override
    public void onError(int i, String s) {
        ZjAdError adError = new ZjAdError(i, s);
        onZjAdError(adError);
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> list) {

        // An empty list or null carries no ad, so it is reported as an error.
        if (list != null && list.size() > 0) {
            showAd(list.get(0));
        } else {
            onError(-1, "no ad");
        }
    }

    public final void resume() {
    }

    public final void setAutoPlayMuted(boolean muted) {
        super.setAutoPlayMuted(muted);
        // Read when the video play config is built, so it only takes effect if set before the ad
        // loads.
        autoPlayMuted = muted;
    }

    public final void setSkipTime(int seconds) {
        super.setSkipTime(seconds);
        // Countdown lengths are fixed when a timer starts, but each tick reads skipTime again, so
        // a change moves the skip threshold of a running countdown.
        skipTime = seconds;
    }
}
