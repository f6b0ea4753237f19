/*
 * Lets the user edit a single-choice question passed in the "test" argument. Its JSON is parsed
 * into a TestBean, and the title, explanation and options are shown in the form. Option edits come
 * back from EditATestAdapter through its listener into editSelectedList, which is the working
 * state every click handler shares. Each change to letters or checks is followed by onRefreshList
 * so the adapter redraws, while showAnswer keeps the answer label in step. On save the list is
 * checked and copied back into the TestBean, which is sent as JSON through
 * TestPresenter.updateTest, and the result callbacks close the loading dialog and, on success,
 * notify subscribers and close the screen.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.EditSelectedItemsBean;
import com.example.android_ksbao_stsq.bean.EditTestListBean;
import com.example.android_ksbao_stsq.bean.SelectedItemsBean;
import com.example.android_ksbao_stsq.bean.TestBean;
import com.example.android_ksbao_stsq.mvp.presenter.TestPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.EditATestAdapter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.StringUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 描述：编辑单选题
 */
public class EditATestFragment extends BaseFragment<TestPresenter> {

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
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Carries the paper, test and style IDs and the question JSON; stays null if the argument is
     * missing, and then initView stops before any other field is set.
     */
    private EditTestListBean editTestListBean;
    /**
     * Parsed question; onSave overwrites only its title, explanation, answer and options, so any
     * other parsed fields go back unchanged in the saved JSON.
     */
    private TestBean testBean;
    private EditATestAdapter editAtestAdapter;
    /**
     * Editable copy of the options, one entry per adapter row, where a row's position is its index
     * in this list.
     */
    private List<EditSelectedItemsBean> editSelectedList;

    @Override
    public int createLayoutId() {
        return R.layout.fragment_edit_atest;
    }

    @Override
    public void initView() {
        //隐藏默认标题栏
        hideToolbar(true);

        if (getArguments() != null) {
            editTestListBean = (EditTestListBean) getArguments().getSerializable("test");
        }
        //判空
        if (editTestListBean == null) {
            ToastUtil.toastBottom("获取试题失败");
            // Stops setup here, so the form stays empty.
            return;
        }

        testBean = new Gson().fromJson(editTestListBean.getTestJson(), TestBean.class);
        Timber.tag("-->试题").i(new Gson().toJson(testBean));

        editAtestAdapter = new EditATestAdapter(mContext);
        rlvSelector.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the list scrolls together with its parent instead of on its
        // own.
        rlvSelector.setNestedScrollingEnabled(false);
        rlvSelector.setAdapter(editAtestAdapter);

        initTest();
    }

    @OnClick({R.id.btn_add_item, R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_item:
                onAddItem();
                break;
            case R.id.btn_save:
                onSave();
                break;
        }
    }

    /**
     * 试题初始化
     */
    private void initTest() {
        etTitle.setText(testBean.getTitle());
        etParsing.setText(testBean.getExplain() != null ? testBean.getExplain() : "");
        String answer = testBean.getAnswer();
        showAnswer(answer);

        editSelectedList = new ArrayList<>();
        for (SelectedItemsBean bean : testBean.getSelectedItems()) {
            // An option starts checked when its letter appears in the stored answer string, so
            // answer "B" checks only option B.
            boolean isCheck = answer.contains(bean.getItemName());
            editSelectedList.add(new EditSelectedItemsBean(bean.getItemName(), bean.getContent(), isCheck));
        }

        editAtestAdapter.refreshList(editSelectedList);
        editAtestAdapter.setOnItemClickListener(new EditATestAdapter.OnItemClickListener() {
            @Override
            public void onDel(int position) {
                editSelectedList.remove(position);
                // Starts empty, so if the deleted option was the checked one no answer is shown
                // until another is checked.
                String answer = "";
                for (int i = 0; i < editSelectedList.size(); i++) {
                    // Letters are reassigned by position after a delete: removing B from A, B, C
                    // renames the rest to A, B.
                    editSelectedList.get(i).setItemName(String.valueOf((char) ('A' + i)));
                    if (editSelectedList.get(i).isCheck()) {
                        answer = editSelectedList.get(i).getItemName();
                    }
                }
                Timber.tag("--->编辑选项列表").i(new Gson().toJson(editSelectedList));
                showAnswer(answer);
                onRefreshList();
            }

            @Override
            public void onEdit(int position, String content) {
                // Only the model changes here and no refresh follows, so this call does not rebind
                // the row being typed in.
                editSelectedList.get(position).setContent(content);
            }

            @Override
            public void onCheck(int position) {
                // Clearing every check first keeps at most one option checked, as a single-choice
                // question needs.
                for (EditSelectedItemsBean bean : editSelectedList) {
                    bean.setCheck(false);
                }
                editSelectedList.get(position).setCheck(true);
                showAnswer(editSelectedList.get(position).getItemName());

                onRefreshList();
            }
        });

    }

