/*
 * Fetches an exam through getExamByShareCode (code 1) and the join history (code 2). Each reply is
 * parsed with Gson into an ExamSimpleBean or an ExamJoinResultHistoryBean and passed to the
 * ExamEnterPresenter under the same code. Both parsers give null when IUtil.isHasData rejects the
 * response, so the presenter must handle a null result.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.ExamJoinResultHistoryBean;
import com.example.android_ksbao_stsq.bean.ExamSimpleBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamEnterPresenter;
import com.example.android_ksbao_stsq.util.IUtil;

import io.reactivex.Observable;

import java.util.Map;

public class ExamEnterModel extends BaseModel<ExamEnterPresenter> {
    public ExamEnterModel(ExamEnterPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int what, Map<String, Object> data) {
        switch (what) {
            case 1://考试详情
                return mApiAction.getExamByShareCode(data);
            case 2://考试历史
                return mApiAction.getExamJoinHistory(data);
            default:
                break;
        }
        // Codes other than 1 and 2 yield a null Observable, and onSuccess ignores them.
        return null;
    }

    @Override
    public void onSuccess(int what, Object response) {
        switch (what) {
            case 1:
                mPresenter.callbackResult(what, getExamIfo(response));
                break;
            case 2:
                mPresenter.callbackResult(what, getExamHistory(response));
                break;
            default:
                break;
        }
    }

    //考试加入历史
    private ExamJoinResultHistoryBean getExamHistory(Object object) {
        if (IUtil.isHasData(object)) {
            return mGson.fromJson(String.valueOf(object), ExamJoinResultHistoryBean.class);
        }
        return null;
    }

    //获取考试数据
    private ExamSimpleBean getExamIfo(Object response) {
        if (IUtil.isHasData(response)) {
            return mGson.fromJson(String.valueOf(response), ExamSimpleBean.class);
        }
        return null;
    }
}
