/*
 * Shows and edits an exam's registration settings, and shares the registration link. There are
 * three switches: open registration, a registration time window with start and end times, and stop
 * registration. initView loads the current settings with request code 1, and each user action
 * sends another numbered request to the presenter. callbackResult and onError branch on the same
 * codes to update switches and panels, or to undo a flip on failure. The time-window and stop
 * switches are kept mutually exclusive. Time edits are written into the exam's ExamApplyBean from
 * ExamDataUtil before upload.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.ExamApplyBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamApplyPresenter;
import com.example.android_ksbao_stsq.mvp.ui.view.CustomDatePicker;
import com.example.android_ksbao_stsq.util.BuryUtils;
import com.example.android_ksbao_stsq.util.DateFormatUtil;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ShareUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;

import timber.log.Timber;

/**
 * The activity is the listener for all three switches, so onCheckedChanged tells them apart by
 * view id.
 */
public class ExamApplyActivity extends BaseActivity<ExamApplyPresenter> implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.switch_only_apply)
    Switch switchApply;
    @BindView(R.id.ly_apply_settings)
    LinearLayout lyApplySettings;

    /**
     * Checked when applyType is 1; its state decides whether lyTimeSettings is shown.
     */
    @BindView(R.id.switch_apply_time)
    Switch switchApplyTime;
    @BindView(R.id.ly_time_settings)
    LinearLayout lyTimeSettings;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Disabled while the time-window switch is on, and vice versa, through setApplySwitchStatus
     * and the results for codes 3 and 4.
     */
    @BindView(R.id.switch_stop_apply)
    Switch switchStopApply;



    @Override
    public ExamApplyPresenter createPresenter() {
        return new ExamApplyPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_exam_apply;
    }

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("报名设置");
        initListener();
        // Code 1 fetches the current settings. The result arrives in callbackResult as an
        // ExamApplyBean and sets every switch through setApplySwitchStatus.
        mPresenter.requestNetwork(1,null);
    }

    private void initListener() {
        // Attached in code. onCheckedChanged ignores changes that are not presses, so the
        // setChecked calls elsewhere in this class send no requests.
        switchApply.setOnCheckedChangeListener(this);
        switchApplyTime.setOnCheckedChangeListener(this);
        switchStopApply.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.rl_apply_detail,R.id.rl_send_exam,R.id.tv_end_time,R.id.tv_start_time})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.tv_start_time:
                // The picker opens at the time already shown in the label.
                initStartTime(tvStartTime.getText().toString().trim());
                break;
            case R.id.tv_end_time:
                initEndTime(tvStartTime.getText().toString().trim());
                break;
            case R.id.rl_apply_detail:
                startActivity(new Intent(this,ExamApplyManagementActivity.class));
                break;
            case R.id.rl_send_exam:
                onShareApply();
                break;
            default:
                break;
        }
    }
    //发送报名链接分享微信群，朋友圈
    private void onShareApply() {
        // Records the share click with the current exam id before the menu opens.
        BuryUtils.getInstance().clickExamBury("share_click_apply", ExamDataUtil.getInstance().getExamId());
        new BaseDialogFragment()
                .setLayoutId(R.layout.layout_share_menu_1)
                .setGravity(Gravity.BOTTOM)
                .setSize(-1,-2)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    // The custom-account share row appears only when a third-party binding exists,
                    // and its QR image is loaded only then. The icon resource shows while loading,
                    // when the URL is null, and on error.
                    holder.getView(R.id.ly_own_share).setVisibility(MmkvUtil.getInstance().isThirdBind()?View.VISIBLE:View.GONE);
                    if(MmkvUtil.getInstance().isThirdBind()){
                        ImageView iv_min = (ImageView) holder.getView(R.id.iv_user_min);
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.mipmap.icon_third_min)
                                .fallback(R.mipmap.icon_third_min)
                                .error(R.mipmap.icon_third_min);
                        Glide.with(iv_min).load(MmkvUtil.getInstance().getThirdQrcode()).apply(requestOptions).into(iv_min);
                    }
                    holder.setOnClickListener(R.id.btn_share_outside, v -> {
                        dialog.dismiss();
                        // hideLoading runs for codes 1001 and 1002 in both callbackResult and
                        // onError, so the indicator closes whether the request succeeds or fails.
                        showLoading("加载中");
                        mPresenter.requestNetwork(1001,null);
                    });
                    holder.setOnClickListener(R.id.btn_share_own, v -> {//分享到推广到自定义的公众号
                        dialog.dismiss();
                        showLoading("加载中");
                        mPresenter.requestNetwork(1002,null);
                    });
                })
                .show(getSupportFragmentManager());
    }


    private void initStartTime(final String time){
        // A pick is accepted only if it is not after the shown end time and not in the past.
        // Otherwise a toast shows and the dialog stays open. For example, with the end at
        // 2030-01-05 10:00, picking 2030-01-06 is refused, and so is any minute that has already
        // passed.
        CustomDatePicker startDatePicker = new CustomDatePicker(this, (timestamp, dialog) -> {
            long endTime = DateUtil.strToLong(tvEndTime.getText().toString());
            long current = System.currentTimeMillis();
            if (timestamp > endTime) {
                ToastUtil.toastBottom("开始时间需小于结束时间");
            } else if (timestamp < current) {
                ToastUtil.toastBottom("开始时间需大于当前时间");
            } else {
                tvStartTime.setText(DateFormatUtil.long2Str(timestamp, true));
                dialog.dismiss();
                updateApplyTimes();
            }
        }, "2019-01-01 00:00", "2099-12-31 00:00");
        startDatePicker.setCancelable(true);
        startDatePicker.setCanShowPreciseTime(true);
        startDatePicker.setScrollLoop(true);
        startDatePicker.setCanShowAnim(false);
        startDatePicker.show(time);
    }
    private void initEndTime(final String time){
        CustomDatePicker endDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp, Dialog dialog) {
                long hisTime = DateUtil.strToLong(tvStartTime.getText().toString());
                // Equal start and end pass. Only an end strictly before the start is refused, and
                // the dialog then stays open.
                if(hisTime > timestamp){
                    ToastUtil.toastBottom("结束时间需大于开始时间");
                }else{
                    tvEndTime.setText(DateFormatUtil.long2Str(timestamp, true));
                    dialog.dismiss();
                    updateApplyTimes();
                }
            }
        }, "2019-01-01 00:00", "2099-12-31 00:00");

        endDatePicker.setCancelable(true);
        endDatePicker.setCanShowPreciseTime(true);
        endDatePicker.setScrollLoop(true);
        endDatePicker.setCanShowAnim(false);
        endDatePicker.show(time);
    }

    /**
     * Sends both label times and sets isApply 1, isStopApply 0 and applyType 1 on the bean. The
     * result for code 5 only shows a toast, so the switches are not touched here.
     */
    private void updateApplyTimes(){
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        ExamApplyBean applyBean = ExamDataUtil.getInstance().getExamApplyBean();
        applyBean.setApplyStartTime(startTime);
        applyBean.setApplyEndTime(endTime);
        applyBean.setIsApply(1);
        applyBean.setIsStopApply(0);
        applyBean.setApplyType(1);
        mPresenter.upApplyTime(applyBean,5);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only touch-driven changes go on. The setChecked calls in callbackResult, onError and
        // setApplySwitchStatus also reach this listener, but they stop here instead of sending new
        // requests.
        if (!buttonView.isPressed()) {
            return;
        }
        if (!IUtil.isNetworkAvailable()) {
            // With no network the switch is flipped back at once and nothing is sent.
            buttonView.setChecked(!isChecked);
            ToastUtil.toastBottom("请检查网络是否通畅");
        } else {
            switch (buttonView.getId()){
                case R.id.switch_only_apply:
                    mPresenter.requestNetwork(2,null);
                    break;
                case R.id.switch_apply_time:
                    ExamApplyBean applyBean = ExamDataUtil.getInstance().getExamApplyBean();
                    // Turning the window on also marks registration open and not stopped, and
                    // fills in a default window from now until now plus 5*24*60*60*1000 =
                    // 432,000,000 ms. That is five days, formatted to the minute. Turning it off
                    // only sets applyType to 0 and keeps the old times.
                    applyBean.setApplyType(isChecked?1:0);
                    if(isChecked){//动态赋值开始时间
                        applyBean.setIsApply(1);
                        applyBean.setIsStopApply(0);
                        long current = System.currentTimeMillis();
                        applyBean.setApplyStartTime(DateUtil.longToStr(current,"yyyy-MM-dd HH:mm"));
                        applyBean.setApplyEndTime(DateUtil.longToStr(current+5*24*60*60*1000,"yyyy-MM-dd HH:mm"));
                    }
                    // The edited bean is stored back before the upload, so the code 4 result can
                    // read the new times from it.
                    ExamDataUtil.getInstance().setExamApplyBean(applyBean);
                    mPresenter.upApplyTime(applyBean,4);
                    break;
                case R.id.switch_stop_apply:
                    mPresenter.requestNetwork(3,null);
                    break;
            }
        }
    }

    @Override
    public void callbackResult(int code, Object result) {
        super.callbackResult(code, result);
        // Each case matches a code passed to requestNetwork or upApplyTime.
        switch (code){
            case 1:
                ExamApplyBean examApplyBean = (ExamApplyBean) result;
                setApplySwitchStatus(examApplyBean);
                break;
            case 2:
                // The switch already shows the user's choice when the result arrives, so success
                // only syncs the settings panel's visibility.
                switchApply.setChecked(switchApply.isChecked());
                lyApplySettings.setVisibility(switchApply.isChecked()?View.VISIBLE:View.GONE);
                ToastUtil.toastBottom("设置成功");
                break;
            case 3:
                // Stopping registration turns the time-window switch off, hides its panel and
                // disables it. Resuming only re-enables that switch.
                boolean isStopApply = switchStopApply.isChecked();
                switchStopApply.setChecked(isStopApply);
                if(isStopApply){
                    switchApplyTime.setChecked(false);
                    lyTimeSettings.setVisibility(View.GONE);
                }
                switchApplyTime.setEnabled(!isStopApply);
                ToastUtil.toastBottom("设置成功");
                break;
            case 4:
                boolean isChecked = switchApplyTime.isChecked();
                // On success the labels show the times written into the bean in onCheckedChanged,
                // and the stop switch is turned off. The stop switch stays disabled while the
                // window is on.
                if(isChecked){
                    tvStartTime.setText(ExamDataUtil.getInstance().getExamApplyBean().getApplyStartTime());
                    tvEndTime.setText(ExamDataUtil.getInstance().getExamApplyBean().getApplyEndTime());
                    switchStopApply.setChecked(false);
                }
                switchStopApply.setEnabled(!isChecked);
                switchApplyTime.setChecked(isChecked);
                lyTimeSettings.setVisibility(isChecked?View.VISIBLE:View.GONE);
                ToastUtil.toastBottom("设置成功");
                break;
            case 5:
                ToastUtil.toastBottom("设置成功");
                break;
            case 1001:
                hideLoading();
                String qrCode = (String) result;
                Timber.tag("-->官方小程序二维码").i(qrCode);
                // Builds the share page path with the exam id and the sharing user's id as query
                // parameters. The returned QR code and the exam title go with it to the share
                // menu.
                String ability = "pages/ShareExamApplyVC/shareexamapplyvipcompany?from=1&examID=" + ExamDataUtil.getInstance().getExamId() +"&shareUserID="+ MmkvUtil.getInstance().getUserId();
                String title = ExamDataUtil.getInstance().getExamTitle();
                ShareUtils.onShareMenu(ExamApplyActivity.this, title,title, qrCode,ability, ShareUtils.getSignUpShareImg());
                break;
            case 1002:
                hideLoading();
                String thirdQrCode = String.valueOf(result);
                Timber.tag("-->定制小程序二维码").i(thirdQrCode);
                ShareUtils.onShareImgMenu(ExamApplyActivity.this,thirdQrCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int code, Throwable t) {
        super.onError(code, t);
        // Each failure flips the touched switch back to its previous state and resyncs the
        // matching panel. For code 3 only the stop switch is restored, and the time-window
        // switch's enabled state is left as it was.
        switch (code){
            case 2:
                switchApply.setChecked(!switchApply.isChecked());
                lyApplySettings.setVisibility(switchApply.isChecked()?View.VISIBLE:View.GONE);
                break;
            case 3:
                switchStopApply.setChecked(!switchStopApply.isChecked());
                break;
            case 4:
                switchApplyTime.setChecked(!switchApplyTime.isChecked());
                lyTimeSettings.setVisibility(switchApplyTime.isChecked()?View.VISIBLE:View.GONE);
                break;
            case 1001:
            case 1002:
                hideLoading();
                break;
            default:
                break;
        }
    }

    /**
     * Sets every switch from the loaded bean. These setChecked calls are not presses, so they send
     * no requests. When applyType is 1, a missing or empty start shows now and a missing or empty
     * end shows now plus 432000000 ms (five days). Stored times go through DateUtil.getCstTime.
     */
    private void setApplySwitchStatus(ExamApplyBean bean){
        switchApply.setChecked(bean.getIsApply() == 1);
        lyApplySettings.setVisibility(bean.getIsApply() == 1?View.VISIBLE:View.GONE);
        switchApplyTime.setChecked(bean.getApplyType() == 1);
        lyTimeSettings.setVisibility(bean.getApplyType() == 1?View.VISIBLE:View.GONE);
        if(bean.getApplyType() == 1){
            long current = System.currentTimeMillis();
            if(bean.getApplyStartTime() ==null || "".equals(bean.getApplyStartTime())){
                tvStartTime.setText(DateUtil.longToStr(current,"yyyy-MM-dd HH:mm"));
            }else{
                tvStartTime.setText(DateUtil.getCstTime(bean.getApplyStartTime(),"yyyy-MM-dd HH:mm"));
            }
            if(bean.getApplyEndTime() == null || "".equals(bean.getApplyEndTime())) {
                tvEndTime.setText(DateUtil.longToStr(current + 432000000L, "yyyy-MM-dd HH:mm"));
            }else{
                tvEndTime.setText(DateUtil.getCstTime(bean.getApplyEndTime(),"yyyy-MM-dd HH:mm"));
            }
        }
        switchStopApply.setChecked(bean.getIsStopApply() == 1);
        //根据停止报名和设置报名时间互斥的逻辑,确保只有一项设置为打开时才能对其操作
        switchApplyTime.setEnabled(bean.getApplyType() == 1 || bean.getIsStopApply() == 0);
        // For example, with applyType 0 and isStopApply 1, the time-window switch is disabled and
        // the stop switch stays enabled. With both at 0, both switches are enabled.
        switchStopApply.setEnabled(bean.getIsStopApply() == 1 || bean.getApplyType() == 0);
    }
}
