/*
 * Fetches and updates anti-cheat settings for the ExamCheatPresenter. Code 1 parses the reply into
 * an ExamCheatBean, code 2 forwards the raw update reply, and any other code gets a null
 * Observable and no callback.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.ExamCheatBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamCheatPresenter;
import com.example.android_ksbao_stsq.util.IUtil;

import io.reactivex.Observable;

import java.util.Map;

public class ExamCheatModel extends BaseModel<ExamCheatPresenter> {
    public ExamCheatModel(ExamCheatPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int what, Map<String, Object> data) {
        switch (what) {
            case 1://获取防作弊配置
                return mApiAction.getCheatConfig(data);
            case 2://更新防作弊配置
                return mApiAction.updateCheatConfig(data);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onSuccess(int what, Object response) {
        switch (what) {
            case 1://获取防作弊配置
                mPresenter.callbackResult(what, getCheatConfig(response));
                break;
            case 2://更新防作弊配置
                mPresenter.callbackResult(what, response);
                break;
            default:
                break;
        }
    }

    //获取作弊配置
    public ExamCheatBean getCheatConfig(Object object) {
        if (IUtil.isHasData(object)) {
            return mGson.fromJson(String.valueOf(object), ExamCheatBean.class);
        }
        return null;
    }
}
