/*
 * Handles the followed-author screen: listing followed authors, loading one author's profile and
 * games, following, shielding shares and collecting papers. doInBackground maps each request code
 * to an API call, and onSuccess parses the response for that code. Follow and shield results come
 * back as int flags, each read from one JSON key, while collecting returns the raw response.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.AuthorBean;
import com.example.android_ksbao_stsq.bean.ExamGameBean;
import com.example.android_ksbao_stsq.bean.FollowAuthorBean;
import com.example.android_ksbao_stsq.mvp.presenter.FollowAuthorPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowAuthorModel extends BaseModel<FollowAuthorPresenter>{

    public FollowAuthorModel(FollowAuthorPresenter followAuthorPresenter) {
        super(followAuthorPresenter);
    }


    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> parameter) {
        switch (requestCode){
            case 1:
                return mApiAction.followList(parameter);
            case 2:
                return mApiAction.getAuthorInfo(parameter);
            case 3:
                return mApiAction.shieldShare(parameter);
            case 4:
                return mApiAction.followAuthor(parameter);
            case 5:
                return mApiAction.collectPaper(parameter);
            case 1001:
                return mApiAction.getAuthorGames(parameter);

        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object responseData) {
        switch (requestCode){
            case 1:
                mPresenter.callbackResult(requestCode, getAuthorList(responseData));
                break;
            case 2:
                mPresenter.callbackResult(requestCode, getAuthorInfo(responseData));
                break;
            case 3:
                mPresenter.callbackResult(requestCode, getShieldShare(responseData));
                break;
            case 4:
                mPresenter.callbackResult(requestCode, getFollowResult(responseData));
                break;
            case 5:
                mPresenter.callbackResult(requestCode, responseData);
                break;
            case 1001:
                mPresenter.callbackResult(requestCode, getGamesResult(responseData));
                break;
        }
    }

    /**
     * Returns the "FollowStatus" int. Empty data, an unparseable body or a missing key all fall
     * back to 0, so a failed read looks the same as a status of 0.
     */
    private int getFollowResult(Object o) {
        if (IUtil.isHasData(o)){
            try {
                JSONObject object = new JSONObject(String.valueOf(o));
                return object.getInt("FollowStatus");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Uses the same fallback as getFollowResult, reading "isShield".
     */
    private int getShieldShare(Object o) {
        if (IUtil.isHasData(o)){
            try {
                JSONObject object = new JSONObject(String.valueOf(o));
                return object.getInt("isShield");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }


    /**
     * Returns null when there is no data, so request 2 reports null, not an empty AuthorBean.
     */
    private AuthorBean getAuthorInfo(Object o) {
        AuthorBean bean = null;
        if (IUtil.isHasData(o)){
            bean = mGson.fromJson(String.valueOf(o), AuthorBean.class);
        }
        return bean;
    }

    /**
     * Parses the author's games as ExamGameBean, a different type from the match list in
     * ExamModel, and leaves the empty list when there is no data.
     */
    private List<ExamGameBean> getGamesResult(Object o) {
        List<ExamGameBean> list = new ArrayList<>();
        if (IUtil.isHasData(o)){
            list = mGson.fromJson(String.valueOf(o), new TypeToken<List<ExamGameBean>>() {
            }.getType());
        }
        return list;
    }

    /**
     * Checks "{}" and "[]" explicitly on top of the emptiness test, so both of those bodies yield
     * the prepared empty list.
     */
    private List<FollowAuthorBean> getAuthorList(Object o) {
        List<FollowAuthorBean> list = new ArrayList<>();
        if (IUtil.isNoEmpty(o) && !"{}".equals(String.valueOf(o))
                && !"[]".equals(String.valueOf(o))) {
            list = mGson.fromJson(String.valueOf(o), new TypeToken<List<FollowAuthorBean>>() {
            }.getType());
        }
        return list;
    }
}
