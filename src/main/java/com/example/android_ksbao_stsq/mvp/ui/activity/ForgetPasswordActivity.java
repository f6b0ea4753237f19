/*
 * Resets a forgotten password through server requests made by the presenter. Results come back by
 * request code: 1 loads the captcha image, 2 shows a server message, 3 starts the SMS countdown,
 * and 4 reports success and closes. Text watchers turn the send button orange only when the phone
 * has 11 characters and the captcha 4. onSendMagCode and onConfirm validate the fields again
 * before calling the presenter. The shared DownTimer drives a 60 second countdown on the send
 * button and is stopped on a code 3 error or on back.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;
import com.example.android_ksbao_stsq.mvp.presenter.ForgetPasswordPresenter;
import com.example.android_ksbao_stsq.util.DownTimer;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;

import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_img_code)
    EditText etImgCode;
    @BindView(R.id.iv_img_code)
    ImageView ivImgCode;
    @BindView(R.id.et_msg_code)
    EditText etMsgCode;
    @BindView(R.id.btn_msg_code)
    Button btnSendCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_1)
    EditText etPwd1;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle(getResources().getString(R.string.forget_password));
        // First captcha fetch; case 1 of callbackResult then loads the image.
        mPresenter.getImgCodeGuid();
        initTextChanger();
    }

    @Override
    public ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    private void initTextChanger() {
        etPhone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String content) {
                // Only the background changes and the button stays clickable, so onSendMagCode
                // still validates. Each watcher reads the other field, so an 11-digit phone with a
                // 3-character captcha stays gray.
                boolean isEnabled = content.length() == 11 && etImgCode.getText().toString().trim().length() == 4;
                btnSendCode.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, isEnabled ? R.drawable.selector_orange_radius_5dp : R.drawable.selector_gray_radius_5dp));
            }
        });
        etImgCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String content) {
                boolean isEnabled = content.length() == 4 && etPhone.getText().toString().trim().length() == 11;
                btnSendCode.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, isEnabled ? R.drawable.selector_orange_radius_5dp : R.drawable.selector_gray_radius_5dp));
            }
        });
    }

    @OnClick({R.id.iv_img_code, R.id.btn_msg_code, R.id.btn_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_img_code://验证码
                onGetImg();
                break;
            case R.id.btn_msg_code://发送短信验证码
                onSendMagCode();
                break;
            case R.id.btn_confirm://确认重置密码
                onConfirm();
                break;
        }
    }

    private void onGetImg() {
        // Also skipped while btnSendCode is disabled, which is the state during the countdown.
        if (IUtil.isQuickClick() || !btnSendCode.isEnabled()) return;
        // Shows the placeholder until the new captcha image is loaded.
        ivImgCode.setImageResource(R.mipmap.icon_img_code);
        mPresenter.getImgCodeGuid();
    }

    private void onSendMagCode() {
        String phone = etPhone.getText().toString().trim();
        String imgCode = etImgCode.getText().toString().trim();
        // The phone must have at least 11 characters and pass RegularUtils.isNumber; the captcha
        // must be exactly 4.
        if (phone.length() < 11 || !RegularUtils.isNumber(phone)) {
            ToastUtil.toastCenter("请输入正确的手机号");
            return;
        }
        if (imgCode.length() != 4) {
            ToastUtil.toastCenter("请输入图片验证码");
            return;
        }
        // The outcome returns through callbackResult or onError.
        mPresenter.checkPhone(phone, imgCode);
    }

    private void onConfirm() {
        String phone = etPhone.getText().toString().trim();
        String imgCode = etImgCode.getText().toString().trim();
        String msgCode = etMsgCode.getText().toString().trim();
        String xin1 = etPwd.getText().toString().trim();
        String xin2 = etPwd1.getText().toString().trim();
        // Checks run in order and stop at the first failure, each with its own toast.
        if (phone.length() < 11 || !RegularUtils.isNumber(phone)) {
            ToastUtil.toastCenter("请输入正确的手机号");
            return;
        }
        if (imgCode.length() != 4) {
            ToastUtil.toastCenter("请输入图片验证码");
            return;
        }
        if (msgCode.length() < 6) {
            ToastUtil.toastCenter("请输入短信验证码");
            return;
        }
        if (xin1.length() < 6) {
            ToastUtil.toastCenter("密码不少于6位数");
            return;
        }
        if (!xin2.equals(xin1)) {
            ToastUtil.toastCenter("两次输入的密码不一致");
            return;
        }
        // The captcha is only checked here; the request carries the phone, the SMS code and the
        // first password.
        mPresenter.userResetPwd(phone, msgCode, xin1);
    }


    @Override
    public void callbackResult(int requestCode, Object data) {
        super.callbackResult(requestCode, data);
        switch (requestCode) {
            case 1:
                // Loads only when the presenter returned data; the image itself comes from
                // getImgCodePath, not from data.
                if (IUtil.isNoEmpty(data)) {
                    Glide.with(this).load(mPresenter.getImgCodePath()).into(ivImgCode);
                }
                break;
            case 2:
                // Shows the server's message field when the response is a non-empty JSON object.
                JSONObject jsonObject = IUtil.getJSONObject(data);
                if (IUtil.isNoEmpty(jsonObject)) {
                    ToastUtil.toastCenter(jsonObject.optString("message"));
                }
                break;
            case 3:
                // 60 * 1000 = 60000 ms; onTick then labels the button with the whole seconds left.
                delayedToNext(60 * 1000);//开始倒计时
                ToastUtil.toastCenter("验证码已发送");
                break;
            case 4:
                ToastUtil.toastCenter("新密码设置成功");
                finish();
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable throwable) {
        super.onError(requestCode, throwable);
        // A failed code 3 request stops any running countdown and restores the button so the user
        // can retry.
        if (requestCode == 3) {
            DownTimer.getInstance().stopDown();
            btnSendCode.setText("发送验证码");
            btnSendCode.setEnabled(true);
            btnSendCode.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, R.drawable.selector_orange_radius_5dp));
        }
    }

    /**
     * 倒计时
     */
    public void delayedToNext(int delayTime) {
        // DownTimer is shared through getInstance, so onBackPressed and onError stop it
        // explicitly.
        DownTimer.getInstance().startDown(delayTime);
        DownTimer.getInstance().setListener(new DownTimer.DownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can arrive after unbinding has nulled the field, and they are then
                // ignored.
                if (btnSendCode == null) {
                    return;
                }
                btnSendCode.setEnabled(false);
                btnSendCode.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, R.drawable.selector_gray_radius_5dp));
                // Integer division truncates: 59500 ms shows 验证码(59), and 1999 ms shows 验证码(1).
                btnSendCode.setText("验证码(".concat(String.valueOf((millisUntilFinished / 1000))).concat(")"));
            }

            @Override
            public void onFinish() {
                if (btnSendCode == null) {
                    return;
                }
                btnSendCode.setEnabled(true);
                btnSendCode.setText("发送验证码");
                btnSendCode.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, R.drawable.selector_orange_radius_5dp));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stopping the timer here keeps further ticks from touching the closed screen's button.
        DownTimer.getInstance().stopDown();
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_forget_password;
    }
}
