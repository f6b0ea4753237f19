/*
 * Loads the signed-in user's details as a chain of three requests: user info (status 2), then
 * third-party account info (3), then VIP state (1). Each step starts the next one from onSuccess,
 * or from onFailure if it fails, so one failing request does not stop the ones after it. Parsed
 * results are stored through MmkvUtil. User info and VIP state are also passed to
 * UserInfoPresenter.callbackResult, while third-party info is only stored.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.ThirdUserInfo;
import com.example.android_ksbao_stsq.bean.UserBean;
import com.example.android_ksbao_stsq.bean.UserVipBean;
import com.example.android_ksbao_stsq.mvp.presenter.UserInfoPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import io.reactivex.Observable;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserInfoModel extends BaseModel<UserInfoPresenter> {
    public UserInfoModel(UserInfoPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int status, Map<String, Object> map) {
        switch (status) {
            case 1:
                return mApiAction.isVip(map);
            case 2:
                return mApiAction.getUserInfo(map);
            case 3:
                return mApiAction.getUserThirdInfo(map);
        }
        return null;
    }

    @Override
    public void onSuccess(int status, Object obj) {
        switch (status) {
            case 2:
                UserBean user = getUserInfo(obj);
                mPresenter.callbackResult(status, user);
                // Starts the second step of the chain once the user info has been handled.
                mPresenter.requestNetwork(3, null);
                break;
            case 1:
                mPresenter.callbackResult(status, getVipInfo(obj));
                break;
            case 3:
                // The VIP request is issued before the reply is checked, so it runs even when the
                // third-party reply has no data.
                mPresenter.requestNetwork(1, null);
                if (IUtil.isHasData(obj)) {
                    ThirdUserInfo thirdUserInfo = mGson.fromJson(String.valueOf(obj), ThirdUserInfo.class);
                    MmkvUtil.getInstance().saveThirdUserInfo(thirdUserInfo);
                }
                break;
        }
    }

    @Override
    public void onFailure(int status, Throwable throwable) {
        // The base handler runs first; the chain then continues with the next status so later data
        // still loads.
        super.onFailure(status, throwable);
        switch (status) {
            case 2:
                mPresenter.requestNetwork(3, null);
                break;
            case 3:
                mPresenter.requestNetwork(1, null);
                break;
        }
    }

    private UserVipBean getVipInfo(Object obj) {
        if (IUtil.isNoEmpty(obj)) {
            // The reply is cast rather than converted, so it must already be a String at this
            // point.
            UserVipBean bean = mGson.fromJson((String) obj, UserVipBean.class);
            MmkvUtil.getInstance().saveUserVip(bean);
            return bean;
        } else {
            return null;
        }
    }

    private UserBean getUserInfo(Object obj) {
        if (IUtil.isNoEmpty(obj)) {
            // The reply is a JSON array and only its first element is used; its guid is replaced
            // with the one already held in MmkvUtil before the user is saved.
            UserBean user = mGson.fromJson((String) obj, UserBean[].class)[0];
            user.setGuid(MmkvUtil.getInstance().getGuid());
            MmkvUtil.getInstance().saveUserInfo(user);

            // Posts a "userInfo" MessageEvent on the default EventBus only after the new user has
            // been saved, so subscribers read the updated data.
            EventBus.getDefault().post(new MessageEvent("userInfo"));

            return user;
        } else {
            return null;
        }
    }
}
