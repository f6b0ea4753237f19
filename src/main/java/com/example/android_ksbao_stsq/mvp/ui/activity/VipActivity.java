/*
 * Runs the membership purchase screen for personal (type 1) or business (type 2) plans.
 * requestNetwork returns plan data as flag 1 or 2, which showVip draws into a 3-column grid,
 * preselecting the recommended plan through showPrice. Tapping pay passes a chain of checks and
 * then calls createOrder; flags 3 to 5 return the WeChat order, whose number is saved before
 * payment starts. isPayCall makes the next onResume run a 10-second countdown, after which
 * checkOrder reports the result as flag 6 or 7 in a dialog. The fields list, checkGoods, vipType,
 * orderNo and isPayCall carry this state between the callbacks.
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
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.GoodItemsBean;
import com.example.android_ksbao_stsq.bean.NormalGoodsBean;
import com.example.android_ksbao_stsq.bean.VipBean;
import com.example.android_ksbao_stsq.bean.WxPayBean;
import com.example.android_ksbao_stsq.mvp.presenter.VipPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.VipAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.LoadingDialog;
import com.example.android_ksbao_stsq.util.DownTimer;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.StringUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.example.android_ksbao_stsq.util.WeChatPayUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 刷题神器会员
 */
public class VipActivity extends BaseActivity<VipPresenter> {

