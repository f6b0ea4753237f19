/*
 * Shows one share password and lets the user copy it if it is enabled. It also lists the
 * password's usage records with pull-to-refresh and deletes the password from the toolbar. Results
 * arrive in callbackResult by request code: 7 fills the list and stops the spinner, and 8 confirms
 * the delete, after which "del_share_code" is posted and the screen closes. A failed list request
 * (onError 7) only stops the spinner.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.PaperSharePwdUseBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperSettingsPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.PaperSharePwdUseAdapter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 密码使用情况
 * 打开方传入"code"（分享密码）、"paperId"、"enable"（1 启用，可复制）。
 */
public class PaperSharePwdUseActivity extends BaseActivity<PaperSettingsPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    TextView tvPwdString;
    Button btnCopyPwd;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rlvPwdUse;//使用记录

    private PaperSharePwdUseAdapter pwdUseAdapter;
    /**
     * Zero when the opener passes no "paperId"; it is sent unchanged in every list and delete
     * request.
     */
    private int paperId;
    private String code;

    @Override
    public int createLayoutId() {
        return R.layout.activity_paper_share_pwd_use;
    }

    @Override
    public PaperSettingsPresenter createPresenter() {
        return new PaperSettingsPresenter(this);
    }

    @Override
    public void initView() {
        setToolbarTitle("使用情况");
        setToolRightText("删除");
        tvPwdString = findViewById(R.id.tv_pwd_string);
        btnCopyPwd = findViewById(R.id.btn_copy_pwd);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        rlvPwdUse = findViewById(R.id.rlv_pwd_use);

        code = getIntent().getStringExtra("code");
        paperId = getIntent().getIntExtra("paperId", 0);
        int enable = getIntent().getIntExtra("enable", 0);

        tvPwdString.setText(code);
        // 与密码列表相同：只有启用的密码可以复制
        btnCopyPwd.setBackgroundResource(enable == 1 ? R.drawable.selector_orange_radius_5dp : R.drawable.selector_gray_radius_5dp);
        btnCopyPwd.setTextColor(ContextCompat.getColor(this, enable == 1 ? R.color.colorWhite : R.color.colorGray));
        btnCopyPwd.setEnabled(enable == 1);
        // Copies the code read from the intent, not the TextView's current text.
        btnCopyPwd.setOnClickListener(v -> IUtil.setCopy(this, code));

        swipeRefreshLayout.setOnRefreshListener(this);
        pwdUseAdapter = new PaperSharePwdUseAdapter(this);
        rlvPwdUse.setLayoutManager(new LinearLayoutManager(this));
        rlvPwdUse.setAdapter(pwdUseAdapter);
        // 使用记录在callbackResult 7 返回
        mPresenter.getPwdUseList(paperId, code);
    }

    @Override
    protected void onActivityToolbarRight() {
        // Deletion runs only from the confirm button of the two-button dialog, and the dialog is
        // dismissed before the request is sent.
        new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_two_bottom)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    holder.setText(R.id.tv_content, "确定删除该密码？");
                    holder.setOnClickListener(R.id.btn_cancel, v -> dialog.dismiss());
                    holder.setOnClickListener(R.id.btn_confirm, v -> {
                        dialog.dismiss();
                        mPresenter.delPwd(paperId, code);
                    });
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void callbackResult(int code, Object result) {
        super.callbackResult(code, result);
        // Here the parameter named code is the request code and hides the password field of the
        // same name.
        switch (code) {
            case 7:
                // The result of request 7 must be a List of PaperSharePwdUseBean. Because the
                // generic cast is unchecked, a wrong element type only fails later when the
                // adapter reads it.
                pwdUseAdapter.refreshList((List<PaperSharePwdUseBean>) result);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 8:
                // 密码列表页收到后重新加载
                EventBus.getDefault().post(new MessageEvent("del_share_code"));
                finish();
                break;
        }
    }

    @Override
    public void onError(int code, Throwable e) {
        super.onError(code, e);
        // Only the list request drives the spinner; a failed delete (8) leaves the screen open.
        if (code == 7) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the initial request, and the spinner is cleared by callback 7 or
        // error 7.
        mPresenter.getPwdUseList(paperId, code);
    }
}
