/*
 * Manages the share passwords of one paper. initView loads the list for the paperId extra, a pull
 * reloads it, and each row can be copied or opened in PaperSharePwdUseActivity. The toolbar's
 * right button opens a bottom dialog that asks the presenter to create a new password of type 0 or
 * 1. The creation result (code 6) and the "del_share_code" event are both answered by reloading
 * the whole list. Result code 5 fills the adapter and ends any refresh, and a failure for code 5
 * ends it too.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.PaperSharePwdBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperSettingsPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.PaperSharePwdAdapter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;

import java.util.List;

/**
 * 密码管理
 */
public class PaperSharePwdActivity extends BaseActivity<PaperSettingsPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_pwd)
    RecyclerView rlvPwd;//密码列表

    private PaperSharePwdAdapter sharePwdAdapter;
    /**
     * Defaults to 0 without a paperId extra, and is passed to every presenter call and to the
     * detail screen.
     */
    private int paperId = 0;

    @Override
    public void initView() {
        setToolbarTitle("密码管理");
        // Shows an add icon on the toolbar's right, and taps on it arrive in
        // onActivityToolbarRight.
        setToolRightImg(R.mipmap.icon_add);
        paperId = getIntent().getIntExtra("paperId", 0);
        swipeRefreshLayout.setOnRefreshListener(this);
        sharePwdAdapter = new PaperSharePwdAdapter(this);
        rlvPwd.setLayoutManager(new LinearLayoutManager(this));
        rlvPwd.setAdapter(sharePwdAdapter);
        sharePwdAdapter.setOnItemClickListener(new PaperSharePwdAdapter.OnItemClickListener() {
            @Override
            public void onItemCopy(int position, String code) {
                //复制
                IUtil.setCopy(PaperSharePwdActivity.this, code);
            }

            @Override
            public void onItemClick(int position, PaperSharePwdBean pwd) {
                Intent intent = new Intent(PaperSharePwdActivity.this, PaperSharePwdUseActivity.class);
                // The detail screen receives the password code, this paper's ID and the row's
                // enable value.
                intent.putExtra("code", pwd.getCode());
                intent.putExtra("paperId", paperId);
                intent.putExtra("enable", pwd.getEnable());
                startActivity(intent);
            }
        });
        // The first load runs without showing the refresh indicator.
        mPresenter.getPwdList(paperId);
    }

    @Override
    protected void onActivityToolbarRight() {
        new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_paper_code)
                .setOutCancel(true)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialog) {
                        // tv_universal_code requests type 0 and tv_temporary_code requests type 1.
                        // Each dismisses the dialog right after the request, before any result
                        // arrives.
                        holder.setOnClickListener(R.id.tv_universal_code, v -> {
                            mPresenter.createSharePwd(paperId, 0);
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.tv_temporary_code, v -> {
                            mPresenter.createSharePwd(paperId, 1);
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void callbackResult(int code, Object result) {
        super.callbackResult(code, result);
        switch (code) {
            case 5:
                // The cast is unchecked, since code 5 is expected to carry the password list.
                sharePwdAdapter.refreshList((List<PaperSharePwdBean>) result);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 6:
                // A new password is not inserted locally. Instead the list is fetched again, so it
                // shows what the presenter returns.
                mPresenter.getPwdList(paperId);
                break;
        }
    }

    @Override
    public void onError(int code, Throwable e) {
        super.onError(code, e);
        switch (code) {
            // Only a failed list load stops the indicator, and a failed creation gets only the
            // base handling.
            case 5:
                swipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getPwdList(paperId);
    }

    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        // Only the "del_share_code" message triggers a reload, and all other events are ignored
        // here.
        if (event.getMessage().equals("del_share_code"))
            mPresenter.getPwdList(paperId);
    }

    @Override
    public PaperSettingsPresenter createPresenter() {
        return new PaperSettingsPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_paper_share_pwd;
    }
}
