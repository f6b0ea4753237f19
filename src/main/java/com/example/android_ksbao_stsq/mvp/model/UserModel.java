/*
 * Handles account requests for UserPresenter, chosen by status code: user info, the userWrittenOff
 * request, password change, login, VIP state, third-party info, share reward, VIP code exchange
 * and user statistics. A refresh runs as a chain 1 → 5 → 6 → 1001 (user info, VIP, third-party
 * info, statistics), where each step's onSuccess or onFailure starts the next. onFailure ends the
 * chain when the error is an ApiException with code 350. Results describing the user are written
 * to MmkvUtil before or alongside the presenter callback.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.ThirdUserInfo;
import com.example.android_ksbao_stsq.bean.UserBean;
import com.example.android_ksbao_stsq.bean.UserInfoStatBean;
import com.example.android_ksbao_stsq.bean.UserVipBean;
import com.example.android_ksbao_stsq.mvp.presenter.UserPresenter;
import com.example.android_ksbao_stsq.network.ApiException;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import io.reactivex.Observable;

import java.util.Map;

public class UserModel extends BaseModel<UserPresenter> {
    public UserModel(UserPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int status, Map<String, Object> map) {
        switch (status) {
            case 1:
                return mApiAction.getUserInfo(map);
            case 2:
                return mApiAction.userWrittenOff(map);
            case 3:
                return mApiAction.userUpdatePassword(map);
            case 4:
                return mApiAction.userLogin(map);
            case 5:
                return mApiAction.isVip(map);
            case 6:
                return mApiAction.getUserThirdInfo(map);
            case 7:
                return mApiAction.integralShareApp(map);
            case 8:
                return mApiAction.vipCodeExchange(map);
            case 1001:
                return mApiAction.getUserInfoStat(map);
        }
        return null;
    }

    @Override
    public void onSuccess(int status, Object obj) {
        switch (status) {
            case 2:
                // After status 2 succeeds, the stored user is kept but marked not logged in, with
                // an empty guid and user number. The "user" and "vip" keys are then removed before
                // the presenter is told.
                UserBean bean = MmkvUtil.getInstance().getUserInfo();
                bean.setLogin(false);
                bean.setGuid("");
                bean.setUserNumber("");

                MmkvUtil.getInstance().setUserInfo(bean);
                MmkvUtil.getInstance().removeKey("user");
                MmkvUtil.getInstance().removeKey("vip");
                mPresenter.callbackResult(status, obj);
                break;
            case 3:
            case 7:
                mPresenter.callbackResult(status, obj);
                break;
            case 4:
                mPresenter.callbackResult(status, getLoginResult(obj));
                break;
            case 5:
                // The VIP reply is stored only when it is non-empty, but the raw reply is always
                // passed to the presenter and step 6 is always started.
                if (IUtil.isNoEmpty(obj)) {
                    UserVipBean userVipBean = mGson.fromJson((String) obj, UserVipBean.class);
                    MmkvUtil.getInstance().saveUserVip(userVipBean);
                }
                mPresenter.callbackResult(status, obj);
                mPresenter.requestNetwork(6, null);
                break;
            case 6:
                // Third-party info is saved only when IUtil.isHasData accepts the reply; the
                // statistics request (1001) follows either way.
                if (IUtil.isHasData(obj)) {
                    ThirdUserInfo thirdUserInfo = mGson.fromJson(String.valueOf(obj), ThirdUserInfo.class);
                    MmkvUtil.getInstance().saveThirdUserInfo(thirdUserInfo);
                }
                mPresenter.callbackResult(status, obj);
                mPresenter.requestNetwork(1001, null);
                break;
            // Status 1 begins the refresh chain, and the VIP request follows whatever getUserInfo
            // returns.
            case 1:
                mPresenter.callbackResult(status, getUserInfo(obj));
                mPresenter.requestNetwork(5, null);
                break;
            case 1001:
                mPresenter.callbackResult(status, getStat(obj));
                break;
            case 8:
                mPresenter.callbackResult(status, obj);
                break;
        }
    }

    @Override
    public void onFailure(int status, Throwable throwable) {
        super.onFailure(status, throwable);
        // code stays 0 for any error that is not an ApiException, so such errors never match 350
        // and the chain continues.
        int code = 0;
        if (throwable instanceof ApiException) {
            code = ((ApiException) throwable).getCode();
        }
        // An ApiException with code 350 ends the chain here; the base handler has already run by
        // this point.
        if (code == 350) return;
        switch (status) {
            case 1:
                mPresenter.requestNetwork(5, null);
                break;
            case 5:
                mPresenter.requestNetwork(6, null);
                break;
            case 6:
                mPresenter.requestNetwork(1001, null);
                break;
        }
    }

    public UserBean getLoginResult(Object obj) {
        if (IUtil.isNoEmpty(obj)) {
            // The login reply is an array; its first element is saved as the current user as it
            // is, without the guid replacement that getUserInfo does.
            UserBean[] id = mGson.fromJson((String) obj, UserBean[].class);
            MmkvUtil.getInstance().saveUserInfo(id[0]);
            return id[0];
        } else {
            return null;
        }
    }

    private UserBean getUserInfo(Object obj) {
        if (IUtil.isNoEmpty(obj)) {
            UserBean user = mGson.fromJson((String) obj, UserBean[].class)[0];
            user.setGuid(MmkvUtil.getInstance().getGuid());
            MmkvUtil.getInstance().saveUserInfo(user);
            return user;
        } else {
            return null;
        }
    }

    private UserInfoStatBean getStat(Object obj) {
        if (IUtil.isNoEmpty(obj)) {
            // Statistics are parsed and returned but, unlike the other user data, not stored in
            // MmkvUtil.
            return mGson.fromJson((String) obj, UserInfoStatBean.class);
        } else {
            return null;
        }
    }

}
