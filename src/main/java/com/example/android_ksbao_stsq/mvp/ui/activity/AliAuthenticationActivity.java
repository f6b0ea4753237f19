/*
 * Screen for real-name verification with a name and an Alipay account, plus a follow-up form that
 * sends only the account. initView asks the presenter for the current status under request 2001,
 * and callbackResult uses the returned bean's verification value to choose which layouts are
 * visible. Both submit paths validate trimmed input, record it in authenticationBean, and on the
 * first attempt show a notice dialog whose confirm button submits. Once that dialog closes, the
 * isShow flag lets later taps submit directly. When results for 2003 or 2004 arrive, status is
 * queried again so the layout follows the new state.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.AuthenticationBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperMallPresenter;
import com.example.android_ksbao_stsq.util.ToastUtil;

public class AliAuthenticationActivity extends BaseActivity<PaperMallPresenter> {
    @BindView(R.id.ly_certified)
    LinearLayout lyCertified;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.et_ali_pay_supplement)
    EditText etAliPaySupplement;
    @BindView(R.id.btn_identify_supplement)
    Button btnIdentifySupplement;
    @BindView(R.id.layout_identify)
    LinearLayout lyIdentify;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_ali_pay)
    EditText etAliPay;

    /**
     * Holds the last status reply from request 2001, or a bean created locally on submit; the next
     * status reply replaces it wholesale.
     */
    private AuthenticationBean authenticationBean;
    /**
     * Starts false and becomes true whenever a notice dialog is dismissed, whether by confirm,
     * cancel or an outside tap, so taps after that skip the notice.
     */
    private boolean isShow;

    @Override
    public PaperMallPresenter createPresenter() {
        return new PaperMallPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_ali_authentication;
    }

    @Override
    public void initView() {
        setToolbarTitle("实名认证");
        hideToolRight(true);

        mPresenter.requestNetwork(2001, null);
    }

    /**
     * One handler serves both buttons, dispatched by view id; only the supplement button is also
     * bound as a field.
     */
    @OnClick({R.id.btn_identify_supplement, R.id.btn_identify})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_identify:
                onIdentify();
                break;
            case R.id.btn_identify_supplement:
                onIdentifyAli();
                break;
        }
    }

    private void onIdentify() {
        String name = etName.getText().toString().trim();
        String aliPay = etAliPay.getText().toString().trim();
        // Blank or whitespace-only input stops here with a toast, and nothing is sent.
        if ("".equals(name)) {
            ToastUtil.toastBottom("请输入姓名");
            return;
        }
        if ("".equals(aliPay)) {
            ToastUtil.toastBottom("请输入支付宝账号");
            return;
        }
        // The bean is filled before the request goes out, so it holds the entered values whatever
        // the request's outcome.
        if (authenticationBean == null)
            authenticationBean = new AuthenticationBean();
        authenticationBean.setFullname(name);
        authenticationBean.setAliPayAccount(aliPay);
        // The dialog lambdas below capture name and aliPay as read at this moment, so edits made
        // while the dialog is open are not what gets submitted.
        if (isShow) {
            mPresenter.setIdentifyInfo(name, aliPay);
        } else {
            new BaseDialogFragment()
                    .setLayoutId(R.layout.dialog_two_bottom)
                    .setOutCancel(true)
                    .setConvertListener((holder, fragment) -> {
                        holder.setText(R.id.tv_title, "认证须知");
                        TextView tv = holder.getView(R.id.tv_content);
                        tv.setText(getResources().getString(R.string.identify_ali));
                        tv.setGravity(Gravity.START);
                        holder.setButtonText(R.id.btn_confirm, "开始认证");
                        holder.setOnClickListener(R.id.btn_confirm, v -> {
                            mPresenter.setIdentifyInfo(name, aliPay);
                            fragment.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_cancel, v -> {
                            fragment.dismiss();
                        });
                    })
                    .setOnDismissListener(dialog -> isShow = true)
                    .show(getSupportFragmentManager());
        }
    }

    private void onIdentifyAli() {
        String aliPay = etAliPaySupplement.getText().toString().trim();
        if ("".equals(aliPay)) {
            ToastUtil.toastBottom("请输入支付宝账号");
            return;
        }
        if (authenticationBean == null)
            authenticationBean = new AuthenticationBean();
        authenticationBean.setAliPayAccount(aliPay);
        if (isShow) {
            // Only the account is sent, under the field key AliPayAccount.
            mPresenter.setIdentifySupplement("AliPayAccount", aliPay);
        } else {
            new BaseDialogFragment()
                    .setLayoutId(R.layout.dialog_two_bottom)
                    .setOutCancel(true)
                    .setConvertListener((holder, fragment) -> {
                        holder.setText(R.id.tv_title, "认证须知");
                        TextView tv = holder.getView(R.id.tv_content);
                        tv.setText(getResources().getString(R.string.identify_ali));
                        tv.setGravity(Gravity.START);
                        holder.setButtonText(R.id.btn_confirm, "补充认证");
                        holder.setOnClickListener(R.id.btn_confirm, v -> {
                            mPresenter.setIdentifySupplement("AliPayAccount", aliPay);
                            fragment.dismiss();
                        });
                        holder.setOnClickListener(R.id.btn_cancel, v -> {
                            fragment.dismiss();
                        });
                    })
                    .setOnDismissListener(dialog -> isShow = true)
                    .show(getSupportFragmentManager());
        }
    }

    @Override
    public void callbackResult(int requestID, Object success) {
        super.callbackResult(requestID, success);
        switch (requestID) {
            case 2001:
                authenticationBean = (AuthenticationBean) success;
                // Handled values: 0 shows only the identify form; 1 shows the certified block with
                // name and account; 2 shows the certified block with the name plus the supplement
                // input and button. Any other non-zero value gets the name-only text with the
                // supplement controls hidden.
                int status = authenticationBean.getIsVerification();
                if (status != 0) {
                    // A non-zero status needs a non-null full name, since String.concat rejects
                    // null; status 1 also needs the account. The name line ends in a newline and
                    // status 1 adds another, leaving a blank line before the account.
                    String info = "姓名：".concat(authenticationBean.getFullname()).concat("\n");
                    if (status == 1) {
                        String aliInfo = "支付宝账号：".concat(authenticationBean.getAliPayAccount());
                        info = info.concat("\n").concat(aliInfo);
                    }
                    tvUserInfo.setText(info);
                }
                lyCertified.setVisibility(status != 0 ? View.VISIBLE : View.GONE);
                etAliPaySupplement.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
                btnIdentifySupplement.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
                lyIdentify.setVisibility(status != 0 ? View.GONE : View.VISIBLE);
                break;
            case 2003:
            case 2004:
                // After either submit result, status is queried again so the 2001 branch redraws
                // the layout.
                mPresenter.requestNetwork(2001, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestID, Throwable throwable) {
        super.onError(requestID, throwable);
        // If the status query fails, the empty identify form is shown as the fallback.
        if (requestID == 2001) {
            lyCertified.setVisibility(View.GONE);
            lyIdentify.setVisibility(View.VISIBLE);
        }
    }
}
