/*
 * Edits the current exam's anti-cheating configuration. Request 1 stores the fetched
 * ExamCheatBean, or a new one when none exists, and showDetail copies it into check boxes,
 * switches and number fields. Listeners keep the "no limit" device box exclusive with the specific
 * devices and show each count or time field only while its switch is on. The toolbar save button
 * validates the input, writes the values back into the same bean and sends it with
 * updateCheatConfig; request 2 then confirms and closes the screen.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.ExamCheatBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamCheatPresenter;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 防作弊设置
 * 当前考试取自ExamDataUtil；配置在callbackResult 1 返回，保存结果在 2 返回。
 * DeviceLimit 为逗号隔开的设备码：1 不限制，2 手机web端，3 手机APP；其他设备码原样保留。
 */
public class ExamCheatSettingsActivity extends BaseActivity<ExamCheatPresenter> {

    /**
     * Views are looked up in initView, so they are only usable after it has run.
     */
    CheckBox cbDeviceAll;//不限制
    CheckBox cbDeviceWeb;//手机web端
    CheckBox cbDeviceApp;//手机APP
    Switch switchCopy;//禁止复制
    Switch switchPaste;//禁止粘贴
    Switch switchScreen;//禁止切屏
    LinearLayout lySwitchLimit;
    EditText etSwitchLimit;//允许切屏次数
    Switch switchCapture;//禁止截屏
    LinearLayout lyCaptureLimit;
    EditText etCaptureLimit;//允许截屏次数
    Switch switchSubmit;//强制交卷
    LinearLayout lySubmitTime;
    EditText etSubmitTime;

    /**
     * Null until request 1 returns; save refuses to run without it and modifies this same object
     * rather than a copy.
     */
    private ExamCheatBean cheatBean;

    @Override
    public int createLayoutId() {
        return R.layout.activity_exam_cheat_settings;
    }

    @Override
    public ExamCheatPresenter createPresenter() {
        return new ExamCheatPresenter(this);
    }

    @Override
    public void initView() {
        setToolbarTitle("防作弊设置");
        setToolRightText("保存");
        cbDeviceAll = findViewById(R.id.cb_device_all);
        cbDeviceWeb = findViewById(R.id.cb_device_web);
        cbDeviceApp = findViewById(R.id.cb_device_app);
        switchCopy = findViewById(R.id.switch_copy);
        switchPaste = findViewById(R.id.switch_paste);
        switchScreen = findViewById(R.id.switch_screen);
        lySwitchLimit = findViewById(R.id.ly_switch_limit);
        etSwitchLimit = findViewById(R.id.et_switch_limit);
        switchCapture = findViewById(R.id.switch_capture);
        lyCaptureLimit = findViewById(R.id.ly_capture_limit);
        etCaptureLimit = findViewById(R.id.et_capture_limit);
        switchSubmit = findViewById(R.id.switch_submit);
        lySubmitTime = findViewById(R.id.ly_submit_time);
        etSubmitTime = findViewById(R.id.et_submit_time);

        // Listeners are attached before the request, so they also fire when showDetail sets the
        // loaded state.
        initListener();
        mPresenter.requestNetwork(1, null);
    }