    @BindView(R.id.rlv_vip)
    RecyclerView rlvVip;
    @BindView(R.id.tv_last_price)
    TextView tvLastPrice;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.iv_vip_banner)
    ImageView ivVipBanner;
    @BindView(R.id.tv_vip_info)
    TextView tvVipInfo;
    @BindView(R.id.rg_vip_type)
    RadioGroup rgVipType;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;

    private VipAdapter vipAdapter;
    private LoadingDialog loadingDialog;

    /**
     * Sent with every plan, order and order-check request, so all of them use the type currently
     * chosen on the radio group.
     */
    private int vipType = 1; // vipType: 1个人版， 2企业版

    /**
     * Must be the same list the adapter shows, because the item click loop changes selection flags
     * by index in this list.
     */
    private List<GoodItemsBean> list; // 套餐数据

    /**
     * Null until showPrice first runs. Pay does nothing while it is null or its eventID is 0.
     */
    private GoodItemsBean checkGoods; // 选中的套餐

    /**
     * Set when an order comes back, and read after the countdown to check that order.
     */
    private String orderNo; // 订单号

    private boolean isAgreement; // 是否同意协议

    /**
     * True from a pay tap until the order check answers or fails. onResume uses it to decide
     * whether to start the countdown.
     */
    private boolean isPayCall; // 支付回调

    @Override
    public void initView() {
        setToolbarTitle("会员购买");
        hideToolRight(true);
        initRlv();
        // The first request uses type 1, which matches the default vipType.
        mPresenter.requestNetwork(1, null);
    }

    private void initRlv() {
        list = new ArrayList<>();
        rlvVip.setLayoutManager(new GridLayoutManager(this, 3));
        vipAdapter = new VipAdapter(this);
        rlvVip.setAdapter(vipAdapter);
        initListener();
        // 注册微信支付
        WeChatPayUtil.getInstance().createWxApi();
    }

    private void initListener() {
        cbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> isAgreement = isChecked);
        // Without LinkMovementMethod, the ClickableSpan below would not receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The clickable range is found by locating the agreement tag inside the layout text, so
        // the tag must appear in that text.
        String content = tvAgreement.getText().toString().trim();
        SpannableString spannableString = new SpannableString(content);
        final String agreementTag = "《示例教育刷题神器会员服务协议》";
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 打开协议
                Intent intent = new Intent(VipActivity.this, WebActivity.class);
                intent.putExtra("title", "示例教育刷题神器会员服务协议");
                intent.putExtra("url", "http://vip.example/html/vipAgrm.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in red with no underline.
                ds.setColor(ContextCompat.getColor(VipActivity.this, R.color.Red));
                ds.setUnderlineText(false); //去除超链接的下划线
                ds.clearShadowLayer();
            }
        }, StringUtil.getStartPosition(agreementTag,content), StringUtil.getEndPosition(agreementTag,content),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spannableString);

        // Every change of radio button asks for the plans of the new type. An unknown id keeps the
        // old vipType but still sends a request.
        rgVipType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_personal: // 个人版
                    vipType = 1;
                    break;
                case R.id.rb_business: // 企业版
                    vipType = 2;
                    break;
            }
            mPresenter.requestNetwork(vipType, null);
        });
        // Keeps a single selection. For example, tapping position 2 of three plans leaves flags 0,
        // 0, 1. The whole grid is then redrawn.
        vipAdapter.setOnItemClickListener((position, vipBean) -> {
            // 点击套餐
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(position).setIsSelected(1);
                } else {
                    list.get(i).setIsSelected(0);
                }
            }
            vipAdapter.notifyDataSetChanged();
            // 更改最后实付款
            showPrice(vipBean);

        });
        // The payment result is only logged. The paid state is learned later from the countdown
        // order check.
        WeChatPayUtil.getInstance().setOnWeChatPayResultCallback(baseResp -> {
            Timber.tag("weChat_Pay").i(String.valueOf(baseResp.errCode));
        });
    }

    private void showVip(Object obj) {
        // The cast assumes flags 1 and 2 always deliver a VipBean.
        VipBean vipBean = (VipBean) obj;
        tvVipInfo.setText(vipBean.getServiceDesc());
        tvNumber.setText(getResources().getString(R.string.pay_number).concat(MmkvUtil.getInstance().getUserPhone()));
        tvContent.setText(getResources().getString(R.string.pay_goods).concat(vipBean.getServiceName()));
        // 展示广告设置
        if (vipBean.getEventBannerImg() != null && !"".equals(vipBean.getEventBannerImg())) {
            String eventUrl = "https://api.example/" + vipBean.getEventBannerImg();
            Glide.with(this).load(eventUrl)
                    .into(ivVipBanner);
            ivVipBanner.setVisibility(View.VISIBLE);
        } else {
            ivVipBanner.setVisibility(View.GONE);
        }

        // 套餐配置
        List normalGoods = vipBean.getGoods().getNormalGoods();
        // Only the first group of normal goods is used.
        NormalGoodsBean normalGoodsBean = (NormalGoodsBean) normalGoods.get(0);
        list = normalGoodsBean.getGoodItems();
        // Each recommended item is selected and priced. If several are recommended, the last one
        // becomes checkGoods. If none is, checkGoods is not changed here.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsRecommend() == 1) {
                list.get(i).setIsSelected(1);
                showPrice(list.get(i));
            }
        }
        vipAdapter.refreshList(list);
    }

    private void showPrice(GoodItemsBean goodItemsBean) {
        // checkGoods is stored before the eventID check. A plan with eventID 0 therefore becomes
        // the selection but leaves the price and text unchanged, and pay ignores it.
        checkGoods = goodItemsBean;
        if (checkGoods.getEventID() == 0) return;
        // 实付款
        tvLastPrice.setText("实付款：¥".concat(IUtil.getFloatPrice(checkGoods.getDiscountPrice())));
        // 描述文字
        String content = getResources().getString(R.string.pay_goods)
                .concat("刷题神器")
                .concat(vipType == 1 ? "个人版" : "企业版")
                .concat(checkGoods.getGoodName())
                .concat("会员");
        // 追加优惠信息
        if (checkGoods.getEventIntro() != null) {
            // For example, an intro "A" becomes "(A)". It is appended to the description, and only
            // that part is highlighted in red.
            String eventInfo = "(".concat(checkGoods.getEventIntro()).concat(")");
            content = content.concat(eventInfo);
            SpannableString spannableString = StringUtil.highlight(ContextCompat.getColor(this, R.color.Red), content, eventInfo);
            tvContent.setText(spannableString);
        } else {
            tvContent.setText(content);
        }

    }

    @Override
    public void callbackResult(int flag, Object object) {
        super.callbackResult(flag, object);
        switch (flag) {
            // Flags 1 and 2 both carry plan data, matching the two values of vipType.
            case 1:
            case 2:
                // 查询会员信息
                showVip(object);
                break;
            case 3:
            case 4:
            case 5:
                // 创建微信订单
                if (object != null) {
                    WxPayBean WxPayBean = (WxPayBean) object;
                    orderNo = WxPayBean.getOut_trade_no();
                    WeChatPayUtil.getInstance().startWeChatPay(WxPayBean);
                }
                break;
            case 6:
            case 7:
                // 查询订单
                isPayCall = false;
                new BaseDialogFragment()
                        .setLayoutId(R.layout.dialog_one_bottom)
                        .setOutCancel(false)
                        .setConvertListener(new BaseDialogFragment.ConvertListener() {
                            @Override
                            public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialog) {
                                holder.setText(R.id.tv_content, String.valueOf(object));
                                holder.setOnClickListener(R.id.btn_confirm, v -> dialog.dismiss());
                            }
                        })
                        .show(getSupportFragmentManager());
                break;
        }
    }

    @OnClick(R.id.btn_pay)
    public void onViewClick(View view) {
        // Checks run in order: a plan is selected, the user is logged in, the agreement is
        // accepted, and WeChat is installed. If WeChat is missing, nothing happens and no message
        // is shown.
        if (checkGoods == null || checkGoods.getEventID() == 0) return;
        if (!MmkvUtil.getInstance().getUserLoginState()) {
            // 如果未登录，拦截登录
            IUtil.showLogin(this);
            return;
        }
        if (!isAgreement) {
            ToastUtil.toastBottom("请先阅读并勾选同意示例教育刷题神器会员服务协议");
            return;
        }
        // 刷题神器微信支付
        if (WeChatPayUtil.getInstance().isInstallWeChat()) {
            isPayCall = true;
            // An order is requested only when the plan's isEvent is 0.
            if (checkGoods.getIsEvent() == 0) {
                mPresenter.createOrder(checkGoods.getGoodID(), vipType);
            }
        }
    }

    @Override
    public void onError(int code, Throwable throwable) {
        super.onError(code, throwable);
        // 网络请求失败返回结果
        if (6 == code || 7 == code) {
            // 查询订单失败
            isPayCall = false;
        }
    }

    @Override
    protected void onResume() {
        // 支付后回调
        if (isPayCall) {
            // This runs before super.onResume and repeats on every resume while isPayCall stays
            // true.
            showLoadingView();
        }
        super.onResume();
    }

    private void showLoadingView() {
        // Each call builds a new dialog. It then starts the shared DownTimer for 10000 ms and sets
        // its listener.
        loadingDialog = new LoadingDialog(this);
        DownTimer.getInstance().startDown(10000L);
        DownTimer.getInstance().setListener(new DownTimer.DownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (loadingDialog == null) return;
                Timber.tag("--->倒计时").i(String.valueOf(millisUntilFinished));
                loadingDialog.show();
                // Integer division drops the fraction, so 7400 ms left shows as 7 seconds.
                loadingDialog.setContent(millisUntilFinished / 1000 + "秒后跳转订单结果");
            }

            @Override
            public void onFinish() {
                if (loadingDialog == null) return;
                loadingDialog.dismiss();
                // When the countdown ends, the saved orderNo is checked with the current vipType,
                // and the answer comes back as flag 6 or 7.
                mPresenter.checkOrder(orderNo, vipType);
            }
        });
    }

    @Override
    public VipPresenter createPresenter() {
        return new VipPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_vip;
    }
}
