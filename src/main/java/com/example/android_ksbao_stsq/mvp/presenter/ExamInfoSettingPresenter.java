/*
 * Manages an exam's info-filling fields. requestNetwork sends types 1–3 with only the session
 * fields and the exam ID from ExamDataUtil. saveInfoOptions saves a field as type 4, and
 * delInfoFilling removes one as type 5, both through ExamInfoSettingModel. startEdit opens the
 * edit screen with the chosen ExamInfoOptionsBean as the "info" extra.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.ExamInfoOptionsBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.ExamInfoSettingModel;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamInfoFillingEditActivity;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class ExamInfoSettingPresenter extends BasePresenter<BaseContract.IView, ExamInfoSettingModel> {

    public ExamInfoSettingPresenter(BaseContract.IView view) {
        super(view);
    }

    @Override
    public void requestNetwork(int requestType, Map<String, Object> params) {
        switch (requestType) {
            case 1:
            case 2:
            case 3:
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("examID", ExamDataUtil.getInstance().getExamId());
                mParamsMap.put("client", 1);
                mModel.request(requestType, mParamsMap);
                break;
        }
    }

    /**
     * 保存信息设置选项
     *
     * @param infoId     信息ID，为0时不提交
     * @param infoName   信息名称
     * @param options    选项类型
     * @param isRequired 是否必填
     * @param describe   描述，非 Choose 类型且不为空时提交
     * @param list       Choose 类型的选项
     */
    public void saveInfoOptions(int infoId, String infoName, String options, int isRequired,String describe,List<ExamInfoOptionsBean.SelectedItemBean> list) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("examID", ExamDataUtil.getInstance().getExamId());
        // An infoId of 0 leaves infoID out of the map entirely rather than sending 0.
        if (infoId != 0) {
            mParamsMap.put("infoID",infoId);
        }

        mParamsMap.put("infoName", infoName);
        mParamsMap.put("valType", options);
        mParamsMap.put("isRequired", isRequired);
        // Describe is sent only for non-Choose types with non-empty text, and selectedItem only
        // for Choose, so a single request carries at most one of the two.
        if (!"Choose".equals(options) && describe.length() > 0) {
            mParamsMap.put("Describe", describe);
        }

        if ("Choose".equals(options)) {
            // The option list is serialized to a JSON array string with Gson and sent as one
            // string field, not as nested map entries.
            Gson gson = new Gson();
            String json = gson.toJson(list);
            mParamsMap.put("selectedItem", json);
        }
        mParamsMap.put("client", 1);
        mModel.request(4, mParamsMap);
    }

    public void delInfoFilling(int infoId) {
        // An ID of 0 returns before mParamsMap is touched, so no delete request is made and the
        // map keeps its previous contents.
        if (infoId == 0) {
            return;
        }

        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("examID", ExamDataUtil.getInstance().getExamId());
        mParamsMap.put("infoID", infoId);
        mParamsMap.put("client", 1);
        mModel.request(5, mParamsMap);
    }


    public void startEdit(Activity activity, ExamInfoOptionsBean data) {
        Intent intent = new Intent(activity, ExamInfoFillingEditActivity.class);
        intent.putExtra("info",data);
        activity.startActivity(intent);
    }

    @Override
    public ExamInfoSettingModel createModel() {
        return new ExamInfoSettingModel(this);
    }
}
