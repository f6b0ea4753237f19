/*
 * Loads the user's own papers (status 1) and exam lists (statuses 2 and 3), and runs the paper
 * share request (status 4), for WxToolsPresenter. Paper and exam replies are both reduced to lists
 * of IntStringBean id/title pairs, so the presenter gets one shape for both. The share reply is
 * passed through as received.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.ExamBean;
import com.example.android_ksbao_stsq.bean.IntStringBean;
import com.example.android_ksbao_stsq.bean.SimplePaperBean;
import com.example.android_ksbao_stsq.mvp.presenter.WxToolsPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WxToolsModel extends BaseModel<WxToolsPresenter> {
    public WxToolsModel(WxToolsPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int status, Map<String, Object> map) {
        switch (status) {
            case 1:
                return mApiAction.userOwnPaper(map);
            case 2:
                return mApiAction.userAllExam(map);
            case 3:
                return mApiAction.userApplyExam(map);
            case 4:
                return mApiAction.sharePaper(map);
        }
        return null;
    }

    @Override
    public void onSuccess(int status, Object obj) {
        switch (status) {
            case 1:
                List<IntStringBean> paperList = getPaperList(obj);
                mPresenter.callbackResult(status, paperList);
                break;
            case 2:
            case 3:
                List<IntStringBean> examList = getExamList(obj);
                mPresenter.callbackResult(status, examList);
                break;
            case 4:
                mPresenter.callbackResult(status, obj);
                break;
        }
    }

    private List<IntStringBean> getExamList(Object obj) {
        // Empty, "{}" or "[]" replies all give an empty list, so Gson only parses replies that
        // have content.
        if (IUtil.isNoEmpty(obj) && !"{}".equals(String.valueOf(obj)) &&
                !"[]".equals(String.valueOf(obj))) {

            Type type = new TypeToken<List<ExamBean>>() {
            }.getType();

            List<ExamBean> result = mGson.fromJson(String.valueOf(obj), type);
            List<IntStringBean> beans = new ArrayList<>();
            // Each ExamBean keeps only its ID and ExamTitle; for example, an exam with ID 12
            // becomes IntStringBean(12, its title).
            for (ExamBean bean : result) {
                beans.add(new IntStringBean(bean.getID(), bean.getExamTitle()));
            }
            return beans;
        } else {
            return new ArrayList<>();
        }
    }

    private List<IntStringBean> getPaperList(Object obj) {
        // Uses the same empty-reply guard as the exam list, so an empty, "{}" or "[]" reply gives
        // an empty list.
        if (IUtil.isNoEmpty(obj) && !"{}".equals(String.valueOf(obj)) &&
                !"[]".equals(String.valueOf(obj))) {
            Type type = new TypeToken<List<SimplePaperBean>>() {
            }.getType();

            List<SimplePaperBean> result = mGson.fromJson(String.valueOf(obj), type);
            List<IntStringBean> beans = new ArrayList<>();
            // Each paper is reduced to PaperID and PaperTitle, in the same pair shape used for
            // exams.
            for (SimplePaperBean bean : result) {
                beans.add(new IntStringBean(bean.getPaperID(), bean.getPaperTitle()));
            }
            return beans;
        } else {
            return new ArrayList<>();
        }
    }
}
