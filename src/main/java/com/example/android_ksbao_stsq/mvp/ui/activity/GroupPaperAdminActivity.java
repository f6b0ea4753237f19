/*
 * Lists the group's practice papers for management, with pull-to-refresh, per-paper statistics and
 * removal. Loads use request code 1, as in GroupPaperActivity, and land in callbackResult, which
 * fills the adapter and stops the spinner. A removal reports back as code 6, which shows a toast
 * and reloads the list. The add icon is always shown and opens GroupPaperPushActivity.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.GroupPaperBean;
import com.example.android_ksbao_stsq.mvp.presenter.GroupPaperPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.GroupPaperAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.List;

/**
 * 练习管理界面
 */
public class GroupPaperAdminActivity extends BaseActivity<GroupPaperPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_group_paper)
    RecyclerView rlvGroupPaper;
    private GroupPaperAdapter groupPaperAdapter;

    @Override
    public GroupPaperPresenter createPresenter() {
        return new GroupPaperPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_group_paper_admin;
    }

    @Override
    public void initView() {
        setToolbarTitle("练习管理");
        // Unlike GroupPaperActivity, the add icon appears here without any getGroupOwn() check.
        setToolRightImg(R.mipmap.icon_add);
        init();
    }

    private void init() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // Mode 1 is used here, while the list and push screens pass 0 to the same adapter.
        groupPaperAdapter = new GroupPaperAdapter(this, 1);
        rlvGroupPaper.setLayoutManager(new LinearLayoutManager(this));
        rlvGroupPaper.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 8)));
        rlvGroupPaper.setAdapter(groupPaperAdapter);
        mPresenter.requestNetwork(1, null);

        groupPaperAdapter.setOnGroupPaperClickListener(new GroupPaperAdapter.OnGroupPaperClickListener() {
            @Override
            public void onLookPaperData(GroupPaperBean paper) {
                // The tapped paper goes to the statistics screen under the extra key "paper", and
                // that screen must read the same key.
                Intent intent = new Intent(GroupPaperAdminActivity.this, GroupPaperStatisticsActivity.class);
                intent.putExtra("paper", paper);
                startActivity(intent);
            }

            @Override
            public void onPaper(GroupPaperBean paper) {

            }

            @Override
            public void onRemovePaper(GroupPaperBean paper) {
                // Only the paper id is sent. The list reloads when code 6 returns, so a failed
                // removal leaves the rows unchanged.
                mPresenter.removeGroupPaper(paper.getPaperID());
            }
        });
    }

    @Override
    protected void onActivityToolbarRight() {
        startActivity(new Intent(this, GroupPaperPushActivity.class));
    }

    @Override
    public void callbackResult(int requestCode, Object result) {
        super.callbackResult(requestCode, result);
        switch (requestCode) {
            case 1:
                groupPaperAdapter.refreshList((List<GroupPaperBean>) result);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 6:
                ToastUtil.toastBottom("删除成功");
                // A fresh fetch after removal keeps the list in step with the request result, and
                // no row is deleted from the adapter by hand.
                mPresenter.requestNetwork(1, null);
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable throwable) {
        super.onError(requestCode, throwable);
        switch (requestCode) {
            case 1:
                // A failed load still stops the spinner, while a failed removal (code 6) gets only
                // the base handling.
                swipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.requestNetwork(1, null);
    }
}
