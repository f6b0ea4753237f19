/*
 * Sends the two questionnaire requests, loading it and submitting an answer. requestNetwork
 * handles only code 1, building a fresh map with the user's ID, guid and client 1, while submit
 * adds testID and reply and sends code 2. Both go through the shared mParamsMap and the
 * QuestionnaireInvestigationModel created in createModel.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.QuestionnaireInvestigationModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.Map;

public class QuestionnaireInvestigationPresenter extends BasePresenter<BaseContract.IView, QuestionnaireInvestigationModel> {

    public QuestionnaireInvestigationPresenter(BaseContract.IView mView) {
        super(mView);
    }

    @Override
    public QuestionnaireInvestigationModel createModel() {
        return new QuestionnaireInvestigationModel(this);
    }

    @Override
    public void requestNetwork(int requestCode, Map<String, Object> params) {
        // Codes other than 1 are ignored and the params argument is not read; the map is rebuilt
        // from MmkvUtil on every call.
        if (requestCode == 1) {
            mParamsMap.clear();
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
            mParamsMap.put("client", 1);
            mModel.request(requestCode, mParamsMap);
        }
    }

    public void submit(String testId, String reply) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("client", 1);
        mParamsMap.put("testID", testId);
        // testId and reply are forwarded as given, with no check here for null or empty text.
        mParamsMap.put("reply", reply);
        mModel.request(2, mParamsMap);
    }
}
