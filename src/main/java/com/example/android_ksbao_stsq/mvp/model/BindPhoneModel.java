/*
 * Drives WeChat phone binding: doInBackground maps types 1–4 to image-code, SMS-code, bind and
 * register calls, and onSuccess passes types 1 and 2 through while 3 and 4 may log the user in.
 * Logging in here means saving the parsed UserBean through MmkvUtil, signing the profile in with
 * MobclickAgent under the app channel and user id, and posting a "login" MessageEvent on EventBus,
 * in that order.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.UserBean;
import com.example.android_ksbao_stsq.mvp.presenter.BindPhonePresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneModel extends BaseModel<BindPhonePresenter> {

    public BindPhoneModel(BindPhonePresenter presenter) {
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
            case 3: // 储存微信用户信息
                observable = mApiAction.userWxBind(map);
                break;
            case 4: // 注册
                observable = mApiAction.userWxRegister(map);
                break;
        }
        return observable;
    }

    @Override
    public void onSuccess(int requestType, Object result) {
        switch (requestType) {
            case 3: // 储存微信用户信息
                mPresenter.callbackResult(requestType, getWxBindResult(result));
                break;
            case 1: // 获取图片验证guid
            case 2: // 获取短信验证码
                mPresenter.callbackResult(requestType, result);
                break;
            case 4: // 注册
                mPresenter.callbackResult(requestType, getWxRegisterResult(result));
                break;
        }
    }

    // 获取微信用户信息
    private boolean getWxBindResult(Object result) {
        // Stays 0 when there is no data or the JSON cannot be read, so those cases report false,
        // the same as an unregistered account.
        int isRegistered = 0;
        if (IUtil.isHasData(result)) {
            try {
                JSONObject jsonObject = new JSONObject(String.valueOf(result));
                // getInt throws JSONException if "isRegistered" is absent or not a number, which
                // the catch turns into a false result.
                isRegistered = jsonObject.getInt("isRegistered");
                // Only isRegistered == 1 logs the user in; otherwise nothing is stored and the
                // caller receives false.
                if(isRegistered == 1) {
                    // A cast rather than String.valueOf, so the result must already be a String
                    // here.
                    UserBean userBean = mGson.fromJson((String) result, UserBean.class);
                    MmkvUtil.getInstance().saveUserInfo(userBean);
                    // 友盟登陆
                    MobclickAgent.onProfileSignIn(MmkvUtil.getInstance().getAppChannel(), String.valueOf(userBean.getUserID()));
                    // Posted only after the user has been saved and signed in with MobclickAgent.
                    EventBus.getDefault().post(new MessageEvent("login"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return isRegistered == 1;
    }

    // 获取用户数据
    private UserBean getWxRegisterResult(Object result) {
        UserBean userBean = null;
        // Without data this returns null and no login happens; with data the same save, sign-in
        // and event steps as getWxBindResult run.
        if (IUtil.isHasData(result)) {
            userBean = mGson.fromJson((String) result, UserBean.class);
            MmkvUtil.getInstance().saveUserInfo(userBean);
            // 友盟登陆
            MobclickAgent.onProfileSignIn(MmkvUtil.getInstance().getAppChannel(), String.valueOf(userBean.getUserID()));
            EventBus.getDefault().post(new MessageEvent("login"));
        }
        return userBean;
    }
}
