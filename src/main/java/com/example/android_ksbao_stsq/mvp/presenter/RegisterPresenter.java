/*
 * Builds request parameter maps for the registration screen and hands them to RegisterModel with a
 * numeric request code: 1 fetches an image-code guid, 2 checks a phone number, 3 sends an SMS
 * code, 4 registers, 5 logs in, and 6 goes through requestNetwork with the stored session. Each
 * builder clears the shared mParamsMap first, so keys from an earlier request never reach a later
 * one. Results and errors come back through callbackResult and onError, which here only pass them
 * to BasePresenter.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import android.os.Build;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.RegisterModel;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.Map;

/**
 * 类:RegisterPresenter.java
 */
public class RegisterPresenter extends BasePresenter<BaseContract.IView, RegisterModel> {

    /**
     * 构造方法
     *
     * @param mView
     */
    public RegisterPresenter(BaseContract.IView mView) {
        super(mView);
    }

    @Override
    public void requestNetwork(int requestCode, Map<String, Object> mParams) {
        // Only code 6 is handled here. The passed mParams map is not read, and any other code
        // sends nothing.
        if (requestCode == 6) {
            mParamsMap.clear();
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
            mParamsMap.put("client", 1);
            mModel.request(requestCode, mParamsMap);
        }
    }

    /**
     * 获取图形验证码guid
     */
    public void getImgCodeGuid() {
        mParamsMap.clear();
        mParamsMap.put("client", 1);
        mModel.request(1, mParamsMap);
    }

    /**
     * 检查手机号
     */
    public void checkPhone(String phone, String imgCode) {
        // The phone and image code are stored on the model as well as sent, so they stay on the
        // model after this call.
        mModel.setPhone(phone);
        mModel.setImgCode(imgCode);
        mParamsMap.clear();
        mParamsMap.put("userNumber", phone);
        mParamsMap.put("client", 1);
        mModel.request(2, mParamsMap);
    }

    /**
     * 获取短信验证码
     */
    public void sendMsgCode(String phone, String msgCode) {
        mParamsMap.clear();
        mParamsMap.put("verifyCode", msgCode);
        mParamsMap.put("phoneNum", phone);
        // The guid is read from whatever the model currently holds rather than passed in. The
        // msgCode argument goes out under the verifyCode key.
        mParamsMap.put("guidCode", mModel.getImgGuid());
        mParamsMap.put("action", 1);
        mParamsMap.put("client", 1);
        mModel.request(3, mParamsMap);
    }

    /**
     * 用户注册
     */
    public void userRegister(String phone, String msgCode, String pwd, String inviteCode) {
        mModel.setPhone(phone);
        mModel.setPwd(pwd);
        mParamsMap.clear();
        mParamsMap.put("userNumber", phone);
        mParamsMap.put("code", msgCode);
        mParamsMap.put("parentID", -1);
        // Only the IUtil.md5 result of the password is sent, while setPwd above keeps the plain
        // value on the model.
        mParamsMap.put("passWord", IUtil.md5(pwd));
        mParamsMap.put("phoneSN", MmkvUtil.getInstance().getUuid());

        // An invite code is added only when it is non-null and non-empty, so an empty string
        // leaves the key out entirely.
        if (inviteCode != null && inviteCode.length() > 0) {
            mParamsMap.put("inviteCode", inviteCode);
        }

        mParamsMap.put("brand", Build.BRAND);
        mParamsMap.put("model", Build.MODEL);
        mParamsMap.put("registerSource", MmkvUtil.getInstance().getAppChannel());
        mParamsMap.put("client", 1);
        mModel.request(4, mParamsMap);
    }

    /**
     * 用户登录
     */
    public void userLogin(String userName, String pwd) {
        mParamsMap.clear();
        mParamsMap.put("userNumber", userName);
        mParamsMap.put("passWord", IUtil.md5(pwd));
        mParamsMap.put("client", 1);
        mModel.request(5, mParamsMap);
    }

    /**
     * 获取 图形验证码
     */
    public String getImgCodePath() {
        return mModel.getImgCodePath();
    }

    @Override
    public void callbackResult(int requestCode, Object result) {
        super.callbackResult(requestCode, result);
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        super.onError(requestCode, e);
    }

    @Override
    public RegisterModel createModel() {
        return new RegisterModel(this);
    }
}
