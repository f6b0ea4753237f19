/*
 * Fetches the registration questionnaire and submits the answers. Request code 1 loads the
 * questions, which are parsed into a list of RegisterTestBean, and code 2 submits, with its raw
 * response passed straight to QuestionnaireInvestigationPresenter.callbackResult.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.RegisterTestBean;
import com.example.android_ksbao_stsq.mvp.presenter.QuestionnaireInvestigationPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description: 用户注册调查问卷-问题获取和提交
 */
public class QuestionnaireInvestigationModel extends BaseModel<QuestionnaireInvestigationPresenter> {

    public QuestionnaireInvestigationModel(QuestionnaireInvestigationPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map map) {
        // The map is a raw Map here and is passed unchanged to the API call; codes other than 1
        // and 2 return null.
        switch (requestCode) {
            case 1:
                return mApiAction.RegisterTest(map);
            case 2:
                return mApiAction.RegisterTestSubmit(map);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode) {
            case 1://问卷问题列表获取
                mPresenter.callbackResult(requestCode, getQuestionnaireData(data));
                break;
            case 2://提交问卷
                mPresenter.callbackResult(requestCode, data);
                break;
        }
    }

    //获得问卷问题列表
    private List<RegisterTestBean> getQuestionnaireData(Object data) {
        // Returns an empty list when IUtil.isHasData rejects data, so in that case the presenter
        // gets a list rather than null.
        if (IUtil.isHasData(data)){
            List<RegisterTestBean> list = mGson.fromJson(String.valueOf(data), new TypeToken<List<RegisterTestBean>>(){}.getType());
            return list;
        } else {
            return new ArrayList<>();
        }
    }
}
