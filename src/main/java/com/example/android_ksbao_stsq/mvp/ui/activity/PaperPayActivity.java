/*
 * Runs the purchase of one paper: it shows the paper and the account, loads the price, lets the
 * user choose Alipay or WeChat Pay, creates an order and hands it to the chosen payment SDK.
 * PaperPayPresenter answers through callbackResult. Type 1 carries price and lock state, 2 and
 * 2001 carry WeChat and Alipay orders, and 3 and 4 carry a message shown in a dialog. When an SDK
 * reports success, a ten-second countdown dialog runs and then asks the presenter for the order
 * result, using orderNo and the payment type. orderNo is set only by an order callback, so a
 * payment success before any order never starts the countdown.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.app.MyApplication;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.AliPayBean;
import com.example.android_ksbao_stsq.bean.WxPayBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperPayPresenter;
import com.example.android_ksbao_stsq.mvp.ui.view.LoadingDialog;
import com.example.android_ksbao_stsq.util.AliPayUtils;
import com.example.android_ksbao_stsq.util.DownTimer;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.example.android_ksbao_stsq.util.WeChatPayUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.json.JSONObject;

import timber.log.Timber;

public class PaperPayActivity extends BaseActivity<PaperPayPresenter> implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_last_price)
    TextView tvLastPrice;
    @BindView(R.id.cb_selector_ali)
    CheckBox cbSelectorAli;
    @BindView(R.id.cb_selector_wx)
    CheckBox cbSelectorWx;

    private LoadingDialog loadingDialog;

    private int paperId;
    /**
     * Stays false until Alipay is chosen, so paying without a choice takes the WeChat route.
     */
    private boolean isAliPay;
    private String orderNo;
    /**
     * A value of 1 blocks purchase in onPay. It stays 0 until the price info arrives, and optInt
     * also yields 0 when the key is missing.
     */
    private int isLock;

    @Override
    public int createLayoutId() {
        return R.layout.activity_paper_pay;
    }

    @Override
    public PaperPayPresenter createPresenter() {
        return new PaperPayPresenter(this);
    }

    @Override
    public void initView() {
        setToolbarTitle("支付购买");
        hideToolRight(true);

        // Defaults to 0 when the launching intent has no paperId.
        paperId = getIntent().getIntExtra("paperId", 0);
        String paperTitle = getIntent().getStringExtra("title");

        tvContent.setText("试卷名称：".concat((paperTitle == null ? "" : paperTitle)));
        tvNumber.setText("购买账号：".concat(String.valueOf(MmkvUtil.getInstance().getUserPhone())));

        mPresenter.getPaperPayInfo(paperId);

        WeChatPayUtil.getInstance().createWxApi();
        // Points the Alipay SDK at its production environment rather than the sandbox.
        EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);

        cbSelectorWx.setOnCheckedChangeListener(this);
        cbSelectorAli.setOnCheckedChangeListener(this);

        // A successful WeChat payment starts the countdown, and other error codes are ignored
        // here.
        WeChatPayUtil.getInstance().setOnWeChatPayResultCallback(resp -> {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                showLoadingView();
            }
        });

        AliPayUtils.getInstance(this).setOnAliPayResultCallback(success -> {
            if (success) {
                showLoadingView();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only user presses count here. The setChecked calls at the end re-enter this listener,
        // and without this guard they would reach the switch and reset isAliPay.
        if (!compoundButton.isPressed()) {
            return;
        }
        switch (compoundButton.getId()) {
            case R.id.cb_selector_ali:
                isAliPay = true;
                break;
            case R.id.cb_selector_wx:
                isAliPay = false;
                break;
        }
        // Keeps the two boxes mutually exclusive and matching isAliPay.
        cbSelectorWx.setChecked(!isAliPay);
        cbSelectorAli.setChecked(isAliPay);
    }

    @OnClick({R.id.btn_pay, R.id.ry_pay_ali, R.id.ry_pay_wx})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                onPay();
                break;
            case R.id.ry_pay_ali:
                isAliPay = true;
                cbSelectorWx.setChecked(false);
                cbSelectorAli.setChecked(true);
                break;
            case R.id.ry_pay_wx:
                isAliPay = false;
                cbSelectorWx.setChecked(true);
                cbSelectorAli.setChecked(false);
                break;
        }
    }

    //----------------支付------------------
    private void onPay() {
        if (isLock == 1) {
            ToastUtil.toastCenter("该试卷已停止销售暂时无法购买");
            return;
        }
        // WeChat Pay needs the WeChat app, which is detected by its package name. Alipay is not
        // checked here.
        if (!isAliPay && !IUtil.isAppInstall(this, "com.tencent.mm")) {
            ToastUtil.toastBottom(MyApplication.getContext().getResources().getString(R.string.toast_wx));
            return;
        }
        String payType = isAliPay ? "AliPay" : "WeChatPay";
        mPresenter.getPaperOrder(paperId, payType);
    }


    @Override
    public void callbackResult(int type, Object data) {
        super.callbackResult(type, data);
        switch (type) {
            case 1:
                JSONObject jsonObject = IUtil.getJSONObject(data);
                if (jsonObject != null) {
                    // optDouble gives NaN when Price is missing. The value is narrowed to float
                    // and shown in both price lines.
                    float price = (float) jsonObject.optDouble("Price");
                    isLock = jsonObject.optInt("isLock");
                    tvPrice.setText("商品金额：¥".concat(IUtil.getFloatPrice(price)));
                    tvLastPrice.setText(getResources().getString(R.string.last_price).concat(IUtil.getFloatPrice(price)));
                }
                break;
            case 2:
                if (data != null) {
                    WxPayBean payBean = (WxPayBean) data;
                    // orderNo is saved before the SDK is launched, because showLoadingView ignores
                    // success callbacks while it is empty.
                    orderNo = payBean.getOut_trade_no();
                    WeChatPayUtil.getInstance().startWeChatPay(payBean);
                }
                break;
            case 3:
            case 4:
                // Types 3 and 4 show the data's text in a bottom dialog with setOutCancel(false),
                // which closes from its confirm button.
                BaseDialogFragment dialogFragment = new BaseDialogFragment()
                        .setLayoutId(R.layout.dialog_one_bottom)
                        .setOutCancel(false)
                        .setConvertListener(new BaseDialogFragment.ConvertListener() {
                            @Override
                            public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment fragment) {
                                holder.setText(R.id.tv_content, String.valueOf(data));
                                holder.setOnClickListener(R.id.btn_confirm, view -> fragment.dismiss());
                            }
                        });
                dialogFragment.show(getSupportFragmentManager());
                break;
            case 2001:
                if (data != null) {
                    AliPayBean payBean = (AliPayBean) data;
                    orderNo = payBean.getOutTradeNo();
                    AliPayUtils.getInstance(this).startAliPay(payBean.getAlipaySignParams());
                }
                break;
        }
    }

    @Override
    public void onError(int type, Throwable e) {
        super.onError(type, e);
    }

    //------------------加载框---------------------
    private void showLoadingView() {
        if (orderNo == null || orderNo.length() == 0) {
            return;
        }
        loadingDialog = new LoadingDialog(this);
        // Each success creates a new dialog, starts the shared DownTimer for 10 000 ms and
        // installs a new listener on it.
        DownTimer.getInstance().startDown(10 * 1000L);
        DownTimer.getInstance().setListener(new DownTimer.DownTimerListener() {
            @Override
            public void onTick(long second) {
                if (loadingDialog == null) {
                    return;
                }
                Timber.tag("--->倒计时").i(String.valueOf(second));
                loadingDialog.show();
                // The tick value is divided by 1000 for display, so a tick of 7000 reads as 7
                // seconds. show is repeated on every tick.
                loadingDialog.setContent(second / 1000 + "秒后跳转订单结果");
            }

            @Override
            public void onFinish() {
                if (loadingDialog == null) {
                    return;
                }
                loadingDialog.dismiss();
                // The flag tells the presenter which payment the order used: 4 for Alipay and 3
                // for WeChat.
                int flag = isAliPay ? 4 : 3;
                mPresenter.paperOrderResult(flag, orderNo);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the shared countdown when the user leaves by the back key.
        DownTimer.getInstance().stopDown();
    }
}
