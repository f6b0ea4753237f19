/*
 * Sends paper-store requests chosen by a numeric tag and converts each response for the presenter.
 * Tags 1 to 4 return ranked or searched store papers, and 5 to 7 return account and flow data.
 * Tags 1001 to 1003 cover publishing paid papers, and 2001 to 2004 cover identity checks. Tags
 * 1001, 2003 and 2004 pass the raw response through unparsed.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.AuthenticationBean;
import com.example.android_ksbao_stsq.bean.PaperMallBean;
import com.example.android_ksbao_stsq.bean.PaperPublishBean;
import com.example.android_ksbao_stsq.bean.UserAccountBean;
import com.example.android_ksbao_stsq.bean.UserAccountFlowBean;
import com.example.android_ksbao_stsq.bean.UserAccountFlowDetailBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperMallPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaperMallModel extends BaseModel<PaperMallPresenter> {
    public PaperMallModel(PaperMallPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int tag, Map<String, Object> params) {
        switch (tag){
            case 1:
                return mApiAction.paperStoreSaleRank(params);
            case 2:
                return mApiAction.paperStoreScoreRank(params);
            case 3:
                return mApiAction.paperStoreTimeRank(params);
            case 4:
                return mApiAction.searchPaidPaper(params);
            case 5:
                return mApiAction.userAccount(params);
            case 6:
                return mApiAction.flowList(params);
            case 7:
                return mApiAction.flowDetail(params);
            case 1001:
                return mApiAction.pushPaidPaper(params);
            case 1002:
                return mApiAction.canPaidPaper(params);
            case 1003:
                return mApiAction.userPaidPaper(params);
            case 2001:
                return mApiAction.identifyInfo(params);
            case 2002:
                return mApiAction.sendIdentifyPhoto(params);
            case 2003:
                return mApiAction.sendIdentifyInfo(params);
            case 2004:
                return mApiAction.sendIdentifySupplement(params);
        }
        return null;
    }

    @Override
    public void onSuccess(int tag, Object t) {
        switch (tag){
            case 1:
            case 2:
            case 3:
            case 4:
                mPresenter.callbackResult(tag, getRankList(t));
                break;
            case 5:
                mPresenter.callbackResult(tag, getAccount(t));
                break;
            case 6:
                mPresenter.callbackResult(tag, getFlowList(t));
                break;
            case 7:
                mPresenter.callbackResult(tag, getFlowDetail(t));
                break;
            case 1001:
            case 2003:
            case 2004:
                mPresenter.callbackResult(tag, t);
                break;
            case 1002:
            case 1003:
                mPresenter.callbackResult(tag, getPaperList(t));
                break;
            case 2001:
                mPresenter.callbackResult(tag, getAuthentication(t));
                break;
            case 2002:
                mPresenter.callbackResult(tag, getPhotoPath(t));
                break;
        }
    }

    /**
     * Returns null when there is no data, as getFlowDetail and getAccount do, while the list
     * parsers return empty lists.
     */
    private AuthenticationBean getAuthentication(Object t) {
        if (IUtil.isHasData(t)){
            return mGson.fromJson(String.valueOf(t), AuthenticationBean.class);
        }
        return null;
    }

    /**
     * Extracts the "fileName" field from the upload reply; getString throws if the field is
     * missing, and that case, like bad JSON or no data, returns an empty string.
     */
    public String getPhotoPath(Object t){
        if (IUtil.isHasData(t)){
            try {
                JSONObject obj = new JSONObject(String.valueOf(t));
                return obj.getString("fileName");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Shared by tags 1002 and 1003, so both lists of papers have the same bean type.
     */
    private List<PaperPublishBean> getPaperList(Object t) {
        if (IUtil.isHasData(t)){
            return mGson.fromJson(String.valueOf(t), new TypeToken<List<PaperPublishBean>>(){}.getType());
        }
        return new ArrayList<>();
    }

    private UserAccountFlowDetailBean getFlowDetail(Object t) {
        if (IUtil.isHasData(t)){
            return mGson.fromJson(String.valueOf(t), UserAccountFlowDetailBean.class);
        }
        return null;
    }

    private List<UserAccountFlowBean> getFlowList(Object t) {
        if (IUtil.isHasData(t)){
            return mGson.fromJson(String.valueOf(t), new TypeToken<List<UserAccountFlowBean>>(){}.getType());
        }
        return new ArrayList<>();
    }

    private UserAccountBean getAccount(Object t) {
        if (IUtil.isHasData(t)){
            return mGson.fromJson(String.valueOf(t), UserAccountBean.class);
        }
        return null;
    }

    /**
     * Used for sale, score and time rankings and for search; an empty result gives an empty list,
     * not null.
     */
    private List<PaperMallBean> getRankList(Object t) {
        if (IUtil.isHasData(t)){
            return mGson.fromJson(String.valueOf(t), new TypeToken<List<PaperMallBean>>(){}.getType());
        }
        return new ArrayList<>();
    }
}
