/*
 * Shows the user's profile hub: name, balance, order count, income and points, plus a grid of
 * header tools and a tool list. initView and onRefresh read the login state through MmkvUtil. When
 * logged out, placeholder zeros are shown and no request is made; otherwise the presenter is asked
 * for user statistics, and callbackResult for action 1001 fills the header. Click targets record
 * an event through BurySecondUtils and open a screen, and features needing an account show the
 * login prompt instead when logged out. EventBus messages refresh the page on "login" or
 * "userInfo", reset it on "logout", and close it when an IntBaseBean titled "main" arrives.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.IntBaseBean;
import com.example.android_ksbao_stsq.bean.UserBean;
import com.example.android_ksbao_stsq.bean.UserInfoStatBean;
import com.example.android_ksbao_stsq.mvp.presenter.UserPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.UserAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.UserHeadAdapter;
import com.example.android_ksbao_stsq.util.BurySecondUtils;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ShareUtils;
import com.example.android_ksbao_stsq.util.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

public class UserActivity extends BaseActivity<UserPresenter> {


    @BindView(R.id.tv_user_money)
    TextView tvUserMoney;
    @BindView(R.id.tv_user_trade)
    TextView tvUserTrade;
    @BindView(R.id.tv_user_income)
    TextView tvUserIncome;
    @BindView(R.id.tv_user_integral)
    TextView tvUserIntegral;
    @BindView(R.id.rlv_header_tools)
    RecyclerView rlvHeaderTools;
    @BindView(R.id.rlv_user_tools)
    RecyclerView rlvUserTools;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @OnClick({R.id.iv_invite_new, R.id.tv_admin_paper, R.id.tv_publish, R.id.tv_integral, R.id.tv_cash_out, R.id.tv_authentication, R.id.tv_sign_in, R.id.iv_head_portrait, R.id.tv_user_name})
    public void onViewClick(View view) {
        // Each case reads the login state at click time, so a login made on another screen takes
        // effect without reloading this one.
        switch (view.getId()) {
            //加入新用户
            case R.id.iv_invite_new:
                BurySecondUtils.getInstance().clickBury("my_banner");
                startActivity(new Intent(this, InviteNewActivity.class));
                break;
            //登录（无登录的情况点击会触发登录）
            case R.id.tv_user_name:
            case R.id.iv_head_portrait:
                if (MmkvUtil.getInstance().getUserLoginState()) {
                    BurySecondUtils.getInstance().clickBury("my_p_cent");
                    startActivity(new Intent(this, UserInfoActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            //管理
            case R.id.tv_admin_paper:
                if (MmkvUtil.getInstance().getUserLoginState()) {
                    // The two-argument clickBury records the shared "my_tjs_data" key with a
                    // label, so manage, publish, cash-out and authentication are told apart only
                    // by that label.
                    BurySecondUtils.getInstance().clickBury("my_tjs_data", "付费卷管理");
                    Intent intent = new Intent(this, PaperPublishListActivity.class);
                    // The publish list is opened with "from" 1, while the publish screen below
                    // receives 0.
                    intent.putExtra("from", 1);
                    startActivity(intent);
                } else {
                    IUtil.showLogin(this);
                }
                break;
            //发布试卷
            case R.id.tv_publish:
                if (MmkvUtil.getInstance().getUserLoginState()) {
                    BurySecondUtils.getInstance().clickBury("my_tjs_data", "发布付费卷");
                    Intent intent = new Intent(this, PaperPublishActivity.class);
                    intent.putExtra("from", 0);
                    startActivity(intent);
                } else {
                    IUtil.showLogin(this);
                }
                break;
            //积分
            case R.id.tv_integral:
                if (MmkvUtil.getInstance().getUserLoginState()) {
                    BurySecondUtils.getInstance().clickBury("my_mission_center");
                    // Points and sign-in both open IntegralActivity and differ only in the event
                    // key recorded.
                    startActivity(new Intent(this, IntegralActivity.class));

                } else {
                    IUtil.showLogin(this);
                }
                break;
            //提现
            case R.id.tv_cash_out:
                if (MmkvUtil.getInstance().getUserLoginState()) {
                    BurySecondUtils.getInstance().clickBury("my_tjs_data", "立即提现");
                    // Opened without fee extras, so UserAccountActivity fetches its totals itself
                    // with its own request.
                    startActivity(new Intent(this, UserAccountActivity.class));
                } else {
                    IUtil.showLogin(this);
                }
                break;
            //实名认证
            case R.id.tv_authentication:
                if (MmkvUtil.getInstance().getUserLoginState()) {
                    BurySecondUtils.getInstance().clickBury("my_tjs_data", "实名认证");
                    startActivity(new Intent(this, AliAuthenticationActivity.class));
                } else {
                    IUtil.showLogin(this);
                }
                break;
            //签到
            case R.id.tv_sign_in:
                if (MmkvUtil.getInstance().getUserLoginState()) {
                    BurySecondUtils.getInstance().clickBury("my_daily_signin");
                    startActivity(new Intent(this, IntegralActivity.class));
                } else {
                    IUtil.showLogin(this);
                }
                break;
        }
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    public void initView() {
        setToolbarTitle("我的");
        setToolbarColor(ContextCompat.getColor(this, R.color.colorDarkBlue));
        setToolbarTitleColor(ContextCompat.getColor(this, R.color.colorWhite));
        setToolLeftImg(R.mipmap.icon_arrow_left_white);
        hideToolRight(true);
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorDarkBlue));
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        // Menus are set up before any request, so the refresh listener and adapters exist when
        // results arrive.
        initMenu();
        boolean isLogin = MmkvUtil.getInstance().getUserLoginState();
        if (isLogin) {
            // The first load uses action 1001, the action callbackResult handles.
            mPresenter.requestNetwork(1001, null);
        } else {
            showDefaultUser();
        }
    }

    private void showDefaultUser() {
        tvUserName.setText(getResources().getString(R.string.user_login));
        // The same placeholders as the null case in showUserData: the currency prefix followed by
        // "0", and "0" in the other three fields.
        tvUserMoney.setText(getString(R.string.rmb_characters).concat("0"));
        tvUserTrade.setText("0");
        tvUserIncome.setText("0");
        tvUserIntegral.setText("0");
    }


    private void showUserData(UserInfoStatBean userInfo) {
        // The name comes from the cached UserBean even when the statistics are null, so a
        // logged-in user keeps their name with zero figures.
        UserBean userBean = MmkvUtil.getInstance().getUserInfo();
        tvUserName.setText(userBean.getUserName());
        if (userInfo == null) {
            tvUserMoney.setText(getString(R.string.rmb_characters).concat("0"));
            tvUserTrade.setText("0");
            tvUserIncome.setText("0");
            tvUserIntegral.setText("0");
            return;
        }
        // Balance and income are formatted through IUtil.getFloatPrice, while the order count and
        // score are shown with String.valueOf.
        String availableFee = IUtil.getFloatPrice(userInfo.getAvailableFee());
        tvUserMoney.setText(getString(R.string.rmb_characters).concat(availableFee));
        tvUserTrade.setText(String.valueOf(userInfo.getOrderNum()));
        String totalFee = IUtil.getFloatPrice(userInfo.getTotalFee());
        tvUserIncome.setText(totalFee);
        tvUserIntegral.setText(String.valueOf(userInfo.getUserScore()));
    }

    private void initMenu() {
        // The method reference makes a swipe call the public onRefresh below.
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        rlvHeaderTools.setNestedScrollingEnabled(false);
        // The header tools are laid out in four columns, and the second list is a plain vertical
        // list.
        rlvHeaderTools.setLayoutManager(new GridLayoutManager(this, 4));
        UserHeadAdapter headAdapter = new UserHeadAdapter(this);
        rlvHeaderTools.setAdapter(headAdapter);
        // Both adapters route clicks through onMenuClick by item title, so the adapters' titles
        // must match the case labels exactly. Only the event key differs, "my_tools" here and
        // "my_other" below.
        headAdapter.setOnItemClickListener((pos, item) -> {
            BurySecondUtils.getInstance().clickBury("my_tools", item.getTitle());
            onMenuClick(item.getTitle());
        });
        rlvUserTools.setNestedScrollingEnabled(false);
        rlvUserTools.setLayoutManager(new LinearLayoutManager(this));
        UserAdapter userAdapter = new UserAdapter(this);
        rlvUserTools.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener((pos, item) -> {
            BurySecondUtils.getInstance().clickBury("my_other", item.getTitle());
            onMenuClick(item.getTitle());
        });
    }

    private void onMenuClick(String title) {
        // The guard is needed because a switch on a null String throws NullPointerException.
        if (title == null) return;
        // A title with no matching case does nothing. Share, settings, code exchange, the QQ group
        // and help open without any login check.
        switch (title) {
            case "我的关注":
                if (MmkvUtil.getInstance().getUserLoginState()) {
                    startActivity(new Intent(this, FollowAuthorActivity.class));
                } else {
                    IUtil.showLogin(this);
                }
                break;
            case "公众号链接":
                if (MmkvUtil.getInstance().getUserLoginState()) {
                    startActivity(new Intent(this, WxToolsActivity.class));
                } else {
                    IUtil.showLogin(this);
                }
                break;
            case "APP交流群":
                // Joins the QQ group through ShareUtils using the key passed here, with no login
                // needed.
                ShareUtils.joinQqGroup(this, "YOUR_QQ_GROUP_KEY");
                break;
            case "离线试卷":
                if (MmkvUtil.getInstance().getUserLoginState()) {
                    startActivity(new Intent(this, OfflinePaperActivity.class));
                } else {
                    IUtil.showLogin(this);
                }
                break;
            case "分享APP":
                onShareApp();
                break;
            case "设置":
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case "我的群组":
                if (MmkvUtil.getInstance().getUserLoginState()) {
                    startActivity(new Intent(this, GroupActivity.class));
                } else {
                    IUtil.showLogin(this);
                }
                break;
            case "定制小程序":
                if (MmkvUtil.getInstance().getUserLoginState()) {
                    startActivity(new Intent(this, SmallProgramActivity.class));
                } else {
                    IUtil.showLogin(this);
                }
                break;
            case "活动码兑换":
                startActivity(new Intent(this, VipCodeExchangeActivity.class));
                break;
            case "帮助与反馈":
                // Help and feedback opens a QQ contact through ShareUtils by its numeric id.
                ShareUtils.joinQq(this, 335112905);
                break;
            case "我的消息":
                if (MmkvUtil.getInstance().getUserLoginState()) {
                    startActivity(new Intent(this, MessageActivity.class));
                } else {
                    IUtil.showLogin(this);
                }
                break;
        }
    }

    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        String message = event.getMessage();
        // "login" and "userInfo" both reload through onRefresh, while "logout" only resets the
        // placeholders and sends no request.
        if (message.equals("login") || message.equals("userInfo")) {
            onRefresh();
        }
        if (message.equals("logout")) {
            showDefaultUser();
        }
    }

    /**
     * Runs on the main thread, so finish is called on the UI thread. Any IntBaseBean titled "main"
     * closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntBaseBeanEvent(IntBaseBean event) {
        if (event.getTitle().equals("main")) {
            finish();
        }
    }

    /**
     * Serves both the swipe listener and message events. When logged out it only stops the
     * spinner, so it never waits for a reply that will not come.
     */
    public void onRefresh() {
        boolean isLogin = MmkvUtil.getInstance().getUserLoginState();
        if (isLogin) {
            // This sends action 1. The spinner is stopped in callbackResult only for action 1001,
            // or in onError.
            mPresenter.requestNetwork(1, null);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void callbackResult(int action, Object result) {
        super.callbackResult(action, result);
        // Only action 1001 is handled. A null result reaches showUserData, which then shows zeros.
        if (action == 1001) {
            UserInfoStatBean userInfoStatBean = (UserInfoStatBean) result;
            showUserData(userInfoStatBean);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int action, Throwable e) {
        // Any error only stops the spinner, and the header keeps its previous values.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void onShareApp() {
        // A full-width bottom sheet with wrapped height that closes on a touch outside it.
        new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_share_menu)
                .setGravity(Gravity.BOTTOM)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    holder.setOnClickListener(R.id.iv_close, v -> dialog.dismiss());
                    holder.setOnClickListener(R.id.ly_wx, v -> {
                        // A completed WeChat share sends request 7 to the presenter. Error and
                        // cancel do nothing.
                        ShareUtils.onShareWx(getResources().getString(R.string.app_recommend_wx), ShareUtils.getWxMinImg(), "pages/TabIndex/Home/home", new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                mPresenter.requestNetwork(7, null);
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
                    });
                    holder.setOnClickListener(R.id.ly_qq, v -> {
                        // Shares to QQ with the recommendation title, summary and a fixed download
                        // page link. Completion also sends request 7.
                        ShareUtils.onShareQq(
                                getResources().getString(R.string.app_recommend_wx),
                                getResources().getString(R.string.app_recommend_qq),
                                "https://a.app.qq.com/o/simple.jsp?pkgname=com.example.android_ksbao_stsq", new PlatformActionListener() {
                                    @Override
                                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                        mPresenter.requestNetwork(7, null);
                                    }

                                    @Override
                                    public void onError(Platform platform, int i, Throwable throwable) {

                                    }

                                    @Override
                                    public void onCancel(Platform platform, int i) {
                                    }
                                });
                    });
                })
                .show(getSupportFragmentManager());
    }
}
