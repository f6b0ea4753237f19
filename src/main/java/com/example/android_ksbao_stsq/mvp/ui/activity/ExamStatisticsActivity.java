/*
 * Shows score statistics for the current exam. It loads the full summary on open (request 3), and
 * the show-mode radio group or the filter dialog re-request it with the selector's date range,
 * score bounds and config. Each reply replaces infoBean and statisticsList, then refreshList
 * applies the chosen local sort and hands the pass score and config to the adapter. Tapping a
 * candidate loads their records (4) and swaps to a detail list, which back closes. Tapping a
 * record opens its answer page in PaperWebActivity.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.ExamAllStatisticsInfoBean;
import com.example.android_ksbao_stsq.bean.ExamSelectorBean;
import com.example.android_ksbao_stsq.bean.ExamStatisticsBean;
import com.example.android_ksbao_stsq.constant.ApiConstants;
import com.example.android_ksbao_stsq.mvp.presenter.ApplyManagementPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamStatisticsAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamStatisticsDetailsAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.ExamSelectorDialog;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩统计
 * 当前考试取自ExamDataUtil。全部统计在callbackResult 3 返回，筛选后的统计在 5 返回，
 * 某个考生的成绩记录在 4 返回；排序在本地进行。
 */
public class ExamStatisticsActivity extends BaseActivity<ApplyManagementPresenter> {

    LinearLayout lyStatistics;
    TextView tvApplyNum;//报名人数
    TextView tvDoNum;//参考人次
    TextView tvPassNum;//及格人次
    TextView tvAvgAccuracy;//平均正确率
    RadioGroup rgShowMode;//显示模式
    RadioGroup rgName;//名字类型
    TextView tvSortTime;
    TextView tvSortAccuracy;
    TextView tvSortScore;
    RecyclerView rlvStatistics;
    RecyclerView rlvDetail;//考生成绩记录

    private ExamStatisticsAdapter statisticsAdapter;
    private ExamStatisticsDetailsAdapter detailsAdapter;
    private ExamAllStatisticsInfoBean infoBean;
    /**
     * Starts as an empty selector and is replaced by whatever bean the filter dialog returns.
     */
    private ExamSelectorBean selectorBean;//筛选条件
    /**
     * Kept in server order; a sorted list is requested from the presenter on each refresh.
     */
    private List<ExamStatisticsBean> statisticsList;
    /**
     * Set from the radio ids: best is 0, day is 1, all is 2.
     */
    private int showMode;
    private int sortType = -1;//-1 未排序，0 交卷时间，1 正确率，2 成绩
    /**
     * False means descending, which is the state every new sort column starts in.
     */
    private boolean ascend;
    /**
     * Decides whether back closes the detail list or the activity.
     */
    private boolean isShowDetail;

    @Override
    public int createLayoutId() {
        return R.layout.activity_exam_statistics;
    }

    @Override
    public ApplyManagementPresenter createPresenter() {
        return new ApplyManagementPresenter(this);
    }

    @Override
    public void initView() {
        setToolbarTitle("成绩统计");
        setToolRightText("筛选");
        lyStatistics = findViewById(R.id.ly_statistics);
        tvApplyNum = findViewById(R.id.tv_apply_num);
        tvDoNum = findViewById(R.id.tv_do_num);
        tvPassNum = findViewById(R.id.tv_pass_num);
        tvAvgAccuracy = findViewById(R.id.tv_avg_accuracy);
        rgShowMode = findViewById(R.id.rg_show_mode);
        rgName = findViewById(R.id.rg_name);
        tvSortTime = findViewById(R.id.tv_sort_time);
        tvSortAccuracy = findViewById(R.id.tv_sort_accuracy);
        tvSortScore = findViewById(R.id.tv_sort_score);
        rlvStatistics = findViewById(R.id.rlv_statistics);
        rlvDetail = findViewById(R.id.rlv_detail);

        selectorBean = new ExamSelectorBean();
        statisticsList = new ArrayList<>();

        statisticsAdapter = new ExamStatisticsAdapter(this);
        rlvStatistics.setLayoutManager(new LinearLayoutManager(this));
        rlvStatistics.setAdapter(statisticsAdapter);
        statisticsAdapter.setOnItemClickListener((position, bean) -> {
            // 考生的全部成绩记录
            showLoading("加载中");
            // Sends both the candidate's user ID and the row ID, and the records come back in
            // callbackResult 4.
            mPresenter.getExamStatisticsDetailList(bean.getUserID(), bean.getID());
        });

        detailsAdapter = new ExamStatisticsDetailsAdapter(this);
        rlvDetail.setLayoutManager(new LinearLayoutManager(this));
        rlvDetail.setAdapter(detailsAdapter);
        detailsAdapter.setOnItemClickListener((position, bean) -> {
            // 查看该次作答详情
            Intent intent = new Intent(this, PaperWebActivity.class);
            // The page URL is ANSWER_DETAILS followed by the record's ID.
            intent.putExtra("url", ApiConstants.ANSWER_DETAILS.concat(String.valueOf(bean.getID())));
            startActivity(intent);
        });

        initListener();
        // No loading is shown for this first request, which is why onError hides loading only for
        // 4 and 5.
        mPresenter.requestNetwork(3, null);
    }

