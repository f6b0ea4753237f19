/*
 * Shows the exam question types so that VIP users can reorder and save them. initView builds an
 * empty list and the adapter first; then a VIP user triggers request code 4, and everyone else
 * sees the VIP dialog. The up and down listeners swap neighbouring entries in the list field and
 * refresh the adapter. Save sends the current order as JSON through updateQuestionType, and the
 * code 5 reply shows a toast and closes the screen.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.ExamQuestionTypeBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamHomepagePresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamQuestionTypeAdapter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 题型设置
 *
 */
public class ExamQuestionTypeActivity extends BaseActivity<ExamHomepagePresenter> {

    @BindView(R.id.rlv_exam_question_type)
    RecyclerView rlvExamQuestionType;
    @BindView(R.id.btn_save)
    Button btnSave;

    private ExamQuestionTypeAdapter examQuestionTypeAdapter;

    /**
     * Current display order; callbackResult replaces the reference, and the move listeners read
     * this field, so they always act on the latest list.
     */
    private List<ExamQuestionTypeBean> list;

    @Override
    public int createLayoutId() {
        return R.layout.activity_exam_question_type;
    }

    @Override
    public ExamHomepagePresenter createPresenter() {
        return new ExamHomepagePresenter(this);
    }

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("题型设置");
        init();
        // Only VIP users load the types; others keep the empty list, so the save button stays
        // hidden.
        if (MmkvUtil.getInstance().isVip()) {
            mPresenter.requestNetwork(4, null);
        } else {
            showVipDialog();
        }
    }

    private void showVipDialog() {
        IUtil.showVipDialog(this);
    }

    private void init() {
        list = new ArrayList<>();
        // The list is empty here, so this always hides save until data arrives.
        btnSave.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        examQuestionTypeAdapter = new ExamQuestionTypeAdapter(this);
        rlvExamQuestionType.setLayoutManager(new LinearLayoutManager(this));
        rlvExamQuestionType.setAdapter(examQuestionTypeAdapter);
        examQuestionTypeAdapter.setOnItemMoveListener(new ExamQuestionTypeAdapter.OnItemMoveListener() {
            @Override
            public void onMoveUp(int position) { //向上
                // The top item has no neighbour above it.
                if (position == 0) {
                    return;
                }
                ExamQuestionTypeBean bean = list.get(position);
                ExamQuestionTypeBean nextBean = list.get(position - 1);
                // The higher index is removed first, so position - 1 still points at the right
                // item; [A,B,C] with position 2 becomes [A,C,B].
                list.remove(position);
                list.remove(position - 1);
                list.add(position - 1, bean);
                list.add(position, nextBean);
                examQuestionTypeAdapter.refreshList(list);
            }

            @Override
            public void onMoveDown(int position) {
                // The last item has no neighbour below it.
                if (position == list.size() - 1) {
                    return;
                }
                ExamQuestionTypeBean bean = list.get(position);
                ExamQuestionTypeBean nextBean = list.get(position + 1);
                // Removing position + 1 before position keeps both indexes valid; [A,B,C] with
                // position 0 becomes [B,A,C].
                list.remove(position + 1);
                list.remove(position);
                list.add(position, nextBean);
                list.add(position + 1, bean);
                examQuestionTypeAdapter.refreshList(list);
            }
        });
    }

    @OnClick({R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // The serialized order of list is what gets sent for saving.
                mPresenter.updateQuestionType(new Gson().toJson(list));
                break;
        }
    }

    @Override
    public void callbackResult(int requestCode, Object data) {
        super.callbackResult(requestCode, data);
        switch (requestCode) {
            case 4:
                // Unchecked cast: the presenter is expected to deliver a List of
                // ExamQuestionTypeBean for code 4.
                list = (List<ExamQuestionTypeBean>) data;
                btnSave.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                examQuestionTypeAdapter.refreshList(list);
                break;
            case 5:
                // Code 5 is the reply to updateQuestionType.
                ToastUtil.toastBottom("保存成功");
                finish();
                break;
        }
    }
}
