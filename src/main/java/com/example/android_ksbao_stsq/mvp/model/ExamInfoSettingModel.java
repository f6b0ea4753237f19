/*
 * Sends requests for an exam's custom-info options and reports the results to its presenter. Code
 * 3 fetches a list of option beans, codes 2, 4 and 5 pass the raw response on, and code 1 extracts
 * the on/off flag as an int. Any other code yields a null Observable and no callback.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.ExamInfoOptionsBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamInfoSettingPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamInfoSettingModel extends BaseModel<ExamInfoSettingPresenter>{
    public ExamInfoSettingModel(ExamInfoSettingPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> parameter) {
        switch (requestCode){
            case 3:
                return mApiAction.examCustomInfoList(parameter);
            case 4:
                return mApiAction.examCustomInfoInsert(parameter);
            case 5:
                return mApiAction.examCustomInfoDel(parameter);
            case 2:
                return mApiAction.examCustomInfoSwitch(parameter);
            case 1:
                return mApiAction.examCustomInfoStatus(parameter);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object responseData) {
        switch (requestCode){
            case 3:
                mPresenter.callbackResult(requestCode, getInfoList(responseData));
                break;
            case 4:
            case 5:
            case 2:
                mPresenter.callbackResult(requestCode, responseData);
                break;
            case 1:
                mPresenter.callbackResult(requestCode, getStatus(responseData));
                break;
        }
    }

    /**
     * Returns an empty list rather than null when the response has no data.
     */
    private List<ExamInfoOptionsBean> getInfoList(Object o) {
        List<ExamInfoOptionsBean> list = new ArrayList<>();
        if (IUtil.isHasData(o)){
            list = mGson.fromJson(String.valueOf(o), new TypeToken<List<ExamInfoOptionsBean>>() {
            }.getType());
        }
        return list;
    }

    /**
     * getInt throws when "isCustomInfo" is missing or not numeric. The catch turns that, or an
     * unparseable body such as a null response stringified to "null", into the default 0.
     */
    private int getStatus(Object o) {
        int status = 0;
        JSONObject object = null;
        try {
            object = new JSONObject(String.valueOf(o));
            status = object.getInt("isCustomInfo");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return status;
    }
}
