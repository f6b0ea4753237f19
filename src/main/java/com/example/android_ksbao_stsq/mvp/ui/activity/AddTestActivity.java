/*
 * Screen for adding a question to the paper whose id arrives in the "paperId" intent extra. The
 * spinner lists question types from the presenter, and picking one shows that type's editing
 * fragment in the frame layout while the others are hidden. Each fragment is created once, on
 * first selection, with the paper id in its arguments, and is added under a tag equal to its field
 * name. fragmentList holds every fragment added so far, and hideOthersFragment walks it to show
 * one and hide the rest in a single transaction. After the activity is recreated, initView finds
 * the fragments the fragment manager already holds by tag and puts them back in that list.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.PaperTestTypeBean;
import com.example.android_ksbao_stsq.mvp.presenter.TestPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.EditTestSpinnerAdapter;
import com.example.android_ksbao_stsq.mvp.ui.fragment.AddA3TestFragment;
import com.example.android_ksbao_stsq.mvp.ui.fragment.AddATestFragment;
import com.example.android_ksbao_stsq.mvp.ui.fragment.AddJdTestFragment;
import com.example.android_ksbao_stsq.mvp.ui.fragment.AddPdTestFragment;
import com.example.android_ksbao_stsq.mvp.ui.fragment.AddTkTestFragment;
import com.example.android_ksbao_stsq.mvp.ui.fragment.AddXTestFragment;

import java.util.ArrayList;
import java.util.List;

public class AddTestActivity extends BaseActivity<TestPresenter> {

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.fragment_ed_test)
    FrameLayout fragmentEdTest;

    /**
     * Read once in initView, with 0 when the extra is missing, and copied into each new fragment's
     * arguments.
     */
    private int paperId;

    /**
     * Each of these six fields stays null until its fragment is created or restored;
     * onShowFragment uses the null check to decide between adding and just showing.
     */
    private AddJdTestFragment addJdTestFragment;//简答题
    private AddPdTestFragment addPdTestFragment;//判断题
    private AddTkTestFragment addTkTestFragment;//填空题
    private AddATestFragment addaTestFragment;//A型题
    private AddXTestFragment addxTestFragment;//X型题
    private AddA3TestFragment addA3TestFragment;//A3A4型题
    //fragment容器
    private List<Fragment> fragmentList;
    //fragment管理器
    private FragmentManager fragmentManager;

    /**
     * Spinner positions index straight into this list, so the adapter and onShowFragment must see
     * the same list.
     */
    private List<PaperTestTypeBean> spinnerList;

    @Override
    public TestPresenter createPresenter() {
        return new TestPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_add_test;
    }

    @Override
    public void initView() {
        setToolbarTitle("添加试题");
        hideToolRight(true);
        paperId = getIntent().getIntExtra("paperId", 0);
        // The list and the manager must exist before the restoreFragment calls below, because
        // restoreFragment searches the manager and appends to the list.
        fragmentList = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        // Each tag here must match the tag passed to hideOthersFragment in onShowFragment, or a
        // restored fragment is not found and a second copy gets added.
        addJdTestFragment = restoreFragment("addJdTestFragment");
        addPdTestFragment = restoreFragment("addPdTestFragment");
        addTkTestFragment = restoreFragment("addTkTestFragment");
        addaTestFragment = restoreFragment("addaTestFragment");
        addxTestFragment = restoreFragment("addxTestFragment");
        addA3TestFragment = restoreFragment("addA3TestFragment");

        EditTestSpinnerAdapter spinnerAdapter = new EditTestSpinnerAdapter(AddTestActivity.this);
        spinner.setAdapter(spinnerAdapter);
        spinnerList = mPresenter.getSpinnerList();
        spinnerAdapter.refreshLis(spinnerList);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinnerList == null) {
                    return;
                }
                onShowFragment(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The selection listener may also report position 0 after this; that second call finds the
        // field already set and only re-shows the fragment.
        spinner.setSelection(0, true);
        onShowFragment(0);
    }

    /**
     * Reads the type code of the item at the given position and shows the matching fragment. A
     * code with no matching case changes nothing. A new Bundle is built on each call but is used
     * only when a fragment is created.
     */
    private void onShowFragment(int position) {
        String type = spinnerList.get(position).getType();
        Bundle bundle = new Bundle();
        bundle.putInt("paperId", paperId);
        // A switch on a String throws NullPointerException if getType returns null.
        switch (type) {
            case "JDTEST"://简答题
                if (addJdTestFragment == null) {
                    addJdTestFragment = new AddJdTestFragment();
                    addJdTestFragment.setArguments(bundle);
                    // The new fragment joins fragmentList before the transaction is built, so the
                    // show/hide loop includes it and shows it.
                    fragmentList.add(addJdTestFragment);
                    hideOthersFragment(addJdTestFragment, true, "addJdTestFragment");
                } else {
                    hideOthersFragment(addJdTestFragment, false, "addJdTestFragment");
                }
                break;
            case "PDTEST"://判断题
                if (addPdTestFragment == null) {
                    addPdTestFragment = new AddPdTestFragment();
                    addPdTestFragment.setArguments(bundle);
                    fragmentList.add(addPdTestFragment);
                    hideOthersFragment(addPdTestFragment, true, "addPdTestFragment");
                } else {
                    hideOthersFragment(addPdTestFragment, false, "addPdTestFragment");
                }
                break;
            case "TKTEST"://填空题
                if (addTkTestFragment == null) {
                    addTkTestFragment = new AddTkTestFragment();
                    addTkTestFragment.setArguments(bundle);
                    fragmentList.add(addTkTestFragment);
                    hideOthersFragment(addTkTestFragment, true, "addTkTestFragment");
                } else {
                    hideOthersFragment(addTkTestFragment, false, "addTkTestFragment");
                }
                break;
            case "ATEST"://A型题
                if (addaTestFragment == null) {
                    addaTestFragment = new AddATestFragment();
                    addaTestFragment.setArguments(bundle);
                    fragmentList.add(addaTestFragment);
                    hideOthersFragment(addaTestFragment, true, "addaTestFragment");
                } else {
                    hideOthersFragment(addaTestFragment, false, "addaTestFragment");
                }
                break;
            case "XTEST"://X型题
                if (addxTestFragment == null) {
                    addxTestFragment = new AddXTestFragment();
                    addxTestFragment.setArguments(bundle);
                    fragmentList.add(addxTestFragment);
                    hideOthersFragment(addxTestFragment, true, "addxTestFragment");
                } else {
                    hideOthersFragment(addxTestFragment, false, "addxTestFragment");
                }
                break;
            case "A3TEST"://A3A4型题
                if (addA3TestFragment == null) {
                    addA3TestFragment = new AddA3TestFragment();
                    addA3TestFragment.setArguments(bundle);
                    fragmentList.add(addA3TestFragment);
                    hideOthersFragment(addA3TestFragment, true, "addA3TestFragment");
                } else {
                    hideOthersFragment(addA3TestFragment, false, "addA3TestFragment");
                }
                break;
        }
    }

    //显示指定fragment，隐藏其他fragment
    private void hideOthersFragment(Fragment show, boolean b, String tag) {
        // b is true only on a fragment's first appearance; adding it again would put a second copy
        // in the container. The tag is the field name and is looked up by restoreFragment.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (b) {//第一次显示时添加
            transaction.add(R.id.fragment_ed_test, show, tag);
        }
        // Restored and newly created fragments are all in this list, so exactly one of them ends
        // up visible after the commit.
        for (Fragment fragment : fragmentList) {
            if (show.equals(fragment)) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // commit schedules the transaction; it does not run it at once.
        transaction.commit();
    }

    //取回重建前已添加的fragment
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restoreFragment(String tag) {
        // findFragmentByTag returns null when nothing holds this tag, as on a first launch. The
        // unchecked cast is checked only when the result is assigned to the typed field at the
        // call site.
        T fragment = (T) fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            // A restored fragment that is not put back in the list would never be hidden and would
            // overlap whichever type is shown.
            fragmentList.add(fragment);
        }
        return fragment;
    }

    /**
     * The tutorial link opens PcTutorialActivity and leaves this screen on the back stack.
     */
    @OnClick(R.id.tv_pc_tutorial)
    public void onViewClick(View view) {
        startActivity(new Intent(AddTestActivity.this, PcTutorialActivity.class));
    }
}
