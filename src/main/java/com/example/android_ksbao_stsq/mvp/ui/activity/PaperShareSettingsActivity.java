/*
 * Edits a paper's share options (searchable, copy allowed, share password) and offers a row that
 * opens the password list. The searchable and copy switches start from the intent, while the
 * password switch and the manager row wait for request 1. Each user tap sends one presenter
 * request. Success for codes 2 to 4 posts "paper_info" so other screens reload, and failure flips
 * the switch back.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.presenter.PaperSettingsPresenter;
import com.example.android_ksbao_stsq.util.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享设置
 * 打开方传入"paperId"、"isPrivate"（1 私有，不能被搜索）、"isAllowCopy"（1 允许复制）。
 */
public class PaperShareSettingsActivity extends BaseActivity<PaperSettingsPresenter> {

    Switch switchSearch;//可被搜索
    Switch switchCopy;//允许复制
    Switch switchPwd;//分享密钥
    RelativeLayout ryPwdManager;//密码管理

    private int paperId;

    @Override
    public int createLayoutId() {
        return R.layout.activity_paper_share_settings;
    }

    @Override
    public PaperSettingsPresenter createPresenter() {
        return new PaperSettingsPresenter(this);
    }

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("分享设置");
        switchSearch = findViewById(R.id.switch_search);
        switchCopy = findViewById(R.id.switch_copy);
        switchPwd = findViewById(R.id.switch_pwd);
        ryPwdManager = findViewById(R.id.ry_pwd_manager);

        paperId = getIntent().getIntExtra("paperId", 0);
        // Searchable is the inverse of "isPrivate": isPrivate 1 shows the switch off, and 0 or a
        // missing extra shows it on.
        switchSearch.setChecked(getIntent().getIntExtra("isPrivate", 0) != 1);
        switchCopy.setChecked(getIntent().getIntExtra("isAllowCopy", 0) == 1);
        // The manager row stays hidden until a status result reports the password switch as on.
        ryPwdManager.setVisibility(View.GONE);

        initListener();
        // 分享密钥状态在callbackResult 1 返回
        mPresenter.getPwdStatus(paperId);
    }

    private void initListener() {
        // 只有用户点击才发请求，代码里setChecked不触发
        switchSearch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed is true only for a user touch, so the setChecked calls in callbackResult
            // and onError never send another request.
            if (!buttonView.isPressed()) return;
            // Sends the private flag, so checked (searchable) maps to 0 and unchecked to 1.
            mPresenter.setPaperSearch(paperId, isChecked ? 0 : 1);
        });
        switchCopy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            // Only the paper id is sent; the resulting value comes back as the result of request 3
            // and is written to the switch.
            mPresenter.setPaperCopy(paperId);
        });
        switchPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            mPresenter.setPaperPwd(paperId);
        });
        ryPwdManager.setOnClickListener(v -> {
            Intent intent = new Intent(this, PaperSharePwdActivity.class);
            intent.putExtra("paperId", paperId);
            startActivity(intent);
        });
    }

    @Override
    public void callbackResult(int code, Object result) {
        super.callbackResult(code, result);
        switch (code) {
            case 1://分享密钥状态
                // Results 1, 3 and 4 must be Integer values, and 1 means on.
                setPwdStatus((int) result == 1);
                break;
            case 2://可被搜索
                EventBus.getDefault().post(new MessageEvent("paper_info"));
                break;
            case 3://允许复制
                switchCopy.setChecked((int) result == 1);
                EventBus.getDefault().post(new MessageEvent("paper_info"));
                break;
            case 4://分享密钥开关
                setPwdStatus((int) result == 1);
                EventBus.getDefault().post(new MessageEvent("paper_info"));
                break;
        }
    }

    private void setPwdStatus(boolean isOpen) {
        switchPwd.setChecked(isOpen);
        ryPwdManager.setVisibility(isOpen ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(int code, Throwable e) {
        super.onError(code, e);
        // 修改失败时开关恢复原状态
        switch (code) {
            // By the time a request fails, the user's tap has already toggled the switch, so
            // inverting it restores the previous state.
            case 2:
                switchSearch.setChecked(!switchSearch.isChecked());
                break;
            case 3:
                switchCopy.setChecked(!switchCopy.isChecked());
                break;
            case 4:
                switchPwd.setChecked(!switchPwd.isChecked());
                break;
        }
    }
}
