/*
 * Shows one of two fragments in R.id.frameLayout, chosen by the boolean the presenter returns for
 * request type 1: true shows SmallProgramInfoFragment, false shows SmallProgramFragment, and any
 * error also shows SmallProgramFragment. Each fragment is created and added only the first time it
 * is needed and is then recorded in fragmentList. After that, switching just shows one fragment
 * and hides the rest in a single transaction. initView must run before any reply, since it creates
 * fragmentList and fragmentManager. A "login" message event repeats the request so the choice is
 * made again.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.presenter.SmallProgramPresenter;
import com.example.android_ksbao_stsq.mvp.ui.fragment.SmallProgramFragment;
import com.example.android_ksbao_stsq.mvp.ui.fragment.SmallProgramInfoFragment;
import com.example.android_ksbao_stsq.util.MessageEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 小程序信息
 */
public class SmallProgramActivity extends BaseActivity<SmallProgramPresenter> {

    private SmallProgramFragment smallProgramFragment;
    /**
     * Both stay null until first shown; the null check in onShowFragment is what keeps a fragment
     * from being added twice.
     */
    private SmallProgramInfoFragment smallProgramInfoFragment;

    private FragmentManager fragmentManager;
    /**
     * Every fragment this activity has added, in order of first display; hideOthersFragment walks
     * it to hide all but the current one.
     */
    private List<Fragment> fragmentList;

    @Override
    public int createLayoutId() {
        return R.layout.activity_small_program;
    }

    @Override
    public SmallProgramPresenter createPresenter() {
        return new SmallProgramPresenter(this);
    }

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("定制小程序");

        fragmentList = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();

        mPresenter.getSmallProgram();
    }

    @Override
    public void callbackResult(int type, Object data) {
        // Other types are ignored here. For data true, mark is 1 and the info fragment is shown. A
        // null data would throw on unboxing to boolean.
        if (type == 1) {
            boolean isBeg = (boolean) data;
            onShowFragment(isBeg ? 1 : 0);
        }
    }

    private void onShowFragment(int mark) {
        switch (mark) {
            case 0:
                if(smallProgramFragment == null) {
                    smallProgramFragment = new SmallProgramFragment();

                    fragmentList.add(smallProgramFragment);
                    // isAdd true adds the new fragment to the container in the same transaction
                    // that hides the others.
                    hideOthersFragment(smallProgramFragment, true, "smallProgramFragment");
                }else {
                    hideOthersFragment(smallProgramFragment, false, "smallProgramFragment");
                }
                break;
            case 1:
                if(smallProgramInfoFragment == null) {
                    smallProgramInfoFragment = new SmallProgramInfoFragment();

                    fragmentList.add(smallProgramInfoFragment);
                    hideOthersFragment(smallProgramInfoFragment, true, "smallProgramInfoFragment");
                }else {
                    hideOthersFragment(smallProgramInfoFragment, false, "smallProgramInfoFragment");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int type, Throwable e) {
        super.onError(type, e);
        // Any error falls back to mark 0, the SmallProgramFragment.
        onShowFragment(0);
    }


    /**
     * Builds one transaction that optionally adds currFragment under tag, then shows it and hides
     * every other listed fragment. Example: with both fragments listed and currFragment the info
     * fragment, the transaction shows the info fragment and hides SmallProgramFragment.
     */
    private void hideOthersFragment(Fragment currFragment, boolean isAdd, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (isAdd) {
            transaction.add(R.id.frameLayout, currFragment, tag);
        }

        for (Fragment fragment : fragmentList) {
            if (currFragment.equals(fragment)) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }

        // commit, not commitNow, so the change applies asynchronously; state loss is allowed so a
        // reply arriving after state is saved does not throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        // Only the exact message "login" triggers a new request.
        if(event.getMessage().equals("login")){
            mPresenter.getSmallProgram();
        }
    }
}
