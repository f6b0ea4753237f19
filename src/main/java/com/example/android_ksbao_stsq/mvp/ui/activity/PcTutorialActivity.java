/*
 * Static help screen for bulk import from a computer: it shows the address in PC_URL and copies it
 * to the clipboard when the button is tapped, with no presenter.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.widget.Button;
import android.widget.TextView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.util.IUtil;

/**
 * 电脑端批量导题说明
 * 显示网页版地址，可复制到剪贴板。
 */
public class PcTutorialActivity extends BaseActivity {

    //网页版地址（与JsWebActivity的默认地址相同）
    private static final String PC_URL = "www.quiz-app.example";

    TextView tvPcUrl;
    Button btnCopy;

    @Override
    public int createLayoutId() {
        return R.layout.activity_pc_tutorial;
    }

    @Override
    public BaseContract.IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("批量导题");
        tvPcUrl = findViewById(R.id.tv_pc_url);
        btnCopy = findViewById(R.id.btn_copy);
        tvPcUrl.setText(PC_URL);
        // The copied text is the constant itself, so the shown and copied address always match.
        btnCopy.setOnClickListener(v -> IUtil.setCopy(this, PC_URL));
    }
}
