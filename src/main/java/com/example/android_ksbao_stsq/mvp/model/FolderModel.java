/*
 * Fetches a user's paper folders and moves papers into a folder. The folder-list response holds
 * separate arrays, and getFolderList asks the presenter for its current type to decide which array
 * to parse. The presenter's type must therefore be set before request 1 completes.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.FolderArrBean;
import com.example.android_ksbao_stsq.mvp.presenter.FolderPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FolderModel extends BaseModel<FolderPresenter>{


    public FolderModel(FolderPresenter folderPresenter) {
        super(folderPresenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> parameter) {
        switch (requestCode){
            case 1:
                return mApiAction.userAllPaper(parameter);
            case 2:
                return mApiAction.movePaperToFolder(parameter);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object responseData) {
        switch (requestCode){
            case 1:
                mPresenter.callbackResult(requestCode, getFolderList(responseData));
                break;
            case 2:
                // The move result goes back to the presenter unparsed.
                mPresenter.callbackResult(requestCode, responseData);
                break;
        }
    }

    /**
     * Starts empty, so a response without data, or a presenter type other than 0 or 1, returns an
     * empty list.
     */
    private List<FolderArrBean> getFolderList(Object o) {
        List<FolderArrBean> list = new ArrayList<>();
        if (IUtil.isHasData(o)){
            try {
                JSONObject jsonObject = new JSONObject(String.valueOf(o));
                String result = "";
                // type 0: own folders, type 1: collected folders
                if (mPresenter.getType() == 0){
                    // If the chosen key is missing, optString gives "" and Gson returns null for
                    // it, so the caller receives null instead of the empty list.
                    result = jsonObject.optString("folderArrSelf");
                    list = mGson.fromJson(result, new TypeToken<List<FolderArrBean>>() {
                    }.getType());
                } else if (mPresenter.getType() == 1){
                    result = jsonObject.optString("folderArrCollect");
                    list = mGson.fromJson(result, new TypeToken<List<FolderArrBean>>() {
                    }.getType());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }
}
