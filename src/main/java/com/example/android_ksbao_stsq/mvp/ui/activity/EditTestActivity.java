/*
 * Hosts the editor for one question passed as the serializable "test" extra. initView shows the
 * question's type name, then adds the fragment matching its type code to the fragment_ed_test
 * container, handing it the same bean as its "test" argument. showFragment adds nothing when the
 * container already holds a fragment, so a recreated activity does not stack a second editor over
 * the restored one. No presenter is created for this screen.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.EditTestListBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.ui.fragment.EditA3TestFragment;
import com.example.android_ksbao_stsq.mvp.ui.fragment.EditATestFragment;
import com.example.android_ksbao_stsq.mvp.ui.fragment.EditJdTestFragment;
import com.example.android_ksbao_stsq.mvp.ui.fragment.EditPdTestFragment;
import com.example.android_ksbao_stsq.mvp.ui.fragment.EditTkTestFragment;
import com.example.android_ksbao_stsq.mvp.ui.fragment.EditXTestFragment;
import com.example.android_ksbao_stsq.util.TestUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;

public class EditTestActivity extends BaseActivity {
    //修改试题 fragment fragment宿主
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.fragment_ed_test)
    FrameLayout fragmentEdTest;

    private EditTestListBean editTestListBean;

    @Override
    public void initView() {
        setToolbarTitle("修改试题");
        hideToolRight(true);

        editTestListBean = (EditTestListBean) getIntent().getSerializableExtra("test");
        // With no bean, the screen keeps only its toolbar title, and no type label or editor is
        // shown.
        if (editTestListBean == null) {
            ToastUtil.toastBottom("获取试题失败");
            return;
        }
        String typeIntent = getIntent().getStringExtra("type");
        String typeNameIntent = getIntent().getStringExtra("typeName");
        String type = editTestListBean.getType();
        // The caller's typeName is used only when its type matches the bean's own type. Otherwise,
        // or when no type extra is given, the label comes from TestUtils.getTypeName. For example,
        // extra type "XTEST" with bean type "ATEST" shows the name for ATEST.
        if (typeIntent != null) {
            //判断是否为同一类型
            tvTypeName.setText(typeIntent.equals(type) ? typeNameIntent : TestUtils.getTypeName(type));
        } else {
            tvTypeName.setText(TestUtils.getTypeName(type));
        }
        showFragment(type);
    }

    private void showFragment(String type) {
        // After recreation the restored fragment already sits in the container, so returning here
        // avoids adding a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_ed_test) != null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("test", editTestListBean);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A type code matching no case adds nothing and never commits the transaction, leaving the
        // container empty.
        switch (type) {
            case "ATEST":
                EditATestFragment editATestFragment = new EditATestFragment();
                editATestFragment.setArguments(bundle);
                transaction.add(R.id.fragment_ed_test, editATestFragment, "editATestFragment");
                // The fragment was just added and is already visible; commit schedules the
                // transaction rather than running it at once.
                transaction.show(editATestFragment);
                transaction.commit();
                break;

            case "JDTEST":
                EditJdTestFragment editJdTestFragment = new EditJdTestFragment();
                editJdTestFragment.setArguments(bundle);
                transaction.add(R.id.fragment_ed_test, editJdTestFragment, "editATestFragment");
                transaction.show(editJdTestFragment);
                transaction.commit();
                break;

            case "PDTEST":
                EditPdTestFragment editPdTestFragment = new EditPdTestFragment();
                editPdTestFragment.setArguments(bundle);
                transaction.add(R.id.fragment_ed_test, editPdTestFragment, "editPdTestFragment");
                transaction.show(editPdTestFragment);
                transaction.commit();
                break;

            case "TKTEST":
                EditTkTestFragment editTkTestFragment = new EditTkTestFragment();
                editTkTestFragment.setArguments(bundle);
                transaction.add(R.id.fragment_ed_test, editTkTestFragment, "editTkTestFragment");
                transaction.show(editTkTestFragment);
                transaction.commit();
                break;

            case "XTEST":
                EditXTestFragment editXtestFragment = new EditXTestFragment();
                editXtestFragment.setArguments(bundle);
                transaction.add(R.id.fragment_ed_test, editXtestFragment, "editXTestFragment");
                transaction.show(editXtestFragment);
                transaction.commit();
                break;

            case "A3TEST":
                EditA3TestFragment editA3TestFragment = new EditA3TestFragment();
                editA3TestFragment.setArguments(bundle);
                transaction.add(R.id.fragment_ed_test, editA3TestFragment, "editATestFragment");
                transaction.show(editA3TestFragment);
                transaction.commit();
                break;
        }

    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_edit_test;
    }

    /**
     * This screen works without a presenter, so it returns null.
     */
    @Override
    public BaseContract.IPresenter createPresenter() {
        return null;
    }
}
