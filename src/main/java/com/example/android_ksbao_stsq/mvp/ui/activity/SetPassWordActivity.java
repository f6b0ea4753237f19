/*
 * Sets a password for a phone number. It takes the phone string and a WeChatLoginBean from the
 * launching Intent. It checks that the password is long enough and entered the same way twice,
 * then passes the phone, the MD5 of the password and the bean to BindPhonePresenter.wxBindPwd. On
 * a tag 4 result it closes itself together with BindPhoneActivity and LoginActivity.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.app.MyActivityManager;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.WeChatLoginBean;
import com.example.android_ksbao_stsq.mvp.presenter.BindPhonePresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

public class SetPassWordActivity extends BaseActivity<BindPhonePresenter> {

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd1)
    EditText etPwd1;

    private String phone;
    private WeChatLoginBean weChatLoginBean;

    @Override
    public int createLayoutId() {
        return R.layout.activity_set_pass_word;
    }

    @Override
    public void initView() {
        setToolbarTitle("设置密码");
        hideToolRight(true);

        // Both extras are passed through unchanged to the presenter and are null if the caller did
        // not supply them.
        weChatLoginBean = (WeChatLoginBean) getIntent().getSerializableExtra("wx");
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClick(View view) {
        String pwd = etPwd.getText().toString().trim();
        String pwd1 = etPwd1.getText().toString().trim();
        // Both inputs are trimmed. The first must be at least 6 characters, and the second must
        // match it exactly.
        if (pwd.length() < 6) {
            ToastUtil.toastCenter("密码不少于6位数");
            return;
        }

        if (!pwd.equals(pwd1)) {
            ToastUtil.toastCenter("两次输入的密码不一致");
            return;
        }

        // Only the md5 digest of the password is handed to the presenter.
        mPresenter.wxBindPwd(phone, IUtil.md5(pwd), weChatLoginBean);
    }

    @Override
    public void callbackResult(int tag, Object result) {
        super.callbackResult(tag, result);
        // Tag 4 is the only result handled here. It also closes BindPhoneActivity and
        // LoginActivity so back does not return to them.
        if (tag == 4) {
            ToastUtil.toastCenter("设置成功");
            MyActivityManager.getActivityManager().killActivity(BindPhoneActivity.class);
            MyActivityManager.getActivityManager().killActivity(LoginActivity.class);
            finish();
        }
    }

}
