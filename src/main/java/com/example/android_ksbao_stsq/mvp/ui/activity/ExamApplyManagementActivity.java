/*
 * Shows the current exam's applicants in a pull-to-refresh list and deletes one after a
 * confirmation dialog. initView wires the list and issues the first load. A swipe reloads the
 * list, and so does a finished deletion. Results and failures come back through callbackResult and
 * onError by request type, and only the list request drives the refresh spinner.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.ExamApplyListBean;
import com.example.android_ksbao_stsq.mvp.presenter.ApplyManagementPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamApplyManagementAdapter;

import java.util.List;

/**
 * 报名管理
 * 当前考试取自ExamDataUtil；报名列表在callbackResult 1 返回，删除报名人在 2 返回。
 */
public class ExamApplyManagementActivity extends BaseActivity<ApplyManagementPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned with findViewById in initView, so these stay null until initView has run.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rlvApply;

    private ExamApplyManagementAdapter applyAdapter;

    @Override
    public int createLayoutId() {
        return R.layout.activity_exam_apply_management;
    }

    @Override
    public ApplyManagementPresenter createPresenter() {
        return new ApplyManagementPresenter(this);
    }

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("报名管理");
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        rlvApply = findViewById(R.id.rlv_apply);

        swipeRefreshLayout.setOnRefreshListener(this);
        applyAdapter = new ExamApplyManagementAdapter(this);
        rlvApply.setLayoutManager(new LinearLayoutManager(this));
        rlvApply.setAdapter(applyAdapter);
        // The list position is ignored; only the bean is needed to find the user to delete.
        applyAdapter.setOnDelListener((pos, bean) -> onDelApply(bean));
        // Initial load; the spinner is only turned off in callbackResult or onError for request 1.
        mPresenter.requestNetwork(1, null);
    }

    private void onDelApply(ExamApplyListBean bean) {
        new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_two_bottom)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    holder.setText(R.id.tv_content, "确定删除该报名用户？");
                    holder.setOnClickListener(R.id.btn_cancel, v -> dialog.dismiss());
                    holder.setOnClickListener(R.id.btn_confirm, v -> {
                        dialog.dismiss();
                        // The dialog is dismissed first, and the delete is sent by the applicant's
                        // user ID.
                        mPresenter.delApply(bean.getUserID());
                    });
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void callbackResult(int requestType, Object result) {
        super.callbackResult(requestType, result);
        switch (requestType) {
            case 1:
                // The cast assumes the presenter delivers a List of ExamApplyListBean for request
                // 1; the spinner is stopped once the list is handed over.
                applyAdapter.RefreshList((List<ExamApplyListBean>) result);
                swipeRefreshLayout.setRefreshing(false);
                break;
            // Nothing is removed locally; the list is fetched again so it reflects the server
            // after the delete.
            case 2://删除后重新加载
                mPresenter.requestNetwork(1, null);
                break;
        }
    }

    @Override
    public void onError(int requestType, Throwable e) {
        super.onError(requestType, e);
        // Only a failed list load stops the spinner; a failed delete leaves the list as it was.
        if (requestType == 1) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // A swipe repeats request 1, so it ends the same way as the first load.
        mPresenter.requestNetwork(1, null);
    }
}
