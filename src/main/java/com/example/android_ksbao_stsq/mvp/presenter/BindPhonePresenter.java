/*
 * Builds the requests for tying a WeChat login to a phone account: fetching a captcha guid,
 * sending an SMS code, and binding by SMS code or by password. It also forms the captcha image
 * address. Each request clears the inherited mParamsMap, fills it from the arguments, adds client
 * 1 and calls mModel.request with a numeric code. sendMsgCode receives the captcha guid and typed
 * code as arguments rather than reading them from the model.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import android.os.Build;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.WeChatLoginBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.BindPhoneModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

/**
 * 绑定手机相关接口P层
 */
public class BindPhonePresenter extends BasePresenter<BaseContract.IView, BindPhoneModel> {

    public BindPhonePresenter(BaseContract.IView view) {
        super(view);
    }

    /**
     * 获取短信验证码guid
     */
    public void getImgCodeGuid() {
        mParamsMap.clear();
        // Only client is sent, since fetching a captcha guid needs no user identity.
        mParamsMap.put("client", 1);
        //数据请求
        mModel.request(1, mParamsMap);
    }

    /**
     * 获取短信验证码
     */
    public void sendMsgCode(String phoneNum, String imgCode, String imgGuid) {
        mParamsMap.clear();
        // The typed captcha and its guid travel together under verifyCode and guidCode, so both
        // must come from the same captcha image.
        mParamsMap.put("verifyCode", imgCode);//验证码
        mParamsMap.put("phoneNum", phoneNum);//用户手机号
        mParamsMap.put("guidCode", imgGuid);//验证码凭证
        mParamsMap.put("action", 0);//验证码操作类型
        mParamsMap.put("client", 1);
        //数据请求
        mModel.request(2, mParamsMap);
    }

    /**
     * 用户免密登录绑定手机
     */
    public void wxBindPhone(String cellphone, String code, WeChatLoginBean bean) {
        mParamsMap.clear();
        // bean must be non-null. Its unionid and head image address identify the WeChat account
        // being bound.
        mParamsMap.put("unionID", bean.getUnionid());//用户微信唯一ID
        mParamsMap.put("wxFaceUrl", bean.getHeadimgurl());//用户微信头像
        mParamsMap.put("userNumber", cellphone);//用户手机号
        mParamsMap.put("code", code);//数字验证码
        mParamsMap.put("client", 1);
        //数据请求
        mModel.request(3, mParamsMap);
    }

    /**
     * 用户密码登录绑定微信
     */
    public void wxBindPwd(String cellphone, String password, WeChatLoginBean bean) {
        mParamsMap.clear();
        mParamsMap.put("unionID", bean.getUnionid());//用户微信唯一ID
        mParamsMap.put("wxFaceUrl", bean.getHeadimgurl());//用户微信头像
        mParamsMap.put("userName", bean.getNickname());//微信昵称
        mParamsMap.put("userNumber", cellphone);//用户手机号
        mParamsMap.put("passWord", password);//密码
        // Device brand and model come from android.os.Build, and the registration source comes
        // from the channel stored in MmkvUtil.
        mParamsMap.put("brand", Build.BRAND);//手机品牌
        mParamsMap.put("model", Build.MODEL);//手机型号
        mParamsMap.put("source", MmkvUtil.getInstance().getAppChannel());//用户注册来源
        mParamsMap.put("client", 1);

        //数据请求
        mModel.request(4, mParamsMap);
    }

    public String getImgCodePath(String guid) {
        String imgCodePath = "https://captcha.example/VerificationCode/CreateVerificationCode/";//验证码路径
        // The guid is appended as a query parameter without encoding.
        imgCodePath += ("?guid=" + guid);
        return imgCodePath;
    }

    @Override
    public BindPhoneModel createModel() {
        return new BindPhoneModel(this);
    }
}
