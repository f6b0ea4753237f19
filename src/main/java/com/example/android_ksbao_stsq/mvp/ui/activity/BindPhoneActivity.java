/*
 * Lets a user who signed in with WeChat attach a phone number, checked by an image captcha and an
 * SMS code, before asking the presenter to bind. The steps run in order: initView fetches a
 * captcha id, and callbackResult case 1 stores it and loads the image. A successful SMS send (case
 * 2) starts a 60-second countdown on the send button. The bind result (case 3) either finishes the
 * screen or moves on to setting a password. The WeChat login data arrives in the intent under "wx"
 * and is used by the bind call and forwarded to the password screen.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.example.android_ksbao_stsq.bean.WeChatLoginBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;
import com.example.android_ksbao_stsq.mvp.presenter.BindPhonePresenter;
import com.example.android_ksbao_stsq.util.DownTimer;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.StringUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

/**
 * 微信登录绑定手机
 */
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> {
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
    @BindView(R.id.cbt_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    private String guidCode;
    private WeChatLoginBean weChatLoginBean;
    @Override
    public void initView() {
        setToolbarTitle("绑定手机");
        hideToolRight(true);
        // This is null if the caller put nothing under "wx". It is read only by the bind call and
        // when forwarding to the password screen.
        weChatLoginBean = (WeChatLoginBean) getIntent().getSerializableExtra("wx");
        initTextChanger();
        initAgreement();
        mPresenter.getImgCodeGuid();
    }

    private void initAgreement() {
        // Without a link movement method the clickable spans would be drawn but taps on them would
        // do nothing.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        String serviceAgreement = "《刷题神器服务协议》";
        String privacyAgreement = "《刷题神器隐私政策》";
        // The span offsets below are computed from the same trimmed text this string is built
        // from, so they index into it.
        SpannableString spannableString =new SpannableString(tvAgreement.getText().toString().trim());
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                //点击事件
                Intent intent = new Intent(BindPhoneActivity.this, WebActivity.class);
                intent.putExtra("title", "刷题神器服务协议");
                intent.putExtra("url", "http://agreements.example/html/userAgrm.html");
                startActivity(intent);
            }
            // Overriding the draw state colors each link orange and drops the default underline
            // and shadow.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(BindPhoneActivity.this,R.color.colorOrange));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                //点击事件
                Intent intent = new Intent(BindPhoneActivity.this, WebActivity.class);
                intent.putExtra("title", "刷题神器隐私政策");
                intent.putExtra("url", "http://agreements.example/html/userPrivacyAgrm.html");
                startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(BindPhoneActivity.this,R.color.colorOrange));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        int i1 = StringUtil.getStartPosition(serviceAgreement, tvAgreement.getText().toString().trim());
        int i2 = StringUtil.getEndPosition(serviceAgreement, tvAgreement.getText().toString().trim());
        int i3 = StringUtil.getStartPosition(privacyAgreement, tvAgreement.getText().toString().trim());
        int i4 = StringUtil.getEndPosition(privacyAgreement, tvAgreement.getText().toString().trim());
        spannableString.setSpan(clickableSpan1,i1,i2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2,i3,i4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spannableString);
    }

    private void initTextChanger() {
        etPhone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String s) {
                // Only the button's look follows the inputs: it turns orange once the phone has 11
                // characters and the captcha 4, so 11 and 3 stays gray. The button stays clickable
                // either way, and onSendMagCode repeats the checks.
                boolean b = s.length() == 11&&(etImgCode.getText().toString().trim().length()==4);
                btnSendCode.setBackground(ContextCompat.getDrawable(BindPhoneActivity.this,b?R.drawable.selector_orange_radius_5dp:R.drawable.selector_gray_radius_5dp));
            }
        });

        etImgCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String s) {
                boolean b = s.length() == 4&&(etPhone.getText().toString().trim().length()==11);

                btnSendCode.setBackground(ContextCompat.getDrawable(BindPhoneActivity.this,b?R.drawable.selector_orange_radius_5dp:R.drawable.selector_gray_radius_5dp));

            }
        });
    }
    @OnClick({R.id.iv_img_code,R.id.btn_msg_code,R.id.btn_confirm})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.iv_img_code:
                onGetImg();
                break;
            case R.id.btn_msg_code:
                onSendMagCode();
                break;
            case R.id.btn_confirm:
                onConfirm();
                break;
        }
    }
    private void onGetImg() {
        // Ignores rapid repeated taps. It also leaves the captcha unchanged while the countdown
        // has disabled the send button.
        if (IUtil.isQuickClick()||!btnSendCode.isEnabled())return;
        // The placeholder image shows until the new id arrives in callbackResult case 1 and the
        // real image loads.
        ivImgCode.setImageResource(R.mipmap.icon_img_code);
        mPresenter.getImgCodeGuid();
    }

    private void onSendMagCode() {
        String phone = etPhone.getText().toString().trim();
        String imgCode = etImgCode.getText().toString().trim();
        // A phone shorter than 11 characters, or one failing RegularUtils.isNumber, is rejected.
        // The captcha must be exactly 4 characters.
        if (phone.length()<11||!RegularUtils.isNumber(phone)){
            ToastUtil.toastCenter("请输入正确的手机号");
            return;
        }
        if (imgCode.length()!=4){
            ToastUtil.toastCenter("请输入图片验证码");
            return;
        }
        // guidCode ties the typed captcha to the image it was read from. It stays null until the
        // first captcha id arrives.
        mPresenter.sendMsgCode(phone,imgCode,guidCode);
    }

    private void onConfirm() {
        String phone = etPhone.getText().toString().trim();
        String imgCode = etImgCode.getText().toString().trim();
        String msgCode = etMsgCode.getText().toString().trim();
        if (phone.length()<11||!RegularUtils.isNumber(phone)){
            ToastUtil.toastCenter("请输入正确的手机号");
            return;
        }
        if (imgCode.length()!=4){
            ToastUtil.toastCenter("请输入图片验证码");
            return;
        }
        // The SMS code needs at least 6 characters. The agreement box is checked last, only after
        // every field check passes.
        if (msgCode.length()<6){
            ToastUtil.toastCenter("请输入短信验证码");
            return;
        }
        if (!cbAgreement.isChecked()){
            ToastUtil.toastBottom("请先勾选同意刷题神器《隐私协议》和《服务协议》");
            return;
        }
        mPresenter.wxBindPhone(phone,msgCode,weChatLoginBean);


    }

    @Override
    public void callbackResult(int requestCode, Object result) {
        super.callbackResult(requestCode, result);
        switch (requestCode){
            // An empty result leaves the previous id and image in place.
            case 1:
                //获取图片验证码GUId
                if (IUtil.isNoEmpty(result)){
                    guidCode = (String) result;
                    Glide.with(this).load(mPresenter.getImgCodePath(guidCode)).into(ivImgCode);
                }
                break;
            // The countdown is 60*1000 = 60000 ms. The tick handler divides by 1000, so a tick
            // with 45000 ms left shows a count of 45.
            case 2:
                // 发送短信
                delayedToNext(60*1000);
                ToastUtil.toastCenter("验证码已发送");
                break;
            case 3:
                // 绑定结果：true 绑定完成，false 需先设置登录密码
               boolean isSet = (boolean) result;
               // On success the login screen is also removed from the activity stack, so finishing
               // here does not return the user to it.
               if (isSet){
                   ToastUtil.toastCenter("绑定成功");
                   MyActivityManager.getActivityManager().killActivity(LoginActivity.class);
                   finish();
               }else {
                   // This screen stays open under the password screen, which receives the same
                   // WeChat data and the entered phone.
                   Intent intent = new Intent(this, SetPassWordActivity.class);
                   intent.putExtra("wx",weChatLoginBean);
                   intent.putExtra("phone",etPhone.getText().toString().trim());
                   startActivity(intent);
               }
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        super.onError(requestCode, e);
        // Only a failed SMS send stops the countdown and re-enables the button, so the user can
        // retry at once.
        if (requestCode==2){
            DownTimer.getInstance().stopDown();
            btnSendCode.setText("发送验证码");
            btnSendCode.setEnabled(true);
            btnSendCode.setBackground(ContextCompat.getDrawable(BindPhoneActivity.this,R.drawable.selector_orange_radius_5dp));
        }
    }
    public void delayedToNext(int millisOfFuture) {
        // The timer is a singleton, so setting the listener replaces any listener set by an
        // earlier call.
        DownTimer.getInstance().startDown(millisOfFuture);
        DownTimer.getInstance().setListener(new DownTimer.DownTimerListener() {
            @Override
            public void onTick(long l) {
                // The view field can be null once the bindings are cleared, so a tick arriving
                // after that does nothing.
                if (btnSendCode == null) return;
                btnSendCode.setEnabled(false);
                btnSendCode.setBackground(ContextCompat.getDrawable(BindPhoneActivity.this,R.drawable.selector_gray_radius_5dp));
                // l is the remaining time in milliseconds, shown as whole seconds rounded down by
                // integer division.
                btnSendCode.setText("验证码(".concat(String.valueOf(l / 1000)).concat(")"));
            }

            @Override
            public void onFinish() {
                if (btnSendCode == null) return;
                btnSendCode.setEnabled(true);
                btnSendCode.setText("发送验证码");
                btnSendCode.setBackground(ContextCompat.getDrawable(BindPhoneActivity.this,R.drawable.selector_orange_radius_5dp));
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the shared countdown when the user backs out, so it does not keep firing into this
        // screen's listener.
        DownTimer.getInstance().stopDown();
    }
    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_bind_phone;
    }

}
