/*
 * Main screen after sign-in: a five-tab bottom bar switches between lazily created fragments held
 * in one frame, and startup kicks off notice, order, questionnaire and version checks through
 * MainPresenter, whose results come back by request code to callbackResult or onError. The
 * share-return listener (initShareBack) is started only after the questionnaire check (request 4)
 * succeeds, fails or is skipped. On every resume the clipboard is checked for a share code and an
 * invite dialog is offered. EventBus events switch tabs or refresh user data after login or VIP
 * changes.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.loopshare.LoopShareResultListener;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.app.MyActivityManager;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.AbaseBean;
import com.example.android_ksbao_stsq.bean.IntBaseBean;
import com.example.android_ksbao_stsq.bean.IsRegisterReplyBean;
import com.example.android_ksbao_stsq.bean.LoopShareBean;
import com.example.android_ksbao_stsq.bean.VersionBean;
import com.example.android_ksbao_stsq.mvp.presenter.MainPresenter;
import com.example.android_ksbao_stsq.mvp.ui.fragment.AllExamFragment;
import com.example.android_ksbao_stsq.mvp.ui.fragment.DiscoverFragment;
import com.example.android_ksbao_stsq.mvp.ui.fragment.PaperBankFragment;
import com.example.android_ksbao_stsq.mvp.ui.fragment.PaperMallFragment;
import com.example.android_ksbao_stsq.mvp.ui.fragment.TestBankFragment;
import com.example.android_ksbao_stsq.mvp.ui.view.TabItemUtil;
import com.example.android_ksbao_stsq.util.BuryUtils;
import com.example.android_ksbao_stsq.util.ClipBoardUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.PermissionUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.StatusBarUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;
import com.mob.tools.utils.Hashon;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MainActivity extends BaseActivity<MainPresenter> {
    @BindView(R.id.main_tab)
    PageNavigationView mainTab;
    /**
     * Built once in initNavigationBottom; onIntBaseBeanEvent also selects tabs through it.
     */
    private NavigationController navigationController;
    /**
     * Fragments in the order they were first created, not tab order; hideOthersFragment walks this
     * list to hide every fragment except the chosen one.
     */
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;

    @BindView(R.id.main_frame)
    FrameLayout mainFrame;

    /**
     * Each tab fragment stays null until its tab is first selected, then is reused on later
     * selections.
     */
    private TestBankFragment testBankFragment;
    private AllExamFragment allExamFragment;
    private PaperBankFragment paperBankFragment;
    private PaperMallFragment paperMallFragment;
    private DiscoverFragment discoverFragment;
    /**
     * Per-user MMKV store keyed by the user's phone; it is reopened on login so the questionnaire
     * flag follows the current account.
     */
    private MMKV mmkv;
    /**
     * Mirrors the stored flag; once a check reports no reply is needed it is persisted as false
     * and request 4 is no longer sent on later starts.
     */
    private boolean isShowQuestionnaireInvestigation = true;

    @Override
    public int createLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        //获取系统公告
        mPresenter.getSystemNotice();
        mmkv = MMKV.mmkvWithID(MmkvUtil.getInstance().getUserPhone());
        //获取问卷调查式是否显示标识
        isShowQuestionnaireInvestigation = mmkv.decodeBool("isShowQuestionnaireInvestigation", true);
        // When request 4 is sent, initShareBack is deferred to its callbackResult or onError, so
        // the share listener always starts after the questionnaire check.
        if (isShowQuestionnaireInvestigation &&
                MmkvUtil.getInstance().getUserId() != 0) {
            mPresenter.requestNetwork(4, null);
        } else {
            initShareBack();//加载分享回执服务
        }
        // Must be set before initNavigationBottom, because selecting the first tab there creates a
        // fragment and adds it to this list through the fragment manager.
        fragmentList = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        hideToolbar(true);
        initNavigationBottom();
        //初始化权限
        initPermission();
        if (MmkvUtil.getInstance().getUserId() != 0) {
            //用户统一身份
            MobclickAgent.onProfileSignIn(MmkvUtil.getInstance().getAppChannel(), String.valueOf(MmkvUtil.getInstance().getUserId()));
            //获取用户订单信息
            mPresenter.requestNetwork(3, null);
        }
        //进入首页做版本更新判断-提示版本信息
        String appVersion = IUtil.getAppVersion(this);
        // Compares the version saved on the last launch with the installed one; storing the
        // current version right after means the update notes are requested only once per update.
        if (IUtil.isAppJustUpdated(MmkvUtil.getInstance().getAppVersion(), appVersion)) {
            mPresenter.getVersionDetail(appVersion);
        }
        MmkvUtil.getInstance().setAppVersion(appVersion);
    }

    private void initPermission() {
        // The phone-state prompt is only considered below Android 9 (API 28); on newer versions
        // nothing is asked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            if (PermissionUtil.isPermissionGranted(Manifest.permission.READ_PHONE_STATE))
                return;//用户选择过授权直接返回不用弹框
            // Per the log text, true means the permission was only denied and false means the user
            // chose not to be asked again, so the explanation dialog is shown only while it is
            // true.
            boolean state = MmkvUtil.getInstance().getPermission();
            Timber.tag("-->READ_PHONE_STATE").d("true仅被拒绝 false勾选了不再提示：" + state);
            if (state)
                new BaseDialogFragment()
                        .setLayoutId(R.layout.dialog_two_option)
                        .setConvertListener((holder, dialog) -> {
                            holder.setText(R.id.tv_title, "允许刷题神器获取手机信息");
                            holder.setText(R.id.tv_content, getResources().getString(R.string.permission_phone));
                            holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());

                            holder.setOnClickListener(R.id.tv_confirm, v -> {
                                dialog.dismiss();
                                PermissionUtil.requestSinglePermission(Manifest.permission.READ_PHONE_STATE, new PermissionUtil.PermissionCallBack2() {
                                    @Override
                                    public void onAgree() {

                                    }

                                    @Override
                                    public void onDisagree(boolean state) {
                                        // Saves the refusal kind so the next start knows whether
                                        // to show the explanation dialog again.
                                        MmkvUtil.getInstance().setPermission(state);
                                    }

                                });
                            });
                        }).show(getSupportFragmentManager());
        }
    }

    private void initNavigationBottom() {
        // Tabs are indexed 0 to 4 in the order added; onNavigationSelected and the main-tab event
        // use these indexes.
        navigationController = mainTab.custom()
                .addItem(TabItemUtil.newItem(this, R.mipmap.icon_my_paper_gray, R.mipmap.icon_my_paper, "我的题库"))
                .addItem(TabItemUtil.newItem(this, R.mipmap.icon_exam_gray, R.mipmap.icon_exam, "我的考试"))
                .addItem(TabItemUtil.newItem(this, R.mipmap.icon_discover_gray, R.mipmap.icon_discover, "发现"))
                .addItem(TabItemUtil.newItem(this, R.mipmap.icon_test_bank_gray, R.mipmap.icon_test_bank, "资料库"))
                .addItem(TabItemUtil.newItem(this, R.mipmap.icon_paper_mall_gray, R.mipmap.icon_paper_mall, "题集市"))
                .build();
        // Registered before setSelect so the initial selection can reach onNavigationSelected;
        // reselecting the current tab does nothing.
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                onNavigationSelected(index);
            }

            @Override
            public void onRepeat(int index) {

            }
        });
        // Starts on index 2, the discover tab.
        navigationController.setSelect(2);
    }

    /**
     * For each index, the first visit creates the fragment, appends it to fragmentList and adds it
     * to the frame under its tag; later visits only show it. A click event is logged either way;
     * indexes outside 0 to 4 only change the status bar.
     */
    private void onNavigationSelected(int index) {
        //根据每个tab的属性设置状态栏
        setMainStatusBar(index);
        switch (index) {
            case 0://我的题库
                if (testBankFragment == null) {
                    testBankFragment = new TestBankFragment();
                    fragmentList.add(testBankFragment);
                    hideOthersFragment(testBankFragment, true, "testBankFragment");
                } else {
                    hideOthersFragment(testBankFragment, false, "testBankFragment");
                }
                BuryUtils.getInstance().clickBury("idx_clickbtm", "我的题库");
                break;
            case 1://我的考试
                if (allExamFragment == null) {
                    allExamFragment = new AllExamFragment();
                    fragmentList.add(allExamFragment);
                    hideOthersFragment(allExamFragment, true, "allExamFragment");
                } else {
                    hideOthersFragment(allExamFragment, false, "allExamFragment");
                }
                BuryUtils.getInstance().clickBury("idx_clickbtm", "我的考试");
                break;
            case 2://发现
                if (discoverFragment == null) {
                    discoverFragment = new DiscoverFragment();
                    fragmentList.add(discoverFragment);
                    hideOthersFragment(discoverFragment, true, "discoverFragment");
                } else {
                    hideOthersFragment(discoverFragment, false, "discoverFragment");
                }
                BuryUtils.getInstance().clickBury("idx_clickbtm", "发现");
                break;
            case 3://资料库
                if (paperBankFragment == null) {
                    paperBankFragment = new PaperBankFragment();
                    fragmentList.add(paperBankFragment);
                    hideOthersFragment(paperBankFragment, true, "paperBankFragment");
                } else {
                    hideOthersFragment(paperBankFragment, false, "paperBankFragment");
                }
                BuryUtils.getInstance().clickBury("idx_clickbtm", "资料库");
                break;
            case 4://题集市
                if (paperMallFragment == null) {
                    paperMallFragment = new PaperMallFragment();
                    fragmentList.add(paperMallFragment);
                    hideOthersFragment(paperMallFragment, true, "paperMallFragment");
                } else {
                    hideOthersFragment(paperMallFragment, false, "paperMallFragment");
                }
                BuryUtils.getInstance().clickBury("idx_clickbtm", "题集市");
                break;
        }
    }

    /**
     * 根据每个tab的属性设置状态栏
     */
    private void setMainStatusBar(int index) {
        // Index 2 gets the plain white bar and every other tab the alternate colour; dark status
        // bar icons are used in all cases.
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, index == 2 ? R.color.colorWhite : R.color.colorWhite_F56));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    private void hideOthersFragment(Fragment showFragment, boolean isAdd, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only a new fragment is added; re-adding an existing one would put a second copy in the
        // frame.
        if (isAdd) {
            transaction.add(R.id.main_frame, showFragment, tag);
        }
        // The shown fragment must already be in fragmentList, or it would be added but never
        // shown; onNavigationSelected appends it before calling here.
        for (Fragment fragment : fragmentList) {
            if (showFragment.equals(fragment)) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // Allows the switch to commit even after the activity state has been saved, instead of
        // throwing.
        transaction.commitAllowingStateLoss();
    }

    //发送消息切换Tab
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntBaseBeanEvent(IntBaseBean bean) {
        // Only events titled "main" switch tabs; the id is used as the tab index, so it should be
        // 0 to 4.
        if (bean.getTitle().equals("main")) {
            int id = bean.getId();
            navigationController.setSelect(id);
        }
    }

    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        String message = event.getMessage();
        //登录后重新请求用户数据
        if (message.equals("login")) {
            // After login, requests 3 and 1 are repeated and the store is reopened for the newly
            // signed-in phone before the questionnaire flag is read again.
            mPresenter.requestNetwork(3, null);
            mPresenter.requestNetwork(1, null);
            //获取问卷调查式是否显示标识
            mmkv = MMKV.mmkvWithID(MmkvUtil.getInstance().getUserPhone());
            isShowQuestionnaireInvestigation = mmkv.decodeBool("isShowQuestionnaireInvestigation", true);
            if (isShowQuestionnaireInvestigation) {
                mPresenter.requestNetwork(4, null);
            }
        }
        //如果是需要更新我的信息和VIP状态
        if (message.equals("userVip")) {
            mPresenter.requestNetwork(1, null);
        }
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet.
     */
    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit the app: a press at 10,000 ms shows the hint, one at
        // 11,500 ms (1,500 later) exits, but one at 12,500 ms (2,500 later) only shows the hint
        // again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.toastBottom("再按一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            MyActivityManager.getActivityManager().appExit();
        }
    }

    //子fragment的OnActivityResult需要由activity转发
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to both fragments that exist, whatever the request code, so
        // each fragment must filter codes itself.
        if (allExamFragment != null) {
            allExamFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (testBankFragment != null) {
            testBankFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /*剪切板*/
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a share code still on the clipboard brings the invite dialog
        // back each time the screen returns.
        getClipboardData();
    }

    /*使用粘贴功能*/
    private void getClipboardData() {
        // Posting to the decor view defers the clipboard read until the window has processed its
        // pending work, rather than reading during onResume itself.
        getWindow().getDecorView().post(() -> {
            //使用粘贴功能
            String pasteData = ClipBoardUtil.paste();
            Timber.tag("-->剪切板").i(pasteData);
            if (RegularUtils.isShareCode(pasteData))
                new BaseDialogFragment()
                        .setLayoutId(R.layout.dialog_two_bottom)
                        .setOutCancel(true)
                        .setConvertListener((holder, dialog) -> {
                            holder.setText(R.id.tv_title, "助力邀请");
                            holder.setText(R.id.tv_content, "您的好友给您发了助力邀请，快来帮TA助力赢取【刷题神器】会员特权");
                            holder.setText(R.id.btn_confirm, "去助力");
                            holder.setOnClickListener(R.id.btn_confirm, v -> {
                                // Drops the first five characters and the last one before passing
                                // the code on; for a 20-character paste the code is characters 5
                                // to 18.
                                String pasteData1 = pasteData.substring(5, pasteData.length() - 1);
                                Intent intent = new Intent(this, InviteNewActivity.class);
                                // Tells the invite screen whether the user is logged in: 2 if so,
                                // 1 if not.
                                intent.putExtra("from", MmkvUtil.getInstance().getUserLoginState() ? 2 : 1);
                                intent.putExtra("code", pasteData1);
                                startActivity(intent);
                                // Clearing the clipboard stops the dialog from reappearing on the
                                // next resume; cancelling leaves it in place.
                                ClipBoardUtil.clear();
                                dialog.dismiss();
                            });
                            holder.setOnClickListener(R.id.btn_cancel, v -> {
                                dialog.dismiss();
                            });
                        }).show(getSupportFragmentManager());
        });
    }

    @Override
    public void callbackResult(int requestCode, Object o) {
        switch (requestCode) {
            case 4:
                IsRegisterReplyBean isRegisterReplyBean = (IsRegisterReplyBean) o;
                // When the reply flag is false the flag is persisted as false, so later launches
                // skip request 4; either way the share listener is started afterwards.
                if (isRegisterReplyBean.getReplyFlag()) {
                    //跳转问卷调查页面
                    Intent intent = new Intent(this, QuestionnaireInvestigationActivity.class);
                    startActivity(intent);
                } else {
                    //将问卷调查式是否显示标识存储到本地
                    mmkv.encode("isShowQuestionnaireInvestigation", false);
                }
                initShareBack();
                break;
            case 5:
                AbaseBean abaseBean = (AbaseBean) o;
                // Results for codes 5 and 1001 are null-checked before any dialog is shown.
                if (abaseBean != null)
                    showSystemNotice(abaseBean);
                break;
            case 1001:
                VersionBean versionBean = (VersionBean) o;
                //检查更新
                if (versionBean != null)
                    showVersion(versionBean);
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        super.onError(requestCode, e);
        // A failed questionnaire check still starts the share listener, so the failure does not
        // block it.
        if (requestCode == 4) {
            initShareBack();
        }
    }

    /**
     * 初始化分享回执监听
     */
    private void initShareBack() {
        //分享回执
        ShareSDK.prepareLoopShare(new LoopShareResultListener() {
            @Override
            public void onResult(Object o) {
                Timber.tag("-->ShareLoop").d("LoopShareResultListener onResult:  %s", o.toString());
                // ShareSDK's custom share data map is turned into a JSON string and then parsed
                // into LoopShareBean; empty data is ignored.
                String ret = new Hashon().fromHashMap(ShareSDK.getCustomDataFromLoopShare());
                if (IUtil.isHasData(ret)) {
                    LoopShareBean loopShareBean = new Gson().fromJson(ret, LoopShareBean.class);
                    if (loopShareBean != null) {
                        String openClient = loopShareBean.getOpenClient();
                        int openStatus = loopShareBean.getOpenStatus();
                        String shareEvent = loopShareBean.getShareEvent();
                        int shareType = loopShareBean.getShareType();
                        // Only the "hkj" share event logs the extra click event, with the share
                        // type.
                        if ("hkj".equals(shareEvent)) {
                            BuryUtils.getInstance().clickHkjWebInBury(shareType);
                        }
                        String android_page = loopShareBean.getAndroidPage();
                        // A page opens only when openStatus is 1, the target client is "all" or
                        // "Android", and a page name is present.
                        boolean isOpenSharePage = "all".equals(openClient) || "Android".equals(openClient);
                        if (openStatus == 1 && isOpenSharePage && android_page != null) {
                            Intent intent = null;
                            try {
                                // The page name is taken as a class in the app's activity package:
                                // "MessageActivity" resolves to getPackageName() +
                                // ".mvp.ui.activity.MessageActivity"; an unknown name is caught
                                // below and nothing opens.
                                Class<?> aClass = Class.forName(getPackageName() + ".mvp.ui.activity." + android_page);
                                intent = new Intent(MainActivity.this, aClass);
                                startActivity(intent);
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Timber.tag("-->ShareLoop").d("LoopShareResultListener onError:  %s", throwable.getMessage());
            }
        });
    }

    //显示系统通知
    private void showSystemNotice(AbaseBean response) {
        // Falls back to the default title when the response has none.
        String temp = "提示";
        if (response.getTitle() != null) {
            temp = response.getTitle();

        }
        // HTML line breaks in the notice text become newlines for the plain text view.
        String content = response.getContent().replace("<br/>", "\n");
        // Copied into a separate variable because temp is reassigned and so cannot be captured by
        // the listener below.
        String title = temp;
        // The notice cannot be dismissed by tapping outside; only the confirm button closes it.
        new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_one_bottom)
                .setOutCancel(false)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialog) {
                        holder.setText(R.id.tv_title, title);
                        holder.setText(R.id.tv_content, content);
                        holder.setOnClickListener(R.id.btn_confirm, v -> dialog.dismiss());
                    }
                })
                .show(getSupportFragmentManager());
    }

    private void showVersion(VersionBean versionBean) {
        new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_version)
                .setOutCancel(false)
                .setConvertListener((holder, dialog) -> {
                    holder.setOnClickListener(R.id.iv_close, v -> dialog.dismiss());
                    // The close and confirm buttons both just dismiss the dialog.
                    holder.setOnClickListener(R.id.btn_confirm, v -> {
                        dialog.dismiss();

                    });
                    holder.setText(R.id.tv_content, versionBean.getContent());
                })
                .show(getSupportFragmentManager());
    }


    @Override
    public MainPresenter createPresenter() {
        // The presenter is given this activity as its view, so its results return to
        // callbackResult and onError here.
        return new MainPresenter(this);
    }

}
