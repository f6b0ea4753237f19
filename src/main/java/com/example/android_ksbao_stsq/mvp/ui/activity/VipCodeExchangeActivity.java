/*
 * Redeems an activity code typed by the user. A tap on exchange sends the trimmed code to the
 * presenter unless it is empty. When flag 8 arrives, the user is logged in again with the stored
 * password. When flag 4 arrives, a "login" event is posted and a success dialog is shown, whose
 * button closes the screen.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.mvp.presenter.UserPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.StringUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动码兑换
 */
public class VipCodeExchangeActivity extends BaseActivity<UserPresenter> {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_exchange)
    Button btnExchange;

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("活动码兑换");
        btnExchange.setOnClickListener(view -> onExchange());
    }

    /**
     * 兑换
     */
    private void onExchange() {
        // Trimming first means a code of only spaces counts as empty and is never sent.
        String code = etCode.getText().toString().trim();
        if (code.length() == 0) {
            ToastUtil.toastBottom("请输入活动兑换码");
            return;
        }
        mPresenter.exchangeCode(code);
    }

    @Override
    public void callbackResult(int flag, Object obj) {
        if (flag == 8) {
            // Logs in again with the password kept in the stored user info, which can produce the
            // flag 4 handled below.
            mPresenter.userLogin(MmkvUtil.getInstance().getUserInfo().getPassWord());
        }
        if (flag == 4) {
            // 登陆刷新
            EventBus.getDefault().post(new MessageEvent("login"));
            // 兑换成功
            new BaseDialogFragment()
                    .setLayoutId(R.layout.dialog_one_bottom)
                    .setConvertListener((holder, dialog) -> {
                        // The text "兑换成功" is drawn in blue at 20 dp, converted to pixels for this
                        // screen.
                        holder.setText(R.id.tv_content, StringUtil.setTextSizeColor(IUtil.dip2px(VipCodeExchangeActivity.this, 20.0F), ContextCompat.getColor(VipCodeExchangeActivity.this, R.color.colorBlue), "兑换成功", "兑换成功"));
                        holder.setOnClickListener(R.id.btn_confirm, v -> {
                            dialog.dismiss();
                            // Dismissing and then finishing closes both the dialog and the
                            // exchange screen.
                            finish();
                        });
                    })
                    .show(getSupportFragmentManager());
        }
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_vip_code_exchange;
    }
}
