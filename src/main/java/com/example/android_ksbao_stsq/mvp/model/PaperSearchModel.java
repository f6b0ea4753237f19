/*
 * Runs paper searches and listings and collects a paper, converting each response for
 * PaperSearchPresenter. doInBackground chooses the API call for each request code and reads the
 * stored login state for the four search kinds. onSuccess parses the response for the same code
 * into a list or a content bean before calling callbackResult.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.HotKeyWordBean;
import com.example.android_ksbao_stsq.bean.PaperSearchBean;
import com.example.android_ksbao_stsq.bean.PaperSearchContentBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperSearchPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 试卷搜索
 */
public class PaperSearchModel extends BaseModel<PaperSearchPresenter> {

    public PaperSearchModel(PaperSearchPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> map) {
        switch (requestCode) {
            case 1:
                return mApiAction.getSearchPaperRank(map);
            case 2:
                // The login state is read each time a request is built, so the same code reaches
                // either the logged-in or the no-login endpoint depending on the state at that
                // moment; codes 3 to 5 follow the same pattern.
                if(MmkvUtil.getInstance().getUserLoginState()){
                    return mApiAction.searchPaperByTitle(map);
                } else {
                    return mApiAction.searchPaperByTitleNoLogin(map);
                }
            case 3:
                if(MmkvUtil.getInstance().getUserLoginState()){
                    return mApiAction.searchPaperById(map);
                } else {
                    return mApiAction.searchPaperByIdNoLogin(map);
                }
            case 4:
                if(MmkvUtil.getInstance().getUserLoginState()){
                    return mApiAction.searchPaperByAuthor(map);
                } else {
                    return mApiAction.searchPaperByAuthorNoLogin(map);
                }
            case 5:
                if(MmkvUtil.getInstance().getUserLoginState()){
                    return mApiAction.searchPaperByKeyword(map);
                } else {
                    return mApiAction.searchPaperByKeywordNoLogin(map);
                }
            case 6:
                return mApiAction.collectPaper(map);
            case 7:
                return mApiAction.paperHotKayWord(map);
            case 8:
                return mApiAction.paperHotList(map);
            case 1001:
                return mApiAction.latestPaper(map);
        }
        // Codes not listed get null.
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode){
            case 1://搜索排行
                // Ranking, title, id, author, latest and hot-paper results all go through one
                // parser, so their responses must share the same list shape.
                mPresenter.callbackResult(requestCode, getPaperResultList(data));
                break;
            case 2://按标题搜索
            case 3://按ID搜索
            case 4://按作者搜索
            case 1001://最新论文
                mPresenter.callbackResult(requestCode, getPaperResultList(data));
                break;
            case 5://按关键字搜索
                // Keyword search alone returns a single PaperSearchContentBean, which is null when
                // IUtil.isHasData rejects data.
                mPresenter.callbackResult(requestCode, getSearchContentList(data));
                break;
            case 6://收藏试卷
                mPresenter.callbackResult(requestCode, data);
                break;
            case 7://热门关键字
                mPresenter.callbackResult(requestCode, getKeyWordResultList(data));
                break;
            case 8://热门论文
                mPresenter.callbackResult(requestCode, getPaperResultList(data));
                break;
        }
    }

    private PaperSearchContentBean getSearchContentList(Object data){
        PaperSearchContentBean searchContentBean = null;
        if(IUtil.isHasData(data)){
            searchContentBean = mGson.fromJson(String.valueOf(data), PaperSearchContentBean.class);
        }
        return searchContentBean;
    }

    /**
     * Returns an empty list rather than null when IUtil.isHasData rejects data, so callers of the
     * list codes can iterate in that case without a null check.
     */
    private List<PaperSearchBean> getPaperResultList(Object data){
        if(IUtil.isHasData(data)){
            return mGson.fromJson(String.valueOf(data), new TypeToken<List<PaperSearchBean>>(){}.getType());
        }
        return new ArrayList<>();
    }

    /**
     * Starts from an empty list and replaces it only when there is data to parse.
     */
    private List<HotKeyWordBean> getKeyWordResultList(Object data){
        List<HotKeyWordBean> list = new ArrayList<>();
        if(IUtil.isHasData(data)){
            list = mGson.fromJson(String.valueOf(data), new TypeToken<List<HotKeyWordBean>>(){}.getType());
        }
        return list;
    }

}
