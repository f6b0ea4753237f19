/*
 * Runs the sign-up questionnaire one question at a time. Questions arrive through callbackResult
 * 1. Each button tap submits the selected options of the current question, and only callbackResult
 * 2 advances index. After the last question is accepted, or when no questions come back,
 * onFinished stores a per-phone flag so the questionnaire is not shown again, then closes the
 * screen.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.RegisterTestBean;
import com.example.android_ksbao_stsq.mvp.presenter.QuestionnaireInvestigationPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.QuestionnaireInvestigationAdapter;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户注册调查问卷
 * 逐题作答，每题提交一次；全部提交后记下本账号已填写，首页不再弹出。
 */
public class QuestionnaireInvestigationActivity extends BaseActivity<QuestionnaireInvestigationPresenter> {

    TextView tvTitle;//题干
    RecyclerView rlvOptions;//选项
    Button btnNext;

    private QuestionnaireInvestigationAdapter optionsAdapter;
    private List<RegisterTestBean> testList;
    /**
     * Position in testList of the question on screen; it is reset to 0 whenever a question list
     * arrives.
     */
    private int index;//当前题目

    @Override
    public int createLayoutId() {
        return R.layout.activity_questionnaire_investigation;
    }

    @Override
    public QuestionnaireInvestigationPresenter createPresenter() {
        return new QuestionnaireInvestigationPresenter(this);
    }

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("问卷调查");
        tvTitle = findViewById(R.id.tv_title);
        rlvOptions = findViewById(R.id.rlv_options);
        btnNext = findViewById(R.id.btn_next);

        testList = new ArrayList<>();
        optionsAdapter = new QuestionnaireInvestigationAdapter(this);
        // Flexbox rows that wrap let options of different widths share lines, aligned to the
        // start.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rlvOptions.setLayoutManager(flexboxLayoutManager);
        rlvOptions.setAdapter(optionsAdapter);

        btnNext.setOnClickListener(v -> onSubmit());
        // 问卷题目在callbackResult 1 返回
        mPresenter.requestNetwork(1, null);
    }

    private void showTest() {
        RegisterTestBean bean = testList.get(index);
        tvTitle.setText(bean.getTitle() != null ? bean.getTitle() : "");
        // Null options or a null type are replaced with empty values, so the adapter always
        // receives non-null input.
        optionsAdapter.refreshList(bean.getOptions() != null ? bean.getOptions() : new ArrayList<>(),
                bean.getType() != null ? bean.getType() : "");
        // The button shows the submit label only on the last question.
        btnNext.setText(index == testList.size() - 1 ? "提交" : "下一题");
    }

    /**
     * 提交当前题目，多选的答案用逗号隔开
     */
    private void onSubmit() {
        // Ignores taps made before the questions have arrived.
        if (testList.size() == 0) return;
        List<String> tempList = optionsAdapter.getTempList();
        if (tempList == null || tempList.size() == 0) {
            ToastUtil.toastBottom("请选择答案");
            return;
        }
        StringBuilder reply = new StringBuilder();
        // Example: selections A and C give "A,C"; a single selection gives just "A", with no
        // comma.
        for (int i = 0; i < tempList.size(); i++) {
            reply.append(tempList.get(i));
            if (i != tempList.size() - 1) {
                reply.append(",");
            }
        }
        // index does not move here, so a failed submit leaves the same question on screen for
        // another try.
        mPresenter.submit(String.valueOf(testList.get(index).getTestID()), reply.toString());
    }

    /**
     * 本账号不再显示问卷（与首页读取的是同一个按手机号区分的存储）
     */
    private void onFinished() {
        // The store is chosen by the user's phone number, so the flag applies per account on this
        // device.
        MMKV mmkv = MMKV.mmkvWithID(MmkvUtil.getInstance().getUserPhone());
        mmkv.encode(MmkvUtil.IS_SHOW_QUESTIONNAIRE_INVESTIGATION, false);
        finish();
    }

    @Override
    public void callbackResult(int requestCode, Object data) {
        super.callbackResult(requestCode, data);
        switch (requestCode) {
            case 1://问卷题目
                testList.clear();
                testList.addAll((List<RegisterTestBean>) data);
                if (testList.size() == 0) {
                    onFinished();
                    return;
                }
                index = 0;
                showTest();
                break;
            case 2://提交成功，进入下一题
                // Advances only while another question remains; once the last one is accepted,
                // onFinished closes the screen.
                if (index < testList.size() - 1) {
                    index++;
                    showTest();
                } else {
                    onFinished();
                }
                break;
        }
    }
}