    private void initListener() {
        rgShowMode.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_mode_best) {
                showMode = 0;
            } else if (checkedId == R.id.rb_mode_day) {
                showMode = 1;
            } else if (checkedId == R.id.rb_mode_all) {
                showMode = 2;
            }
            // Runs even for an unmatched id, in which case showMode is left unchanged.
            getStatisticsList();
        });
        rgName.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_name_nick) {
                // Only changes how names are displayed; no request is sent.
                statisticsAdapter.setShowStatus(0);
            } else if (checkedId == R.id.rb_name_phone) {
                statisticsAdapter.setShowStatus(1);
            } else if (checkedId == R.id.rb_name_real) {
                statisticsAdapter.setShowStatus(2);
            }
        });
        tvSortTime.setOnClickListener(v -> onSort(0));
        tvSortAccuracy.setOnClickListener(v -> onSort(1));
        tvSortScore.setOnClickListener(v -> onSort(2));
    }

    /**
     * 再次点击同一排序项时切换升降序，换排序项时先按降序
     */
    private void onSort(int type) {
        // For example, tapping score first gives sortType 2 in descending order, tapping it again
        // gives ascending, and tapping time then gives sortType 0 in descending order again.
        if (sortType == type) {
            ascend = !ascend;
        } else {
            sortType = type;
            ascend = false;
        }
        refreshList();
    }

    private void refreshList() {
        // With -1, nothing has been tapped yet and the list is shown in server order.
        List<ExamStatisticsBean> list = sortType == -1 ? statisticsList : mPresenter.getSortList(statisticsList, sortType, ascend);
        // The pass score is 0 until the first summary reply arrives.
        int passScore = infoBean != null ? infoBean.getPassScore() : 0;
        statisticsAdapter.refreshList(passScore, selectorBean.getConfig(), list);
    }

    /**
     * 按显示模式和筛选条件获取成绩
     */
    private void getStatisticsList() {
        // A time of 0 or less means no bound and is sent as null; set times are formatted with
        // DateUtil.YMD_.
        String startTime = selectorBean.getCommitTimeBegin() > 0 ? DateUtil.longToStr(selectorBean.getCommitTimeBegin(), DateUtil.YMD_) : null;
        String endTime = selectorBean.getCommitTimeEnd() > 0 ? DateUtil.longToStr(selectorBean.getCommitTimeEnd(), DateUtil.YMD_) : null;
        showLoading("加载中");
        mPresenter.getExamStatisticsList(showMode, startTime, endTime,
                selectorBean.getMinScore(), selectorBean.getMaxScore(), selectorBean.getConfig());
    }

    @Override
    protected void onActivityToolbarRight() {
        ExamSelectorDialog selectorDialog = new ExamSelectorDialog(this);
        selectorDialog.setCancelable(true);
        selectorDialog.setExamSelectorBean(selectorBean);
        // Options are available only after a summary has loaded, so a dialog opened before then
        // gets none.
        if (infoBean != null) {
            selectorDialog.setOptions(infoBean.getIsCustomInfo(), infoBean.getInfoList());
        }
        selectorDialog.setOnSelectorListener(bean -> {
            selectorBean = bean;
            // Each new filter refetches with the current showMode.
            getStatisticsList();
        });
        selectorDialog.show(getSupportFragmentManager());
    }

    private void showInfo(ExamAllStatisticsInfoBean bean) {
        tvApplyNum.setText("报名人数 ".concat(String.valueOf(bean.getApplyUserNum())));
        tvDoNum.setText("参考人次 ".concat(String.valueOf(bean.getDoExamCount())));
        tvPassNum.setText("及格人次 ".concat(String.valueOf(bean.getPassExamCount())));
        // The average accuracy is shown as it arrives, with a percent sign appended.
        tvAvgAccuracy.setText("平均正确率 ".concat(String.valueOf(bean.getAvgAccuracy())).concat("%"));
    }

    private void showDetail(boolean isShow) {
        isShowDetail = isShow;
        lyStatistics.setVisibility(isShow ? View.GONE : View.VISIBLE);
        rlvDetail.setVisibility(isShow ? View.VISIBLE : View.GONE);
        setToolbarTitle(isShow ? "成绩记录" : "成绩统计");
        if (isShow) {
            // The filter button is hidden in the detail view because filters apply only to the
            // summary list.
            hideToolRight(true);
        } else {
            setToolRightText("筛选");
        }
    }

    @Override
    public void callbackResult(int requestType, Object result) {
        super.callbackResult(requestType, result);
        switch (requestType) {
            case 3://全部统计
            case 5://筛选后的统计
                hideLoading();
                ExamAllStatisticsInfoBean bean = (ExamAllStatisticsInfoBean) result;
                // On a null reply the previous summary and list stay on screen.
                if (bean == null) {
                    ToastUtil.toastBottom("暂无数据");
                    return;
                }
                infoBean = bean;
                showInfo(bean);
                // A missing history becomes an empty list, so sorting and the adapter never
                // receive null.
                statisticsList = bean.getHistorys() != null ? bean.getHistorys() : new ArrayList<>();
                // The current sortType and direction are kept, so refetched data appears in the
                // order the user chose.
                refreshList();
                break;
            case 4://考生成绩记录
                hideLoading();
                // The result is cast unchecked to the record list, and the detail view is shown
                // only after the adapter has been filled.
                detailsAdapter.refreshList((List<ExamStatisticsBean>) result);
                showDetail(true);
                break;
        }
    }

    @Override
    public void onError(int requestType, Throwable e) {
        super.onError(requestType, e);
        // Request 3 is excluded because it shows no loading.
        if (requestType == 4 || requestType == 5) {
            hideLoading();
        }
    }

    @Override
    protected void onActivityToolbarLeft() {
        // The toolbar back button goes through onBackPressed so the detail list closes first.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back in the detail view returns to the summary instead of closing the activity.
        if (isShowDetail) {
            showDetail(false);
            return;
        }
        super.onBackPressed();
    }
}
