/*
 * Shows how group members did on one practice. The practice's id is used to fetch the results into
 * a list with pull-to-refresh. The first load starts in initView and each swipe repeats the same
 * request. Both the success and the error answer for code 7 stop the refresh spinner.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.GroupPaperBean;
import com.example.android_ksbao_stsq.bean.GroupPaperStatisticsBean;
import com.example.android_ksbao_stsq.mvp.presenter.GroupPaperPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.GroupPaperStatisticsAdapter;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.List;

/**
 * 群练习完成情况
 * 打开方以"paper"传入群练习，成员完成情况在callbackResult 7 返回。
 */
public class GroupPaperStatisticsActivity extends BaseActivity<GroupPaperPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rlvStatistics;

    private GroupPaperStatisticsAdapter statisticsAdapter;
    private GroupPaperBean paperBean;

    @Override
    public int createLayoutId() {
        return R.layout.activity_group_paper_statistics;
    }

    @Override
    public GroupPaperPresenter createPresenter() {
        return new GroupPaperPresenter(this);
    }

    @Override
    public void initView() {
        hideToolRight(true);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        rlvStatistics = findViewById(R.id.rlv_statistics);

        paperBean = (GroupPaperBean) getIntent().getSerializableExtra("paper");
        // Returning here leaves the adapter and the refresh listener unset, so the page stays
        // blank and swiping does nothing.
        if (paperBean == null) {
            ToastUtil.toastBottom("获取练习信息失败，请重试");
            return;
        }
        setToolbarTitle(paperBean.getPaperTitle());
        swipeRefreshLayout.setOnRefreshListener(this);
        statisticsAdapter = new GroupPaperStatisticsAdapter(this);
        rlvStatistics.setLayoutManager(new LinearLayoutManager(this));
        rlvStatistics.setAdapter(statisticsAdapter);
        // The first load shows no swipe spinner; only a user swipe starts one.
        mPresenter.getGroupPaperStatistics(paperBean.getPaperID());
    }

    @Override
    public void callbackResult(int requestCode, Object result) {
        super.callbackResult(requestCode, result);
        if (requestCode == 7) {
            // The result is cast straight to a list of statistics beans, which the adapter shows
            // in place of its current rows.
            statisticsAdapter.refreshList((List<GroupPaperStatisticsBean>) result);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int requestCode, Throwable throwable) {
        super.onError(requestCode, throwable);
        if (requestCode == 7) {
            // Stopping the spinner on error lets the user swipe to try again.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Stops a spinner that was started without a practice, so it does not turn forever.
        if (paperBean == null) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        mPresenter.getGroupPaperStatistics(paperBean.getPaperID());
    }
}
