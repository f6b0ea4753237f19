/*
 * Sends exercise-record requests chosen by a numeric tag and converts each response into the type
 * the presenter expects. Tags 1 to 3 give lists of PaperExerciseBean, and tags 4, 5 and 1001 give
 * lists of TestExerciseBean. Tag 7 gives an int limit, while tags 6 and 8 pass the raw response
 * through.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.PaperExerciseBean;
import com.example.android_ksbao_stsq.bean.TestExerciseBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperExercisePresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaperExerciseModel extends BaseModel<PaperExercisePresenter> {
    public PaperExerciseModel(PaperExercisePresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int tag, Map<String, Object> params) {
        switch (tag){
            case 1:
                return mApiAction.userAllError(params);
            case 2:
                return mApiAction.userAllCollectionTest(params);
            case 3:
                return mApiAction.userAllNote(params);
            case 4:
                return mApiAction.userCollectionTest(params);
            case 5:
                return mApiAction.userNote(params);
            case 6:
                return mApiAction.delNote(params);
            case 7:
                return mApiAction.getUserErrorSettings(params);
            case 8:
                return mApiAction.saveUserErrorSettings(params);
            case 1001:
                return mApiAction.userErrorTest(params);
        }
        return null;
    }

    @Override
    public void onSuccess(int tag, Object t) {
        switch (tag){
            case 1:
            case 2:
            case 3:
                mPresenter.callbackResult(tag, getPaperExercise(t));
                break;
            case 4:
            case 5:
                mPresenter.callbackResult(tag, getTestExercise(t));
                break;
            case 6:
            case 8:
                mPresenter.callbackResult(tag, t);
                break;
            case 7:
                mPresenter.callbackResult(tag, getLimit(t));
                break;
            case 1001:
                mPresenter.callbackResult(tag, getTestExercise(t));
                break;
        }
    }

    /**
     * Returns 0 when there is no data, when the JSON cannot be parsed, or when the key is absent,
     * since optInt gives 0 for a missing "limit"; for {"limit":30} it returns 30.
     */
    private int getLimit(Object t) {
        if (IUtil.isHasData(t)){
            try {
                JSONObject obj = new JSONObject(String.valueOf(t));
                return obj.optInt("limit");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Gson runs only when the response is non-empty and is not the literal "{}" or "[]"; otherwise
     * it returns an empty list.
     */
    private List<PaperExerciseBean> getPaperExercise(Object t){
        if (IUtil.isNoEmpty(t) && !"{}".equals(String.valueOf(t)) && !"[]".equals(String.valueOf(t))){
            return mGson.fromJson(String.valueOf(t), new TypeToken<List<PaperExerciseBean>>(){}.getType());
        }
        return new ArrayList<>();
    }

    /**
     * Applies the same guard as getPaperExercise, so an empty response yields an empty list rather
     * than null.
     */
    private List<TestExerciseBean> getTestExercise(Object t){
        if (IUtil.isNoEmpty(t) && !"{}".equals(String.valueOf(t)) && !"[]".equals(String.valueOf(t))){
            return mGson.fromJson(String.valueOf(t), new TypeToken<List<TestExerciseBean>>(){}.getType());
        }
        return new ArrayList<>();
    }
}
