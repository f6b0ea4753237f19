/*
 * Message screen: it asks the presenter for the version list and shows the "new" marker only when
 * the newest listed version is not already installed, hiding it on any error. The two rows open
 * the share details and version upgrade screens.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.VersionBean;
import com.example.android_ksbao_stsq.mvp.presenter.MainPresenter;
import com.example.android_ksbao_stsq.util.IUtil;

import java.util.List;

/**
 * 我的消息（版本更新、分享信息）
 */
public class MessageActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.tv_new)
    TextView tvNew;

    @Override
    public int createLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        setToolbarTitle("我的消息");
        hideToolRight(true);
        // The result comes back in callbackResult with request code 1002.
        mPresenter.getVersionUpgrade();
    }

    @OnClick({R.id.ry_share, R.id.ry_update})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ry_share://我的分享信息
                startActivity(new Intent(this, ShareDetailActivity.class));
                break;
            case R.id.ry_update://版本更新
                startActivity(new Intent(this, VersionUpgradeActivity.class));
                break;
        }
    }

    @Override
    public void callbackResult(int requestCode, Object o) {
        if (requestCode == 1002) {
            // Only the first list entry is checked, taken as the newest version.
            List<VersionBean> versionBeanList = (List<VersionBean>) o;
            String version = versionBeanList.get(0).getVersion();
            boolean appUpdated = IUtil.isAppUpdated(IUtil.getAppVersion(this), version);
            // The marker is hidden when the installed version is already up to date by
            // isAppUpdated, and shown otherwise.
            tvNew.setVisibility(appUpdated ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        super.onError(requestCode, e);
        // Any request failure hides the marker, so it never shows stale state.
        tvNew.setVisibility(View.GONE);
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

}
