/*
 * Reads and updates exam settings and exam style for the ExamConfigPresenter. Codes 1 and 1002
 * both deliver settings parsed into a NewExamConfigDetailBean, and code 2 delivers the style
 * parsed into an OldExamConfigDetailBean. The update codes 1003 and 2001 forward the raw reply.
 * Each parser gives null instead of a bean when there is no data.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.NewExamConfigDetailBean;
import com.example.android_ksbao_stsq.bean.OldExamConfigDetailBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamConfigPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExamConfigModel extends BaseModel<ExamConfigPresenter> {
    public ExamConfigModel(ExamConfigPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int what, Map<String, Object> data) {
        switch (what) {
            case 2://考试样式
                return mApiAction.getExamStyle(data);
            case 1://考试配置
                return mApiAction.getExamSettings(data);
            case 1003://更新考试配置
                return mApiAction.updateExamSettings(data);
            case 1002://选择试卷切换模式配置
                return mApiAction.chooseAfterSettings(data);
            case 2001://更新考试样式
                return mApiAction.updateExamStyle(data);
            default:
                break;
        }
        // Any code not listed, including 1 less than 1002 or 1001, gives a null Observable and no
        // request.
        return null;
    }

    @Override
    public void onSuccess(int what, Object response) {
        switch (what) {
            case 1://考试配置
            // Code 1002 is parsed exactly like code 1, so the presenter gets a
            // NewExamConfigDetailBean, or null, for both codes.
            case 1002://考试出卷模式
                mPresenter.callbackResult(what, getNewConfig(response));
                break;
            case 2://考试样式
                // The style read uses OldExamConfigDetailBean, while the settings reads use
                // NewExamConfigDetailBean, so the presenter gets a different bean type for code 2
                // than for codes 1 and 1002.
                mPresenter.callbackResult(what, getOldConfig(response));
                break;
            case 1003://更新考试配置
                mPresenter.callbackResult(what, response);
                break;
            case 2001://更新考试样式
                mPresenter.callbackResult(what, response);
                break;
            default:
                break;
        }
    }

    //考试配置老的
    private OldExamConfigDetailBean getOldConfig(Object response) {
        if (IUtil.isHasData(response)) {
            return mGson.fromJson(String.valueOf(response), OldExamConfigDetailBean.class);
        }
        return null;
    }

    //选择试卷出卷
    private List<NewExamConfigDetailBean.PaperItemsBean> getChoosePaperData(Object object) {
        if (IUtil.isHasData(object)) {
            return mGson.fromJson(String.valueOf(object), new TypeToken<List<NewExamConfigDetailBean.PaperItemsBean>>() {
            }.getType());
        }
        return new ArrayList<>();
    }


    //考试配置新的
    private NewExamConfigDetailBean getNewConfig(Object response) {
        if (IUtil.isHasData(response)) {
            return mGson.fromJson(String.valueOf(response), NewExamConfigDetailBean.class);
        }
        return null;
    }
}
