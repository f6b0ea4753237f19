/*
 * Builds a fill-in-the-blank question from a title, an explanation, an answer-order choice and a
 * list of blank answers edited through EditTkTestAdapter. Saving checks the form and turns the
 * answers into a JSON array, with each blank's alternatives as a nested array. It then sends the
 * question as TkTestBean JSON to TestPresenter.addTest for the paper id from the arguments. Reply
 * flag 5 either clears the form for the next question or posts "paper_info" and closes the
 * activity, depending on which button was pressed.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.TkTestBean;
import com.example.android_ksbao_stsq.mvp.presenter.TestPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.EditTkTestAdapter;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 填空题
 */
public class AddTkTestFragment extends BaseFragment<TestPresenter> {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.btn_group_type)
    RadioGroup btnGroupType;
    @BindView(R.id.btn_order)
    RadioButton btnOrder;
    @BindView(R.id.btn_random)
    RadioButton btnRandom;
    @BindView(R.id.rlv_selector)
    RecyclerView rlvSelector;
    @BindView(R.id.btn_add_item)
    Button btnAddItem;
    @BindView(R.id.et_parsing)
    EditText etParsing;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Always refreshed with answerList after a change, so adapter positions match list indices for
     * onEdit and onDel.
     */
    private EditTkTestAdapter editTkTestAdapter;
    /**
     * One entry per blank, backing the adapter.
     */
    private List<String> answerList;
    /**
     * 0=答案按顺序，1=答案可乱序
     */
    private int answerType;
    /**
     * Stays 0 when there are no arguments or no "paperId" key.
     */
    private int paperId;
    /**
     * Set just before each save and read when flag 5 arrives.
     */
    private boolean isNext;//是否保存后添加下一题

    @Override
    public void initView() {
        hideToolbar(true);
        if (getArguments() != null) {
            paperId = getArguments().getInt("paperId", 0);
        }
        answerList = new ArrayList<>();
        editTkTestAdapter = new EditTkTestAdapter(mContext);
        rlvSelector.setLayoutManager(new LinearLayoutManager(mContext));
        rlvSelector.setAdapter(editTkTestAdapter);
        // Any other checked id leaves answerType unchanged.
        btnGroupType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.btn_order:
                    answerType = 0;
                    break;
                case R.id.btn_random:
                    answerType = 1;
                    break;
                default:
                    break;
            }
        });
        editTkTestAdapter.setOnItemEditListener(new EditTkTestAdapter.OnItemEditListener() {
            @Override
            public void onEdit(int position, String text) {
                // Stores the text at the edited position. The index is valid only while the
                // adapter shows this same list.
                answerList.set(position, text);
            }

            @Override
            public void onDel(int position, String text) {
                // Removing first and then refreshing keeps later rows' positions in step with the
                // list.
                answerList.remove(position);
                editTkTestAdapter.refreshList(answerList);
            }
        });
        // Runs after the radio listener is attached, so the initial check of btnOrder also sets
        // answerType to 0.
        onNext();
    }

    @OnClick({R.id.btn_add_item, R.id.btn_next, R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_item:
                // A new blank starts empty; empty blanks are dropped on save.
                answerList.add("");
                editTkTestAdapter.refreshList(answerList);
                break;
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

    /**
     * 清空表单：一个空白答案，答案按顺序
     */
    private void onNext() {
        etTitle.setText("");
        etParsing.setText("");
        // When "random" was chosen, this check goes through the listener and sets answerType back
        // to 0.
        btnOrder.setChecked(true);
        answerList.clear();
        // The form always restarts with exactly one empty blank.
        answerList.add("");
        editTkTestAdapter.refreshList(answerList);
    }

    private void onSave() {
        String title = etTitle.getText().toString().trim();
        String explain = etParsing.getText().toString().trim();
        if (title.length() == 0) {
            ToastUtil.toastBottom("请填写题干");
            return;
        }
        List<Object> list = new ArrayList<>();
        // Only empty answers are skipped, and answers are not trimmed, so a blank of spaces is
        // kept. For example, ["北京&北平", "", "上海"] becomes [["北京","北平"],"上海"] in JSON.
        for (String answer : answerList) {
            if (answer.length() == 0) continue;
            // "&" or "＆" separates the accepted alternatives of one blank, saved as an array.
            if (answer.contains("&") || answer.contains("＆")) {
                // The regex splits on either ampersand. Java's split drops trailing empty parts,
                // so "a&" gives ["a"], while "a&&b" keeps an empty middle part.
                list.add(answer.split("[&＆]"));
            } else {
                list.add(answer);
            }
        }
        // Reached when every blank was empty.
        if (list.size() == 0) {
            ToastUtil.toastBottom("请填写答案");
            return;
        }
        TkTestBean bean = new TkTestBean();
        bean.setTitle(title);
        bean.setExplain(explain);
        bean.setAnswer(new Gson().toJson(list));
        bean.setAnswerType(answerType);
        // "TKTEST" goes with style id 23, as in TestPresenter's type list.
        bean.setType("TKTEST");
        bean.setStyleID(23);
        String info = new Gson().toJson(bean);
        Timber.tag("-->添加填空题").i(info);
        // The loading started here is hidden only by a flag 5 reply or a flag 5 error.
        mPresenter.addTest(paperId, "TKTEST", info);
        showLoading("加载中");
    }

    @Override
    public void callbackResult(int flag, Object o) {
        super.callbackResult(flag, o);
        // Flag 5 is the result of addTest.
        if (flag == 5) {
            ToastUtil.toastBottom("添加成功");
            hideLoading();
            // With isNext set, the page stays open with a cleared form for another question on the
            // same paper.
            if (isNext) onNext();
            else {
                // The event is posted before finishing so listeners for "paper_info" learn of the
                // new question.
                EventBus.getDefault().post(new MessageEvent("paper_info"));
                mActivity.finish();
            }
        }
    }

    @Override
    public void onError(int flag, Throwable throwable) {
        super.onError(flag, throwable);
        // On error the form keeps its contents, so saving can be retried.
        if (flag == 5) hideLoading();
    }

    @Override
    public TestPresenter createPresenter() {
        return new TestPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.fragment_add_tktest;
    }
}
