/*
 * Loads and saves the registration settings of the exam currently held by ExamDataUtil.
 * requestNetwork sends the same identity-plus-exam parameters for any of its five accepted request
 * types. upApplyTime copies every registration field of an ExamApplyBean into one request whose
 * type the caller chooses.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.ExamApplyBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.ExamApplyModel;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.Map;

/**
 * Description：报名设置Presenter
 */
public class ExamApplyPresenter extends BasePresenter<BaseContract.IView, ExamApplyModel> {

    public ExamApplyPresenter(BaseContract.IView view) {
        super(view);
    }

    /**
     * 页面初始化，接口请求
     */
    @Override
    public void requestNetwork(int requestType, Map<String, Object> params) {
        // Types 1, 2, 3, 1001 and 1002 share one parameter set and differ only in the type handed
        // to the model; any other type sends nothing.
        switch (requestType) {
            case 1:
            case 2:
            case 3:
            case 1001:
            case 1002:
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                // The exam id is read from the shared ExamDataUtil instance at call time, so the
                // exam must be selected there before this runs.
                mParamsMap.put("examID", ExamDataUtil.getInstance().getExamId());
                mParamsMap.put("client", 1);
                mModel.request(requestType, mParamsMap);
                break;
            default:
                break;
        }

    }

    /**
     * 报名开始时间和结束时间处理（定时和停止招生）
     */
    public void upApplyTime(ExamApplyBean bean, int requestType) {
        // Because the caller supplies requestType, one full set of fields serves both the
        // scheduled start/end times and stopping registration. Every field is sent each time,
        // whether or not it changed.
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("examID", ExamDataUtil.getInstance().getExamId());
        mParamsMap.put("isApply", bean.getIsApply());
        mParamsMap.put("isStopApply", bean.getIsStopApply());
        mParamsMap.put("applyType", bean.getApplyType());
        mParamsMap.put("applyStartTime", bean.getApplyStartTime());
        mParamsMap.put("applyEndTime", bean.getApplyEndTime());
        mParamsMap.put("isHasInfo", bean.getIsHasInfo());
        mParamsMap.put("isName", bean.getIsName());
        mParamsMap.put("isNumber", bean.getIsNumber());
        mParamsMap.put("isEmail", bean.getIsEmail());
        mParamsMap.put("client", 1);
        mModel.request(requestType, mParamsMap);
    }

    /**
     * 处理请求回调
     */
    @Override
    public void callbackResult(int requestType, Object result) {
        // Only forwards to the base implementation; all result handling stays there.
        super.callbackResult(requestType, result);
    }

    /**
     * 创建Model
     */
    @Override
    public ExamApplyModel createModel() {
        return new ExamApplyModel(this);
    }
}
