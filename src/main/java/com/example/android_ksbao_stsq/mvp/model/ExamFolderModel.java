/*
 * Manages exam folders for the ExamFolderPresenter. Code 7 lists folders and code 1 loads one
 * folder; codes 5, 2 and 3 add, rename or delete a folder, and 4 and 6 add or move exams. The list
 * reply is an object whose folderArr field is parsed into ExamFolderBean items, and the detail
 * reply is parsed directly into one ExamFolderBean. The change codes forward the raw response.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.ExamFolderBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamFolderPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamFolderModel extends BaseModel<ExamFolderPresenter> {
    public ExamFolderModel(ExamFolderPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int what, Map<String, Object> data) {
        switch (what) {
            case 7://考试列表文件夹列表
                return mApiAction.myExamFolderList(data);
            case 1://考试列表文件夹详情
                return mApiAction.getExamFolderListById(data);
            case 5://考试列表文件夹添加
                return mApiAction.addExamFolder(data);
            case 2://考试列表文件夹重命名
                return mApiAction.renameExamFolder(data);
            case 3://考试列表文件夹删除
                return mApiAction.delExamFolder(data);
            case 4://添加考试列表到文件夹
                return mApiAction.addExam(data);
            case 6://移动考试到文件夹
                return mApiAction.moveExam(data);
            default:
                break;
        }
        // Unlisted codes give a null Observable.
        return null;
    }

    @Override
    public void onSuccess(int what, Object response) {
        switch (what) {
            case 7://考试列表文件夹列表
                mPresenter.callbackResult(what, getExamFolderList(response));
                break;
            case 1://考试列表文件夹详情
                mPresenter.callbackResult(what, getExamFolder(response));
                break;
            case 5://考试列表文件夹添加
            case 2://考试列表文件夹重命名
            case 3://考试列表文件夹删除
            case 4://添加考试列表到文件夹
            case 6://移动考试到文件夹
                mPresenter.callbackResult(what, response);
                break;
            default:
                break;
        }
    }

    //考试文件夹列表
    private List<ExamFolderBean> getExamFolderList(Object object) {
        if (IUtil.isHasData(object)) {
            try {
                JSONObject jsonObject = new JSONObject(String.valueOf(object));
                // The list sits under folderArr, and optString gives an empty string if that key
                // is absent. If the reply is not a JSON object, the JSONException is printed and
                // the method falls through to an empty list.
                String listData = jsonObject.optString("folderArr");
                return mGson.fromJson(listData, new TypeToken<List<ExamFolderBean>>() {
                }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    //考试文件夹详情
    private ExamFolderBean getExamFolder(Object object) {
        if (IUtil.isHasData(object)) {
            return mGson.fromJson(String.valueOf(object), ExamFolderBean.class);
        }
        // Missing folder detail gives null, not an empty bean, unlike the list parser's empty
        // list.
        return null;
    }
}