    private void initListener() {
        // 不限制与具体设备互斥
        cbDeviceAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Unchecking the specific devices does not recheck anything, so all three boxes
                // can end up unchecked; save then rejects the choice unless stored codes other
                // than 1 to 3 remain.
                cbDeviceWeb.setChecked(false);
                cbDeviceApp.setChecked(false);
            }
        });
        cbDeviceWeb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) cbDeviceAll.setChecked(false);
        });
        cbDeviceApp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) cbDeviceAll.setChecked(false);
        });
        // 次数/时间只在对应开关打开时显示
        switchScreen.setOnCheckedChangeListener((buttonView, isChecked) -> lySwitchLimit.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        switchCapture.setOnCheckedChangeListener((buttonView, isChecked) -> lyCaptureLimit.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        switchSubmit.setOnCheckedChangeListener((buttonView, isChecked) -> lySubmitTime.setVisibility(isChecked ? View.VISIBLE : View.GONE));
    }

    private void showDetail() {
        List<String> devices = getDeviceCodes(cheatBean.getDeviceLimit());
        // The listeners run during these calls: for stored codes "1,2", checking All first clears
        // Web and App, then checking Web clears All, so only Web stays checked.
        cbDeviceAll.setChecked(devices.contains("1"));
        cbDeviceWeb.setChecked(devices.contains("2"));
        cbDeviceApp.setChecked(devices.contains("3"));

        switchCopy.setChecked(cheatBean.getForbiddenCopy() == 1);
        switchPaste.setChecked(cheatBean.getForbiddenPaste() == 1);
        switchScreen.setChecked(cheatBean.getForbiddenSwitch() == 1);
        // setChecked only notifies listeners on a change, so visibility is also set directly for a
        // switch that already had the loaded state.
        lySwitchLimit.setVisibility(switchScreen.isChecked() ? View.VISIBLE : View.GONE);
        // The stored value is shown even while its row is hidden, so switching on reveals the
        // saved count.
        etSwitchLimit.setText(String.valueOf(cheatBean.getSwitchLimit()));
        switchCapture.setChecked(cheatBean.getForbiddenCapture() == 1);
        lyCaptureLimit.setVisibility(switchCapture.isChecked() ? View.VISIBLE : View.GONE);
        etCaptureLimit.setText(String.valueOf(cheatBean.getCaptureLimit()));
        switchSubmit.setChecked(cheatBean.getForceSubmit() == 1);
        lySubmitTime.setVisibility(switchSubmit.isChecked() ? View.VISIBLE : View.GONE);
        etSubmitTime.setText(String.valueOf(cheatBean.getSubmitTime()));
    }

    /**
     * 取出设备码，如"[2,3]"或"2,3"得到2、3
     */
    private List<String> getDeviceCodes(String deviceLimit) {
        List<String> codes = new ArrayList<>();
        // A null limit gives an empty list, so no device box is checked.
        if (deviceLimit == null) return codes;
        // For "[2, 3]", removing brackets gives "2, 3", splitting gives "2" and " 3", and trimming
        // yields 2 and 3; an empty string yields one empty piece, which is skipped.
        for (String code : deviceLimit.replace("[", "").replace("]", "").split(",")) {
            if (code.trim().length() > 0) codes.add(code.trim());
        }
        return codes;
    }

    @Override
    protected void onActivityToolbarRight() {
        // cheatBean is only null before request 1 has returned.
        if (cheatBean == null) {
            ToastUtil.toastBottom("获取配置信息失败");
            return;
        }
        // 页面上的设备码按选择重新生成，其余设备码保留
        List<String> devices = new ArrayList<>();
        // Codes this page does not show survive the save and come first: stored "[1,5]" with only
        // Web checked becomes 5 then 2.
        for (String code : getDeviceCodes(cheatBean.getDeviceLimit())) {
            if (!code.equals("1") && !code.equals("2") && !code.equals("3")) devices.add(code);
        }
        if (cbDeviceAll.isChecked()) devices.add("1");
        if (cbDeviceWeb.isChecked()) devices.add("2");
        if (cbDeviceApp.isChecked()) devices.add("3");
        // Fails only when no box is checked and no other stored code exists.
        if (devices.size() == 0) {
            ToastUtil.toastBottom("请选择考试设备");
            return;
        }
        String switchLimit = etSwitchLimit.getText().toString().trim();
        String captureLimit = etCaptureLimit.getText().toString().trim();
        String submitTime = etSubmitTime.getText().toString().trim();
        // A count is checked only while its switch is on; a hidden field may hold anything.
        if (switchScreen.isChecked() && !RegularUtils.isNumber(switchLimit)) {
            ToastUtil.toastBottom("请输入正确的切屏次数");
            return;
        }
        if (switchCapture.isChecked() && !RegularUtils.isNumber(captureLimit)) {
            ToastUtil.toastBottom("请输入正确的截屏次数");
            return;
        }
        if (switchSubmit.isChecked() && !RegularUtils.isIntegerNumber(submitTime)) {
            ToastUtil.toastBottom("请输入正确的交卷时间");
            return;
        }

        // The codes are joined with commas and no brackets, so "[2,3]" loaded from the server is
        // saved as "2,3".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < devices.size(); i++) {
            builder.append(devices.get(i));
            if (i != devices.size() - 1) builder.append(",");
        }
        cheatBean.setDeviceLimit(builder.toString());
        cheatBean.setForbiddenCopy(switchCopy.isChecked() ? 1 : 0);
        cheatBean.setForbiddenPaste(switchPaste.isChecked() ? 1 : 0);
        cheatBean.setForbiddenSwitch(switchScreen.isChecked() ? 1 : 0);
        // With the switch off the earlier limit stays in the bean unchanged; only the flag becomes
        // 0.
        if (switchScreen.isChecked()) cheatBean.setSwitchLimit(Integer.parseInt(switchLimit));
        cheatBean.setForbiddenCapture(switchCapture.isChecked() ? 1 : 0);
        if (switchCapture.isChecked()) cheatBean.setCaptureLimit(Integer.parseInt(captureLimit));
        cheatBean.setForceSubmit(switchSubmit.isChecked() ? 1 : 0);
        if (switchSubmit.isChecked()) cheatBean.setSubmitTime(Integer.parseInt(submitTime));
        // Sends the updated bean; the screen stays open until request 2 reports success.
        mPresenter.updateCheatConfig(cheatBean);
    }

    @Override
    public void callbackResult(int requestType, Object result) {
        super.callbackResult(requestType, result);
        switch (requestType) {
            case 1:
                // The cast assumes request 1 delivers an ExamCheatBean or null.
                cheatBean = (ExamCheatBean) result;
                // 尚未设置过时从空配置开始
                if (cheatBean == null) {
                    cheatBean = new ExamCheatBean();
                }
                showDetail();
                break;
            case 2:
                // Closing here returns to the previous screen only after a successful save.
                ToastUtil.toastBottom("保存成功");
                finish();
                break;
        }
    }
}
