/*
 * Handles four kinds of login request: password login, a request with the stored user ID and guid,
 * login by union ID through onWxLogin, and one-tap verification login. Password login reads
 * credentials kept in fields, so setUserInfo must be called before requestNetwork(1). Otherwise
 * the phone and password sent are null or left from an earlier call. Each request clears the
 * inherited parameter map before filling it and calling LoginModel.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import android.os.Build;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.LoginModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.mob.secverify.datatype.VerifyResult;

import java.util.Map;

public class LoginPresenter extends BasePresenter<BaseContract.IView, LoginModel> {
    public LoginPresenter(BaseContract.IView view) {
        super(view);
    }

    /**
     * Held between calls; phone and password are read only when request code 1 is built.
     */
    private String phone, password, unionId;

    public void setUserInfo(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    @Override
    @SuppressWarnings("all")
    public void requestNetwork(int requestCode, Map<String, Object> dataMap) {
        // Code 2 sends stored session values and code 1 sends the held credentials; any other code
        // sends nothing.
        switch (requestCode) {
            case 2:
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("client", 1);
                mModel.request(requestCode, mParamsMap);
                break;
            case 1:
                mParamsMap.clear();
                mParamsMap.put("userNumber", phone);
                mParamsMap.put("passWord", password);
                mParamsMap.put("client", 1);
                mModel.request(requestCode, mParamsMap);
                break;
        }

    }

    public void onWxLogin(String unionId) {
        mParamsMap.clear();
        mParamsMap.put("unionID", unionId);
        mParamsMap.put("client", 1);
        mModel.request(4, mParamsMap);
    }

    /**
     * Sends the token, opToken and operator from the verify result, plus the stored device UUID,
     * brand, model and channel, under request code 3. The invite code is added only when it is
     * non-null and non-empty, so otherwise the key is absent rather than blank.
     */
    public void onVerifyLogin(VerifyResult result, String inviteCode) {
        mParamsMap.clear();
        mParamsMap.put("token", result.getToken());
        mParamsMap.put("opToken", result.getOpToken());
        mParamsMap.put("operator", result.getOperator());
        mParamsMap.put("phoneSN", MmkvUtil.getInstance().getUuid());
        if (inviteCode != null && inviteCode.length() > 0)
            mParamsMap.put("inviteCode", inviteCode);
        mParamsMap.put("brand", Build.BRAND);
        mParamsMap.put("model", Build.MODEL);
        mParamsMap.put("source", MmkvUtil.getInstance().getAppChannel());
        mParamsMap.put("client", 1);
        mModel.request(3, mParamsMap);
    }

    @Override
    @SuppressWarnings("all")
    public void callbackResult(int requestCode, Object result) {
        super.callbackResult(requestCode, result);
    }

    @Override
    public LoginModel createModel() {
        return new LoginModel(this);
    }
}
