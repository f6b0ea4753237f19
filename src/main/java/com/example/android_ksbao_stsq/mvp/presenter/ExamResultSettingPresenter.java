/*
 * Loads and saves the result-rating settings of the exam held in the ExamDataUtil singleton, and
 * edits the list of score ranges locally. Requests clear the shared mParamsMap, add the user id,
 * guid, examID and client, and go to ExamResultSettingModel with a numeric type. insertList and
 * delList change the caller's range list in place to split or merge adjacent score ranges before
 * the settings are saved with saveExamComment.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.ExamResultSettingBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.ExamResultSettingModel;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.List;
import java.util.Map;

public class ExamResultSettingPresenter extends BasePresenter<BaseContract.IView, ExamResultSettingModel> {
    public ExamResultSettingPresenter(BaseContract.IView view) {
        super(view);
    }

    @Override
    public ExamResultSettingModel createModel() {
        return new ExamResultSettingModel(this);
    }

    @Override
    public void requestNetwork(int type, Map<String, Object> params) {
        // Types 1, 2, 3, 5 and 6 send the same parameter set, and any other type is ignored. The
        // exam id is read from the ExamDataUtil singleton at call time, so it is whichever exam
        // was last stored there.
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("examID", ExamDataUtil.getInstance().getExamId());
                mParamsMap.put("client", 1);
                mModel.request(type, mParamsMap);
                break;
        }
    }

    /**
     * 保存评论开关设置
     *
     * @param enable  评论开关
     * @param content 评级详情
     */
    public void saveExamComment(int enable, String content) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("examID", ExamDataUtil.getInstance().getExamId());
        mParamsMap.put("enable", enable);
        // rate_config is sent only when the comment switch is 1. For any other value, only the
        // switch state goes to request type 4.
        if(enable==1){
            mParamsMap.put("rate_config", content);
        }
        mParamsMap.put("client", 1);
        mModel.request(4, mParamsMap);
    }

    /**
     * RecycleGridView添加
     *
     * @param position 位置
     * @param value    分值
     * @param list     设定列表
     */
    public List<ExamResultSettingBean.RateContentBean> insertList(int position, String value,
                                                                  List<ExamResultSettingBean.RateContentBean> list) {
        // Splits the range at position at the entered score, and mutates and returns the same
        // list. For example, [0,100] with value "59" becomes [0,59] followed by a new [60,100]
        // with empty text.
        int start = list.get(position).getStart();
        int end = list.get(position).getEnd();
        // value must be a decimal integer, or parseInt throws NumberFormatException. Nothing
        // checks that it lies within the range being split.
        int new_end = Integer.parseInt(value);
        list.get(position).setStart(start);
        list.get(position).setEnd(new_end);
        list.add(position + 1, new ExamResultSettingBean.RateContentBean(new_end + 1, end, ""));
        return list;
    }

    /**
     * RecycleGridView删除
     *
     * @param position 位置
     * @param list     设定列表
     */
    public List<ExamResultSettingBean.RateContentBean> delList(int position,
                                                               List<ExamResultSettingBean.RateContentBean> list) {
        // Removes one range and gives its span to a neighbour, so the ranges stay contiguous. The
        // list needs at least two entries, since removing the only entry would call get(-1).
        int start = list.get(position).getStart();
        int end = list.get(position).getEnd();
        // The last range merges into the one before it. For example, deleting [60,100] from
        // [0,59],[60,100] leaves [0,100].
        if (position == list.size() - 1) {
            list.get(position - 1).setEnd(end);
            list.remove(position);
        } else {
            // Any other range merges into the next one. For example, deleting [0,59] from
            // [0,59],[60,100] leaves [0,100].
            list.get(position + 1).setStart(start);
            list.remove(position);
        }
        return list;
    }
}
