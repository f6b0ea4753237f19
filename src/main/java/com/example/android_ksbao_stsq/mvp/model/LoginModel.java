/*
 * Handles account login (1), phone login (3) and userWxLogin (4), plus a VIP lookup (2). Each
 * successful login path parses the user, saves it through MmkvUtil, records an analytics sign-in
 * under the app channel and user id, and posts a "login" MessageEvent. Only account login chains
 * on to the VIP request, which stores the VIP info before returning it. All failures go to the
 * BaseModel handling.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.UserBean;
import com.example.android_ksbao_stsq.bean.UserVipBean;
import com.example.android_ksbao_stsq.mvp.presenter.LoginPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginModel extends BaseModel<LoginPresenter> {

    public LoginModel(LoginPresenter p) {
        super(p);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> maps) {
        Observable<String> db;
        switch (requestCode){
            default:db = null;break;
            case 1:db = mApiAction.userLogin(maps);break;
            case 2:db = mApiAction.isVip(maps);break;
            case 3:db = mApiAction.userLoginOnPhone(maps);break;
            case 4:db = mApiAction.userWxLogin(maps);break;


        }
        return db;
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        switch (requestCode){
            default:break;
            case 1:
                // The user is saved and delivered before VIP info is requested, so the code-2
                // result always follows a stored login.
                mPresenter.callbackResult(requestCode, getUserInfo(response));
                //获取刷题宝VIP信息
                mPresenter.requestNetwork(2,null);
                break;
            case 2:
                //获取刷题宝VIP信息
                mPresenter.callbackResult(requestCode,getVipInfo(response));
                break;
            case 3:
                mPresenter.callbackResult(requestCode, getUserInfoBean(response));
                break;
            case 4:
                mPresenter.callbackResult(requestCode, getWxLoginResult(response));
                break;
        }
    }
    @Override
    public void onFailure(int requestCode, Throwable t) {
        super.onFailure(requestCode, t);
        
    }
    /**
     * Reads the boolean "isBind" and runs the login side effects only when it is true, parsing the
     * same reply as a UserBean. A missing "isBind" key makes getBoolean throw JSONException, which
     * is caught, so the result is false. A reply that IUtil.isHasData rejects also gives false.
     */
    private boolean getWxLoginResult(Object response){
        if(IUtil.isHasData(response)) {
            boolean isBind = false;
            try {
                JSONObject obj = new JSONObject(String.valueOf(response));
                isBind = obj.getBoolean("isBind");
                if(isBind){
                    UserBean userInfo = mGson.fromJson((String) response, UserBean.class);
                    MmkvUtil.getInstance().saveUserInfo(userInfo);
                    MobclickAgent.onProfileSignIn(MmkvUtil.getInstance().getAppChannel(), String.valueOf(userInfo.getUserID()));
                    EventBus.getDefault().post(new MessageEvent("login"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return isBind;
        }else{
            return false;
        }
    }
    /**
     * Saves the VIP info before returning it. Returns null and stores nothing when the reply is
     * empty.
     */
    private UserVipBean getVipInfo(Object response){

        if(IUtil.isNoEmpty(response)){
            UserVipBean vipInfo = mGson.fromJson((String) response, UserVipBean.class);
            MmkvUtil.getInstance().saveUserVip(vipInfo);
            return vipInfo;
        }
        return  null;
    }
    /**
     * The account-login reply is a JSON array, and only its first element is saved, reported and
     * returned.
     */
    private UserBean getUserInfo(Object response){

        if(IUtil.isNoEmpty(response)){
            UserBean[]  userInfo = mGson.fromJson((String) response, UserBean[].class);
            MmkvUtil.getInstance().saveUserInfo(userInfo[0]);
            MobclickAgent.onProfileSignIn(MmkvUtil.getInstance().getAppChannel(), String.valueOf(userInfo[0].getUserID()));
            EventBus.getDefault().post(new MessageEvent("login"));
            return userInfo[0];
        }
        return  null;
    }

    /**
     * Unlike account login, the phone-login reply is a single JSON object rather than an array.
     */
    private UserBean getUserInfoBean(Object response){
        if(IUtil.isNoEmpty(response)){
            UserBean userBean = mGson.fromJson((String) response, UserBean.class);
            MmkvUtil.getInstance().saveUserInfo(userBean);
            MobclickAgent.onProfileSignIn(MmkvUtil.getInstance().getAppChannel(),String.valueOf(userBean.getUserID()));
            EventBus.getDefault().post(new MessageEvent("login"));
            return userBean;
        }
        return null;
    }

}
