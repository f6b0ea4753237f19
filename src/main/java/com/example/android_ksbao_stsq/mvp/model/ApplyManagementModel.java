/*
 * Handles the exam sign-up screens: doInBackground maps request types 1–5 to sign-up list, delete,
 * statistics and record-detail calls, and onSuccess parses each response before passing it to the
 * presenter under the same type. Types 3 and 5 share both the endpoint and the parser, so they
 * differ only in the request map and in how the presenter treats the type. The list parsers turn
 * empty or empty-JSON input into an empty list instead of parsing it.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.ExamAllStatisticsInfoBean;
import com.example.android_ksbao_stsq.bean.ExamApplyListBean;
import com.example.android_ksbao_stsq.bean.ExamInfoOptionsBean;
import com.example.android_ksbao_stsq.bean.ExamStatisticsBean;
import com.example.android_ksbao_stsq.mvp.presenter.ApplyManagementPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 信息处理
 */
public class ApplyManagementModel extends BaseModel<ApplyManagementPresenter> {

    public ApplyManagementModel(ApplyManagementPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int requestType, Map<String, Object> map) {
        Observable<String> observable = null;
        switch (requestType) {
            case 1: // 获取报名表列表
                observable = mApiAction.examApplyList(map);
                break;
            case 2: // 删除报名表
                observable = mApiAction.delExamApply(map);
                break;
            // Both types hit the same statistics endpoint; only the map contents differ.
            case 3: // 获取所有考试统计信息
            case 5: // 获取考试统计信息
                observable = mApiAction.examStatisticData(map);
                break;
            case 4: // 获取报名信息
                observable = mApiAction.examRecordDetail(map);
                break;
        }
        return observable;
    }

    @Override
    public void onSuccess(int requestType, Object result) {
        switch (requestType) {
            case 1: // 获取报名表列表
                mPresenter.callbackResult(requestType, getApplyList(String.valueOf(result)));
                break;
            case 2: // 删除报名表
                // The delete result is passed on unparsed.
                mPresenter.callbackResult(requestType, result);
                break;
            case 3: // 获取所有考试统计信息
            case 5: // 获取考试统计信息
                mPresenter.callbackResult(requestType, getStatisticInfo(result));
                break;
            case 4: // 获取报名信息
                mPresenter.callbackResult(requestType, getStatisticList(String.valueOf(result)));
                break;
        }
    }

    // 解析考试信息统计数据
    private ExamAllStatisticsInfoBean getStatisticInfo(Object result) {
        ExamAllStatisticsInfoBean statisticsBean = null;
        if (IUtil.isHasData(result)) {
            statisticsBean = mGson.fromJson(String.valueOf(result), ExamAllStatisticsInfoBean.class);
            // Only options whose value type is "Choose" get an extra first entry with id -1 and
            // label 全部, so options [A, B] become [全部, A, B].
            if (statisticsBean.getInfoList() != null) {
                List<ExamInfoOptionsBean> dataList = statisticsBean.getInfoList();
                for (int j = 0; j < dataList.size(); j++) {
                    ExamInfoOptionsBean bean = dataList.get(j);
                    // 下拉选择
                    if ("Choose".equals(bean.getValType())) {
                        List<ExamInfoOptionsBean.SelectedItemBean> list = bean.getSelectedItem();
                        // Inserting at index 0 shifts every real option one place, so index 0 now
                        // refers to the all entry marked by id -1.
                        list.add(0, new ExamInfoOptionsBean.SelectedItemBean(-1, "全部"));
                        bean.setSelectedItem(list);
                    }
                }
            }
        }
        return statisticsBean;
    }

    // 解析考试信息统计列表数据
    private List<ExamStatisticsBean> getStatisticList(String json) {
        // Empty input, "{}" and "[]" short-circuit to a new empty list; "{}" is a JSON object that
        // Gson cannot read as a list.
        if (!IUtil.isNoEmpty(json) || "{}".equals(json) || "[]".equals(json)) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ExamStatisticsBean objects rather than raw maps.
        Type type = new TypeToken<List<ExamStatisticsBean>>() {
        }.getType();
        return mGson.fromJson(json, type);
    }

    // 解析报名表列表数据
    private List<ExamApplyListBean> getApplyList(String json) {
        // Same empty-input rules as getStatisticList.
        if (!IUtil.isNoEmpty(json) || "{}".equals(json) || "[]".equals(json)) {
            return new ArrayList<>();
        }
        Type type = new TypeToken<List<ExamApplyListBean>>() {
        }.getType();
        return mGson.fromJson(json, type);
    }
}
