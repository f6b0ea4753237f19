/*
 * Lets the user type an exam number and passes it to ExamEnterPresenter, whose reply comes back
 * through callbackResult or onError. An empty entry is rejected here with a tip. A null result
 * shows a not-found tip. A found exam opens ExamEnterDetailsActivity with its examId and posts an
 * "exam" MessageEvent on the default EventBus. Typing again hides whatever tip is showing.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.ExamSimpleBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;
import com.example.android_ksbao_stsq.mvp.presenter.ExamEnterPresenter;
import com.example.android_ksbao_stsq.network.ApiException;
import com.example.android_ksbao_stsq.util.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：输入考试编号
 */
public class ExamEnterActivity extends BaseActivity<ExamEnterPresenter> {

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.et_exam_number)
    EditText etExamNumber;

    @Override
    public void initView() {
        setToolbarTitle("进入考试");
        hideToolRight(true);
        initListener();
    }

    private void initListener() {
        // Any edit hides the tip, so an old error message does not stay next to new input.
        etExamNumber.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String s) {
                tvTip.setVisibility(View.INVISIBLE);
            }
        });
    }

    @OnClick({R.id.btn_enter})
    public void onViewClick(View v) {
        // pos stays 0 for any id other than btn_enter, so only that button can lead to a request.
        int pos = 0;
        switch (v.getId()) {
            case R.id.btn_enter:
                pos = 1;
                break;
        }
        if (pos == 1) {
            // The input is trimmed so that spaces alone count as empty: "  " becomes "", which
            // shows the prompt without calling the presenter.
            String examNumber = etExamNumber.getText().toString().trim();
            if (examNumber.length() == 0) {
                tvTip.setText("请输入考试编号");
                tvTip.setVisibility(View.VISIBLE);
                return;
            }
            mPresenter.enterExam(examNumber);
        }
    }

    @Override
    public void callbackResult(int event, Object obj) {
        // Only event 1 is handled here, and a null obj means the lookup found no exam.
        if (event == 1) {
            if (obj == null) {
                tvTip.setText("未识别到考试，请重新输入!");
                tvTip.setVisibility(View.VISIBLE);
                return;
            }
            tvTip.setVisibility(View.INVISIBLE);
            ExamSimpleBean bean = (ExamSimpleBean) obj;
            Intent intent = new Intent(this, ExamEnterDetailsActivity.class);
            intent.putExtra("examId", bean.getExamID());
            startActivity(intent);
            // This is posted after the details screen is started. ExamEnterDetailsActivity reloads
            // its history when it receives an "exam" message.
            EventBus.getDefault().post(new MessageEvent("exam"));
        }
    }

    @Override
    public void onError(int flag, Throwable throwable) {
        // For flag 1, only ApiException messages that contain "考试" are put in the tip. The base
        // handler still runs for every error.
        if (flag == 1 && throwable instanceof ApiException) {
            String message = ((ApiException) throwable).getMessage();
            if (message != null && message.contains("考试")) {
                tvTip.setText(message);
                tvTip.setVisibility(View.VISIBLE);
            }
        }
        super.onError(flag, throwable);
    }

    @Override
    public ExamEnterPresenter createPresenter() {
        return new ExamEnterPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_exam_enter;
    }
}
