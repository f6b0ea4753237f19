/*
 * Collects a short-answer question made of a stem, an answer text and an optional explanation,
 * checks the first two, and sends them as JSON to the presenter for the paper id passed in the
 * arguments. onViewClick records in isNext which button was pressed. After a successful add,
 * callbackResult reads that flag and either clears the three fields for another question or posts
 * a "paper_info" event and finishes the activity.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
 * 简答题
 */
public class AddJdTestFragment extends BaseFragment<TestPresenter> {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_answer)
    EditText etAnswer;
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

    private void onSave() {
        String title = etTitle.getText().toString().trim();
        String parsing = etParsing.getText().toString().trim();
        String answer = etAnswer.getText().toString().trim();
        // The stem is checked before the answer, so with both empty only the stem prompt shows.
        if (title.length() == 0) {
            ToastUtil.toastBottom("请填写题干");
            return;
        }
        if (answer.length() == 0) {
            ToastUtil.toastBottom("请填写答案");
            return;
        }
        // The explanation may be empty; only the stem and the answer are required.
        JdTestBean bean = new JdTestBean();
        bean.setTitle(title);
        bean.setExplain(parsing);
        bean.setAnswer(answer);
        bean.setType("JDTEST");
        bean.setStyleID(24);
        String info = new Gson().toJson(bean);
        Timber.tag("-->添加简答题").i(info);
        // Asynchronous; the loading dialog stays up until flag 5 reaches callbackResult or
        // onError.
        mPresenter.addTest(paperId, "JDTEST", info);
        showLoading("加载中");
    }

    /**
     * Runs only after a successful save started by the next button.
     */
    private void onNext() {
        etTitle.setText("");
        etAnswer.setText("");
        etParsing.setText("");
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
        // On failure it only hides the loading dialog, so the typed text stays for another try.
        if (flag == 5) hideLoading();
    }

    @Override
    public TestPresenter createPresenter() {
        return new TestPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.fragment_add_jdtest;
    }
}
