/*
 * Launch screen that holds back the rest of the app until the privacy agreement is accepted and a
 * splash ad has run. On first run the agreement dialog is shown: agreeing stores the choice
 * through MmkvUtil and continues, while refusing finishes the activity. Once agreement is given,
 * the ad is requested after SHOW_TIME, and its callbacks decide when onStartMain runs: on load
 * timeout, error, tick-over or dismissal, or on return after the user clicked the ad and left.
 * onStartMain reports the policy grant, initialises MobSDK, Bugly and Umeng, opens MainActivity
 * and finishes, so within this activity those SDKs are set up only after agreement is stored.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.ui.view.AgreementDialog;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.StatusBarUtil;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjSplashAd;
import com.zj.zjsdk.ad.ZjSplashAdListener;

import timber.log.Timber;

public class SplashActivity extends BaseActivity implements ZjSplashAdListener {

    @BindView(R.id.splash_container) ViewGroup container;

    /**
     * Delay before the ad request, in milliseconds: 1000 ms is 1 second.
     */
    private static final int SHOW_TIME = 1000;
    /**
     * Set in onPause only after an ad click, marking that the user left for the ad's target. It
     * blocks the tick-over and dismiss callbacks and makes onResume start the main screen instead.
     */
    private boolean isPause;
    private boolean isAdClicked;


    @Override
    public int createLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public BaseContract.IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so a duplicate launch finishes this instance right away.
        avoidLauncherAgain();
    }

    @Override
    public void initView() {
        //初始化隐藏顶部导航栏
        hideToolbar(true);

        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorLightWhite));

        //判断是否同意协议
        boolean isAgree = MmkvUtil.getInstance().getAgree();
        if(isAgree)  {
            showAd("YOUR_SPLASH_AD_ID");
        }else {
            onShowAgreement();
        }
    }

    /**
     * 避免影响 按Home键再桌面重新启动
     */
    private void avoidLauncherAgain() {
        // If the launcher sends MAIN/LAUNCHER while this instance sits on top of an existing task,
        // finishing it returns the user to that task instead of running the splash flow again.
        if (!this.isTaskRoot()) { // 判断当前activity是不是所在任务栈的根
            Intent mainIntent = getIntent();
            if (mainIntent != null) {
                String action = mainIntent.getAction();

                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent
                        .ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        }
    }


    private void showAd(String adId) {
        // Handler() uses the calling thread's looper, which is the UI thread for both callers, so
        // the ad is built on the UI thread after the delay.
        new Handler().postDelayed(() -> {
            // This activity is both context and listener, so every outcome arrives in the onZjAd
            // methods below; the final argument 5 is passed to the SDK as is.
            ZjSplashAd splashAd = new ZjSplashAd(SplashActivity.this, SplashActivity.this, adId, 5);
            splashAd.fetchAndShowIn(container);
        }, SHOW_TIME);
    }


    private void onShowAgreement() {
        AgreementDialog agreementDialog = new AgreementDialog(this, R.style.matchDialog);
        agreementDialog.setOnDialogClickListener(new AgreementDialog.OnDialogClickListener() {
            @Override
            public void onAgreeClick() {
                //存储同意隐私协议
                MmkvUtil.getInstance().setAgree(true);
                agreementDialog.dismiss();
                showAd("YOUR_SPLASH_AD_ID");
            }

            @Override
            public void onDisAgreeClick() {
                agreementDialog.dismiss();
                // Refusing saves nothing, so the dialog appears again on the next launch.
                finish();
            }
        });

        agreementDialog.show();
    }

    private void onStartMain() {
        // Reports consent as granted. The callback only logs the result and does not hold up
        // startup.
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                Timber.tag("Splash-->MobSdk协议").i("成功");
            }

            @Override
            public void onFailure(Throwable t) {
                Timber.tag("Splash-->MobSdk协议").i("失败");
            }
        });

        //初始化MobSdk
        initMobSdk();

        //初始化腾讯Bugly热更新和crash收集
        initBugly();

        //初始化友盟sdk
        initUmeng();

        // MainActivity opens right after the SDK calls, without waiting for the grant callback.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void initMobSdk() {
        MobSDK.init(this);
    }

    private void initBugly() {
        Beta.autoInit = true; //自动初始化开关
        Beta.autoCheckUpgrade = true; //自动检查更新开关
        // 30 * 1000 = 30000 ms, that is 30 seconds.
        Beta.upgradeCheckPeriod = 30 * 1000; //检查升级间隔时间设置
        Beta.showInterruptedStrategy = true; //设置开启显示打断策略
        //设置指定的Activity
        Beta.canShowUpgradeActs.add(MainActivity.class);

        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
    }

    private void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY",null, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//自动采集页面
        UMConfigure.setLogEnabled(false);//关闭日志
        UMConfigure.setEncryptEnabled(true);//日志加密
    }


    @Override
    public void onZjAdLoaded() {

    }

    @Override
    public void onZjAdLoadTimeOut() {
        // A load timeout skips the ad and goes straight on.
        onStartMain();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Only a pause that follows an ad click counts; ordinary pauses leave isPause false.
        if(isAdClicked){
            isPause = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the clicked ad's destination moves on to the main screen.
        if(isPause) {
            onStartMain();
        }
    }

    @Override
    public void onZjAdShow() {

    }

    @Override
    public void onZjAdClicked() {
        isAdClicked = true;
    }

    @Override
    public void onZjAdTickOver() {
        // If the countdown ends while the user is away in the ad, navigation is left to onResume.
        if(!isPause) {
            onStartMain();
        }
    }

    @Override
    public void onZjAdDismissed() {
        // The same deferral as tick-over applies when the ad is dismissed.
        if(!isPause) {
            onStartMain();
        }
    }

    @Override
    public void onZjAdError(ZjAdError zjAdError) {
        // Every ad error still continues to the main screen, so a failed ad does not stop startup.
        onStartMain();
    }

}
