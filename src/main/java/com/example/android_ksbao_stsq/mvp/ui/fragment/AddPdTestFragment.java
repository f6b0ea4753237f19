/*
 * Collects a true/false question: a stem, an answer taken from two radio buttons, and an optional
 * explanation. It sends them as JSON with type "PDTEST" to the presenter for the paper id passed
 * in the arguments. onViewClick records in isNext which button was pressed. After a successful
 * add, callbackResult reads that flag and either resets the form with "true" selected or posts a
 * "paper_info" event and finishes the activity.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.JdTestBean;
import com.example.android_ksbao_stsq.mvp.presenter.TestPresenter;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 判断题
 */
public class AddPdTestFragment extends BaseFragment<TestPresenter> {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.btn_group_type)
    RadioGroup btnGroupType;
    @BindView(R.id.btn_true)
    RadioButton btnTrue;
    @BindView(R.id.btn_false)
    RadioButton btnFalse;
    @BindView(R.id.et_parsing)
    EditText etParsing;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Stays 0 when there are no arguments or no "paperId" key.
     */
    private int paperId;
    private boolean isNext;//是否保存后添加下一题

    @Override
    public void initView() {
        hideToolbar(true);
        if (getArguments() != null) {
            paperId = getArguments().getInt("paperId", 0);
        }
    }

    @OnClick({R.id.btn_next, R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                isNext = true;
                onSave();
                break;
            case R.id.btn_save:
                isNext = false;
                onSave();
                break;
        }
    }

    private void onNext() {
        etTitle.setText("");
        etParsing.setText("");
        // Both buttons are set explicitly so the reset form has "true" selected.
        btnTrue.setChecked(true);
        btnFalse.setChecked(false);
    }

    private void onSave() {
        String title = etTitle.getText().toString().trim();
        String explain = etParsing.getText().toString().trim();
        // Only the stem is checked; the answer always has a value because it comes from the radio
        // state.
        if (title.length() == 0) {
            ToastUtil.toastBottom("请填写题干");
            return;
        }
        // Any state with btnTrue unchecked, including neither button checked, gives "错".
        String answer = btnTrue.isChecked() ? "对" : "错";
        // JdTestBean also carries this question type; the "PDTEST" type and its style id set it
        // apart.
        JdTestBean bean = new JdTestBean();
        bean.setTitle(title);
        bean.setExplain(explain);
        bean.setAnswer(answer);
        bean.setType("PDTEST");
        bean.setStyleID(7);
        String info = new Gson().toJson(bean);
        Timber.tag("-->添加判断题").i(info);
        // Asynchronous; the loading dialog stays up until flag 5 reaches callbackResult or
        // onError.
        mPresenter.addTest(paperId, "PDTEST", info);
        showLoading("加载中");
    }

    @Override
    public void callbackResult(int flag, Object o) {
        super.callbackResult(flag, o);
        // Only flag 5 is acted on; other flags go only to the base class.
        if (flag == 5) {
            ToastUtil.toastBottom("添加成功");
            hideLoading();
            if (isNext) onNext();
            else {
                EventBus.getDefault().post(new MessageEvent("paper_info"));
                mActivity.finish();
            }
        }
    }

    @Override
    public void onError(int flag, Throwable throwable) {
        super.onError(flag, throwable);
        // On failure it only hides the loading dialog, so the form stays for another try.
        if (flag == 5) hideLoading();
    }

    @Override
    public TestPresenter createPresenter() {
        return new TestPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.fragment_add_pdtest;
    }
}
