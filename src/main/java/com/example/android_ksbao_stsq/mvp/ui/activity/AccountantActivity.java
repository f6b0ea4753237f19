/*
 * Course screen with a banner image and two tabs. The tabs switch between an info fragment and a
 * list fragment inside R.id.frameLayout. Each fragment is created and added on its first display
 * only, and is then recorded in fragmentList. Every switch runs one transaction that shows the
 * chosen fragment and hides the others. setPic loads a banner URL into the header image, and
 * leaving by back first reports a click through the AccountantPresenter.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.presenter.AccountantPresenter;
import com.example.android_ksbao_stsq.mvp.ui.fragment.AccountantInfoFragment;
import com.example.android_ksbao_stsq.mvp.ui.fragment.AccountantListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AccountantActivity extends BaseActivity<AccountantPresenter> {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    // fragment数据集
    private List<Fragment> fragmentList;
    // fragment管理器
    private FragmentManager fragmentManager;
    // 头部信息
    private AccountantInfoFragment infoFragment;
    // 视频列表
    private AccountantListFragment listFragment;

    @Override
    public int createLayoutId() {
        return R.layout.activity_accountant;
    }

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("热门课程");
        // The list and the manager must exist before onShowFragment(0), which reads both; the
        // first tab is shown before the listener is attached.
        fragmentList = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        onShowFragment(0);
        initListener();
    }

    @Override
    public void onBackPressed() {
        // Reports course click type 3 to the presenter before the normal back handling finishes
        // the screen.
        mPresenter.accountantCourseClick(3);
        super.onBackPressed();
    }

    private void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selection changes switch fragments; re-selecting the current tab does
                // nothing.
                onShowFragment(tab.getPosition());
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
     * Position 0 is the info fragment and 1 the list fragment; any other position does nothing. A
     * null field means the fragment was never added, so it is created, recorded and added once
     * under its tag.
     */
    private void onShowFragment(int position) {
        switch (position) {
            case 0:
                if (infoFragment == null) {
                    infoFragment = new AccountantInfoFragment();
                    // 加入fragment列表
                    fragmentList.add(infoFragment);
                    hideOthersFragment(infoFragment, true, "infoFragment");
                } else {
                    hideOthersFragment(infoFragment, false, "infoFragment");
                }
                break;
            case 1:
                if (listFragment == null) {
                    listFragment = new AccountantListFragment();
                    // 加入fragment列表
                    fragmentList.add(listFragment);
                    hideOthersFragment(listFragment, true, "listFragment");
                } else {
                    hideOthersFragment(listFragment, false, "listFragment");
                }
                break;
        }
    }

    /**
     * is_add adds showFragment under the tag str in the same transaction that shows it. Every
     * recorded fragment is then shown if it equals showFragment and hidden otherwise, so only one
     * stays visible.
     */
    private void hideOthersFragment(Fragment showFragment, boolean is_add, String str) {
        // 创建事务对象
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 判断是否需要添加fragment
        if (is_add) {
            transaction.add(R.id.frameLayout, showFragment, str);
        }
        //显示需要展示的fragment,隐藏其他所有fragment
        for (Fragment fragment : fragmentList) {
            if (showFragment.equals(fragment)) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        //提交事务
        transaction.commit();
    }
    /**
     * Shows gray while loading or when the URL is null, and red if loading fails.
     */
    public void setPic(String url) {
        // 设置图片背景
        RequestOptions options = new RequestOptions()
                .placeholder(new ColorDrawable(Color.GRAY))
                .fallback(new ColorDrawable(Color.GRAY))
                .error(new ColorDrawable(Color.RED));
        Glide.with(this).load(url).apply(options).into(ivPic);
    }

    @Override
    public AccountantPresenter createPresenter() {
        return new AccountantPresenter(this);
    }
}
