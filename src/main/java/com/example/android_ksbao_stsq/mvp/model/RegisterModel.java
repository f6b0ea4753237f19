/*
 * Drives the sign-up flow as a chain of numbered requests: 1 fetches an image-code id, 2 checks
 * whether the phone is already registered, 3 sends the SMS code, 4 registers, 5 logs in and 6
 * loads VIP data. doInBackground maps codes to API calls. onSuccess either hands a result to the
 * presenter or starts the next step, so a successful registration runs on into login and then VIP
 * loading by itself. The phone, password and image code live in fields the presenter fills through
 * the setters, and the follow-up steps read them back. Code 2 has no case in doInBackground;
 * onIntercept runs it with its own subscription.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.UserBean;
import com.example.android_ksbao_stsq.bean.UserVipBean;
import com.example.android_ksbao_stsq.mvp.presenter.RegisterPresenter;
import com.example.android_ksbao_stsq.network.ApiException;
import com.example.android_ksbao_stsq.network.BaseObserver;
import com.example.android_ksbao_stsq.network.RxUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * describe：注册账号
 */
public class RegisterModel extends BaseModel<RegisterPresenter> {
    //手机号
    private String phone;
    //密码
    private String pwd;
    //图片验证码
    private String imgCode;
    //当前该手机生成验证码的tokenId
    private String imgGuid;

    public RegisterModel(RegisterPresenter registerPresenter) {
        super(registerPresenter);
    }

