/*
 * Shows the question types of one paper, lets the user move them up or down and rename them, and
 * saves the result. initView reads paperId from the intent, wires the adapter callbacks and asks
 * the presenter for the list. The presenter answers through callbackResult: code 1001 stores the
 * list that all later edits change, and code 1002 confirms the save and closes the screen.
 * onSaveConfig checks VIP status and every name, then sends the whole list as JSON in its current
 * order.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.PaperQuestionTypeBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperSettingsPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.PaperQuestionTypeAdapter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import java.util.List;

import timber.log.Timber;

/**
 * 题型设置
 */
public class PaperQuestionTypeActivity extends BaseActivity<PaperSettingsPresenter> {

    @BindView(R.id.rlv_question_type)
    RecyclerView rlvQuestionType;//题型列表
    @BindView(R.id.btn_save)
    Button btnSave;//保存设置

    private PaperQuestionTypeAdapter questionTypeAdapter;
    /**
     * Set only by result 1001. The same list object is handed to the adapter, so moves and renames
     * change it in place, and its order is what gets saved.
     */
    private List<PaperQuestionTypeBean> list;
    /**
     * Defaults to 0 when the intent carries no paperId extra.
     */
    private int paperId = 0;

    @Override
    public void initView() {
        setToolbarTitle("题型设置");
        hideToolRight(true);
        paperId = getIntent().getIntExtra("paperId", 0);
        btnSave.setOnClickListener(view -> onSaveConfig());
        questionTypeAdapter = new PaperQuestionTypeAdapter(this);
        rlvQuestionType.setLayoutManager(new LinearLayoutManager(this));
        rlvQuestionType.setAdapter(questionTypeAdapter);
        questionTypeAdapter.setOnItemMoveListener(new PaperQuestionTypeAdapter.OnItemMoveListener() {
            @Override
            public void onMoveUp(int position) {
                // The first row cannot move up. The higher index is removed first so the lower
                // index still points at the right item. For [A,B,C] and position 2: remove(2)
                // gives [A,B], remove(1) gives [A], then add(1,C) and add(2,B) give [A,C,B].
                if (position == 0) return;
                PaperQuestionTypeBean bean = list.get(position);
                PaperQuestionTypeBean bean2 = list.get(position - 1);
                list.remove(position);
                list.remove(position - 1);
                list.add(position - 1, bean);
                list.add(position, bean2);
                questionTypeAdapter.refreshList(list);
            }

            @Override
            public void onMoveDown(int position) {
                // The last row cannot move down. Here position+1 is removed first. For [A,B,C] and
                // position 0: remove(1) gives [A,C], remove(0) gives [C], then add(0,B) and
                // add(1,A) give [B,A,C].
                if (position == list.size() - 1) return;
                PaperQuestionTypeBean bean = list.get(position);
                PaperQuestionTypeBean bean2 = list.get(position + 1);
                list.remove(position + 1);
                list.remove(position);
                list.add(position, bean2);
                list.add(position + 1, bean);
                questionTypeAdapter.refreshList(list);
            }
        });
        questionTypeAdapter.setOnEditListener(new PaperQuestionTypeAdapter.OnEditListener() {
            @Override
            public void onItemEdit(int position, String name) {
                PaperQuestionTypeBean bean = list.get(position);
                // The bean is updated in place. Removing it and re-inserting it at the same index
                // keeps the order, and the adapter is not refreshed here.
                bean.setStyleCNameSet(name);
                list.remove(position);
                list.add(position, bean);
            }
        });
        mPresenter.getQuestionTypeList(paperId);
    }

    private void onSaveConfig() {
        //判断VIP
        if (!MmkvUtil.getInstance().isVip()) {
            IUtil.showVipDialog(this);
            return;
        }
        // Nothing is sent, and no message is shown, when the list has not loaded yet or is empty.
        if (list == null || list.size() == 0) return;

        for (PaperQuestionTypeBean bean : list) {
            // The first name rejected by RegularUtils.isRightfulTitle stops the save with a toast,
            // so a partly valid list is never sent.
            if (!RegularUtils.isRightfulTitle(bean.getStyleCNameSet())) {
                ToastUtil.toastBottom("题型名称不允许有特殊字符");
                return;
            }
        }
        Timber.tag("-->保存题型").i(new Gson().toJson(list));
        mPresenter.saveQuestionType(paperId, new Gson().toJson(list));
    }

    @Override
    public void callbackResult(int code, Object data) {
        super.callbackResult(code, data);
        switch (code) {
            case 1001:
                list = (List<PaperQuestionTypeBean>) data;
                questionTypeAdapter.refreshList(list);
                break;
            case 1002:
                ToastUtil.toastBottom("保存成功");
                finish();
                break;
        }
    }

    @Override
    public PaperSettingsPresenter createPresenter() {
        return new PaperSettingsPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_paper_question_type;
    }
}
