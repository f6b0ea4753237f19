/*
 * Sends the sign-up management requests for the current exam and sorts exam score records locally.
 * Each sending method clears the inherited mParamsMap and adds the user ID and guid from MmkvUtil,
 * client 1, and the current exam ID from ExamDataUtil where the request needs it. It then calls
 * mModel.request with a numeric code. getSortList works on a copy and never reorders the list it
 * is given.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.ExamSelectorBean;
import com.example.android_ksbao_stsq.bean.ExamStatisticsBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.ApplyManagementModel;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 报名管理相关数据接口P层
 */
public class ApplyManagementPresenter extends BasePresenter<BaseContract.IView, ApplyManagementModel> {

    public ApplyManagementPresenter(BaseContract.IView view) {
        super(view);
    }

    @Override
    public void requestNetwork(int requestType, Map<String, Object> params) {
        // Only types 1 and 3 are built here, both from the stored user and the current exam. Other
        // types are dropped without a request.
        if (requestType == 1 || requestType == 3) {
            mParamsMap.clear();
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());//用户凭证
            mParamsMap.put("examID", ExamDataUtil.getInstance().getExamId());
            mParamsMap.put("client", 1);

            mModel.request(requestType, mParamsMap);
        }
    }

    /**
     * 删除报名用户
     */
    public void delApply(int applyUserId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());//用户凭证
        mParamsMap.put("examID", ExamDataUtil.getInstance().getExamId());
        mParamsMap.put("applyUserID", applyUserId);
        mParamsMap.put("client", 1);

        mModel.request(2, mParamsMap);
    }

    /**
     * 获取模拟考试成绩
     */
    public void getExamStatisticsDetailList(int examUserID, int userExamID) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());//用户凭证
        // Both IDs are sent as given, and examID is not added, unlike the list and delete
        // requests.
        mParamsMap.put("userExamID", userExamID);
        mParamsMap.put("examUserID", examUserID);
        mParamsMap.put("client", 1);

        mModel.request(4, mParamsMap);
    }

    /**
     * 获取模拟考试成绩列表
     *
     * @param showMode    显示模式,0表示过去30天最高的成绩，1表示过去30天每天最高，2表示所有的成绩
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @param lowestScore 最低分
     * @param highestScore 最高分
     * @param conditions  筛选的科目数据集合
     */
    public void getExamStatisticsList(int showMode, String startTime, String endTime,
                                      int lowestScore, int highestScore,
                                      List<ExamSelectorBean.ConfigBean> conditions) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());//用户凭证
        mParamsMap.put("examID", ExamDataUtil.getInstance().getExamId());
        mParamsMap.put("showMode", showMode);
        // Null start or end times leave those keys out. minScore is always sent, even 0, but
        // maxScore only when highestScore is above 0.
        if (startTime != null) mParamsMap.put("commitTimeBegin", startTime);
        if (endTime != null) mParamsMap.put("commitTimeEnd", endTime);
        mParamsMap.put("minScore", lowestScore);
        if (highestScore > 0) mParamsMap.put("maxScore", highestScore);
        // Subject conditions are serialized to one JSON string under ciconf, and only when the
        // list is non-empty.
        if (conditions != null && conditions.size() > 0)
            mParamsMap.put("ciconf", new Gson().toJson(conditions));

        mParamsMap.put("client", 1);

        mModel.request(5, mParamsMap);

        //日志中不输出用户凭证
        Map<String, Object> logParams = new HashMap<>(mParamsMap);
        logParams.remove("guid");
        Timber.tag("成绩统计筛选-请求参数-->").d(new Gson().toJson(logParams));
    }

    /**
     * 成绩统计进行本地排序
     * sortType  排序方式 0：按提交试卷时间 1：按正确率 2：按成绩
     * ascend    升序方式 true：升序 false：降序
     */
    public List<ExamStatisticsBean> getSortList(List<ExamStatisticsBean> list, int sortType, boolean ascend) {
        // Sorting happens on a fresh copy. Null or empty input returns an empty list, and an
        // unknown sortType returns the copy in its original order.
        List<ExamStatisticsBean> newList = new ArrayList<>();
        if (list == null || list.size() == 0) return newList;

        newList.addAll(list);

        switch (sortType) {
            case 0:
                Collections.sort(newList, new Comparator<ExamStatisticsBean>() {
                    @Override
                    public int compare(ExamStatisticsBean o1, ExamStatisticsBean o2) {
                        // Both end times are converted with DateUtil.getUtcToCst and compared by
                        // getTime(), so each comparison performs two conversions.
                        long o1Time = DateUtil.getUtcToCst(o1.getEndTime()).getTime();
                        long o2Time = DateUtil.getUtcToCst(o2.getEndTime()).getTime();
                        if (o1Time == o2Time) return 0;

                        // With ascend true the smaller value sorts first. For example, times 100
                        // and 200 with ascend false give 200 then 100. Equal values return 0, and
                        // Collections.sort is stable, so ties keep their input order.
                        if (o1Time > o2Time) return ascend ? 1 : -1;
                        else return ascend ? -1 : 1;
                    }
                });
                break;
            case 1:
                Collections.sort(newList, new Comparator<ExamStatisticsBean>() {
                    @Override
                    public int compare(ExamStatisticsBean o1, ExamStatisticsBean o2) {
                        // Accuracy is compared as a float the same way. For example, 0.8 and 0.75
                        // with ascend true put 0.75 first.
                        float o1Time = o1.getAccuracy();
                        float o2Time = o2.getAccuracy();
                        if (o1Time == o2Time) return 0;

                        if (o1Time > o2Time) return ascend ? 1 : -1;
                        else return ascend ? -1 : 1;
                    }
                });
                break;
            case 2:
                Collections.sort(newList, new Comparator<ExamStatisticsBean>() {
                    @Override
                    public int compare(ExamStatisticsBean o1, ExamStatisticsBean o2) {
                        // Scores are compared as ints with the same rule, so ascend false lists
                        // the highest score first.
                        int o1Time = o1.getScore();
                        int o2Time = o2.getScore();
                        if (o1Time == o2Time) return 0;

                        if (o1Time > o2Time) return ascend ? 1 : -1;
                        else return ascend ? -1 : 1;
                    }
                });
                break;
        }

        return newList;
    }

    @Override
    public ApplyManagementModel createModel() {
        return new ApplyManagementModel(this);
    }
}
