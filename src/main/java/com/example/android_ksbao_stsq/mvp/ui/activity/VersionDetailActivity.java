/*
 * Shows one version's details. The "ver" extra is displayed at once and sent to
 * MainPresenter.getVersionDetail, and the reply at flag 1001 then overwrites the version, time and
 * content fields. Any null field shows as empty text.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.widget.TextView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.VersionBean;
import com.example.android_ksbao_stsq.mvp.presenter.MainPresenter;

/**
 * 版本详情
 * 打开方以"ver"传入版本号，详情在callbackResult 1001 返回。
 */
public class VersionDetailActivity extends BaseActivity<MainPresenter> {

    TextView tvVersion;
    TextView tvTime;
    TextView tvContent;

    @Override
    public int createLayoutId() {
        return R.layout.activity_version_detail;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void initView() {
        setToolbarTitle("版本详情");
        hideToolRight(true);
        tvVersion = findViewById(R.id.tv_version);
        tvTime = findViewById(R.id.tv_time);
        tvContent = findViewById(R.id.tv_content);

        String ver = getIntent().getStringExtra("ver");
        // Showing the passed version right away keeps the version line filled while the request is
        // pending. A null "ver" shows as empty but is still sent to the presenter.
        tvVersion.setText(ver != null ? ver : "");
        mPresenter.getVersionDetail(ver);
    }

    @Override
    public void callbackResult(int flag, Object obj) {
        super.callbackResult(flag, obj);
        if (flag == 1001) {
            VersionBean bean = (VersionBean) obj;
            // A null reply leaves the version shown from the intent and the other two fields
            // unchanged.
            if (bean == null) return;
            tvVersion.setText(bean.getVersion() != null ? bean.getVersion() : "");
            tvTime.setText(bean.getUpdateTime() != null ? bean.getUpdateTime() : "");
            // 与版本列表相同，内容里的<br/>按换行显示
            tvContent.setText(bean.getContent() != null ? bean.getContent().replace("<br/>", "\n") : "");
        }
    }
}
