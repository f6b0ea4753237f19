/*
 * Collects a multiple-choice question: a stem, an explanation and lettered options kept in
 * editSelectedList and shown by the adapter, with the answer text rebuilt from the checked options
 * after each check or delete. initView seeds the list through onNext and wires the adapter
 * callbacks; the add button appends the next letter, and next and save both run onSave, which
 * validates, serializes a TestBean with Gson and sends it through the presenter for paperId. The
 * result comes back in callbackResult with flag 5, where isNext, set by the button pressed,
 * chooses between clearing the form for another question and posting a refresh event and closing
 * the activity.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.EditSelectedItemsBean;
import com.example.android_ksbao_stsq.bean.SelectedItemsBean;
import com.example.android_ksbao_stsq.bean.TestBean;
import com.example.android_ksbao_stsq.mvp.presenter.TestPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.EditXTestAdapter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 多选题
 */
public class AddXTestFragment extends BaseFragment<TestPresenter> {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rlv_selector)
    RecyclerView rlvSelector;
    @BindView(R.id.btn_add_item)
    Button btnAddItem;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.et_parsing)
    EditText etParsing;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Option rows named A, B, C ... by index; any number of them may be checked.
     */
    private EditXTestAdapter editXTestAdapter;
    /**
     * Backing list for the option rows; each item holds a letter name, its typed content and
     * whether it is checked, and the adapter is refreshed from it after every add, delete or
     * check.
     */
    private List<EditSelectedItemsBean> editSelectedList;
    /**
     * Paper the question is added to, read from the arguments, 0 when missing.
     */
    private int paperId;
    private boolean isNext;//是否保存后添加下一题

    @Override
    public void initView() {
        hideToolbar(true);
        if (getArguments() != null) {
            paperId = getArguments().getInt("paperId", 0);
        }
        editXTestAdapter = new EditXTestAdapter(mContext);
        rlvSelector.setLayoutManager(new LinearLayoutManager(mContext));
        rlvSelector.setNestedScrollingEnabled(false);
        rlvSelector.setAdapter(editXTestAdapter);
        editSelectedList = new ArrayList<>();
        // Seeds four empty options A to D, none checked.
        onNext();
        editXTestAdapter.setOnItemClickListener(new EditXTestAdapter.OnItemClickListener() {
            @Override
            public void onDel(int position) {
                // The remaining options are relettered from A and the answer is rebuilt from them.
                editSelectedList.remove(position);
                // Example: deleting B from A, B, C, D leaves A, C, D, renamed A, B, C, so a
                // checked C now shows as B in the answer.
                for (int i = 0; i < editSelectedList.size(); i++) {
                    //重设选项
                    editSelectedList.get(i).setItemName(String.valueOf((char) (i + 65)));
                }
                Timber.tag("--->编辑选项列表").i(new Gson().toJson(editSelectedList));
                tvAnswer.setText(getAnswer());
                onRefreshList();
            }

            @Override
            public void onEdit(int position, String s) {
                // Only stores the text; the list is not refreshed and the answer does not change.
                editSelectedList.get(position).setContent(s);
            }

            @Override
            public void onCheck(int position, boolean isCheck) {
                // The answer view is rebuilt from the whole list on each check.
                editSelectedList.get(position).setCheck(isCheck);
                tvAnswer.setText(getAnswer());
                onRefreshList();
            }
        });
    }

    @OnClick({R.id.btn_add_item, R.id.btn_next, R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_item:
                onAddItem();
                break;
            case R.id.btn_next:
                // isNext is set before onSave and read only when the add result arrives in
                // callbackResult.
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
     * 已选答案，按选项顺序拼接，如"AC"
     */
    private String getAnswer() {
        StringBuilder stringBuilder = new StringBuilder();
        for (EditSelectedItemsBean item : editSelectedList) {
            // Items are walked in list order, so the letters come out ascending whatever order
            // they were checked in.
            if (item.isCheck()) stringBuilder.append(item.getItemName());
        }
        return stringBuilder.toString();
    }

    /**
     * Resets the form for a new question with the same paperId; runs on first display and after a
     * successful save with isNext set.
     */
    private void onNext() {
        etTitle.setText("");
        etParsing.setText("");
        tvAnswer.setText("");

        editSelectedList.clear();
        for (int i = 0; i < 4; i++) {
            // 65 is the code of 'A', so i from 0 to 3 gives A, B, C, D.
            String name = String.valueOf((char) (i + 65));
            editSelectedList.add(new EditSelectedItemsBean(name, "", false));
        }
        onRefreshList();
    }

    private void onAddItem() {
        // Repeated taps within IUtil's quick-click window add nothing.
        if (IUtil.isQuickClick()) return;
        // Letters run A to Z, so at most 26 options.
        if (editSelectedList.size() > 25) {
            ToastUtil.toastBottom("选项达到上限");
            return;
        }
        // The letter follows the count: with 4 options, 4 + 65 gives 'E'.
        char name = (char) (editSelectedList.size() + 65);
        editSelectedList.add(new EditSelectedItemsBean(String.valueOf(name), "", false));
        onRefreshList();

        Timber.tag("--->添加选项列表").i(new Gson().toJson(editSelectedList));
    }

    private void onRefreshList() {
        // A refresh during a layout pass is posted to run after it.
        if (rlvSelector.isComputingLayout()) {
            rlvSelector.post(new Runnable() {
                @Override
                public void run() {
                    editXTestAdapter.refreshList(editSelectedList);
                }
            });
        } else {
            editXTestAdapter.refreshList(editSelectedList);
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: stem, a checked answer, at
     * least two options with content, content on every checked option; only then is the request
     * sent.
     */
    private void onSave() {
        Timber.tag("--->选项列表").i(new Gson().toJson(editSelectedList));

        String title = etTitle.getText().toString().trim();
        String explain = etParsing.getText().toString().trim();
        if (title.length() == 0) {
            ToastUtil.toastBottom("请填写题干");
            return;
        }
        String answer = getAnswer();
        if ("".equals(answer)) {
            ToastUtil.toastBottom("请选择题目答案");
            return;
        }
        List<SelectedItemsBean> items = new ArrayList<>();
        boolean answerFilled = true;
        // Options with empty content are dropped; every checked option must have content.
        for (EditSelectedItemsBean item : editSelectedList) {
            // Example: A 'x' checked, B empty unchecked, C 'y' gives items A and C and passes,
            // keeping their letters; had B been checked, answerFilled would turn false.
            if (item.getContent().length() > 0) {
                items.add(new SelectedItemsBean(item.getItemName(), item.getContent()));
            } else if (item.isCheck()) {
                answerFilled = false;
            }
        }
        if (items.size() < 2) {
            ToastUtil.toastBottom("请填写选项内容（至少两个）");
            return;
        }
        //判断答案对应的选项是否已填写内容
        if (!answerFilled) {
            ToastUtil.toastBottom("请填写答案的选项内容");
            return;
        }
        TestBean bean = new TestBean();
        bean.setTitle(title);
        bean.setExplain(explain);
        bean.setAnswer(answer);
        bean.setSelectedItems(items);
        // "XTEST" goes with style id 2, as in TestPresenter's type list.
        bean.setType("XTEST");
        bean.setStyleID(2);
        // The bean travels as a JSON string along with the type and paperId.
        String info = new Gson().toJson(bean);
        Timber.tag("-->添加多选题").i(info);
        mPresenter.addTest(paperId, "XTEST", info);
        // Loading stays shown until callbackResult or onError sees flag 5.
        showLoading("加载中");
    }

    @Override
    public void callbackResult(int flag, Object o) {
        super.callbackResult(flag, o);
        // Flag 5 is the result of addTest.
        if (flag == 5) {
            ToastUtil.toastBottom("添加成功");
            hideLoading();
            // Next resets the form and keeps the screen; save posts a 'paper_info' event and
            // closes the hosting activity.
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
        if (flag == 5) hideLoading();
    }

    @Override
    public TestPresenter createPresenter() {
        return new TestPresenter(this);
    }

    @Override
    public int createLayoutId() {
        // Same form as the single-choice fragment; only the adapter lets several options be
        // checked.
        return R.layout.fragment_add_atest;
    }
}
