/*
 * Lets the user replace the bound phone number in three steps: load an image captcha, request an
 * SMS code for the new number, then submit that number with the SMS code. Each request goes
 * through the presenter, which reports back through callbackResult or onError with a type code: 1
 * for the captcha, 2 for the SMS send and 3 for the rebind. A shared DownTimer singleton drives a
 * countdown on the send button after a successful SMS request, and it is stopped on an SMS error
 * or a back press. On success the new number is written into the stored user info and returned to
 * the caller under the "phone" extra.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.UserBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;
import com.example.android_ksbao_stsq.mvp.presenter.ChangePhoneSetPresenter;
import com.example.android_ksbao_stsq.util.DownTimer;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;

/**
 * 更改绑定的手机号码页面
 */
public class ChangePhoneSetActivity extends BaseActivity<ChangePhoneSetPresenter> {

    /**
     * These views are assigned by ChangePhoneSetActivity_ViewBinding and set back to null by its
     * unbind, which is why the timer callbacks in delayedToNext null-check btnSendCode.
     */
    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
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

    /**
     * Read once in initView and compared against the typed number in onSendMagCode and onConfirm;
     * those equals calls dereference it, so they rely on it being non-null.
     */
    private String oldPhone;

    @Override
    public void initView() {
        setToolbarTitle("绑定手机");
        hideToolRight(true);

        //得到原来数据
        oldPhone = MmkvUtil.getInstance().getUserPhone();
        tvOldPhone.setText("原绑定手机号：".concat(oldPhone));

        // Watchers are attached before the first captcha request, so the send button colour tracks
        // input from the start.
        initTextChanger();

        //加载图片验证码
        mPresenter.getImgCodeGuid();
    }

