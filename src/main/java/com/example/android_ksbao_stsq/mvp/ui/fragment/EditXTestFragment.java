/*
 * Lets the user edit one multiple-choice question. initView parses the argument's JSON into a
 * TestBean. initTest turns its items into EditSelectedItemsBean rows, marking a row checked when
 * its letter appears in the answer string. The adapter callbacks keep the editSelectedList field
 * and the answer letters in tvAnswer in step, and add, delete and check all redraw the list
 * through onRefreshList. onSave checks the rows against tvAnswer, writes the title, explanation,
 * answer and non-empty items into the bean and sends it through TestPresenter.updateTest; request
 * id 4 then closes the screen, or clears the loading dialog on error.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.text.TextUtils;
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
import com.example.android_ksbao_stsq.bean.EditTestListBean;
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
 * 编辑多选题
 */
public class EditXTestFragment extends BaseFragment<TestPresenter> {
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

    private EditTestListBean editTestListBean;
    private TestBean testBean;
    private EditXTestAdapter editXTestAdapter;
    /**
     * Editable rows in display order, each with a letter, content and a check flag; the answer
     * shown in tvAnswer is derived from it and reaches the bean only on save.
     */
    private List<EditSelectedItemsBean> editSelectedList;

    @Override
    public TestPresenter createPresenter() {
        return new TestPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.fragment_edit_xtest;
    }

