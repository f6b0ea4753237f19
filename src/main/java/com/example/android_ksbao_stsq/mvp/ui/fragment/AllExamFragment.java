/*
 * Hosts the exam screen, where two tabs switch between child fragments inside exam_frame. Each
 * child is created and added on its first selection and is afterwards only shown or hidden, so its
 * state survives tab switches. initView fills the toolbar, creates the list and child manager,
 * shows tab 0 and then registers the tab listener. onShowFragment depends on fragmentList and
 * fragmentManager already existing. Toolbar clicks open the user screen or, for a logged-in user,
 * the join-exam screen. Activity results are passed on to the first tab's fragment.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamEnterActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.UserActivity;
import com.example.android_ksbao_stsq.util.BurySecondUtils;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的考试
 */
public class AllExamFragment extends BaseFragment {

    @BindView(R.id.main_toolbar_title)
    TextView mainToolbarTitle;

    @BindView(R.id.iv_main_toolbar_1)
    ImageView ivMainToolbar1;

    @BindView(R.id.tv_main_toolbar_right)
    TextView tvMainToolbarRight;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Selected tab index; it starts at 0, so the first onShowFragment call shows the ExamFragment,
     * and only 0 and 1 change anything.
     */
    private int tabPosition;

    /**
     * Created lazily on the first selection of tab 0, then reused; joinFragment does the same for
     * tab 1.
     */
    private ExamFragment examFragment;
    private JoinExamFragment joinFragment;
    /**
     * Every child added so far, in creation order; hideOthersFragment walks it to show one and
     * hide the rest.
     */
    private List<Fragment> fragmentList;
    /**
     * The child manager nests the tab fragments inside this fragment rather than the activity.
     */
    private FragmentManager fragmentManager;

    @Override
    public int createLayoutId() {
        return R.layout.fragment_all_exam;
    }

    @Override
    public BaseContract.IPresenter createPresenter() {
        // No presenter is created; this screen only switches children and starts activities.
        return null;
    }

    @Override
    public void initView() {
        hideToolbar(true);
        mainToolbarTitle.setText(getString(R.string.app_exam));
        tvMainToolbarRight.setVisibility(View.VISIBLE);
        ivMainToolbar1.setVisibility(View.GONE);
        fragmentList = new ArrayList<>();
        fragmentManager = getChildFragmentManager();
        // Must come after the list and manager are created; with tabPosition still 0 it adds
        // ExamFragment.
        onShowFragment();
        initListener();//点击回调
    }

    @OnClick({R.id.iv_main_toolbar_left, R.id.tv_main_toolbar_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_main_toolbar_left://个人中心
                BurySecondUtils.getInstance().clickBury("exam_p_cent");
                startActivity(new Intent(mContext, UserActivity.class));
                break;
            case R.id.tv_main_toolbar_right://加入考试
                // Without a login only the login prompt appears, and no bury event is sent.
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin((AppCompatActivity) mActivity);
                } else {
                    BurySecondUtils.getInstance().clickBury("exam_examcode");
                    startActivity(new Intent(mContext, ExamEnterActivity.class));
                }
                break;
        }
    }

    private void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: selecting the second tab sets 1, so joinFragment is created and added
                // on the first visit and only shown on later visits.
                tabPosition = tab.getPosition();
                onShowFragment();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 切换fragment
     */
    private void onShowFragment() {
        switch (tabPosition) {
            case 0:
                // First visit adds the fragment with a tag; later visits only toggle visibility,
                // so the same fragment is never added twice.
                if (examFragment == null) {
                    examFragment = new ExamFragment();
                    fragmentList.add(examFragment);
                    hideOthersFragment(examFragment, true, "examFragment");
                } else {
                    hideOthersFragment(examFragment, false, "examFragment");
                }
                BurySecondUtils.getInstance().clickBury("exam_category_tab", "发起的");
                break;
            case 1:
                if (joinFragment == null) {
                    joinFragment = new JoinExamFragment();
                    fragmentList.add(joinFragment);
                    hideOthersFragment(joinFragment, true, "joinFragment");
                } else {
                    hideOthersFragment(joinFragment, false, "joinFragment");
                }
                BurySecondUtils.getInstance().clickBury("exam_category_tab", "加入的");
                break;
        }
    }

    /**
     * 隐藏其他fragment
     *
     * @param fragment  待显示的fragment
     * @param isAdd     是否进行添加显示
     * @param fragTitle tag标记
     */
    private void hideOthersFragment(Fragment fragment, boolean isAdd, String fragTitle) {
        // Add, show and hides go into one transaction, so they are applied together.
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        if (isAdd) {
            beginTransaction.add(R.id.exam_frame, fragment, fragTitle);
        }
        for (Fragment framment : fragmentList) {
            // Only the requested fragment is shown; every other listed fragment is hidden,
            // including any that were already hidden.
            if (fragment.equals(framment)) {
                beginTransaction.show(framment);
            } else {
                beginTransaction.hide(framment);
            }
        }
        // Allows the switch to commit even after the state is saved, at the cost of losing it if
        // the state is restored.
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the exam fragment receives forwarded results, and only once it exists.
        if (examFragment != null) {
            examFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
