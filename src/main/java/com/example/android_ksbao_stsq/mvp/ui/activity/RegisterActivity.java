/*
 * Runs a phone-number registration screen. On start it asks the presenter for an image captcha.
 * The presenter then reports back through callbackResult, keyed by an integer tag, and the screen
 * loads the image, shows a server message, starts a 60-second resend countdown, or closes after a
 * successful registration. Text watchers recolour the send-code button as the phone and image-code
 * fields change. The click handlers check field lengths before asking the presenter to check the
 * phone or to register. The countdown runs on the shared DownTimer instance, so the tag 3 error
 * path and the back key stop it explicitly.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.app.MyActivityManager;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;
import com.example.android_ksbao_stsq.mvp.presenter.RegisterPresenter;
import com.example.android_ksbao_stsq.util.DownTimer;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.StringUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

import org.json.JSONObject;

import timber.log.Timber;

public class RegisterActivity extends BaseActivity<RegisterPresenter> {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_img_code)
    EditText etImgCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_msg_code)
    EditText etMsgCode;
    @BindView(R.id.iv_img_code)
    ImageView ivImgCode;
    @BindView(R.id.btn_msg_code)
    Button btnSendCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.cbt_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Read from the launching Intent's "inviteCode" extra in initView. It is null when the extra
     * is absent and is passed unchanged to userRegister.
     */
    private String inviteCode;

    @Override
    public int createLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle(getResources().getString(R.string.register));

        // The captcha reply arrives as tag 1 in callbackResult, which loads
        // mPresenter.getImgCodePath() into ivImgCode.
        mPresenter.getImgCodeGuid();
        initTextChanger();
        initTextListener();

        inviteCode = getIntent().getStringExtra("inviteCode");
        Timber.tag("inviteCode-->").i(inviteCode);
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    private void initTextChanger() {
        etPhone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String text) {
                // The button turns orange only when the changed phone text is exactly 11
                // characters and the trimmed image code is exactly 4. For example, a 10-digit
                // phone with a 4-character code stays gray. Only the background changes here; the
                // enabled state is untouched.
                boolean isEnabled = !(text.length() != 11 || etImgCode.getText().toString().trim().length() != 4);
                btnSendCode.setBackground(ContextCompat.getDrawable(RegisterActivity.this, isEnabled ? R.drawable.selector_orange_radius_5dp : R.drawable.selector_gray_radius_5dp));
            }
        });

        etImgCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String text) {
                // Mirrors the phone watcher with the roles swapped, so the colour always reflects
                // both fields, whichever one changed last.
                boolean isEnabled = !(text.length() != 4 || etPhone.getText().toString().trim().length() != 11);
                btnSendCode.setBackground(ContextCompat.getDrawable(RegisterActivity.this, isEnabled ? R.drawable.selector_orange_radius_5dp : R.drawable.selector_gray_radius_5dp));
            }
        });
    }

    private void initTextListener() {
        //可点击的文字
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The spans are placed by finding the two bracketed titles inside this layout text, so the
        // layout string must contain them exactly.
        String str = tvAgreement.getText().toString().trim();
        SpannableString spannableString = new SpannableString(str);
        // Opens WebActivity with "title" and "url" extras for the service agreement.
        // updateDrawState paints the link orange with no underline or shadow.
        ClickableSpan myClickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                intent.putExtra("title", "刷题神器服务协议");
                intent.putExtra("url", "http://app.example/html/userAgrm.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorOrange));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // Same as the first span, but for the privacy policy page.
        ClickableSpan myClickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                intent.putExtra("title", "刷题神器隐私政策");
                intent.putExtra("url", "http://app.example/html/userPrivacyAgrm.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorOrange));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // Span bounds come from StringUtil, searching for each bracketed title in str. setSpan
        // needs start and end within str with start not after end.
        int myClickableSpan1Start = StringUtil.getStartPosition("《刷题神器服务协议》", str);
        int myClickableSpan1End = StringUtil.getEndPosition("《刷题神器服务协议》", str);
        int myClickableSpan2Start = StringUtil.getStartPosition("《刷题神器隐私政策》", str);
        int myClickableSpan2End = StringUtil.getEndPosition("《刷题神器隐私政策》", str);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at a span's edges from becoming part of the
        // link.
        spannableString.setSpan(myClickableSpan1, myClickableSpan1Start, myClickableSpan1End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(myClickableSpan2, myClickableSpan2Start, myClickableSpan2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spannableString);
    }

    /**
     * One handler for the three views wired by the binding class, dispatched by view id.
     */
    @OnClick({R.id.iv_img_code, R.id.btn_msg_code, R.id.btn_register})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_img_code:
                onGetImg();
                break;
            case R.id.btn_msg_code:
                onSendMagCode();
                break;
            case R.id.btn_register:
                onRegister();
                break;
        }
    }

    /**
     * Refreshes the captcha by showing the placeholder image and then requesting a new one, which
     * returns as tag 1. It returns early on a quick repeat click and whenever btnSendCode is
     * disabled, which is the case while the countdown runs.
     */
    private void onGetImg() {
        if (IUtil.isQuickClick()) {
            return;
        }
        if (!btnSendCode.isEnabled()) {
            return;
        }
        ivImgCode.setImageResource(R.mipmap.icon_img_code);
        mPresenter.getImgCodeGuid();
    }

    private void onSendMagCode() {
        String phone = etPhone.getText().toString().trim();
        String imgCode = etImgCode.getText().toString().trim();

        // Requires at least 11 characters and digits only, per RegularUtils.isNumber. A longer
        // number passes this check.
        if (phone.length() < 11 || !RegularUtils.isNumber(phone)) {
            ToastUtil.toastCenter("请输入正确的手机号");
            return;
        }

        if (imgCode.length() != 4) {
            ToastUtil.toastCenter("请输入图片验证码");
            return;
        }
        // The presenter's outcome comes back later through callbackResult or onError with a tag.
        mPresenter.checkPhone(phone, imgCode);
    }

    private void onRegister() {
        String phone = etPhone.getText().toString().trim();
        String imgCode = etImgCode.getText().toString().trim();
        String msgCode = etMsgCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();

        // The checks run in order: phone, image code, SMS code of at least 6 characters, password
        // of at least 6, then the agreement box. The first failure shows its toast and stops.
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

        if (pwd.length() < 6) {
            ToastUtil.toastCenter("密码不少于6位数");
            return;
        }

        if (!cbAgreement.isChecked()) {
            ToastUtil.toastBottom("请先勾选同意刷题神器《隐私协议》和《服务协议》");
            return;
        }
        // The loader is hidden on tag 5 in callbackResult, or on tag 4 or 5 in onError.
        showLoading("加载中");
        // The image code is validated above but is not sent with the registration.
        mPresenter.userRegister(phone, msgCode, pwd, inviteCode);
    }

    @Override
    public void callbackResult(int tag, Object result) {
        // Handles tags 1 (captcha image), 2 (server message), 3 (code sent) and 5 (registered);
        // any other tag only reaches the superclass.
        super.callbackResult(tag, result);
        switch (tag){
            case 1:
                Timber.tag("验证码-->").i(mPresenter.getImgCodePath());
                if (IUtil.isNoEmpty(result)){
                    Glide.with(this).load(mPresenter.getImgCodePath()).into(ivImgCode);
                }
                break;
            case 2:
                // Shows the response's "message" field only when the result converts to a
                // non-empty JSONObject.
                JSONObject json = IUtil.getJSONObject(result);
                if (IUtil.isNoEmpty(json)){
                    ToastUtil.toastCenter(json.optString("message"));
                }
                break;
            case 3:
                // 60000 ms gives a 60-second window in which each tick keeps the send button
                // disabled.
                delayedToNext(60000);
                ToastUtil.toastCenter("验证码已发送");
                break;
            case 5:
                hideLoading();
                ToastUtil.toastCenter("注册成功");
                // Also closes LoginActivity, so finishing here does not fall back to the login
                // screen.
                MyActivityManager.getActivityManager().killActivity(LoginActivity.class);
                finish();
                break;
        }

    }

    @Override
    public void onError(int tag, Throwable e) {
        super.onError(tag, e);
        // A failed tag 3 request stops any running countdown and restores the send button's text,
        // enabled state and orange background.
        if (tag == 3) {
            DownTimer.getInstance().stopDown();
            btnSendCode.setText("发送验证码");
            btnSendCode.setEnabled(true);
            btnSendCode.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_orange_radius_5dp));
        }
        if (tag == 4 || tag == 5) {
            hideLoading();
        }
    }

    /**
     * Starts the shared DownTimer for mls milliseconds, then installs this screen's listener. Each
     * tick shows the whole seconds left; for example, 59500 ms gives 59. The null checks skip
     * ticks that arrive after the binding field has been cleared.
     */
    public void delayedToNext(int mls) {
        DownTimer.getInstance().startDown(mls);
        DownTimer.getInstance().setListener(new DownTimer.DownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (btnSendCode == null) {
                    return;
                }
                btnSendCode.setEnabled(false);
                btnSendCode.setBackground(ContextCompat.getDrawable(RegisterActivity.this, R.drawable.selector_gray_radius_5dp));
                btnSendCode.setText("验证码(".concat(String.valueOf(millisUntilFinished / 1000)).concat(")"));
            }

            @Override
            public void onFinish() {
                if (btnSendCode == null) {
                    return;
                }
                btnSendCode.setEnabled(true);
                btnSendCode.setText("发送验证码");
                btnSendCode.setBackground(ContextCompat.getDrawable(RegisterActivity.this, R.drawable.selector_orange_radius_5dp));
            }
        });
    }

    /**
     * 按返回健
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the shared timer so it does not keep ticking for this screen after the user leaves
        // with back.
        DownTimer.getInstance().stopDown();
    }

}
