/*
 * Runs the password-reset flow: request 1 fetches an image-code id, request 2 checks that the
 * phone is registered, request 3 sends the SMS code and request 4 submits the new password. The
 * model keeps the image id, the typed image code and the phone between calls. setPhone and
 * setImgCode must be called before request 2 succeeds, because a successful check goes straight on
 * to presenter.sendMsgCode with those stored values.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.mvp.presenter.ForgetPasswordPresenter;
import com.example.android_ksbao_stsq.network.ApiException;
import com.example.android_ksbao_stsq.network.BaseObserver;
import com.example.android_ksbao_stsq.network.RxUtil;
import com.example.android_ksbao_stsq.util.IUtil;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

public class ForgetPasswordModel extends BaseModel<ForgetPasswordPresenter>{

    /**
     * Filled from request 1's response; it is returned to the presenter and also used by
     * getImgCodePath.
     */
    private String imgGuid;
    private String imgCode;
    private String phone;

    public ForgetPasswordModel(ForgetPasswordPresenter forgetPasswordPresenter) {
        super(forgetPasswordPresenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> parameter) {
        switch (requestCode){
            case 1:
                return mApiAction.getImgCodeGuid(parameter);
            case 3:
                return mApiAction.sendSmsCode(parameter);
            case 4:
                return mApiAction.userForgetPassword(parameter);
        }
        return null;
    }

    @Override
    public boolean onIntercept(int requestCode, Map<String, Object> parameter) {
        switch (requestCode){
            case 2:
                mApiAction.userIsRegistered(parameter)
                        .compose(RxUtil.rxScheduleThread())
                        .safeSubscribe(new BaseObserver<String>(){
                            @Override
                            public void onNext(String response) {
                                ForgetPasswordModel.this.onSuccess(requestCode, response);
                                Timber.tag("验证手机号").i(response);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Tags an ApiException with this request code before passing it to
                                // onFailure, so the failure can be traced to the registration
                                // check.
                                if (e instanceof ApiException) {
                                    ((ApiException) e).setStatus(requestCode);
                                }
                                ForgetPasswordModel.this.onFailure(requestCode, e);
                            }
                        });
                return true;
        }
        return super.onIntercept(requestCode, parameter);
    }

    @Override
    public void onSuccess(int requestCode, Object responseData) {
        switch (requestCode){
            case 1:
                setImgGuid(responseData);
                mPresenter.callbackResult(requestCode, getImgGuid());
                break;
            case 2:
                // A status of 200 starts the SMS step without telling the presenter about request
                // 2. Any other status hands the raw response over, and an empty object is dropped
                // with no callback.
                JSONObject jsonObject = IUtil.getJSONObject(responseData);
                if (IUtil.isNoEmpty(jsonObject)){
                    if (jsonObject.optInt("status") == 200){
                        mPresenter.sendMsgCode(getPhone(), getImgCode());
                    }else {
                        mPresenter.callbackResult(requestCode, responseData);
                    }
                }
                break;
            case 3:
            case 4:
                mPresenter.callbackResult(requestCode, responseData);
        }
    }

    @Override
    public void onFailure(int requestCode, Throwable throwable) {
        super.onFailure(requestCode, throwable);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }

    /**
     * Casts the response directly, so a response that is not a String throws ClassCastException
     * here.
     */
    public void setImgGuid(Object imgGuid) {
        this.imgGuid = (String) imgGuid;
    }

    /**
     * These getters turn a null field into "", so sendMsgCode and getImgCode never receive null
     * from them.
     */
    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getImgCode() {
        return imgCode == null ? "" : imgCode;
    }

    public String getImgGuid() {
        return imgGuid == null ? "" : imgGuid;
    }

    public String getImgCodePath(){
        return mApiAction.getImgCode(getImgGuid());
    }
}
