/*
 * Builds a single-choice question from a stem, an editable list of lettered options with one
 * checked answer, and an optional explanation, then sends it as JSON to the presenter for the
 * paper id passed in the arguments. editSelectedList is the shared state: initView seeds it
 * through onNext, the adapter's delete, edit and check callbacks change it, and onRefreshList
 * pushes it back to the adapter. onViewClick records in isNext which button started the save.
 * After a successful add, callbackResult reads that flag and either resets the form for another
 * question or posts a refresh event and finishes the activity.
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
import com.example.android_ksbao_stsq.mvp.ui.adapter.EditATestAdapter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 单选题
 */
public class AddATestFragment extends BaseFragment<TestPresenter> {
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
    private EditATestAdapter editAtestAdapter;
    /**
     * Holds the options; each letter is its index plus 65, so position 0 is "A" and position 2 is
     * "C".
     */
    private List<EditSelectedItemsBean> editSelectedList;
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
        // The adapter only renders the list; user actions come back through the listener set
        // below, are written into editSelectedList, and are then refreshed.
        editAtestAdapter = new EditATestAdapter(mContext);
        rlvSelector.setLayoutManager(new LinearLayoutManager(mContext));
        rlvSelector.setNestedScrollingEnabled(false);
        rlvSelector.setAdapter(editAtestAdapter);
        editSelectedList = new ArrayList<>();
        // Must run after editSelectedList is created, since it clears and refills it with four
        // blank options, A checked.
        onNext();
        editAtestAdapter.setOnItemClickListener(new EditATestAdapter.OnItemClickListener() {
            @Override
            public void onDel(int position) {
                // Later options shift down after a removal, so the loop re-letters all of them;
                // deleting "B" from A–D turns the old "C" and "D" into "B" and "C". The answer
                // label is rebuilt from whichever item is still checked, and becomes empty if the
                // checked one was removed.
                editSelectedList.remove(position);
                String name = "";
                for (int i = 0; i < editSelectedList.size(); i++) {
                    //重设选项
                    editSelectedList.get(i).setItemName(String.valueOf((char) (i + 65)));
                    if (editSelectedList.get(i).isCheck()) name = editSelectedList.get(i).getItemName();
                }
                Timber.tag("--->编辑选项列表").i(new Gson().toJson(editSelectedList));
                tvAnswer.setText(name);
                onRefreshList();
            }

            @Override
            public void onEdit(int position, String s) {
                // Only the model is updated; text edits trigger no list refresh.
                editSelectedList.get(position).setContent(s);
            }

            @Override
            public void onCheck(int position) {
                // Clears every check first so exactly one option is marked as the answer.
                for (EditSelectedItemsBean item : editSelectedList) item.setCheck(false);
                editSelectedList.get(position).setCheck(true);
                tvAnswer.setText(editSelectedList.get(position).getItemName());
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
                // isNext is set before onSave because callbackResult, which runs later, uses it to
                // choose between resetting and closing.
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
        // Matches the default check on option A set below.
        tvAnswer.setText("A");

        editSelectedList.clear();
        for (int i = 0; i < 4; i++) {
            String name = String.valueOf((char) (i + 65));
            editSelectedList.add(new EditSelectedItemsBean(name, "", i == 0));
        }
        onRefreshList();
    }

    private void onAddItem() {
        // Returns early when IUtil.isQuickClick reports a quick repeat tap.
        if (IUtil.isQuickClick()) return;
        // Caps the list at 26 options: at size 25 the new letter is 25 + 65 = 'Z', and at size 26
        // the toast is shown instead.
        if (editSelectedList.size() > 25) {
            ToastUtil.toastBottom("选项达到上限");
            return;
        }
        char name = (char) (editSelectedList.size() + 65);
        editSelectedList.add(new EditSelectedItemsBean(String.valueOf(name), "", false));
        onRefreshList();

        Timber.tag("--->添加选项列表").i(new Gson().toJson(editSelectedList));
    }

    private void onRefreshList() {
        // While RecyclerView is computing layout, the refresh is deferred with post, because
        // RecyclerView rejects adapter changes in mid-layout; otherwise it runs at once.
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

    private void onSave() {
        Timber.tag("--->选项列表").i(new Gson().toJson(editSelectedList));

        String title = etTitle.getText().toString().trim();
        String explain = etParsing.getText().toString().trim();
        if (title.length() == 0) {
            ToastUtil.toastBottom("请填写题干");
            return;
        }
        List<SelectedItemsBean> items = new ArrayList<>();
        String answer = "";
        boolean answerFilled = false;
        // Options with empty text are dropped but keep their letters, so filling A and C sends
        // items A and C. answer comes from the checked option even if that option is empty, and
        // answerFilled tells the two cases apart.
        for (EditSelectedItemsBean item : editSelectedList) {
            if (item.isCheck()) answer = item.getItemName();
            if (item.getContent().length() > 0) {
                items.add(new SelectedItemsBean(item.getItemName(), item.getContent()));
                if (item.isCheck()) answerFilled = true;
            }
        }
        // Empty when no option is checked, for example after the checked option was deleted.
        if ("".equals(answer)) {
            ToastUtil.toastBottom("请选择答案");
            return;
        }
        // Example: only A filled and checked gives one item, which fails here.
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
        bean.setType("ATEST");
        bean.setStyleID(1);
        String info = new Gson().toJson(bean);
        Timber.tag("-->添加单选题").i(info);
        // The request is asynchronous; the loading dialog stays up until callbackResult or onError
        // receives flag 5.
        mPresenter.addTest(paperId, "ATEST", info);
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
                // Posts a "paper_info" MessageEvent to EventBus subscribers, then finishes the
                // hosting activity.
                EventBus.getDefault().post(new MessageEvent("paper_info"));
                mActivity.finish();
            }
        }
    }

    @Override
    public void onError(int flag, Throwable throwable) {
        super.onError(flag, throwable);
        // On failure it only hides the loading dialog, so the filled form stays for another try.
        if (flag == 5) hideLoading();
    }

    @Override
    public TestPresenter createPresenter() {
        return new TestPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.fragment_add_atest;
    }
}
