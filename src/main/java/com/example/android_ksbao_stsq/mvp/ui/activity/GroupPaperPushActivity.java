/*
 * Lists papers that can be added as group practice and adds one when it is tapped. Its list uses
 * request code 4 rather than 1, and callbackResult fills the adapter and stops the spinner for
 * that code. A successful add comes back as code 5, which shows a toast, reloads this list and
 * posts a "group_paper" MessageEvent on the default EventBus, so GroupPaperActivity reloads its
 * own list.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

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
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加群练习页面
 */
public class GroupPaperPushActivity extends BaseActivity<GroupPaperPresenter> implements SwipeRefreshLayout.OnRefreshListener {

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
        return R.layout.activity_group_paper_push;
    }

    @Override
    public void initView() {
        setToolbarTitle("添加群练习");
        // No right-hand toolbar action is offered on this screen.
        hideToolRight(true);
        init();
    }

    private void init() {
        swipeRefreshLayout.setOnRefreshListener(this);
        groupPaperAdapter = new GroupPaperAdapter(this, 0);
        rlvGroupPaper.setLayoutManager(new LinearLayoutManager(this));
        rlvGroupPaper.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 8)));
        rlvGroupPaper.setAdapter(groupPaperAdapter);
        // Code 4, not 1, fetches this screen's list, and callbackResult, onError and onRefresh all
        // use that same code.
        mPresenter.requestNetwork(4, null);

        groupPaperAdapter.setOnGroupPaperClickListener(new GroupPaperAdapter.OnGroupPaperClickListener() {
            @Override
            public void onLookPaperData(GroupPaperBean paper) {

            }

            @Override
            public void onPaper(GroupPaperBean paper) {
                // One tap adds the paper at once with no confirmation, and the outcome returns as
                // code 5.
                mPresenter.pushGroupPaper(paper.getPaperID());
            }

            @Override
            public void onRemovePaper(GroupPaperBean paper) {

            }
        });
    }

    @Override
    public void callbackResult(int requestCode, Object result) {
        super.callbackResult(requestCode, result);
        switch (requestCode) {
            case 4:
                groupPaperAdapter.refreshList((List<GroupPaperBean>) result);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 5:
                ToastUtil.toastBottom("添加成功");
                // The list is fetched again after an add, so it shows the state after the change.
                mPresenter.requestNetwork(4, null);
                // GroupPaperActivity compares against the exact string "group_paper", so the two
                // sides must change together.
                EventBus.getDefault().post(new MessageEvent("group_paper"));
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable throwable) {
        super.onError(requestCode, throwable);
        switch (requestCode) {
            case 4:
                // Only the list load stops the spinner here; a failed add gets the base handling
                // and posts no event.
                swipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.requestNetwork(4, null);
    }
}
