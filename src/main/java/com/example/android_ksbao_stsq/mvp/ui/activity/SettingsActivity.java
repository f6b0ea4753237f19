/*
 * Shows the settings menu, which has no presenter. Each row click opens another activity, calls
 * ShareUtils.joinQq, or starts logout. The phone, password and logout rows first read the login
 * flag from MmkvUtil and show the login prompt instead when the user is signed out. Logout asks
 * for confirmation in a dialog. It then clears the login flag and guid in the stored UserBean,
 * posts a "logout" MessageEvent on the default EventBus, and finishes.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.UserBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ShareUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends BaseActivity {

    @Override
    public int createLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle(getResources().getString(R.string.settings));
    }

    @Override
    public BaseContract.IPresenter createPresenter() {
        // With no presenter returned, nothing in this screen may use mPresenter.
        return null;
    }

    @OnClick({R.id.ry_change_phone, R.id.ry_change_password, R.id.ry_exit, R.id.ry_about, R.id.ry_help})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ry_change_phone:
                // Signed-out users get the login prompt instead of the change-phone screen.
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin(this);
                    return;
                }
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;

            case R.id.ry_change_password:
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin(this);
                    return;
                }
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;

            // The number is passed to ShareUtils.joinQq unchanged.
            case R.id.ry_help:
                ShareUtils.joinQq(this, 977077380);
                break;

            case R.id.ry_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;

            case R.id.ry_exit:
                onLogout();
                break;
        }
    }

    private void onLogout() {
        // Signed-out users get the login prompt, and no confirmation dialog is shown.
        if (!MmkvUtil.getInstance().getUserLoginState()) {
            IUtil.showLogin(this);
            return;
        }
        final BaseDialogFragment dialog = new BaseDialogFragment();
        dialog.setLayoutId(R.layout.dialog_two_bottom)
                .setOutCancel(true)
                .setConvertListener((holder, dialog1) -> {
                    holder.setText(R.id.tv_title, "提示");
                    holder.setText(R.id.tv_content, "确定退出当前账号？");

                    holder.setOnClickListener(R.id.btn_confirm, view -> {
                        // Updates the stored UserBean in place rather than removing it, so its
                        // other fields are kept.
                        UserBean userBean = MmkvUtil.getInstance().getUserInfo();
                        userBean.setLogin(false);
                        userBean.setGuid("");
                        MmkvUtil.getInstance().saveUserInfo(userBean);

                        // Posted after the save, so a subscriber that reads MmkvUtil on delivery
                        // sees the logged-out state.
                        EventBus.getDefault().post(new MessageEvent("logout"));

                        ToastUtil.toastCenter("退出成功！");
                        finish();
                    });

                    // Cancel only dismisses the dialog and leaves the stored user unchanged.
                    holder.setOnClickListener(R.id.btn_cancel, view -> {
                        dialog1.dismiss();
                    });
                }).show(getSupportFragmentManager());
    }
}
