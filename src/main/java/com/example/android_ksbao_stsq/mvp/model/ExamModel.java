/*
 * Drives the exam list screen's network calls: doInBackground chooses an API call per request
 * code, and onSuccess turns each response into what the presenter needs. Most results are lists of
 * ExamBaseBean subtypes, so one list type can hold exams, folders, joined exams and match games.
 * Code 3 yields the new exam's id, and codes 5, 1003 and 1004 return the raw response. Unknown
 * codes give a null Observable and are ignored on success.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.ExamBaseBean;
import com.example.android_ksbao_stsq.bean.ExamBean;
import com.example.android_ksbao_stsq.bean.ExamFolderBean;
import com.example.android_ksbao_stsq.bean.ExamJoinBean;
import com.example.android_ksbao_stsq.bean.ExamMatchBean;
import com.example.android_ksbao_stsq.bean.ExamPaperBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamModel extends BaseModel<ExamPresenter>{

    public ExamModel(ExamPresenter examPresenter) {
        super(examPresenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> parameter) {
        switch (requestCode){
            case 1:
                return mApiAction.userAllExam(parameter);
            case 2:
                return mApiAction.getExamPaper(parameter);
            case 3:
                return mApiAction.addExam(parameter);
            case 4:
                return mApiAction.getExamJoinList(parameter);
            case 5:
                return mApiAction.addExamFolder(parameter);
            case 1001:
                return mApiAction.myExamFolderList(parameter);
            case 1002:
                return mApiAction.getMatchList(parameter);
            case 1004:
                return mApiAction.delMatchGame(parameter);
            case 1003:
                return mApiAction.copyMatchGame(parameter);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object responseData) {
        switch (requestCode){
            case 1:
                // getExamList takes a String, so the response is converted here; a null response
                // becomes the text "null".
                mPresenter.callbackResult(requestCode, getExamList(String.valueOf(responseData)));
                break;
            case 2:
                mPresenter.callbackResult(requestCode, getExamPaper(responseData));
                break;
            case 3:
                mPresenter.callbackResult(requestCode, getExamId(responseData));
                break;
            case 4:
                mPresenter.callbackResult(requestCode, getExamJoinList(responseData));
                break;
            case 5:
            case 1003:
            case 1004:
                mPresenter.callbackResult(requestCode, responseData);
                break;
            case 1001:
                mPresenter.callbackResult(requestCode, getExamFolderList(responseData));
                break;
            case 1002:
                mPresenter.callbackResult(requestCode, getGamesResult(responseData));
                break;
        }
    }

    /**
     * optInt returns 0 for a missing or non-numeric "examID". A result of 0 therefore means no id
     * was obtained, whether from empty data, a bad body or an absent key.
     */
    private int getExamId(Object o) {
        int examId = 0;
        if (IUtil.isHasData(o)){
            try {
                JSONObject object = new JSONObject(String.valueOf(o));
                examId = object.optInt("examID");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return examId;
    }

    private List<ExamPaperBean> getExamPaper(Object o) {
        List<ExamPaperBean> list = new ArrayList<>();
        if (IUtil.isHasData(o)){
            list = mGson.fromJson(String.valueOf(o), new TypeToken<List<ExamPaperBean>>() {
            }.getType());
        }
        return list;
    }

    /**
     * Public and String-based, so it can be called outside onSuccess. "{}" and "[]" both leave the
     * empty list; any other text is parsed as ExamBean elements, which the list holds as their
     * ExamBaseBean supertype.
     */
    public List<ExamBaseBean> getExamList(String o) {List<ExamBaseBean> list = new ArrayList<>();
        if (IUtil.isNoEmpty(o) && !"{}".equals(o)) {
            if (!"[]".equals(o)) {
                list = mGson.fromJson(o, new TypeToken<List<ExamBean>>() {
                }.getType());
            }
        }
        return list;
    }

    /**
     * Merges two arrays from one object into a single list, folders first and then exams, so the
     * caller sees every folder ahead of every exam. For example, two folders and three exams give
     * five items, with the folders at indexes 0 and 1.
     */
    private List<ExamBaseBean> getExamFolderList(Object o) {
        List<ExamBaseBean> list = new ArrayList<>();
        if (IUtil.isHasData(o)){
            try {
                JSONObject object = new JSONObject(String.valueOf(o));
                String folderArr = object.optString("folderArr");
                String examArr = object.optString("examArr");
                // If either array key is missing, optString gives "", Gson returns null, and
                // that array is skipped.
                List<ExamFolderBean> folders = mGson.fromJson(folderArr, new TypeToken<List<ExamFolderBean>>() {
                }.getType());
                List<ExamBean> exams = mGson.fromJson(examArr, new TypeToken<List<ExamBean>>() {
                }.getType());
                // The null checks are needed because ArrayList.addAll throws NullPointerException
                // when given a null collection.
                if (folders != null) list.addAll(folders);
                if (exams != null) list.addAll(exams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Parses the body as ExamJoinBean elements; empty data leaves the empty list.
     */
    private List<ExamBaseBean> getExamJoinList(Object o) {
        List<ExamBaseBean> list = new ArrayList<>();
        if (IUtil.isHasData(o)){
            list = mGson.fromJson(String.valueOf(o), new TypeToken<List<ExamJoinBean>>() {
            }.getType());
        }
        return list;
    }

    /**
     * Follows the same pattern with ExamMatchBean, for the match list of request 1002.
     */
    private List<ExamBaseBean> getGamesResult(Object o) {
        List<ExamBaseBean> list = new ArrayList<>();
        if (IUtil.isHasData(o)){
            list = mGson.fromJson(String.valueOf(o), new TypeToken<List<ExamMatchBean>>() {
            }.getType());
        }
        return list;
    }
}
