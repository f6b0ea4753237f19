/*
 * Lets a logged-in user set a new password. The phone number read from MMKV is shown, then two
 * trimmed inputs are checked before their MD5 is sent to the presenter. A type 3 callback logs in
 * again with the new hash, and type 4 closes the screen.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.presenter.UserPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

public class ChangePasswordActivity extends BaseActivity<UserPresenter> {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd1)
    EditText etPwd1;

    @Override
    public int createLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        setToolbarTitle("更改密码");
        hideToolRight(true);
        String userPhone = MmkvUtil.getInstance().getUserPhone();
        tvPhone.setText("手机号：".concat(userPhone));
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClick(View view) {
        String et = etPwd.getText().toString().trim();
        String et1 = etPwd1.getText().toString().trim();
        // Length is checked after trim, so "  12345  " counts as 5 characters and is rejected.
        if (et.length() < 6) {
            ToastUtil.toastCenter("密码不少于6位数");
            return;
        }
        // Checked only after the length test, so a short entry shows the length message even when
        // the two fields differ.
        if (!et.equals(et1)) {
            ToastUtil.toastCenter("两次输入的密码不一致");
            return;
        }
        mPresenter.upUserPwd(IUtil.md5(et));
    }

    @Override
    public void callbackResult(int type, Object result) {
        super.callbackResult(type, result);
        // 3: password updated, log in again with the new password
        if (3 == type) {
            // The input is read again here at callback time instead of reusing the value that was
            // sent.
            mPresenter.userLogin(IUtil.md5(etPwd.getText().toString().trim()));
        }
        // 4: login finished
        if (4 == type) {
            finish();
        }
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter(this);
    }
}
