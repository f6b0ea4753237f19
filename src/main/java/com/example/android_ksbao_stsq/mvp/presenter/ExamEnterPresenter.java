/*
 * Builds the request for entering an exam by share code (request type 1) and for loading an exam's
 * history (request type 2), and hands each to ExamEnterModel. Both calls reuse the inherited
 * mParamsMap and stamp in the stored user ID and guid plus client 1.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.ExamEnterModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

public class ExamEnterPresenter extends BasePresenter<BaseContract.IView, ExamEnterModel> {

    public ExamEnterPresenter(BaseContract.IView view) {
        super(view);
    }

    public void enterExam(String shareCode) {
        // Clearing first keeps keys from an earlier request out of this one, since every call
        // reuses the same map.
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("sharecode", shareCode);
        mParamsMap.put("client", 1);
        mModel.request(1, mParamsMap);
    }

    public void getExamHistory(int examId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("examID", examId);
        mParamsMap.put("client", 1);
        mModel.request(2, mParamsMap);
    }


    @Override
    public ExamEnterModel createModel() {
        return new ExamEnterModel(this);
    }
}
