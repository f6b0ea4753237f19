/*
 * Handles personal-centre requests: fetching user data, deactivating the account, changing the
 * password, logging in again with the stored phone number and redeeming an exchange code, each
 * passed to UserModel with a numeric code. requestNetwork sends the same identity parameters for
 * codes 1, 5, 6, 7 and 1001 and ignores its map argument. The constructor resolves an
 * AppCompatActivity from the view: the host activity of a UserFragment, or the view itself.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.UserModel;
import com.example.android_ksbao_stsq.mvp.ui.fragment.UserFragment;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.Map;

/**
 * 个人中心
 */
public class UserPresenter extends BasePresenter<BaseContract.IView, UserModel> {

    private AppCompatActivity mContext;

    public UserPresenter(BaseContract.IView iView) {
        super(iView);

        //处理mContext
        if (iView instanceof UserFragment) {
            // getActivity() is read at construction time, so the fragment must already be
            // attached, otherwise it returns null.
            mContext = (AppCompatActivity) ((UserFragment) iView).getActivity();
        } else {
            // Any view that is not a UserFragment must itself be an AppCompatActivity, or this
            // cast throws ClassCastException.
            mContext = (AppCompatActivity) iView;
        }
    }

    @Override
    public void requestNetwork(int code, Map<String, Object> map) {
        // Other codes send nothing; codes 2, 3, 4 and 8 are sent by the dedicated methods below
        // with their extra parameters.
        switch (code) {
            case 1:
            case 1001:
            case 5:
            case 6:
            case 7:
                mParamsMap.clear();

                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("client", 1);

                mModel.request(code, mParamsMap);

                break;
        }
    }

    /**
     * 注销用户
     */
    public void writtenOff(String passWord) {
        mParamsMap.clear();

        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        // The key here is password, while upUserPwd and userLogin send passWord.
        mParamsMap.put("password", passWord);
        mParamsMap.put("client", 1);

        mModel.request(2, mParamsMap);
    }

    /**
     * 修改用户密码
     */
    public void upUserPwd(String passWord) {
        mParamsMap.clear();

        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("passWord", passWord);
        mParamsMap.put("client", 1);

        mModel.request(3, mParamsMap);
    }

    public void userLogin(String passWord) {
        mParamsMap.clear();

        // The account number comes from the stored phone, so the caller supplies only the
        // password.
        mParamsMap.put("userNumber", MmkvUtil.getInstance().getUserPhone());
        mParamsMap.put("passWord", passWord);
        mParamsMap.put("client", 1);

        mModel.request(4, mParamsMap);
    }

    /**
     * 兑换码开通
     */
    public void exchangeCode(String code) {
        mParamsMap.clear();

        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("code", code);
        mParamsMap.put("client", 1);

        mModel.request(8, mParamsMap);
    }

    @Override
    public UserModel createModel() {
        return new UserModel(this);
    }
}