    /**
     * The two watchers mirror each other, so the send button turns orange only when the phone
     * field has exactly 11 characters and the image code exactly 4, whichever field changed last;
     * an 11-character phone with a 3-character code stays gray until the fourth character is
     * typed. Only the background changes: the button stays clickable, and onSendMagCode repeats
     * its own checks.
     */
    public void initTextChanger() {
        //手机号码
        etPhone.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String content) {
                boolean isInfoDone = content.length() == 11 && etImgCode.getText().toString().trim().length() == 4;
                btnSendCode.setBackground(ContextCompat.getDrawable(ChangePhoneSetActivity.this, isInfoDone ? R.drawable.selector_orange_radius_5dp : R.drawable.selector_gray_radius_5dp));
            }
        });
        //图片验证码
        etImgCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String content) {
                boolean isInfoDone = content.length() == 4 && etPhone.getText().toString().trim().length() == 11;
                btnSendCode.setBackground(ContextCompat.getDrawable(ChangePhoneSetActivity.this, isInfoDone ? R.drawable.selector_orange_radius_5dp : R.drawable.selector_gray_radius_5dp));
            }
        });
    }

    @OnClick({R.id.iv_img_code, R.id.btn_msg_code, R.id.btn_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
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

    //刷新图片验证码
    private void onGetImg() {
        // Refresh is ignored on rapid repeat taps and while the send button is disabled, which is
        // the case while the SMS countdown from delayedToNext is running.
        if (IUtil.isQuickClick() || !btnSendCode.isEnabled()) {
            return;
        }
        // The placeholder stays until callbackResult type 1 loads the new image with Glide.
        ivImgCode.setImageResource(R.mipmap.icon_img_code);
        mPresenter.getImgCodeGuid();
    }

    //获取短信验证码
    private void onSendMagCode() {
        String phone = etPhone.getText().toString().trim();
        String imgCode = etImgCode.getText().toString().trim();
        // Only a minimum length is enforced here, together with RegularUtils.isNumber; a
        // 10-character entry fails, but a longer one is not rejected by length.
        if (phone.length() < 11 || !RegularUtils.isNumber(phone)) {
            ToastUtil.toastCenter("请输入正确的手机号");
            return;
        }
        if (oldPhone.equals(phone)) {
            ToastUtil.toastCenter("请输入新的手机号");
            return;
        }
        if (imgCode.length() != 4) {
            ToastUtil.toastCenter("请输入图片验证码");
            return;
        }
        // The image code is sent along with the phone; a success arrives as callbackResult type 2,
        // a failure as onError type 2.
        mPresenter.sendMsgCode(phone, imgCode);
    }

    //确认改绑
    private void onConfirm() {
        String phone = etPhone.getText().toString().trim();
        String imgCode = etImgCode.getText().toString().trim();
        String msgCode = etMsgCode.getText().toString().trim();
        if (phone.length() < 11 || !RegularUtils.isNumber(phone)) {
            ToastUtil.toastCenter("请输入正确的手机号");
            return;
        }
        if (oldPhone.equals(phone)) {
            ToastUtil.toastCenter("请输入新的手机号");
            return;
        }
        if (imgCode.length() != 4) {
            ToastUtil.toastCenter("请输入图片验证码");
            return;
        }
        // The image code is validated above but only the phone and the SMS code reach
        // userResetPhone; the SMS code needs at least 6 characters.
        if (msgCode.length() < 6) {
            ToastUtil.toastCenter("请输入短信验证码");
            return;
        }

        mPresenter.userResetPhone(phone, msgCode);
    }

    @Override
    public void callbackResult(int type, Object o) {
        super.callbackResult(type, o);
        switch (type) {
            // The payload is only checked for emptiness; the image itself is fetched from the
            // presenter's getImgCodePath.
            case 1://刷新图片验证码回调
                if (IUtil.isNoEmpty(o)) {
                    Glide.with(this).load(mPresenter.getImgCodePath()).into(ivImgCode);
                }
                break;
            case 2:  //发送短信验证码
                // 60 * 1000 = 60000 ms, a 60-second countdown before another code can be
                // requested.
                delayedToNext(60 * 1000);
                ToastUtil.toastCenter("验证码已发送");
                break;
            case 3:  //确认改绑回调
                //更新手机号码
                String phone = etPhone.getText().toString().trim();
                UserBean userBean = MmkvUtil.getInstance().getUserInfo();
                userBean.setUserNumber(phone);
                MmkvUtil.getInstance().saveUserInfo(userBean);

                ToastUtil.toastCenter("改绑成功");
                Intent intent = new Intent();
                intent.putExtra("phone", phone);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onError(int type, Throwable e) {
        super.onError(type, e);
        // Restores the send button to its ready state so the user can retry after a failed SMS
        // request.
        if (type == 2) {
            DownTimer.getInstance().stopDown();
            btnSendCode.setText("发送验证码");
            btnSendCode.setEnabled(true);
            btnSendCode.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_orange_radius_5dp));
        }
    }

    //倒计时
    public void delayedToNext(int mills) {
        DownTimer.getInstance().startDown(mills);
        DownTimer.getInstance().setListener(new DownTimer.DownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (btnSendCode == null) {
                    return;
                }
                btnSendCode.setEnabled(false);
                btnSendCode.setBackground(ContextCompat.getDrawable(ChangePhoneSetActivity.this, R.drawable.selector_gray_radius_5dp));
                btnSendCode.setText("验证码(".concat(String.valueOf(millisUntilFinished / 1000)).concat(")"));
            }

            @Override
            public void onFinish() {
                if (btnSendCode == null) {
                    return;
                }
                btnSendCode.setEnabled(true);
                btnSendCode.setText("发送验证码");
                btnSendCode.setBackground(ContextCompat.getDrawable(ChangePhoneSetActivity.this, R.drawable.selector_orange_radius_5dp));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The timer is a shared singleton, so it is stopped here to end the countdown when the
        // user backs out of this screen.
        DownTimer.getInstance().stopDown();
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_change_phone_set;
    }

    @Override
    public ChangePhoneSetPresenter createPresenter() {
        return new ChangePhoneSetPresenter(this);
    }
}
