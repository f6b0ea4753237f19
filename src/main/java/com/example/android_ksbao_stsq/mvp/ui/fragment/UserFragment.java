/*
 * Drives the personal-center screen: it shows the stored user or a login prompt, and builds a list
 * whose header holds a four-column tool grid. Clicks on either list are routed by item title to
 * other screens or to share and join actions, and most of them first check the stored login state.
 * Login, user-info and logout events, along with presenter results, keep the header text in step,
 * and pull-to-refresh asks the presenter to reload user data when logged in. Views are bound
 * before initView runs, and initView must build userAdapter before the header and the header
 * before the listeners.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.UserBean;
import com.example.android_ksbao_stsq.mvp.presenter.UserPresenter;
import com.example.android_ksbao_stsq.mvp.ui.activity.AccountCenterActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.FollowAuthorActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.GroupActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.IntegralActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.InviteNewActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.LoginActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.MessageActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.OfflinePaperActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PcTutorialActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.SettingsActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.SmallProgramActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.UserInfoActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.WxToolsActivity;
import com.example.android_ksbao_stsq.mvp.ui.adapter.UserAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.UserHeadAdapter;
import com.example.android_ksbao_stsq.util.BuryUtils;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ShareUtils;

import java.util.HashMap;

/**
 * 描述：个人中心
 */
