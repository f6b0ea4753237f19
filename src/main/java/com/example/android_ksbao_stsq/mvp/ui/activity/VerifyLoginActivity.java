/*
 * Starts the SecVerify one-key login as soon as the view is built. On success, the carrier result
 * and the invite code go to LoginPresenter.onVerifyLogin, whose reply arrives as mode 3 in
 * callbackResult or onError. A non-null reply closes the page. A SecVerify failure, a null reply
 * or an error for mode 3 each open RegisterActivity with the same invite code and close this page.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.presenter.LoginPresenter;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;

import timber.log.Timber;

/**
 * 本机号码一键登录（注册）
 * 取得运营商凭证后交给服务端登录；一键登录不可用或失败时转到短信注册页。
 * "inviteCode"：收到助力邀请时的邀请码，登录时一并提交。
 */
public class VerifyLoginActivity extends BaseActivity<LoginPresenter> {

    /**
     * Null when the page is opened without an invite. It is passed unchanged to both the login
     * call and the register page.
     */
    private String inviteCode;

    @Override
    public int createLayoutId() {
        return R.layout.activity_verify_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle(getResources().getString(R.string.register));
        inviteCode = getIntent().getStringExtra("inviteCode");
        // Verification starts straight from initView, so the user does nothing on this page before
        // the carrier flow appears.
        onVerify();
    }

    private void onVerify() {
        SecVerify.verify(new VerifyCallback() {
            @Override
            public void onComplete(VerifyResult result) {
                // 结果在callbackResult 3 返回
                showLoading("登录中");
                // The loading shown just above is hidden only when mode 3 comes back, either in
                // callbackResult or in onError.
                mPresenter.onVerifyLogin(result, inviteCode);
            }

            @Override
            public void onFailure(VerifyException e) {
                Timber.tag("-->一键登录").e(e);
                onRegister();
            }
        });
    }

    /**
     * 转到短信注册页
     */
    private void onRegister() {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("inviteCode", inviteCode);
        startActivity(intent);
        // Finishing here takes this page off the back stack, so Back from the register page does
        // not return to it.
        finish();
    }

    @Override
    public void callbackResult(int mode, Object result) {
        super.callbackResult(mode, result);
        // Other modes get only the base class handling.
        if (mode == 3) {
            hideLoading();
            // 登录成功时model已保存用户并发送login事件
            if (result != null) {
                finish();
            } else {
                onRegister();
            }
        }
    }

    @Override
    public void onError(int mode, Throwable throwable) {
        super.onError(mode, throwable);
        if (mode == 3) {
            hideLoading();
            onRegister();
        }
    }
}
