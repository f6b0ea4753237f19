/*
 * Lists point records in a RecyclerView with pull-to-refresh. The list is fetched with presenter
 * code 4 on start, on each pull refresh and after a "login" message. callbackResult hands code 4
 * results to the adapter and stops the spinner, and onError stops the spinner for any failure.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.presenter.IntegralPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.IntegralDetailAdapter;
import com.example.android_ksbao_stsq.util.MessageEvent;

import java.util.List;

public class IntegralDetailActivity extends BaseActivity<IntegralPresenter> {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_detail)
    RecyclerView rlvDetail;

    private IntegralDetailAdapter detailAdapter;

    @Override
    public int createLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    public IntegralPresenter createPresenter() {
        return new IntegralPresenter(this);
    }

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("积分明细");
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        rlvDetail.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new IntegralDetailAdapter(this);
        rlvDetail.setAdapter(detailAdapter);
        // The initial load uses the same request as a pull refresh, so both paths end in the code
        // 4 branch of callbackResult.
        mPresenter.requestNetwork(4,null);
    }

    private void onRefresh(){
        mPresenter.requestNetwork(4,null);
    }

    @Override
    public void callbackResult(int requestCode,Object o) {
        // The list is cast to a raw List, so element types are not checked until the adapter uses
        // them.
        if (requestCode == 4) {
            detailAdapter.refreshList((List) o);
            swipeRefreshLayout.setRefreshing(false);
        }
    }
    @Override
    public void onError(int requestCode, Throwable e) {
        super.onError(requestCode, e);
        // Without this, a failed pull refresh would leave the spinner running, because only a
        // successful code 4 result stops it.
        swipeRefreshLayout.setRefreshing(false);
    }
    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("login")) {
            mPresenter.requestNetwork(4,null);
        }
    }

}