public class UserFragment extends BaseFragment<UserPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bound by the binding class, so these fields stay null until it runs and return to null after
     * unbind.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ly_user_login)
    LinearLayout userLoginLayout;
    @BindView(R.id.user_image)
    ImageView ivUserImg;
    @BindView(R.id.user_name)
    TextView tvUserName;
    @BindView(R.id.user_slogan)
    TextView tvUserSlogan;
    @BindView(R.id.rlv_user)
    RecyclerView userRlv;

    /**
     * The outer list's adapter, which also carries the header view that holds the tool grid.
     */
    private UserAdapter userAdapter;
    /**
     * Adapter for the four-column tool grid inside the header; it is assigned in initHearView.
     */
    private UserHeadAdapter userHeadAdapter;

    @Override
    public int createLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    @Override
    public void initView() {
        hideToolLeft(true);
        hideToolRight(true);
        setToolbarTitle(getResources().getString(R.string.app_user));
        // Fills the name and slogan from stored state before any refresh or event can change them.
        initUserView();
        swipeRefreshLayout.setOnRefreshListener(this);
        // userAdapter must exist before initHearView, which hands it the header view.
        userAdapter = new UserAdapter(mContext);
        userRlv.setLayoutManager(new LinearLayoutManager(mContext));
        userRlv.setAdapter(userAdapter);
        // initHearView creates userHeadAdapter, which initListener needs, so these two calls
        // cannot swap.
        initHearView();
        initListener();
    }

    /**
     * The stored login flag chooses between the saved profile and the placeholder text.
     */
    private void initUserView() {
        if (MmkvUtil.getInstance().getUserLoginState()) {
            showUserData();
        } else {
            showDefaultUser();
        }
    }

    /* 显示默认用户信息 */
    private void showDefaultUser() {
        // The placeholder always shows the slogan row, because showUserData may have hidden it.
        tvUserName.setText(mContext.getResources().getString(R.string.user_login));
        tvUserSlogan.setText(mContext.getResources().getString(R.string.app_intro));
        tvUserSlogan.setVisibility(View.VISIBLE);
    }

    /* 显示登录用户数据 */
    private void showUserData() {
        // Reads the profile saved in MMKV, so the view shows whatever was last stored and not live
        // server data.
        UserBean userBean = MmkvUtil.getInstance().getUserInfo();
        tvUserName.setText(userBean.getUserName());
        // A null or empty slogan collapses the row to GONE, so it takes no space; otherwise the
        // row is shown again.
        if (userBean.getSlogan() != null && userBean.getSlogan().length() > 0) {
            tvUserSlogan.setText(userBean.getSlogan());
            tvUserSlogan.setVisibility(View.VISIBLE);
        } else {
            tvUserSlogan.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFragmentMessageEvent(MessageEvent messageEvent) {
        // Only the three known messages change the header, and any other message is ignored.
        String eventMsg = messageEvent.getMessage();
        if (eventMsg.equals("login") || eventMsg.equals("userInfo")) {
            showUserData();
        }
        if (eventMsg.equals("logout")) {
            showDefaultUser();
        }
    }

    @OnClick({R.id.ly_user_login})
    public void onViewClick(View view) {
        // Logged-in users open their profile, and everyone else goes to the login screen.
        if (MmkvUtil.getInstance().getUserLoginState()) {
            startActivity(new Intent(mActivity, UserInfoActivity.class));
        } else {
            startActivity(new Intent(mActivity, LoginActivity.class));
        }
    }

    private void onLogin() {
        if (MmkvUtil.getInstance().getUserLoginState()) {
            startActivity(new Intent(mActivity, UserInfoActivity.class));
        } else {
            startActivity(new Intent(mActivity, LoginActivity.class));
        }
    }

    private void initHearView() {
        // Inflated against userRlv with attachToRoot false, so it gets the list's layout params
        // but is only attached when the adapter places it as a header.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_user_recyclerview, userRlv, false);
        // Records the click with a fixed escaped label before opening the invite screen; no login
        // check is made here.
        headerView.findViewById(R.id.iv_vip).setOnClickListener(v -> {
            BuryUtils.getInstance().clickBury("ce_clickevent", "\u9080\u65b0\u83b7\u7279\u6743");
            startActivity(new Intent(mActivity, InviteNewActivity.class));
        });
        RecyclerView recyclerView = headerView.findViewById(R.id.rlv_user_tools);
        // With nested scrolling off, the inner grid does not scroll on its own inside the outer
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        // Four columns, so for example eight tools fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(userHeadAdapter = new UserHeadAdapter(mContext));
        userAdapter.setHeaderView(headerView);
    }

    private void initListener() {
        // For tool-grid clicks, a logged-out user only gets the login prompt, and the click is
        // neither recorded nor routed.
        userHeadAdapter.setOnItemClickListener((position, itemBean) -> {
            if (!MmkvUtil.getInstance().getUserLoginState()) {
                IUtil.showLogin((AppCompatActivity) mActivity);
                return;
            }
            String name = itemBean.getTitle();
            // Every routed click is recorded with its title, even when no case matches it.
            BuryUtils.getInstance().clickBury("ce_clickfunc", name);
            // Routing depends on exact title text, so a renamed item in the adapter silently stops
            // opening its screen.
            switch (name) {
                case "\u5b9a\u5236\u5c0f\u7a0b\u5e8f":
                    if (!MmkvUtil.getInstance().getUserLoginState()) {
                        IUtil.showLogin((AppCompatActivity) mActivity);
                        return;
                    }
                    startActivity(new Intent(mActivity, SmallProgramActivity.class));
                    break;
                case "\u516c\u4f17\u53f7\u94fe\u63a5":
                    if (!MmkvUtil.getInstance().getUserLoginState()) {
                        IUtil.showLogin((AppCompatActivity) mActivity);
                        return;
                    }
                    startActivity(new Intent(mActivity, WxToolsActivity.class));
                    break;
                case "\u79bb\u7ebf\u8bd5\u5377":
                    if (!MmkvUtil.getInstance().getUserLoginState()) {
                        IUtil.showLogin((AppCompatActivity) mActivity);
                        return;
                    }
                    startActivity(new Intent(mActivity, OfflinePaperActivity.class));
                    break;
                case "\u79ef\u5206\u7b7e\u5230":
                    if (!MmkvUtil.getInstance().getUserLoginState()) {
                        IUtil.showLogin((AppCompatActivity) mActivity);
                        return;
                    }
                    startActivity(new Intent(mActivity, IntegralActivity.class));
                    break;
                case "\u6211\u7684\u7fa4\u7ec4":
                    if (!MmkvUtil.getInstance().getUserLoginState()) {
                        IUtil.showLogin((AppCompatActivity) mActivity);
                        return;
                    }
                    startActivity(new Intent(mActivity, GroupActivity.class));
                    break;
            }
        });
        // For outer-list clicks, the click is recorded before any login check, and only some
        // entries ask for login.
        userAdapter.setOnItemClickListener((position, itemBean) -> {
            String name = itemBean.getTitle();
            BuryUtils.getInstance().clickBury("ce_clickfunc", name);
            switch (name) {
                case "\u6211\u7684\u6d88\u606f":
                    if (!MmkvUtil.getInstance().getUserLoginState()) {
                        IUtil.showLogin((AppCompatActivity) mActivity);
                        return;
                    }
                    startActivity(new Intent(mActivity, MessageActivity.class));
                    break;
                // This entry opens its tutorial screen without a login check.
                case "\u6279\u91cf\u5bfc\u9898":
                    startActivity(new Intent(mActivity, PcTutorialActivity.class));
                    break;
                case "\u5546\u6237\u7ba1\u7406\u4e2d\u5fc3":
                    if (!MmkvUtil.getInstance().getUserLoginState()) {
                        IUtil.showLogin((AppCompatActivity) mActivity);
                        return;
                    }
                    startActivity(new Intent(mActivity, AccountCenterActivity.class));
                    break;
                case "\u6211\u7684\u5173\u6ce8":
                    if (!MmkvUtil.getInstance().getUserLoginState()) {
                        IUtil.showLogin((AppCompatActivity) mActivity);
                        return;
                    }
                    startActivity(new Intent(mActivity, FollowAuthorActivity.class));
                    break;
                case "\u5e2e\u52a9\u4e0e\u53cd\u9988":
                    // Opens a QQ chat using this fixed number; no login is needed.
                    ShareUtils.joinQq(mActivity, 335112905);
                    break;
                case "\u5206\u4eabapp\u7ed9\u597d\u53cb":
                    // Shows the share sheet, which is open to logged-out users.
                    onShareApp();
                    break;
                case "APP\u4ea4\u6d41\u7fa4":
                    ShareUtils.joinQqGroup(mActivity, "QQ_GROUP_KEY_PLACEHOLDER");
                    break;
                // Settings stays reachable while logged out.
                case "\u8bbe\u7f6e":
                    startActivity(new Intent(mActivity, SettingsActivity.class));
                    break;
            }
        });
    }

    private void onShareApp() {
        // Opens a bottom sheet at full width and content height that closes on an outside touch;
        // the share buttons do not close it.
        new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_share_menu)
                .setGravity(Gravity.BOTTOM)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    // The close icon is the only control wired to dismiss the dialog.
                    holder.setOnClickListener(R.id.iv_close, view -> dialog.dismiss());
                    holder.setOnClickListener(R.id.ly_wx, view -> {
                        // Shares to WeChat with the recommendation text, a thumbnail from
                        // ShareUtils and a fixed page path.
                        ShareUtils.onShareWx(
                                getResources().getString(R.string.app_recommend_wx),
                                ShareUtils.getWxMinImg(),
                                "pages/TabIndex/Home/home",
                                new PlatformActionListener() {
                                    @Override
                                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                        // Only a completed share sends request 7; the error and
                                        // cancel callbacks do nothing.
                                        mPresenter.requestNetwork(7, null);
                                    }

                                    @Override
                                    public void onError(Platform platform, int i, Throwable throwable) {

                                    }

                                    @Override
                                    public void onCancel(Platform platform, int i) {

                                    }
                                }
                        );
                    });
                    holder.setOnClickListener(R.id.ly_qq, view -> {
                        // The QQ share reuses the WeChat recommendation string as its first
                        // argument, then the QQ text and a fixed store link.
                        ShareUtils.onShareQq(
                                getResources().getString(R.string.app_recommend_wx),
                                getResources().getString(R.string.app_recommend_qq),
                                "https://a.app.qq.com/o/simple.jsp?pkgname=com.example.android_ksbao_stsq",
                                new PlatformActionListener() {
                                    @Override
                                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                        // Same follow-up as the WeChat path, so either completed
                                        // share sends request 7 once.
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
                .show(((AppCompatActivity) mActivity).getSupportFragmentManager());
    }

    @Override
    public void callbackResult(int requestCode, Object data) {
        // The base class handles the result first, before the header or refresh state changes.
        super.callbackResult(requestCode, data);
        // Request 1 re-renders the header from the stored profile, not from the data argument.
        if (requestCode == 1) {
            showUserData();
        }
        // Result code 6 is the only success that stops the refresh spinner.
        if (requestCode == 6) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int requestCode, Throwable throwable) {
        // Any failed request stops the spinner, whatever its code.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // When logged in, request 1 is sent; when logged out there is nothing to load, so the
        // spinner stops at once.
        if (MmkvUtil.getInstance().getUserLoginState()) {
            mPresenter.requestNetwork(1, null);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
