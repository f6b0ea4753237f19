/*
 * Sends paper comment requests chosen by a numeric tag and parses their responses. Tags 1, 4 and 5
 * pass the raw response to the presenter. Tag 2 is parsed into a list of comments and tag 3 into a
 * single user comment.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.PaperCommentBean;
import com.example.android_ksbao_stsq.bean.UserPaperCommentBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperCommentPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaperCommentModel extends BaseModel<PaperCommentPresenter> {
    public PaperCommentModel(PaperCommentPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int tag, Map<String, Object> params) {
        switch (tag){
            case 1:
                return mApiAction.updatePaperIntro(params);
            case 2:
                return mApiAction.paperRatingList(params);
            case 3:
                return mApiAction.ratingInfo(params);
            case 4:
                return mApiAction.sandPaperRatingInfo(params);
            case 5:
                return mApiAction.delPaperRating(params);
        }
        return null;
    }

    @Override
    public void onSuccess(int tag, Object t) {
        switch (tag){
            case 1:
            case 4:
            case 5:
                mPresenter.callbackResult(tag, t);
                break;
            case 2:
                mPresenter.callbackResult(tag, getCommentList(t));
                break;
            case 3:
                mPresenter.callbackResult(tag, getUserComment(t));
                break;
        }
    }

    /**
     * Returns null when IUtil.isHasData rejects the response, so the presenter must handle a
     * missing comment.
     */
    private UserPaperCommentBean getUserComment(Object t) {
        if (IUtil.isHasData(t)){
            return mGson.fromJson(String.valueOf(t), UserPaperCommentBean.class);
        }
        return null;
    }

    /**
     * Returns an empty list rather than null when there is no data.
     */
    public List<PaperCommentBean> getCommentList(Object t){
        if (IUtil.isHasData(t)){
            return mGson.fromJson(String.valueOf(t), new TypeToken<List<PaperCommentBean>>(){}.getType());
        }
        return new ArrayList<>();
    }
}
