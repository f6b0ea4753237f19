/*
 * Handles question search. Codes 1 and 2 search by text and by image, 6 lists past searches and 7
 * opens one history entry. Codes 3 to 5 change a question's collection state, update its note or
 * submit feedback. Search results for codes 1, 2 and 7 are parsed into one bean type, while the
 * three edit calls pass the raw response through.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.TestSearchBean;
import com.example.android_ksbao_stsq.bean.TestSearchHistoryBean;
import com.example.android_ksbao_stsq.mvp.presenter.TestSearchPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * describe： 搜题
 */
public class TestSearchModel extends BaseModel<TestSearchPresenter> {
    public TestSearchModel(TestSearchPresenter testSearchPresenter) {
        super(testSearchPresenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> map) {
        // Any code outside 1 to 7 leaves the observable null.
        Observable<String> observable = null;
        switch (requestCode) {
            case 1:   //文字搜题
                observable = mApiAction.getTestByWord(map);
                break;
            case 2:    //图片搜题接口
                observable = mApiAction.getTestByOcr(map);
                break;
            case 3:    //收藏接口
                observable = mApiAction.changeTestCollection(map);
                break;
            case 4:    //更新笔记接口
                observable = mApiAction.updateNote(map);
                break;
            case 5:    //添加题目反馈接口
                observable = mApiAction.getTestFeedback(map);
                break;
            case 6:    //获取搜题历史记录
                observable = mApiAction.getTestSearchHistory(map);
                break;
            case 7:    //查看搜题详情
                observable = mApiAction.getTestHistoryDetail(map);
                break;
        }
        return observable;
    }

    @Override
    public void onSuccess(int requestCode, Object obj) {
        // Codes 1, 2 and 7 share one parser because their responses all map to TestSearchBean. A
        // body with no data arrives as null under the same code.
        switch (requestCode) {
            case 1:   //文字搜题
            case 2:    //图片搜题接口
            case 7:    //查看搜题详情
                mPresenter.callbackResult(requestCode, getSearchTest(obj));
                break;
            case 3:    //收藏接口
            case 4:    //更新笔记接口
            case 5:    //添加题目反馈接口
                mPresenter.callbackResult(requestCode, obj);
                break;
            case 6:    //获取搜题历史记录
                mPresenter.callbackResult(requestCode, getHistoryList(obj));
                break;
        }
    }

    /**
     * 获取搜索题
     *
     * @param object 请求的Test对象
     * @return TestSearchBean数据
     */
    private TestSearchBean getSearchTest(Object object) {
        if (IUtil.isHasData(object)) {
            return mGson.fromJson(String.valueOf(object), TestSearchBean.class);
        } else {
            return null;
        }
    }

    /**
     * 获取搜题历史记录
     *
     * @param object 请求的历史记录对象
     * @return 历史记录集合
     */
    private List<TestSearchHistoryBean> getHistoryList(Object object) {
        // No data yields a new empty list rather than null, unlike getSearchTest, so the code 6
        // callback gets a list even when there is no history.
        if (IUtil.isHasData(object)) {
            return mGson.fromJson(String.valueOf(object),
                    new TypeToken<List<TestSearchHistoryBean>>() {
                    }.getType());
        } else {
            return new ArrayList<>();
        }
    }
}
