/*
 * Shows one joined exam's details and the user's past attempts, and opens the answer page or a
 * past record in web activities. initView reads examId from the Intent and asks ExamEnterPresenter
 * for its history; the same request repeats on pull-to-refresh and on "login" or "exam" messages.
 * Event 2 in callbackResult fills the header through showInfo, which also stores devicesCode and
 * sets the state of both start buttons, and then picks the first-entry layout or the record list.
 * onViewClick checks button state, examId and devicesCode before it launches ExamWebActivity.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.ExamJoinResultHistoryBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamEnterPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamJoinDetailsAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;

/**
 * 类描述：已加入考试详情及考试记录
 */
public class ExamEnterDetailsActivity extends BaseActivity<ExamEnterPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_exam_title)
    TextView tvTitle;//考试名称
    @BindView(R.id.tv_score)
    TextView tvScore;//总分数
    @BindView(R.id.tv_pass_score)
    TextView tvPassScore;//及格分
    @BindView(R.id.tv_num)
    TextView tvNum;//题目数
    @BindView(R.id.tv_date)
    TextView tvDate;//考试时长
    @BindView(R.id.btn_enter)
    Button btnEnter;
    @BindView(R.id.btn_start_test)
    Button btnStartTest;
    @BindView(R.id.tv_test_num)
    TextView tvTestTimes;//考试次数
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_exam_detail)
    RecyclerView rlvExamDetail;
    @BindView(R.id.ly_first_enter)
    LinearLayout lyFirstEnter;
    @BindView(R.id.ly_details)
    LinearLayout lyDetails;

    private ExamJoinDetailsAdapter detailsAdapter;
    /**
     * Read from the Intent in initView. It is 0 when the extra is missing, and onViewClick then
     * ignores start clicks.
     */
    private int examId;
    /**
     * Stays null until showInfo receives exam info, and while it is null the device check in
     * onViewClick is skipped.
     */
    private String devicesCode;//设备限制，决定app考试入口是否开放

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("我加入的考试");
        examId = getIntent().getIntExtra("examId", 0);
        //刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        //考试详情
        detailsAdapter = new ExamJoinDetailsAdapter(this);
        rlvExamDetail.setLayoutManager(new LinearLayoutManager(this));
        // A 5dp gap between records, converted to pixels for the screen density.
        rlvExamDetail.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 5.0F)));
        rlvExamDetail.setAdapter(detailsAdapter);
        // First load. The result arrives in callbackResult as event 2.
        mPresenter.getExamHistory(examId);//获取详情
        detailsAdapter.setOnClickListener(new ExamJoinDetailsAdapter.OnClickListener() {
            @Override
            public void onItemClick(int recordId) {
                // Each record row opens PaperWebActivity with a URL that ends in that row's id;
                // for example, recordId 42 appends "42" after "recordID=".
                String url = "https://api.example/stWebNew/vue/index.html?userID={userID}&guid={guid}&client=1&fromUrl=examRecord.html&recordID="
                        .concat(String.valueOf(recordId));
                Intent intent = new Intent(ExamEnterDetailsActivity.this, PaperWebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    @Override
    public void callbackResult(int event, Object obj) {
        if (event == 2) {
            // The refresh indicator is stopped before the null check, so it also stops when the
            // load returns nothing.
            swipeRefreshLayout.setRefreshing(false);
            if (obj == null) {
                ToastUtil.toastBottom("获取考试记录失败");
                return;
            }
            ExamJoinResultHistoryBean bean = (ExamJoinResultHistoryBean) obj;
            // showInfo runs before the layout choice. If examInfo is missing it only shows a
            // toast, and the history part below still updates.
            showInfo(bean);
            //考试记录
            if (bean.getExamHistory() == null || bean.getExamHistory().size() == 0) {
                lyFirstEnter.setVisibility(View.VISIBLE);
                lyDetails.setVisibility(View.GONE);
            } else {
                lyFirstEnter.setVisibility(View.GONE);
                lyDetails.setVisibility(View.VISIBLE);
                detailsAdapter.refreshExamJoinResult(bean);
            }
        }
    }

    @Override
    public void onError(int flag, Throwable throwable) {
        // Stops the refresh indicator on any error, so a failed pull does not leave it spinning.
        swipeRefreshLayout.setRefreshing(false);
        super.onError(flag, throwable);
    }

    @Override
    public void onRefresh() {
        mPresenter.getExamHistory(examId);//获取详情
    }

    //考试信息
    private void showInfo(ExamJoinResultHistoryBean bean) {
        boolean isEnable = false;
        ExamJoinResultHistoryBean.ExamInfoBean examInfo = bean.getExamInfo();
        if (examInfo == null) {
            ToastUtil.toastBottom("获取考试记录失败");
            return;
        }
        this.devicesCode = examInfo.getDeviceLimit();//设备限制
        tvTitle.setText(examInfo.getExamTitle());
        tvScore.setText("总分 ".concat(String.valueOf(examInfo.getTotalScore())));
        tvPassScore.setText("及格分 ".concat(String.valueOf(examInfo.getPassScore())));
        // A pass score of 0 hides the pass-score text.
        tvPassScore.setVisibility(examInfo.getPassScore() == 0 ? View.GONE : View.VISIBLE);
        tvNum.setText("题数 ".concat(String.valueOf(examInfo.getTestNum())));
        tvDate.setText("考试时长：".concat(String.valueOf(examInfo.getExamTime())).concat("分钟"));
        //考试按钮
        if (examInfo.getEnable() == 1 && examInfo.getIsStop() == 0) {
            isEnable = true;
        }
        btnEnter.setEnabled(isEnable);
        // Label priority: "cancelled" when enable is 0, else "ended" when isStop is 1, else
        // "start". An exam that is both cancelled and stopped therefore shows "cancelled".
        btnEnter.setText(examInfo.getEnable() == 0 ? "考试已取消" : (examInfo.getIsStop() == 1 ? "考试已结束" : "开始考试"));
        btnEnter.setTextColor(ContextCompat.getColor(this, isEnable ? R.color.colorWhite : R.color.colorGray));
        btnEnter.setBackground(ContextCompat.getDrawable(this, isEnable ? R.drawable.selector_orange_radius_5dp : R.drawable.selector_gray_radius_5dp));
        //考试次数
        int num = bean.getExamHistory() != null ? bean.getExamHistory().size() : 0;
        // Shown as used/limit; for example, 2 records with maxLimit 3 gives "2/3".
        tvTestTimes.setText(String.valueOf(num).concat("/").concat(String.valueOf(examInfo.getMaxLimit())));
        //可提交
        boolean isSubmit = num < examInfo.getMaxLimit() && isEnable;
        btnStartTest.setEnabled(isSubmit);
        btnStartTest.setText(examInfo.getEnable() == 0 ? "考试已取消" : (examInfo.getIsStop() == 1 ? "考试已结束" : isSubmit ? "开始考试" : "考试次数已用完"));
        btnStartTest.setTextColor(ContextCompat.getColor(this, !isSubmit ? R.color.colorGray : R.color.colorWhite));
        btnStartTest.setBackground(ContextCompat.getDrawable(this, !isSubmit ? R.drawable.selector_gray_radius_5dp : R.drawable.selector_orange_radius_5dp));
    }

    //控件点击事件
    @OnClick({R.id.btn_go_back, R.id.btn_enter, R.id.btn_start_test})
    public void onViewClick(View v) {
        // btn_go_back finishes the activity and leaves pos at 0, so nothing else runs for it.
        int pos = 0;
        switch (v.getId()) {
            case R.id.btn_go_back:
                finish();
                break;
            case R.id.btn_enter:
                pos = 1;
                break;
            case R.id.btn_start_test:
                pos = 2;
                break;
        }
        if (pos == 1 || pos == 2) {
            // Only btn_start_test is re-checked against its enabled state here; btn_enter is not.
            if (pos == 2 && !btnStartTest.isEnabled()) return;
            // With no examId from the Intent, no page is opened.
            if (examId == 0) return;
            // When devicesCode is known and contains neither "1" nor "0", a dialog replaces the
            // exam page. For example, "1,2" passes and "2" is blocked.
            if (devicesCode != null && !devicesCode.contains("1") && !devicesCode.contains("0")) {
                onShowDeviceMsg();
                return;
            }
            // Both buttons open the same answer URL, with examId appended at the end.
            String url = "https://api.example/stWebNew/vue/index.html?userID={userID}&guid={guid}"
                    + "&fromUrl=exam.html&examID=".concat(String.valueOf(examId));//作答链接
            Intent intent = new Intent(ExamEnterDetailsActivity.this, ExamWebActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    //App考试入口已关闭提示
    private void onShowDeviceMsg() {
        // The dialog closes on an outside tap or on the confirm button, and the button does
        // nothing besides closing it.
        BaseDialogFragment dialogFragment = new BaseDialogFragment();
        dialogFragment.setLayoutId(R.layout.dialog_one_bottom)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    holder.setText(R.id.tv_content, "此考试已关闭App考试入口，请联系发起者");
                    holder.setOnClickListener(R.id.btn_confirm, v -> {
                        dialog.dismiss();
                    });
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        // ExamEnterActivity posts "exam" after starting this screen. When that message is received
        // here, it triggers the same history request as initView.
        String msg = event.getMessage();
        //登录或考试变化后重新获取数据
        if (msg.equals("login") || msg.equals("exam")) {
            mPresenter.getExamHistory(examId);//获取详情
        }
    }

    @Override
    public ExamEnterPresenter createPresenter() {
        // Uses the same presenter type as ExamEnterActivity, but each activity creates its own
        // instance.
        return new ExamEnterPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_exam_enter_details;
    }
}
