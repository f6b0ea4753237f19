/*
 * Runs the points centre screen: it shows the user's total and available points, the sign-in
 * streak and the gifts that can be exchanged, and it drives sign-in and gift exchange through
 * IntegralPresenter. initView fires presenter requests by numeric flag, and every reply comes back
 * through callbackResult under the same flag, which routes it to showData, the adapters or a
 * dialog. showData sets scoreAvailable and signScore. The gift click handler and the sign-in
 * dialog later read those two values, so both depend on a flag 1 reply having arrived first. The
 * clicked gift is kept in temp from the click until the flag 9 result is handled.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.ExchangeStatusBean;
import com.example.android_ksbao_stsq.bean.IntegralAnouncement;
import com.example.android_ksbao_stsq.bean.IntegralCenterBean;
import com.example.android_ksbao_stsq.bean.IntegralExchangeBean;
import com.example.android_ksbao_stsq.mvp.presenter.IntegralPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.IntegralExchangeAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.IntegralSignAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.HorizontalItemDecoration;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.StringUtil;
import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IntegralActivity extends BaseActivity<IntegralPresenter> {
    /**
     * Score shown in the sign-in success dialog. showData sets it to the mission score at the
     * index equal to the current streak days; it stays 0 until such a mission is found.
     */
    private int signScore;  //签到赠送积分
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.rlv_sign)
    RecyclerView rlvSign;
    @BindView(R.id.rlv_exchange)
    RecyclerView rlvExchange;
    @BindView(R.id.tv_exchange_record)
    TextView tvExchangeRecord;
    @BindView(R.id.img_integral_lottery)
    ImageView imgIntegralLottery;
    /**
     * Shown in tvIntegral together with scoreAvailable; both stay 0 until the first flag 1 reply,
     * so a gift clicked before then is checked against 0.
     */
    private int scoreTotal;
    private int scoreAvailable;

    private IntegralSignAdapter signAdapter;
    private IntegralExchangeAdapter exchangeAdapter;
    private BaseDialogFragment dialogFragment;
    /**
     * Gift last clicked. The confirm dialog, exchangeShop and the flag 9 handler all read it; it
     * is null until the first click.
     */
    IntegralExchangeBean temp;  //兑换实体类
    /**
     * Only a default: initView overwrites it from the per-user MMKV store before it is read.
     */
    private boolean isShowIntegralBillTips = true;//启动时是否显示明细规则
    MMKV mmkv;

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("积分中心");
        // Store keyed by the user's phone, so opting out of the tips dialog applies per account.
        mmkv = MMKV.mmkvWithID(MmkvUtil.getInstance().getUserPhone());
        isShowIntegralBillTips = mmkv.decodeBool("isShowIntegralBillTips", true);
        tvName.setText(MmkvUtil.getInstance().getUserName());
        // Seven columns, so each row of the sign-in grid holds seven entries.
        rlvSign.setLayoutManager(new GridLayoutManager(this, 7));
        rlvSign.addItemDecoration(new HorizontalItemDecoration(this, 5));
        signAdapter = new IntegralSignAdapter(this);
        rlvSign.setAdapter(signAdapter);

        rlvExchange.setLayoutManager(new GridLayoutManager(this, 2));
        exchangeAdapter = new IntegralExchangeAdapter(this);
        rlvExchange.setAdapter(exchangeAdapter);

        // Flag 1 returns an IntegralCenterBean for showData, and flag 6 returns the gift list;
        // both replies arrive in callbackResult.
        mPresenter.requestNetwork(1, null);
        mPresenter.requestNetwork(6, null);
        // Announcement request is skipped once the user has tapped the "don't show" link in
        // showTips.
        if (isShowIntegralBillTips) {
            mPresenter.requestNetwork(1003, null);
        }

        initListener();
    }

    private void initListener() {
        exchangeAdapter.setOnItemClickListener(new IntegralExchangeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(IntegralExchangeBean bean) {
                temp = bean;
                // maxScore null means no upper limit. Example: min 100, max 500 and 300 available
                // opens the confirm dialog; 600 available opens the failure dialog in mode 2
                // (points condition not met).
                if (scoreAvailable >= temp.getMinScore() && (temp.getMaxScore() == null || scoreAvailable <= temp.getMaxScore())) {
                    showExchangeSucceeded();
                } else {
                    showExchangeFail(temp, 2);
                }
            }
        });
    }

    @OnClick({R.id.btn_sign, R.id.img_integral_lottery, R.id.tv_detail, R.id.tv_center, R.id.tv_exchange_record})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_integral_lottery:
                startActivity(new Intent(this, IntegralLotteryActivity.class));
                break;
            case R.id.tv_detail:
                startActivity(new Intent(this, IntegralBillActivity.class));
                break;
            case R.id.tv_center:
                startActivity(new Intent(this, IntegralAssignmentActivity.class));
                break;
            case R.id.btn_sign:
                // Sign-in request; its success arrives as flag 2.
                mPresenter.requestNetwork(2, null);
                break;
            case R.id.tv_exchange_record:
                startActivity(new Intent(this, AwardRecordActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void callbackResult(int flag, Object obj) {
        switch (flag) {
            case 1:
                showData((IntegralCenterBean) obj);
                break;
            case 2:
                // Dialog is built from the signScore set by the previous showData, because the
                // flag 1 refresh is requested only after it.
                showSignSuccess();
                mPresenter.requestNetwork(1, null);
                // Tells other EventBus subscribers that user info changed.
                EventBus.getDefault().post(new MessageEvent("userInfo"));
                break;
            case 6:
                List<IntegralExchangeBean> list = (List<IntegralExchangeBean>) obj;
                // Reversed in place, so getExchangeList receives the items in the opposite order
                // from the server reply.
                Collections.reverse(list);
                List<IntegralExchangeBean> exchangeList = mPresenter.getExchangeList(list);
                exchangeAdapter.refreshList(exchangeList);
                break;
            case 9:
                // Ignored when no gift has been clicked, because the failure dialogs need temp.
                if (temp != null) {
                    ExchangeStatusBean bean = (ExchangeStatusBean) obj;
                    // A null body or null error code counts as success: points are re-requested,
                    // "userInfo" is posted and the done dialog shown. Error code 1 selects failure
                    // mode 1 (stock title); any other code selects mode 2.
                    if (bean == null || bean.getErrorCode() == null) {
                        mPresenter.requestNetwork(1, null);
                        EventBus.getDefault().post(new MessageEvent("userInfo"));
                        showExchangeSucceededDialog();
                    } else {
                        if (bean.getErrorCode() == 1) {
                            showExchangeFail(temp, 1);
                        } else {
                            showExchangeFail(temp, 2);
                        }
                    }
                }
                break;
            case 1003:
                showTips((IntegralAnouncement) obj);
                break;
            default:
                break;
        }
    }

    /**
     * Both close and OK only dismiss. Only the underlined link stores false, which stops initView
     * from requesting flag 1003 on later launches.
     */
    private void showTips(IntegralAnouncement anouncement) {
        new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_integral_bill_tips)
                .setGravity(Gravity.CENTER)
                .setSize(-1, -2)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    holder.setOnClickListener(R.id.iv_close, view -> {
                        dialog.dismiss();
                    });
                    holder.setOnClickListener(R.id.btn_ok, view -> {
                        dialog.dismiss();
                    });
                    holder.setText(R.id.tv_title, anouncement.getAnouncementTitle());
                    holder.setText(R.id.tv_content, anouncement.getAnouncementText());
                    TextView tv_no_tips = holder.getView(R.id.tv_next_no);
                    // setFlags replaces every paint flag with underline alone, so anti-aliasing
                    // has to be turned back on in the next line.
                    tv_no_tips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tv_no_tips.getPaint().setAntiAlias(true);
                    holder.setOnClickListener(R.id.tv_next_no, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mmkv.encode("isShowIntegralBillTips", false);
                            dialog.dismiss();
                        }
                    });
                })
                .show(getSupportFragmentManager());
    }

    private void showSignSuccess() {
        new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_sign_in)
                .setGravity(Gravity.CENTER)
                .setSize(-1, -2)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    holder.setOnClickListener(R.id.iv_close, view -> {
                        dialog.dismiss();
                    });
                    // Example: signScore 5 gives "获取积分+5", and "+5" is passed as the part to draw
                    // at 30dp in the yellow colour.
                    String tipSigh = "获取积分+" + signScore;
                    String signScoreStr = "+" + signScore;
                    holder.setText(R.id.tv_sign_score, StringUtil.setTextSizeColor(IUtil.dip2px(this, 30), ContextCompat.getColor(this, R.color.colorYellow_), tipSigh, signScoreStr));

                })
                .show(getSupportFragmentManager());
    }

    /**
     * i picks the title: 1 shows the stock message and hides tv_content; any other value shows the
     * points-condition message and shows tv_content.
     */
    private void showExchangeFail(IntegralExchangeBean bean, int i) {
        new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_integral_exchange_fail)
                .setGravity(Gravity.CENTER)
                .setSize(-1, -2)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    TextView tvContent = holder.getView(R.id.tv_content);
                    holder.setOnClickListener(R.id.iv_close, view -> {
                        dialog.dismiss();
                    });
                    holder.setText(R.id.tv_remark, bean.getGiftName());
                    String str;
                    //兑换条件：xx - xx
                    if (bean.getMinScore() != null && bean.getMaxScore() != null) {
                        str = "兑换条件：" + bean.getMinScore() + " - " + bean.getMaxScore();
                    } else {
                        str = "兑换条件：>" + bean.getMinScore();
                    }
                    holder.setText(R.id.tv_tips, str);
                    if (i == 1) {
                        holder.setText(R.id.tv_title, "抱歉，礼品库存不足");
                        tvContent.setVisibility(View.GONE);
                    } else {
                        holder.setText(R.id.tv_title, "您目前的积分未满足此兑换条件");
                        tvContent.setVisibility(View.VISIBLE);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Confirmation dialog for temp. The exchange button sends the gift ID to exchangeShop and then
     * dismisses, and the outcome is handled in callbackResult under flag 9.
     */
    private void showExchangeSucceeded() {
        dialogFragment = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_integral_exchange_success)
                .setGravity(Gravity.CENTER)
                .setSize(-1, -2)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    holder.setText(R.id.tv_title, temp.getGiftName());
                    String str;
                    //兑换条件：xx - xx
                    if (temp.getMinScore() != null && temp.getMaxScore() != null) {
                        str = "兑换条件：" + temp.getMinScore() + " - " + temp.getMaxScore();
                    } else {
                        str = "兑换条件：>" + temp.getMinScore();
                    }
                    holder.setText(R.id.tv_tips, str);
                    holder.setOnClickListener(R.id.iv_close, view -> {
                        dialog.dismiss();
                    });
                    holder.setOnClickListener(R.id.btn_to_exchange, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //兑换
                            mPresenter.exchangeShop(temp.getGiftID());
                            dialog.dismiss();
                        }
                    });

                })
                .show(getSupportFragmentManager());
    }

    /**
     * Final success dialog, whose only control is close.
     */
    private void showExchangeSucceededDialog() {
        dialogFragment = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_integral_exchange_success_e)
                .setGravity(Gravity.CENTER)
                .setSize(-1, -2)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    holder.setOnClickListener(R.id.iv_close, view -> {
                        dialog.dismiss();
                    });
                })
                .show(getSupportFragmentManager());
    }

    private void showData(IntegralCenterBean bean) {
        // Null reply leaves the previous points, button state and signScore unchanged.
        if (bean == null) {
            return;
        }
        scoreTotal = bean.getPersonalScore();
        scoreAvailable = bean.getAvaliableScore();
        // Lottery entry is shown only below 10000 available: 9999 shows it, 10000 hides it.
        if(scoreAvailable < 10000){
            imgIntegralLottery.setVisibility(View.VISIBLE);
        }else{
            imgIntegralLottery.setVisibility(View.GONE);
        }
        tvIntegral.setText(String.valueOf(scoreTotal) + "（可用" + scoreAvailable + "）");
        String signDays = "连续签到".concat(String.valueOf(bean.getSignIn().getDays())).concat("天");
        tvSign.setText(signDays);
        // isSignIn 0 means not yet signed today: enabled yellow button; any other value disables
        // it and turns it grey.
        btnSign.setEnabled(bean.getSignIn().getIsSignIn() == 0);
        btnSign.setText(bean.getSignIn().getIsSignIn() == 0 ? "立即签到" : "已签到");
        btnSign.setTextColor(ContextCompat.getColor(this, bean.getSignIn().getIsSignIn() == 0 ? R.color.colorWhite : R.color.colorLightWhite));
        btnSign.setBackground(ContextCompat.getDrawable(this, bean.getSignIn().getIsSignIn() == 0 ? R.drawable.bg_circular_yellow : R.drawable.bg_circular_transparent_gray));
        signAdapter.refreshList(bean.getSignIn());
        List<IntegralCenterBean.SignInBean.MissionsBean> missions = bean.getSignIn().getMissions();
        int days = bean.getSignIn().getDays();
        // Same as taking missions.get(days) when days is in range. Example: days 3 with 7 missions
        // takes index 3. If days is at least missions.size(), signScore keeps its earlier value.
        for (int i = 0; i < missions.size(); i++) {
            if (days == i) {
                signScore = missions.get(i).getScore();
                break;
            }
        }

    }

    @Override
    public void onActivityMessageEvent(MessageEvent messageEvent) {
        // After a login event only the points data is re-requested; the gift list and tips are
        // not.
        if (messageEvent.getMessage().equals("login")) {
            mPresenter.requestNetwork(1, null);
        }
    }

    @Override
    public IntegralPresenter createPresenter() {
        return new IntegralPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_integral;
    }
}
