/*
 * Shows a pull-to-refresh list of app version entries fetched through the presenter, and opens a
 * detail screen for a tapped entry. initView sets up the list and starts the first load. A swipe
 * repeats the same request. The result arrives in callbackResult as flag 1002 and is handed to the
 * adapter. Both success and error turn the refresh spinner off.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.VersionBean;
import com.example.android_ksbao_stsq.mvp.presenter.MainPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.VersionAdapter;

import java.util.List;

/**
 * 版本更新内容
 */
public class VersionUpgradeActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_version)
    RecyclerView rlvVersion;

    /**
     * Created in initView, so callbackResult must not run before initView has finished.
     */
    private VersionAdapter versionAdapter;

    @Override
    public void initView() {
        setToolbarTitle("版本更新内容");
        hideToolRight(true);
        versionAdapter = new VersionAdapter(this);
        // The swipe repeats the same presenter call as the first load, so both paths end in
        // callbackResult.
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        rlvVersion.setLayoutManager(new LinearLayoutManager(this));
        rlvVersion.setAdapter(versionAdapter);
        // Taps that deliver a null bean are ignored, so no detail screen opens without a version
        // string.
        versionAdapter.setOnItemClickListener(versionBean -> {
            if (versionBean != null) {
                onDetail(versionBean.getVersion());
            }
        });
        mPresenter.getVersionUpgrade();
    }

    /**
     * 版本详情
     */
    private void onDetail(String ver) {
        Intent intent = new Intent(this, VersionDetailActivity.class);
        // Only the version string is passed on, under the key "ver".
        intent.putExtra("ver", ver);
        startActivity(intent);
    }

    public void onRefresh() {
        mPresenter.getVersionUpgrade();
    }

    @Override
    public void callbackResult(int flag, Object obj) {
        // Flags other than 1002 are ignored. The unchecked cast assumes this flag always carries a
        // List of VersionBean.
        if (flag == 1002) {
            versionAdapter.refreshList((List<VersionBean>) obj);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int code, Throwable throwable) {
        // The base handling runs first. The spinner is then stopped so a failed refresh does not
        // leave the indicator spinning.
        super.onError(code, throwable);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_version_upgrade;
    }
}