    /**
     * 刷新列表
     */
    private void onRefreshList() {
        // RecyclerView rejects adapter updates while it computes layout, and a row callback can
        // arrive during that pass, so the refresh is then posted to run afterwards.
        if (rlvSelector.isComputingLayout()) {
            rlvSelector.post(new Runnable() {
                @Override
                public void run() {
                    editAtestAdapter.refreshList(editSelectedList);
                }
            });
        } else {
            editAtestAdapter.refreshList(editSelectedList);
        }
    }

    /**
     * 高亮显示答案
     *
     * @param answer 答案
     */
    private void showAnswer(String answer) {
        // The label is "答案：" followed by the answer, and StringUtil.highlight is given the orange
        // colour, the full text and that prefix.
        String strAnswer = "答案：".concat(answer);
        SpannableString spannableString = StringUtil.highlight(ContextCompat.getColor(mContext, R.color.colorOrange), strAnswer, "答案：");
        tvAnswer.setText(spannableString);
    }

    /**
     * 点击添加试题子项
     */
    private void onAddItem() {
        // Rapid repeat taps are ignored.
        if (IUtil.isQuickClick()) {
            return;
        }

        // Saved letters can skip, for example A, C, so the new letter follows the last one; the
        // cap is Z.
        char itemName = editSelectedList.isEmpty() ? 'A'
                : (char) (editSelectedList.get(editSelectedList.size() - 1).getItemName().charAt(0) + 1);
        // After Z the next char would be '[', so the add is refused.
        if (itemName > 'Z') {
            ToastUtil.toastBottom("选项达到上限");
            return;
        }

        // The new option is unchecked with empty content; options still empty at save time are
        // dropped.
        editSelectedList.add(new EditSelectedItemsBean(String.valueOf(itemName), "", false));

        onRefreshList();

        Timber.tag("--->添加选项列表").i(new Gson().toJson(editSelectedList));
    }

    /**
     * 点击保存
     */
    private void onSave() {
        Timber.tag("--->选项列表").i(new Gson().toJson(editSelectedList));

        String title = etTitle.getText().toString().trim();
        String explain = etParsing.getText().toString().trim();

        //1.判空
        if (title.length() == 0) {
            ToastUtil.toastBottom("请填写题干");
            return;
        }

        String answer = "";
        List<SelectedItemsBean> selectedItemsBeanList = new ArrayList<>();
        // One pass finds the answer and the options: the answer is the letter of the checked
        // option (the last one if several were set), a checked option must have text, and only
        // options with text are kept, under their current letters.
        for (EditSelectedItemsBean e : editSelectedList) {
            if (e.isCheck()) {
                answer = e.getItemName();
                if (e.getContent().length() == 0) {
                    ToastUtil.toastBottom("请填写答案的选项内容");
                    return;
                }
            }
            if (e.getContent().length() > 0) {
                selectedItemsBeanList.add(new SelectedItemsBean(e.getItemName(), e.getContent()));
            }
        }

        if ("".equals(answer)) {
            ToastUtil.toastBottom("请选择答案");
            return;
        }

        // Counts only options with text: A and B filled and C empty gives 2 and passes.
        if (selectedItemsBeanList.size() < 2) {
            ToastUtil.toastBottom("请填写选项内容（至少两个）");
            return;
        }

        testBean.setTitle(title);
        testBean.setExplain(explain);
        testBean.setAnswer(answer);
        testBean.setSelectedItems(selectedItemsBeanList);
        String testJson = new Gson().toJson(testBean);
        Timber.tag("-->编辑单选题").i(testJson);

        // The JSON replaces the question named by paper, test and style ID, and the loading dialog
        // stays up until callbackResult or onError handles code 4.
        mPresenter.updateTest(editTestListBean.getPaperID(), editTestListBean.getTestID(), editTestListBean.getStyleID(), testJson);
        showLoading("加载中");
    }

    @Override
    public void callbackResult(int where, Object what) {
        super.callbackResult(where, what);
        switch (where) {
            // On code 4 the dialog closes, an "edit_test" MessageEvent goes to the default
            // EventBus for any subscriber, and the host activity finishes.
            case 4://保存
                hideLoading();
                EventBus.getDefault().post(new MessageEvent("edit_test"));
                mActivity.finish();
                break;
        }
    }

    @Override
    public void onError(int where, Throwable throwable) {
        super.onError(where, throwable);
        switch (where) {
            // On failure only the dialog closes; the form and its edits stay for another try.
            case 4://保存
                hideLoading();
                break;
        }
    }

    @Override
    public TestPresenter createPresenter() {
        return new TestPresenter(this);
    }
}