    /**
     * Returns null for any code without a case, including 2, which onIntercept handles instead.
     */
    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> map) {
        Observable<String> observable = null;
        switch (requestCode) {
            case 1:    //获取图片验证码的id
                observable = mApiAction.getImgCodeGuid(map);
                break;
            case 3:   //发送短信验证码
                observable = mApiAction.sendSmsCode(map);
                break;
            case 4:   //注册
                observable = mApiAction.userRegister(map);
                break;
            case 5:   //登录
                observable = mApiAction.userLogin(map);
                break;
            case 6:   //获取用户VIP信息
                observable = mApiAction.isVip(map);
                break;
        }
        return observable;
    }

    /**
     * For code 2, this starts the phone check on the threads set by RxUtil and returns true. Every
     * other code defers to the base class's decision. Results are routed into this model's own
     * onSuccess and onFailure with code 2, so they follow the same dispatch as the other requests.
     */
    @Override
    public boolean onIntercept(final int requestCode, Map<String, Object> map) {
        boolean isIntercept = true;
        if (2 == requestCode) {
            //判断手机号是否存在
            mApiAction.userIsRegistered(map)
                    .compose(RxUtil.rxScheduleThread())
                    .safeSubscribe(new BaseObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            RegisterModel.this.onSuccess(requestCode, s);
                            Timber.tag("验证手机号").i(s);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Tags the API error with code 2 so the failure handling can tell
                            // which request it came from.
                            if (throwable instanceof ApiException) {
                                ((ApiException) throwable).setStatus(requestCode);
                            }
                            RegisterModel.this.onFailure(requestCode, throwable);
                        }
                    });
        } else {
            isIntercept = super.onIntercept(requestCode, map);
        }

        return isIntercept;
    }

    @Override
    public void onSuccess(int requestCode, Object obj) {
        switch (requestCode) {
            case 1:
                // The id is stored before the callback, so getImgGuid, and therefore
                // getImgCodePath, already reflect it when the presenter reacts.
                setImgGuid(obj);
                mPresenter.callbackResult(requestCode, getImgGuid());
                break;
            case 2:
                JSONObject jsonObject = IUtil.getJSONObject(obj);
                if (IUtil.isNoEmpty(jsonObject)) {
                    int status = jsonObject.optInt("status");
                    // Only status 201 moves on to sending the SMS code, using the phone and image
                    // code stored earlier. Any other status returns the raw body under code 2, and
                    // a body that is not a JSON object triggers no call at all.
                    if (status == 201) {
                        mPresenter.sendMsgCode(getPhone(), getImgCode());
                    } else {
                        mPresenter.callbackResult(2, obj);
                    }
                }
                break;
            case 3:
                mPresenter.callbackResult(requestCode, obj);
                break;
            case 4: //注册成功，直接登录
                // Registration success goes straight into login with the same stored phone and
                // password, so setPwd must have been called before code 4 was requested.
                mPresenter.userLogin(getPhone(), getPwd());
                break;
            case 5:  //登录成功
                // getUserInfo saves the user as a side effect. Only when it returns a user does
                // the chain go on to the VIP request; otherwise the presenter's onError is called
                // with code 5.
                if (getUserInfo(obj) != null) {
                    ((RegisterPresenter) mPresenter).requestNetwork(6, null);
                } else {
                    mPresenter.onError(requestCode, null);
                }
                break;
            case 6: //获取用户VIP信息
                // VIP data is reported under code 5, not 6, so the presenter gets one
                // login-finished result; the bean is null when the body had no content.
                mPresenter.callbackResult(5, getVipInfo(obj));
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, Throwable throwable) {
        super.onFailure(requestCode, throwable);
        // A failed VIP lookup still reports code 5 with null after the base failure handling, so a
        // login goes through without VIP data.
        if (requestCode == 6) { //获取用户vip失败，直接跳转
            mPresenter.callbackResult(5, null);
        }
    }

    /**
     * 获取用户信息
     *
     * @param object 请求的数据
     * @return 用户信息
     */
    private UserBean getUserInfo(Object object) {
        // The body is parsed as an array and its first element is taken as the user. In turn, the
        // user is saved locally, an analytics sign-in is recorded with the app channel and the
        // user id, the questionnaire flag is set in the MMKV store keyed by the user's phone, and
        // a "login" event is posted on EventBus.
        if (IUtil.isNoEmpty(object)) {
            UserBean[] userBeans = mGson.fromJson(((String) object), UserBean[].class);
            MmkvUtil.getInstance().saveUserInfo(userBeans[0]);
            //登录成功友盟统计
            MobclickAgent.onProfileSignIn(MmkvUtil.getInstance().getAppChannel(), String.valueOf(userBeans[0].getUserID()));
            MMKV mmkv = MMKV.mmkvWithID(MmkvUtil.getInstance().getUserPhone());
            //新用户登录没填写答题问卷，弹窗显示
            mmkv.encode("isShowQuestionnaireInvestigation", true);
            //发送登录事件
            EventBus.getDefault().post(new MessageEvent("login"));
            return userBeans[0];
        } else {
            return null;
        }
    }

    /**
     * 获取用户VIP信息
     *
     * @param object 请求的数据
     * @return 用户VIP信息的对象
     */
    private UserVipBean getVipInfo(Object object) {
        if (IUtil.isNoEmpty(object)) {
            UserVipBean vipBean = mGson.fromJson(((String) object), UserVipBean.class);
            MmkvUtil.getInstance().saveUserVip(vipBean);
            return vipBean;
        } else {
            return null;
        }
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }

    public void setImgGuid(Object object) {
        imgGuid = (String) object;
    }

    public String getPhone() {
        // The getters turn null into an empty string, so request code reading them never gets
        // null; a field that was never set reads as "".
        return phone == null ? "" : phone;
    }

    public String getPwd() {
        return pwd == null ? "" : pwd;
    }

    public String getImgCode() {
        return imgCode == null ? "" : imgCode;
    }

    public String getImgGuid() {
        return imgGuid == null ? "" : imgGuid;
    }

    /**
     * 生成图片验证码的路径
     *
     * @return 路径
     */
    public String getImgCodePath() {
        // Builds the image address from the stored id, which is the one from the last successful
        // code 1 response, or empty before any such response.
        return mApiAction.getImgCode(getImgGuid());
    }
}
