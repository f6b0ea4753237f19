/*
 * Maps seven integer status codes for the paper leaderboard to API requests, then turns each reply
 * into what TopPaperBoardPresenter receives. doInBackground picks the request by status. onSuccess
 * parses the reply for that same status with Gson and hands the result to callbackResult under
 * that status, so one number ties together the request, the parsing and the callback. Statuses 1,
 * 2 and 4 share one list parser, 3 has its own, 5 and 6 pass the raw reply through, and 7 yields
 * share data. Failures go to the base handler except for sharing.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.PaperMallBean;
import com.example.android_ksbao_stsq.bean.PaperSearchBean;
import com.example.android_ksbao_stsq.bean.TopPaperBoardBean;
import com.example.android_ksbao_stsq.bean.TopPaperShareBean;
import com.example.android_ksbao_stsq.mvp.presenter.TopPaperBoardPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 试卷排行榜
 */
public class TopPaperBoardModel extends BaseModel<TopPaperBoardPresenter> {
    public TopPaperBoardModel(TopPaperBoardPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int status, Map<String, Object> map) {
        // Statuses 1 to 7 each select one endpoint, and the map is forwarded unchanged as the
        // request parameters.
        switch (status) {
            case 1:
                //获取最新试卷
                return mApiAction.latestPaper(map);
            case 2:
                //免费试卷排行榜
                return mApiAction.freePaperDefaultList(map);
            case 3:
                //付费试卷排行榜
                return mApiAction.paperStoreSaleRank(map);
            case 4:
                //搜索试卷排行榜
                return mApiAction.getSearchPaperRank(map);
            case 5:
                //点赞
                return mApiAction.paperBoardClick(map);
            case 6:
                //收藏
                return mApiAction.paperBoardCollect(map);
            case 7:
                //分享
                return mApiAction.paperBoardShare(map);
        }
        // Any other status gets null, so this method builds no request for it.
        return null;
    }

    @Override
    public void onSuccess(int status, Object obj) {
        switch (status) {
            // Latest, free and search rankings share one parser because their replies are read as
            // the same element type; paid ranking (status 3) is read as a different type.
            case 1:
            case 2:
            case 4:
                List<TopPaperBoardBean> topPaperBoardBeans = getPaperLastList(obj);
                mPresenter.callbackResult(status, topPaperBoardBeans);
                break;
            case 3:
                List<TopPaperBoardBean> topPaperBoardPaidList = getPaidList(obj);
                mPresenter.callbackResult(status, topPaperBoardPaidList);
                break;
            // Like and collect replies are handed on as the raw object, without parsing.
            case 5:
            case 6:
                mPresenter.callbackResult(status, obj);
                break;
            case 7:
                List<TopPaperShareBean> shareData = getShareData(obj);
                mPresenter.callbackResult(status, shareData);
                break;
        }
    }

    @Override
    public void onFailure(int status, Throwable throwable) {
        // A failed share stops here, so the base onFailure is never called for status 7.
        if (status == 7) {
            return;
        }
        super.onFailure(status, throwable);
    }

    private List<TopPaperShareBean> getShareData(Object obj) {
        // When IUtil.isHasData finds no data, a new empty list is returned instead of null, so the
        // status 7 callback always receives a list.
        if (IUtil.isHasData(obj)) {
            Type type = new TypeToken<List<TopPaperShareBean>>() {
            }.getType();
            return mGson.fromJson(String.valueOf(obj), type);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 最新试卷、搜索、免费试卷
     */
    private List<TopPaperBoardBean> getPaperLastList(Object obj) {
        // The TypeToken subclass keeps the generic element type PaperSearchBean at runtime so Gson
        // can build the list; empty replies give an empty list.
        if (IUtil.isHasData(obj)) {
            Type type = new TypeToken<List<PaperSearchBean>>() {
            }.getType();
            return mGson.fromJson(String.valueOf(obj), type);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 付费试卷列表
     */
    private List<TopPaperBoardBean> getPaidList(Object obj) {
        // Follows the same pattern as the latest/free/search parser, but uses PaperMallBean as the
        // element type.
        if (IUtil.isHasData(obj)) {
            Type type = new TypeToken<List<PaperMallBean>>() {
            }.getType();
            return mGson.fromJson(String.valueOf(obj), type);
        } else {
            return new ArrayList<>();
        }
    }
}
