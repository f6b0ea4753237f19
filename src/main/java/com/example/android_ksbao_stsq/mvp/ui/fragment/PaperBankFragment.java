/*
 * Hosts three child pages in one frame and switches between them with the tab bar. initView shows
 * the page for tabPosition 0; each tab selection stores the new position and calls onShowFragment,
 * which creates a page the first time, lists it in fragmentList and has hideOthersFragment show it
 * while hiding every other created page. The shown code only adds, shows and hides pages, so each
 * keeps its state while hidden. The toolbar's left icon opens the user page.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.ui.activity.UserActivity;
import com.example.android_ksbao_stsq.util.BurySecondUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料库：推荐课程、官方卷、免费试卷三个子页，首次选中时创建，之后只显示/隐藏
 */
public class PaperBankFragment extends BaseFragment {

    @BindView(R.id.main_toolbar_title)
    TextView mainToolbarTitle;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Selected tab index; starts at 0, so the first display shows the first page.
     */
    private int tabPosition;

    private OfficialCourseFragment officialCourseFragment;
    private OfficialPaperFragment officialPaperFragment;
    private FreePaperFragment freePaperFragment;
    /**
     * Pages created so far, in creation order; only these are shown or hidden, so a page not yet
     * created is left alone.
     */
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;

    @Override
    public int createLayoutId() {
        return R.layout.fragment_paper_bank;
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
        mainToolbarTitle.setText("资料库");
        fragmentList = new ArrayList<>();
        // Children use the child manager, so their lifecycle follows this fragment.
        fragmentManager = getChildFragmentManager();
        // Runs before the listener is added, so this first display does not come from a tab event.
        onShowFragment();
        initListener();
    }

    @OnClick({R.id.iv_main_toolbar_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_main_toolbar_left://个人中心
                // The click is recorded before the user page opens.
                BurySecondUtils.getInstance().clickBury("zlk_p_cent");
                startActivity(new Intent(mContext, UserActivity.class));
                break;
        }
    }

    private void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                onShowFragment();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab again does nothing and logs nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 切换fragment
     */
    private void onShowFragment() {
        // The order matches the tab items of the layout: 0 推荐, 1 官方卷, 2 免费试卷.
        switch (tabPosition) {
            case 0:
                // First selection: the page is created and listed before the transaction, so the
                // loop in hideOthersFragment shows it and hides the rest in the same commit.
                if (officialCourseFragment == null) {
                    officialCourseFragment = new OfficialCourseFragment();
                    fragmentList.add(officialCourseFragment);
                    hideOthersFragment(officialCourseFragment, true, "officialCourseFragment");
                } else {
                    hideOthersFragment(officialCourseFragment, false, "officialCourseFragment");
                }
                // Logged on every switch, including the first display from initView.
                BurySecondUtils.getInstance().clickBury("zlk_category_tab", "推荐");
                break;
            case 1:
                if (officialPaperFragment == null) {
                    officialPaperFragment = new OfficialPaperFragment();
                    fragmentList.add(officialPaperFragment);
                    hideOthersFragment(officialPaperFragment, true, "officialPaperFragment");
                } else {
                    hideOthersFragment(officialPaperFragment, false, "officialPaperFragment");
                }
                BurySecondUtils.getInstance().clickBury("zlk_category_tab", "官方卷");
                break;
            case 2:
                if (freePaperFragment == null) {
                    freePaperFragment = new FreePaperFragment();
                    fragmentList.add(freePaperFragment);
                    hideOthersFragment(freePaperFragment, true, "freePaperFragment");
                } else {
                    hideOthersFragment(freePaperFragment, false, "freePaperFragment");
                }
                BurySecondUtils.getInstance().clickBury("zlk_category_tab", "免费试卷");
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
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        if (isAdd) {
            // The tag lets the manager find the page by name.
            beginTransaction.add(R.id.paper_bank_frame, fragment, fragTitle);
        }
        // Example: with pages 0 and 2 created and tab 2 selected, page 2 is shown and page 0
        // hidden; page 1 does not exist yet.
        for (Fragment item : fragmentList) {
            if (fragment.equals(item)) {
                beginTransaction.show(item);
            } else {
                beginTransaction.hide(item);
            }
        }
        // Allows the commit even after the host state is saved instead of throwing; such a change
        // may be lost if that state is restored.
        beginTransaction.commitAllowingStateLoss();
    }
}
