/*
 * Lets the user edit one fill-in-the-blank question, passed in as an EditTestListBean under the
 * argument key "test". initView parses its JSON into a TkTestBean. initTest fills the title,
 * explanation and order/random buttons and wires the adapter's edit and delete callbacks. Those
 * callbacks and the add button all change the shared answerList field. onSave rebuilds the answer
 * as JSON, writes it into the bean and sends the whole bean through TestPresenter.updateTest; a
 * reply for request id 4 closes the screen, while an error only clears the loading dialog.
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
import com.example.android_ksbao_stsq.bean.EditTestListBean;
import com.example.android_ksbao_stsq.bean.TkTestBean;
import com.example.android_ksbao_stsq.mvp.presenter.TestPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.EditTkTestAdapter;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.TestUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 编辑填空题
 */
public class EditTkTestFragment extends BaseFragment<TestPresenter> {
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
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * The argument bean; its paper, test and style IDs address the update sent in onSave.
     */
    private EditTestListBean editTestListBean;
    /**
     * Working copy of the question, changed in place by the radio listener and by onSave before it
     * is serialized.
     */
    private TkTestBean tkTestBean;
    private EditTkTestAdapter editTkTestAdapter;
    /**
     * Shared answer rows, one per blank: filled in initTest, changed by the adapter callbacks and
     * onAddItem, and filtered in onSave.
     */
    private List<String> answerList;

    @Override
    public TestPresenter createPresenter() {
        return new TestPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.fragment_edit_tktest;
    }

    @Override
    @SuppressWarnings({"unchecked", "SpellCheckingInspection"})
    public void initView() {
        hideToolbar(true);
        if (getArguments() != null) {
            editTestListBean = (EditTestListBean) getArguments().getSerializable("test");
        }
        // Without a bean the method stops before the adapter and initTest run, so the form stays
        // blank and answerList stays null.
        if (editTestListBean == null) {
            ToastUtil.toastBottom("获取试题失败");
            return;
        }
        tkTestBean = new Gson().fromJson(editTestListBean.getTestJson(), TkTestBean.class);
        Timber.tag("-->试题").i(new Gson().toJson(tkTestBean));
        editTkTestAdapter = new EditTkTestAdapter(mContext);
        rlvSelector.setLayoutManager(new LinearLayoutManager(mContext));
        rlvSelector.setAdapter(editTkTestAdapter);
        initTest();
    }


    /**
     * 初始化
     */
    private void initTest() {
        etTitle.setText(tkTestBean.getTitle());
        etParsing.setText(tkTestBean.getExplain() != null ? tkTestBean.getExplain() : "");
        // Answer type 0 checks the order button and 1 checks the random one; any other value
        // leaves both unchecked. The listener is attached only after these calls, so setting the
        // initial state writes nothing back into the bean.
        btnOrder.setChecked(tkTestBean.getAnswerType() == 0);
        btnRandom.setChecked(tkTestBean.getAnswerType() == 1);
        btnGroupType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.btn_order:
                    tkTestBean.setAnswerType(0);
                    break;
                case R.id.btn_random:
                    tkTestBean.setAnswerType(1);
                    break;
                default:
                    break;
            }
        });
        // TestUtils.getTkAnswer turns the stored answer string into the list that the adapter
        // edits.
        answerList = TestUtils.getTkAnswer(tkTestBean.getAnswer());
        editTkTestAdapter.refreshList(answerList);
        editTkTestAdapter.setOnItemEditListener(new EditTkTestAdapter.OnItemEditListener() {
            @Override
            public void onEdit(int position, String text) {
                Timber.tag("-->填空题答案编辑").i(text);
                // Replaces by index, so the adapter's position must match the index in answerList.
                answerList.set(position, text);
            }

            @Override
            public void onDel(int position, String text) {
                Timber.tag("-->填空题删除答案").i(text);
                // Deletion goes by value: List.remove(Object) drops the first entry equal to text,
                // and then the list is shown again.
                answerList.remove(text);
                editTkTestAdapter.refreshList(answerList);
            }
        });
    }

    @OnClick({R.id.btn_save, R.id.btn_add_item})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                onSave();
                break;
            case R.id.btn_add_item:
                onAddItem();
                break;
            default:
                break;
        }
    }

    /**
     * 添加选项
     */
    private void onAddItem() {
        // A new blank starts empty, and onSave skips empty entries, so an added row left untouched
        // is never saved.
        answerList.add("");
        editTkTestAdapter.refreshList(answerList);
    }

    /**
     * 保存
     */
    @SuppressWarnings("SpellCheckingInspection")
    private void onSave() {
        String title = etTitle.getText().toString().trim();
        String explain = etParsing.getText().toString().trim();

        // The title is trimmed first, so a title of only spaces counts as missing.
        if (title.length() == 0) {
            ToastUtil.toastBottom("请填写题干");
            return;
        }

        // This local list hides the field of the same name; entries stay untrimmed and only empty
        // strings are dropped, so ["a", "", " "] keeps "a" and " ".
        List<String> answerList = new ArrayList<>();
        for (String answer : this.answerList) {
            if (answer.length() > 0) {
                answerList.add(answer);
            }
        }
        if (answerList.size() == 0) {
            ToastUtil.toastBottom("请填写答案");
            return;
        }

        List<Object> list = new ArrayList<>();
        for (int i = 0; i < answerList.size(); i++) {
            String answer = answerList.get(i);
            // An ASCII or full-width ampersand splits one answer into alternatives, and Gson
            // writes the resulting String[] as a nested array. For example, ["x", "a&b"] becomes
            // ["x",["a","b"]]. Java's split drops trailing empty pieces, so "a&" becomes ["a"].
            if (answer.contains("&") || answer.contains("＆")) {
                list.add(answer.split("[&＆]"));
            } else {
                list.add(answer);
            }
        }

        String json = new Gson().toJson(list);


        // The bean is changed only after every check has passed, so a refused save leaves it as it
        // was.
        tkTestBean.setTitle(title);
        tkTestBean.setAnswer(json);
        tkTestBean.setExplain(explain);

        String testJson = new Gson().toJson(tkTestBean);
        Timber.tag("-->编辑填空题").i(testJson);
        // The whole bean is sent as JSON, and the loading dialog stays up until callbackResult or
        // onError sees request id 4.
        mPresenter.updateTest(editTestListBean.getPaperID(), editTestListBean.getTestID(), editTestListBean.getStyleID(), testJson);
        showLoading("加载中");
    }

    @Override
    public void callbackResult(int requestId, Object data) {
        super.callbackResult(requestId, data);
        // Only request id 4 is handled here: it posts "edit_test" on the default EventBus and then
        // finishes the hosting activity.
        if (requestId == 4) {
            hideLoading();
            EventBus.getDefault().post(new MessageEvent("edit_test"));
            mActivity.finish();
        }
    }

    @Override
    public void onError(int requestId, Throwable e) {
        super.onError(requestId, e);
        // On failure the form stays open with the user's edits, so the save can be tried again.
        if (requestId == 4) {
            hideLoading();
        }
    }

}
