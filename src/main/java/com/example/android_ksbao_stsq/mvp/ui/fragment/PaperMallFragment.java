/*
 * Shows a list page inside its own frame under a custom toolbar. initView adds the child list
 * once; the toolbar's left icon opens the user page, while the right entry opens the account
 * center only for a logged-in user and otherwise shows the login prompt.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.ui.activity.AccountCenterActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.UserActivity;
import com.example.android_ksbao_stsq.util.BurySecondUtils;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;

/**
 * 题集市：付费试卷列表（PaidPaperFragment），顶部进入个人中心和商户管理中心
 */
public class PaperMallFragment extends BaseFragment {

    @BindView(R.id.main_toolbar_title)
    TextView mainToolbarTitle;

    /**
     * Null until initView adds it; the check there keeps a second initView call from adding
     * another copy.
     */
    private PaidPaperFragment paidPaperFragment;

    @Override
    public int createLayoutId() {
        return R.layout.fragment_paper_mall;
    }

    @Override
    public BaseContract.IPresenter createPresenter() {
        // Returns no presenter; nothing here calls one.
        return null;
    }

    @Override
    public void initView() {
        // The shared toolbar is hidden and this layout's own toolbar is used in its place.
        hideToolbar(true);
        mainToolbarTitle.setText("题集市");
        // Added once; the child manager ties the list's lifecycle to this fragment.
        if (paidPaperFragment == null) {
            paidPaperFragment = new PaidPaperFragment();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.paper_mall_frame, paidPaperFragment, "paidPaperFragment")
                    .commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.iv_main_toolbar_left, R.id.tv_main_toolbar_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_main_toolbar_left://个人中心
                // Recorded before the user page opens, whether or not the user is logged in.
                BurySecondUtils.getInstance().clickBury("tjs_p_cent");
                startActivity(new Intent(mContext, UserActivity.class));
                break;
            case R.id.tv_main_toolbar_right://商户管理中心
                // Not logged in: the login prompt is shown and neither the event nor the activity
                // follows.
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    // mActivity is cast, so the hosting activity must be an AppCompatActivity.
                    IUtil.showLogin((AppCompatActivity) mActivity);
                    return;
                }
                BurySecondUtils.getInstance().clickBury("tjs_setting");
                startActivity(new Intent(mContext, AccountCenterActivity.class));
                break;
        }
    }
}
