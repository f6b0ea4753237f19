/*
 * Runs the password-reset flow through ForgetPasswordModel. In order, it fetches an image-captcha
 * guid (1), checks that the phone number is registered (2), requests an SMS code with the image
 * code (3), and resets the password (4). The phone and image code from checkPhone, and the image
 * guid used by sendMsgCode, are held in the model between steps rather than passed between them.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.ForgetPasswordModel;
import com.example.android_ksbao_stsq.util.IUtil;

public class ForgetPasswordPresenter extends BasePresenter<BaseContract.IView, ForgetPasswordModel> {
    public ForgetPasswordPresenter(BaseContract.IView mView) {
        super(mView);
    }

    @Override
    public ForgetPasswordModel createModel() {
        return new ForgetPasswordModel(this);
    }

    /**
     * 申请获取验证码参数GUID
     */
    public void getImgCodeGuid() {
        // Sends only the client field, because no user is logged in during a reset.
        mParamsMap.clear();
        mParamsMap.put("client", 1);
        mModel.request(1, mParamsMap);
    }

    /**
     * 校验手机号是否注册过
     *
     * @param phone   电话号码
     * @param imgCode 图片验证码
     */
    public void checkPhone(String phone, String imgCode) {
        // The phone and image code are stored in the model before the registration check, so they
        // are still available when its result is handled.
        mModel.setPhone(phone);
        mModel.setImgCode(imgCode);
        mParamsMap.clear();
        mParamsMap.put("userNumber", phone);
        mParamsMap.put("client", 1);
        mModel.request(2, mParamsMap);
    }

    /**
     * 申请发送短信验证码
     *
     * @param phone   电话号码
     * @param imgCode 图形验证码
     */
    public void sendMsgCode(String phone, String imgCode) {
        mParamsMap.clear();
        mParamsMap.put("verifyCode", imgCode);
        mParamsMap.put("phoneNum", phone);
        // The guid comes from the model, not from the caller, so it must already hold the guid
        // from the image-captcha request. action 0 is sent as a fixed value.
        mParamsMap.put("guidCode",  mModel.getImgGuid());
        mParamsMap.put("action", 0);
        mParamsMap.put("client", 1);
        mModel.request(3, mParamsMap);
    }

    /**
     * 确认重置
     *
     * @param phone       电话号码
     * @param code        短信验证码
     * @param newPassword 新密码
     */
    public void userResetPwd(String phone, String code, String newPassword) {
        mParamsMap.clear();
        mParamsMap.put("userNumber", phone);
        mParamsMap.put("code", code);
        // The new password is sent as its MD5 hash from IUtil.md5; the plain text is not put in
        // the parameters.
        mParamsMap.put("passWord", IUtil.md5(newPassword));
        mParamsMap.put("client", 1);
        mModel.request(4, mParamsMap);
    }

    public String getImgCodePath() {
        // The image-captcha path is kept by the model, so the view reads it here instead of
        // getting it in a callback.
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
}
