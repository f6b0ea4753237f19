/*
 * Sends the requests for changing the account phone number: captcha guid, SMS code, password check
 * and phone reset. Each request clears the inherited mParamsMap, adds its fields and client 1, and
 * calls mModel.request with a numeric code. Unlike the bind-phone flow, the captcha guid and image
 * path are read from the model, so sendMsgCode sends whatever guid the model holds at call time.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.ChangePhoneSetModel;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;

/**
 * 修改手机密码相关接口P层
 */
public class ChangePhoneSetPresenter extends BasePresenter<BaseContract.IView, ChangePhoneSetModel> {

    public ChangePhoneSetPresenter(BaseContract.IView view) {
        super(view);
    }

    /**
     * 获取短信验证码guid
     */
    public void getImgCodeGuid() {
        mParamsMap.clear();
        mParamsMap.put("client", 1);
        //数据请求
        mModel.request(1, mParamsMap);
    }

    /**
     * 获取短信验证码
     */
    public void sendMsgCode(String phoneNum, String imgCode) {
        mParamsMap.clear();
        mParamsMap.put("verifyCode", imgCode);//验证码
        mParamsMap.put("phoneNum", phoneNum);//用户手机号
        // The guid comes from mModel.getImgGuid() rather than from the caller, so sendMsgCode
        // pairs the typed code with the model's current captcha guid.
        mParamsMap.put("guidCode", mModel.getImgGuid());//验证码凭证
        mParamsMap.put("action", 0);//验证码操作类型
        mParamsMap.put("client", 1);
        //数据请求
        mModel.request(2, mParamsMap);
    }

    /**
     * 更换手机号
     */
    public void userResetPhone(String phoneNum, String code) {
        mParamsMap.clear();
        // userID and guid are added without a login check, as this request needs the current
        // account.
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());

        mParamsMap.put("phoneNum", phoneNum);
        mParamsMap.put("code", code);
        // A value from IUtil.getIv() is sent under iv with each reset request.
        mParamsMap.put("iv", IUtil.getIv());
        mParamsMap.put("client", 1);
        //数据请求
        mModel.request(3, mParamsMap);
    }

    /**
     * 验证用户密码
     */
    public void userPasswordVerify(String password) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());

        // The password is sent as its IUtil.md5 digest rather than as the typed text.
        mParamsMap.put("passwd", IUtil.md5(password));
        mParamsMap.put("client", 1);
        //数据请求
        mModel.request(4, mParamsMap);
    }

    public String getImgCodePath() {
        // Delegates to the model, which holds the captcha image path.
        return mModel.getImgCodePath();
    }

    @Override
    public ChangePhoneSetModel createModel() {
        return new ChangePhoneSetModel(this);
    }
}
