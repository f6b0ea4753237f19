/*
 * Loads and changes an exam's result settings through its presenter. Code 1 fetches a settings
 * bean, code 5 reads the exam's stop flag as an int, and codes 2, 3, 4 and 6 return the raw
 * response. Codes 1 to 3 call the same API methods as codes 1 to 3 in ExamHomeModel.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.ExamResultSettingBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamResultSettingPresenter;
import com.example.android_ksbao_stsq.util.IUtil;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamResultSettingModel extends BaseModel<ExamResultSettingPresenter>{
    public ExamResultSettingModel(ExamResultSettingPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> parameter) {
        switch (requestCode){
            case 1:
                return mApiAction.getExamResultSettings(parameter);
            case 2:
                return mApiAction.setLookError(parameter);
            case 3:
                return mApiAction.setLookDetail(parameter);
            case 4:
                return mApiAction.saveExamComment(parameter);
            case 5:
                return mApiAction.stopExamStatus(parameter);
            case 6:
                return mApiAction.stopExam(parameter);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object responseData) {
        switch (requestCode){
            case 1:
                mPresenter.callbackResult(requestCode, getSettings(responseData));
                break;
            case 2:
            case 3:
            case 4:
            case 6:
                mPresenter.callbackResult(requestCode, responseData);
                break;
            case 5:
                mPresenter.callbackResult(requestCode, getExamStopStatus(responseData));
                break;
        }
    }

    /**
     * getInt throws on a missing or non-numeric "isStop", and the catch leaves 0, so a read
     * failure is reported the same way as a real 0.
     */
    private int getExamStopStatus(Object o) {
        int status = 0;
        JSONObject object = null;
        try {
            object = new JSONObject(String.valueOf(o));
            status = object.getInt("isStop");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Returns null, not an empty bean, when there is no data, so the presenter must handle null
     * for code 1.
     */
    private ExamResultSettingBean getSettings(Object o) {
        ExamResultSettingBean bean = null;
        if (IUtil.isHasData(o)){
            bean = mGson.fromJson(String.valueOf(o), ExamResultSettingBean.class);
        }
        return bean;
    }
}
