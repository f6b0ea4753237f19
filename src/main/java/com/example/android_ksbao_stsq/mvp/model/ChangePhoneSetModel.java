/*
 * Supports the change-phone flow: types 1–4 request an image-code guid, an SMS code, the new-phone
 * check and the old-phone password check. The guid from type 1 is kept in imgGuid so
 * getImgCodePath can build the image-code address from it afterwards.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.mvp.presenter.ChangePhoneSetPresenter;

import io.reactivex.Observable;

import java.util.Map;

public class ChangePhoneSetModel extends BaseModel<ChangePhoneSetPresenter> {
    /**
     * Null until a type 1 request succeeds; getImgGuid reports that state as "".
     */
    private String imgGuid;

    public ChangePhoneSetModel(ChangePhoneSetPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int requestType, Map<String, Object> map) {
        Observable<String> observable = null;
        switch (requestType) {
            case 1: // 获取图片验证guid
                observable = mApiAction.getImgCodeGuid(map);
                break;
            case 2: // 获取短信验证码
                observable = mApiAction.sendSmsCode(map);
                break;
            case 3: // 新手机验证
                observable = mApiAction.userChangePhone(map);
                break;
            case 4: // 旧手机验证
                observable = mApiAction.userPasswordVerify(map);
                break;

        }
        return observable;
    }

    @Override
    public void onSuccess(int requestType, Object result) {
        switch (requestType) {
            case 1: // 获取图片验证guid
                // Stored before the callback so code reacting to type 1 can call getImgCodePath at
                // once.
                setImgGuid(result);
                mPresenter.callbackResult(requestType, getImgGuid());
                break;
            case 2: // 获取短信验证码
            case 3: // 新手机验证
            case 4: // 旧手机验证
                mPresenter.callbackResult(requestType, result);
                break;

        }
    }

    public void setImgGuid(Object result) {
        // The cast needs a String result; any other type throws ClassCastException.
        imgGuid = (String) result;
    }

    public String getImgGuid() {
        if(imgGuid == null) {
            return "";
        }
        return imgGuid;
    }
    public String getImgCodePath() {
        // Before type 1 succeeds this passes "" to getImgCode.
        return mApiAction.getImgCode(getImgGuid());
    }

}
