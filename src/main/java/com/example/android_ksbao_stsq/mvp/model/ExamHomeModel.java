/*
 * Maps numeric request codes for an exam's home screen to API calls and turns each successful
 * response into the value its presenter expects. doInBackground picks the Observable for a code.
 * onSuccess, called with the same code, either passes the raw response on or parses it first into
 * a question-type list, a share image address, a share-code bean or a device-limit string. The two
 * switches must stay in step: a code added to one but not the other is either never sent or never
 * reported back.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.ExamCheatBean;
import com.example.android_ksbao_stsq.bean.ExamQuestionTypeBean;
import com.example.android_ksbao_stsq.bean.ExamShareCodeBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamHomepagePresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamHomeModel extends BaseModel<ExamHomepagePresenter>{

    public ExamHomeModel(ExamHomepagePresenter examHomepagePresenter) {
        super(examHomepagePresenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> parameter) {
        // Codes not listed here produce null instead of an Observable.
        switch (requestCode){
            case 6:
                return mApiAction.delExam(parameter);
            case 7:
                return mApiAction.renameExam(parameter);
            case 4:
                return mApiAction.getExamQuestionType(parameter);
            case 5:
                return mApiAction.updateExamQuestionType(parameter);
            case 1:
                return mApiAction.getExamResultSettings(parameter);
            case 2:
                return mApiAction.setLookError(parameter);
            case 3:
                return mApiAction.setLookDetail(parameter);
            case 1001:
                return mApiAction.getShareExam(parameter);
            case 1002:
                return mApiAction.getUserOwnShareExam(parameter);
            case 1003:
                return mApiAction.getExamShareCode(parameter);
            case 1004:
                return mApiAction.getCheatConfig(parameter);
            default:
                return null;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object responseData) {
        // Codes 1, 2, 3, 5, 6 and 7 hand the unparsed response straight to the presenter; the
        // others go through a parser below.
        switch (requestCode){
            case 6:
            case 7:
            case 2:
            case 3:
            case 5:
            case 1:
                mPresenter.callbackResult(requestCode, responseData);
                break;
            case 4:
                mPresenter.callbackResult(requestCode, getQuestionTypeList(responseData));
                break;
            case 1001:
                mPresenter.callbackResult(requestCode, getShareExamImg(responseData));
                break;
            case 1002:
                mPresenter.callbackResult(requestCode, getOwnShareExamImg(responseData));
                break;
            case 1003:
                mPresenter.callbackResult(requestCode, getExamShareCode(responseData));
                break;
            case 1004:
                mPresenter.callbackResult(requestCode, getCheatConfig(responseData));
                break;
        }
    }

    /**
     * Unlike the other parsers this one is public; it returns the bean's device-limit value, or
     * null when there is no data or Gson yields no bean.
     */
    public String getCheatConfig(Object o) {
        if (IUtil.isHasData(o)){
            ExamCheatBean bean = mGson.fromJson(String.valueOf(o), ExamCheatBean.class);
            if (bean == null) return null;
            return bean.getDeviceLimit();
        }
        return null;
    }

    private ExamShareCodeBean getExamShareCode(Object o) {
        if (IUtil.isHasData(o)){
            return mGson.fromJson(String.valueOf(o), ExamShareCodeBean.class);
        }
        return null;
    }

    /**
     * Builds the image address from the "qrcode" field by deleting every "public/" in it and
     * putting a fixed host in front; for example "public/qr/7.png" becomes that host followed by
     * "qr/7.png". A missing field leaves just the host, and an unparseable object falls through to
     * the empty string.
     */
    private String getShareExamImg(Object o) {
        String img = "";
        if (IUtil.isHasData(o)){
            JSONObject object = null;
            try {
                object = new JSONObject(String.valueOf(o));
                String qrcode = object.optString("qrcode");
                return "https://quiz-api.example/" + qrcode.replace("public/","");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return img;
    }
    /**
     * Works like getShareExamImg but reads the "thirdqrcode" field; request code 1002 uses it.
     */
    private String getOwnShareExamImg(Object o) {
        String img = "";
        if (IUtil.isHasData(o)){
            JSONObject object = null;
            try {
                object = new JSONObject(String.valueOf(o));
                String qrcode = object.optString("thirdqrcode");
                return "https://quiz-api.example/" + qrcode.replace("public/","");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return img;
    }

    /**
     * Starts with an empty list so callers get a list, not null, when the response is absent or is
     * a bare "{}" or "[]".
     */
    private List<ExamQuestionTypeBean> getQuestionTypeList(Object o) {
        List<ExamQuestionTypeBean> list = new ArrayList<>();
        if (IUtil.isNoEmpty(o) && !"{}".equals(String.valueOf(o))
                && !"[]".equals(String.valueOf(o))) {
            list = mGson.fromJson(String.valueOf(o), new TypeToken<List<ExamQuestionTypeBean>>() {
            }.getType());
        }
        return list;
    }
}
