/*
 * Edits the setting for automatic removal of wrong-answer questions, given as the number of
 * correct answers needed. The current value is loaded through PaperExercisePresenter with request
 * code 7 and shown with the switch and the count field. Saving goes through saveErrorSetting, and
 * the screen closes on request code 8. A stored value of 1 or less means the feature is off.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.presenter.PaperExercisePresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;

/**
 * 功能: 做题设置
 */
public class DoTestSettingActivity extends BaseActivity<PaperExercisePresenter> {

    @BindView(R.id.switch_del)
    Switch switchDel;
    @BindView(R.id.ry_et_num)
    RelativeLayout ryEtNum;
    @BindView(R.id.et_num)
    EditText etNum;

    @Override
    public void initView() {
        setToolbarTitle("错题设置");
        hideToolRight(true);
        //获取删除错题设置
        mPresenter.requestNetwork(7, null);

        // The count row is hidden with INVISIBLE, so it keeps its space in the layout.
        switchDel.setOnCheckedChangeListener((buttonView, isChecked) -> ryEtNum.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE));
    }

    @Override
    public void callbackResult(int requestCode, Object o) {
        super.callbackResult(requestCode, o);
        switch (requestCode) {
            case 7:
                //获取自动删除错题设置
                int num = (int) o;
                // A loaded 1 turns the switch off, hides the row and prefills 2; a loaded 5 turns
                // it on and shows 5. The cast expects an Integer.
                switchDel.setChecked(num > 1);
                ryEtNum.setVisibility(num <= 1 ? View.INVISIBLE : View.VISIBLE);
                etNum.setText(String.valueOf(num <= 1 ? 2 : num));
                break;
            case 8:
                finish();
                ToastUtil.toastBottom("保存成功");
                break;
        }
    }

    @OnClick(R.id.btn_save)
    public void onViewClick(View view) {
        // With the switch off, "1" is saved, which the load path reads back as off.
        String num = "1";
        if (switchDel.isChecked()) {
            String nume = etNum.getText().toString().trim();
            // The checks run in this order: empty or "0", then "1", then the integer pattern, then
            // IUtil.isInt. The first one that fails shows its toast and stops the save.
            if ("".equals(nume) || "0".equals(nume)) {
                ToastUtil.toastBottom("请设置需要答对的次数");
                return;
            }
            if ("1".equals(nume)) {
                ToastUtil.toastBottom("次数必须大于1");
                return;
            }
            if (!RegularUtils.isIntegerNumber(nume)) {
                ToastUtil.toastBottom("请输入正确的数字");
                return;
            }
            if (IUtil.isInt(nume)) {
                // parseInt runs only after both earlier checks accept the text, and counts above
                // 999 are refused, so accepted counts top out at 999.
                int number = Integer.parseInt(nume);
                if (number <= 999) num = nume;
                else {
                    ToastUtil.toastBottom("次数不能大于999");
                    return;
                }
            } else {
                ToastUtil.toastBottom("超出了正常范围");
                return;
            }
        }
        //保存设置
        mPresenter.saveErrorSetting(num);
    }

    @Override
    public PaperExercisePresenter createPresenter() {
        return new PaperExercisePresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_do_test_setting;
    }
}
