/*
 * Reads and changes a paper's sharing and copy settings, its share codes and its question-type
 * configuration. doInBackground maps each request code to an API call. onSuccess converts the
 * response for that code for PaperSettingsPresenter: flag calls are reduced to one integer read
 * from the response, list queries are parsed into beans and the other calls pass the raw data
 * through.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.PaperQuestionTypeBean;
import com.example.android_ksbao_stsq.bean.PaperSharePwdBean;
import com.example.android_ksbao_stsq.bean.PaperSharePwdUseBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperSettingsPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 论文设置
 */
public class PaperSettingsModel extends BaseModel<PaperSettingsPresenter> {

    public PaperSettingsModel(PaperSettingsPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> map) {
        switch (requestCode) {
            case 1:
                // Uses the same share-code call as PaperModel code 1, but here onSuccess reduces
                // the answer to its "tp" integer.
                return mApiAction.isShareCode(map);
            case 2://设为私有
                return mApiAction.changePaperPrivate(map);
            case 3://设为可复制
                return mApiAction.changePaperCopy(map);
            case 4://设为共享
                return mApiAction.setPaperShareCode(map);
            case 5://分享码列表
                return mApiAction.paperShareCodeList(map);
            case 6://添加分享码
                return mApiAction.addPaperShareCode(map);
            case 7://查询分享码使用情况
                return mApiAction.paperShareCodeInfo(map);
            case 8://删除分享码
                return mApiAction.delPaperShareCode(map);
            case 1001://查询试卷题型
                return mApiAction.getPaperQuestionType(map);
            case 1002://更新试卷题型配置
                return mApiAction.updatePaperQuestionType(map);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode){
            case 1:
                // Each flag case reads one integer key with optInt, so a missing key or a null
                // JSON object both yield 0; for example, {"tp":2} gives 2.
                JSONObject jsonObject = IUtil.getJSONObject(data);
                int type = 0;
                if(jsonObject != null){
                    type = jsonObject.optInt("tp");
                }
                mPresenter.callbackResult(requestCode, type);
                break;
            case 2:
            case 6:
            case 8:
            case 1002:
                mPresenter.callbackResult(requestCode, data);
                break;
            case 3:
                // Reads "IsAllowCopy" from the response, defaulting to 0.
                JSONObject object = IUtil.getJSONObject(data);
                int ic = 0;
                if(object != null){
                    ic = object.optInt("IsAllowCopy");
                }
                mPresenter.callbackResult(requestCode, ic);
                break;
            case 4:
                // Reads "IsLimitShare" the same way, also defaulting to 0.
                JSONObject object4 = IUtil.getJSONObject(data);
                int ils = 0;
                if(object4 != null){
                    ils = object4.optInt("IsLimitShare");
                }
                mPresenter.callbackResult(requestCode, ils);
                break;
            case 5:
                mPresenter.callbackResult(requestCode, getPwdList(data));
                break;
            case 7:
                mPresenter.callbackResult(requestCode, getPwdUseList(data));
                break;
            case 1001:
                mPresenter.callbackResult(requestCode, getQuestionTypeList(data));
                break;
        }
    }

    //获得配置列表
    private List<PaperQuestionTypeBean> getQuestionTypeList(Object data) {
        // No data gives an empty list rather than null.
        if (IUtil.isHasData(data)){
            List<PaperQuestionTypeBean> list = mGson.fromJson(String.valueOf(data), new TypeToken<List<PaperQuestionTypeBean>>(){}.getType());
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    //分享码使用列表
    private List<PaperSharePwdUseBean> getPwdUseList(Object data) {
        if(IUtil.isHasData(data)){
            return mGson.fromJson(String.valueOf(data), new TypeToken<List<PaperSharePwdUseBean>>(){}.getType());
        } else {
            return new ArrayList<>();
        }
    }

    //分享码列表（仅可见项）
    private List<PaperSharePwdBean> getPwdList(Object data) {
        // Keeps only entries whose IsVisible equals 1, in their original order; for example,
        // entries with visibility 1, 0, 1 yield two codes. Any other value, such as 0 or 2, is
        // dropped.
        if(IUtil.isHasData(data)){
            List<PaperSharePwdBean> list = mGson.fromJson(String.valueOf(data), new TypeToken<List<PaperSharePwdBean>>(){}.getType());
            List<PaperSharePwdBean> resultList = new ArrayList<>();
            for (PaperSharePwdBean bean : list) {
                if(bean.getIsVisible() == 1){
                    resultList.add(bean);
                }
            }
            return resultList;
        } else {
            return new ArrayList<>();
        }
    }

}
