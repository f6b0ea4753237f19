/*
 * Fetches the user's third-party account info under code 1 and saves it locally when the body has
 * data. Only a bound-or-not flag is reported to the presenter.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.ThirdUserInfo;
import com.example.android_ksbao_stsq.mvp.presenter.SmallProgramPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

/**
 * describe： 微信服务通知
 */
public class SmallProgramModel extends BaseModel<SmallProgramPresenter> {

    public SmallProgramModel(SmallProgramPresenter smallProgramPresenter) {
        super(smallProgramPresenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> map) {
        Observable<String> observable = null;
        switch (requestCode) {
            case 1:  //用户第三方账户信息
                observable = mApiAction.getUserThirdInfo(map);
                break;
        }
        return observable;
    }

    @Override
    public void onSuccess(int requestCode, Object obj) {
        // isBind starts false and stays false when the body is not a JSON object or has no
        // "isBind" key, since optBoolean defaults to false. Saving the info and reading the flag
        // are separate steps, so the flag is still reported when nothing was saved.
        if (requestCode == 1) {
            boolean isBind = false;
            if (IUtil.isHasData(obj)) {
                ThirdUserInfo userInfo = mGson.fromJson(String.valueOf(obj), ThirdUserInfo.class);
                MmkvUtil.getInstance().saveThirdUserInfo(userInfo);
            }
            JSONObject jsonObject = IUtil.getJSONObject(obj);
            if (jsonObject != null) {
                isBind = jsonObject.optBoolean("isBind");
            }
            mPresenter.callbackResult(requestCode, isBind);
        }
    }
}
