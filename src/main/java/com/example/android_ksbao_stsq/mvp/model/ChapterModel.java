/*
 * Turns chapter requests, chosen by an integer code, into API calls and hands each reply back to
 * the ChapterPresenter under the same code. doInBackground picks the Observable for codes 1 to 6.
 * onSuccess either forwards the raw response or first parses it with Gson into a chapter list or
 * an answer-record list. Both parsers return a new empty list when IUtil.isHasData rejects the
 * response, so codes 1 and 6 reach the presenter as a list.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.ChapterBean;
import com.example.android_ksbao_stsq.bean.ChapterExercisesBean;
import com.example.android_ksbao_stsq.mvp.presenter.ChapterPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChapterModel extends BaseModel<ChapterPresenter> {
    public ChapterModel(ChapterPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int what, Map<String, Object> data) {
        switch (what) {
            case 1://章节列表
                return mApiAction.getChapterList(data);
            case 2://添加章节
                return mApiAction.addChapter(data);
            case 3://重命名
                return mApiAction.renameChapter(data);
            case 4://删除章节
                return mApiAction.delChapter(data);
            case 5://对章节排序
                return mApiAction.sortChapter(data);
            case 6://答题记录
                return mApiAction.getChapterTest(data);
            default:
                break;
        }
        // Any code outside 1 to 6 yields a null Observable.
        return null;
    }

    @Override
    public void onSuccess(int what, Object response) {
        switch (what) {
            case 1://章节列表
                mPresenter.callbackResult(what, getChapterList(response));
                break;
            case 2://添加章节
            case 3://重命名
            case 4://删除章节
            case 5://对章节排序
                // The add, rename, delete and sort replies are passed on as the raw response
                // object, with no parsing.
                mPresenter.callbackResult(what, response);
                break;
            case 6://答题记录
                mPresenter.callbackResult(what, getChapterTestList(response));
                break;
            default:
                break;
        }
    }

    //章节答题记录
    private List<ChapterExercisesBean> getChapterTestList(Object object) {
        if (IUtil.isHasData(object)) {
            return mGson.fromJson(String.valueOf(object), new TypeToken<List<ChapterExercisesBean>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    //章节列表
    private List<ChapterBean> getChapterList(Object object) {
        JSONObject jsonObject = IUtil.getJSONObject(object);
        // Both checks must pass: the response must have data and must convert to a JSONObject,
        // otherwise an empty list is returned.
        if (IUtil.isHasData(object) && jsonObject != null) {
            // The chapter list sits under the ChapterTree field; optString returns it as JSON
            // text, or an empty string when the field is missing.
            String chapterJson = jsonObject.optString("ChapterTree");
            return mGson.fromJson(chapterJson, new TypeToken<List<ChapterBean>>() {
            }.getType());
        }
        return new ArrayList<>();
    }
}
