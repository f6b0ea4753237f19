/*
 * Full-screen splash page that shows one splash ad and closes itself when the ad ends or fails.
 * initView hides the toolbar, tints the status bar and schedules the ad fetch. The listener
 * callbacks then decide when to finish: load timeout, error, countdown end and dismissal each call
 * finish, while show, load and click do nothing.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.util.StatusBarUtil;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjSplashAd;
import com.zj.zjsdk.ad.ZjSplashAdListener;

public class AdvertisementActivity extends BaseActivity implements ZjSplashAdListener {
    private ViewGroup container;

    /**
     * Delay in milliseconds between initView and the ad request.
     */
    private static final int SHOW_TIME = 500;

    @Override
    public int createLayoutId() {
        return R.layout.activity_advertisement;
    }

    @Override
    public BaseContract.IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        container = findViewById(R.id.splash_container);
        hideToolbar(true);
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorLightWhite));
        showAd("YOUR_SPLASH_AD_ID");
    }

    private void showAd(String adId) {
        // The no-argument Handler posts to the current thread's looper, the main thread when
        // called from initView, so the ad is built and attached to container on the UI thread. The
        // activity passes itself as both the context and the listener.
        new Handler().postDelayed(() ->
                new ZjSplashAd(this, this, adId, 5).fetchAndShowIn(container), SHOW_TIME);
    }

    @Override
    public void onZjAdLoadTimeOut() {
        finish();
    }

    @Override
    public void onZjAdShow() {

    }

    @Override
    public void onZjAdError(ZjAdError zjAdError) {
        // The error text is only printed; the page still closes.
        System.out.println(zjAdError.getErrorMsg());
        finish();
    }

    @Override
    public void onZjAdLoaded() {

    }

    @Override
    public void onZjAdTickOver() {
        finish();
    }

    @Override
    public void onZjAdClicked() {

    }

    @Override
    public void onZjAdDismissed() {
        finish();
    }
}