    @Override
    @SuppressWarnings({"unchecked", "SpellCheckingInspection"})
    public void initView() {
        hideToolbar(true);
        if (getArguments() != null) {
            editTestListBean = (EditTestListBean) getArguments().getSerializable("test");
        }

        if (editTestListBean == null) {
            ToastUtil.toastBottom("获取试题失败");
            return;
        }
        testBean = new Gson().fromJson(editTestListBean.getTestJson(), TestBean.class);
        Timber.tag("-->试题").i(new Gson().toJson(testBean));
        editXTestAdapter = new EditXTestAdapter(mContext);
        rlvSelector.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the list moves with its scrolling parent instead of
        // scrolling on its own.
        rlvSelector.setNestedScrollingEnabled(false);
        rlvSelector.setAdapter(editXTestAdapter);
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
            default:
                break;
        }
    }

    /**
     * 初始化
     */
    private void initTest() {
        etTitle.setText(testBean.getTitle());
        etParsing.setText(testBean.getExplain() != null ? testBean.getExplain() : "");
        // The stored answer is a run of item letters, such as "AC".
        String anser = testBean.getAnswer();
        tvAnswer.setText(anser);
        editSelectedList = new ArrayList<>();
        for (SelectedItemsBean record : testBean.getSelectedItems()) {
            // contains marks a row checked when its letter occurs anywhere in the answer: with
            // answer "AC" and items A, B and C, rows A and C are checked.
            boolean check = anser.contains(record.getItemName());
            editSelectedList.add(new EditSelectedItemsBean(record.getItemName(), record.getContent(), check));
        }
        editXTestAdapter.refreshList(editSelectedList);
        editXTestAdapter.setOnItemClickListener(new EditXTestAdapter.OnItemClickListener() {
            @Override
            public void onDel(int position) {
                // Deleting renames every remaining row to consecutive letters from A and rebuilds
                // the answer from the checked rows. For example, rows A, B and C with A and C
                // checked: deleting B renames C to B, and the answer becomes "AB".
                editSelectedList.remove(position);
                onRefreshList();
                Timber.tag("--->编辑选项列表").i(new Gson().toJson(editSelectedList));
                StringBuilder stringBuilder = new StringBuilder();
                //重新排序
                for (int i = 0; i < editSelectedList.size(); i++) {
                    // 65 is 'A', so row i gets the letter 'A' + i.
                    char a = (char) (65 + i);
                    editSelectedList.get(i).setItemName(String.valueOf(a));
                    if (editSelectedList.get(i).isCheck()) {
                        stringBuilder.append(a);
                    }
                }
                tvAnswer.setText(stringBuilder.toString());
            }

            @Override
            public void onEdit(int position, String text) {
                // A content edit updates the row in place without redrawing the list or changing
                // the answer.
                editSelectedList.get(position).setContent(text);
            }

            @Override
            public void onCheck(int position, boolean check) {
                editSelectedList.get(position).setCheck(check);
                onRefreshList();
                // The answer is rebuilt in list order, so checking C and then A still gives "AC".
                StringBuilder stringBuilder = new StringBuilder();
                for (EditSelectedItemsBean record : editSelectedList) {
                    if (record.isCheck()) {
                        stringBuilder.append(record.getItemName());
                    }
                }
                tvAnswer.setText(stringBuilder.toString());

            }
        });
    }

    /**
     * 添加选项
     */
    private void onAddItem() {
        // Returns at once when IUtil.isQuickClick() reports true, so no row is added.
        if (IUtil.isQuickClick()) {
            return;
        }
        // Saved letters can skip, for example A, C, so the new letter follows the last one; the
        // cap is Z.
        char a = editSelectedList.isEmpty() ? 'A'
                : (char) (editSelectedList.get(editSelectedList.size() - 1).getItemName().charAt(0) + 1);
        // For example, a last letter of D gives E, while a last letter of Z gives '[', which is
        // past 'Z' and is refused.
        if (a > 'Z') {
            ToastUtil.toastBottom("选项达到上限");
            return;
        }
        editSelectedList.add(new EditSelectedItemsBean(String.valueOf(a), "", false));
        onRefreshList();
        Timber.tag("--->添加选项列表").i(new Gson().toJson(editSelectedList));
    }

    private void onRefreshList() {
        // Callbacks can arrive while the RecyclerView is laying out, and RecyclerView rejects
        // adapter changes at that point, so the refresh is posted to run afterwards; otherwise it
        // runs at once.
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
     * 保存
     */
    @SuppressWarnings("SpellCheckingInspection")
    private void onSave() {
        Timber.tag("--->选项列表").i(new Gson().toJson(editSelectedList));
        String title = etTitle.getText().toString().trim();
        String explain = etParsing.getText().toString().trim();
        if (title.length() == 0) {
            ToastUtil.toastBottom("请填写题干");
            return;
        }
        // The answer is read from tvAnswer, which the check and delete callbacks keep current.
        String answer = tvAnswer.getText().toString().trim();
        if (TextUtils.isEmpty(answer)) {
            ToastUtil.toastBottom("请选择题目答案");
            return;
        }
        List<SelectedItemsBean> selectedList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        // Rows with empty content are dropped without renumbering, and checked letters are
        // collected only from the rows that are kept.
        for (EditSelectedItemsBean item : editSelectedList) {
            if (item.getContent().length() > 0) {
                selectedList.add(new SelectedItemsBean(item.getItemName(), item.getContent()));
                if (item.isCheck()) {
                    stringBuilder.append(item.getItemName());
                }
            }
        }

        // At least two items with content are required.
        if (selectedList.size() < 2) {
            ToastUtil.toastBottom("请填写选项内容（至少两个）");
            return;
        }

        // An answer with more letters than kept items cannot match any set of kept rows.
        if (answer.length() > selectedList.size()) {
            ToastUtil.toastBottom("请填写答案的选项内容");
            return;
        }
        // The answer must equal the checked letters of the kept rows, in order, so a checked row
        // with empty content blocks saving. For example, A "x" checked and B "" checked gives the
        // answer "AB" but collects only "A", so the save is refused.
        if (!answer.equals(stringBuilder.toString())) {
            ToastUtil.toastBottom("请填写答案的选项内容");
            return;
        }
        // The bean is changed only after every check has passed.
        testBean.setTitle(title);
        testBean.setExplain(explain);
        testBean.setAnswer(answer);
        testBean.setSelectedItems(selectedList);

        String testJson = new Gson().toJson(testBean);
        Timber.tag("-->编辑多选题").i(testJson);
        // The loading dialog stays up until request id 4 returns through callbackResult or
        // onError.
        mPresenter.updateTest(editTestListBean.getPaperID(), editTestListBean.getTestID(), editTestListBean.getStyleID(), testJson);
        showLoading("加载中");
    }

    @Override
    public void callbackResult(int requestId, Object data) {
        super.callbackResult(requestId, data);
        // On success it posts "edit_test" on the default EventBus and then finishes the hosting
        // activity.
        if (requestId == 4) {
            hideLoading();
            EventBus.getDefault().post(new MessageEvent("edit_test"));
            mActivity.finish();
        }
    }

    @Override
    public void onError(int requestId, Throwable e) {
        super.onError(requestId, e);
        // On failure the form and its edits stay, so the save can be tried again.
        if (requestId == 4) {
            hideLoading();
        }
    }
}
