/*
 * Sends the user-info requests with codes 1 to 3 to UserInfoModel and builds the rows for the
 * profile page from the user stored by MmkvUtil. requestNetwork ignores its map argument and
 * always sends userID, guid and client; codes outside 1 to 3 send nothing.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.AbaseBean;
import com.example.android_ksbao_stsq.bean.UserBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.UserInfoModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserInfoPresenter extends BasePresenter<BaseContract.IView, UserInfoModel> {
    public UserInfoPresenter(BaseContract.IView iView) {
        super(iView);
    }

    @Override
    public void requestNetwork(int code, Map<String, Object> map) {
        // Codes 1, 2 and 3 share one body, so all three carry identical parameters and differ only
        // in the code the model receives.
        switch (code) {
            case 1:
            case 2:
            case 3:
                mParamsMap.clear();

                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("client", 1);

                mModel.request(code, mParamsMap);

                break;
        }
    }


    public List<AbaseBean> getUserList() {
        UserBean userBean = MmkvUtil.getInstance().getUserInfo();
        List<AbaseBean> userList = new ArrayList<>();

        // A userID of 0 is treated as no user and yields an empty list.
        if (userBean.getUserID() == 0) {
            return userList;
        }

        // Each row is a title, a value and an icon resource; the first three use the right-arrow
        // icon and the rest pass 0 as the icon.
        userList.add(new AbaseBean("昵称", userBean.getUserName(), R.mipmap.icon_arrow_right_black));
        // A null slogan or introduction is shown as an empty string.
        userList.add(new AbaseBean("签名", userBean.getSlogan() == null ? "" : userBean.getSlogan(), R.mipmap.icon_arrow_right_black));
        userList.add(new AbaseBean("简介", userBean.getIntroduction() != null ? userBean.getIntroduction() : "", R.mipmap.icon_arrow_right_black));
        userList.add(new AbaseBean("粉丝", String.valueOf(userBean.getFollowCount()), 0));
        userList.add(new AbaseBean("手机号", userBean.getUserNumber(), 0));
        // Membership text comes from MmkvUtil directly rather than from the UserBean.
        userList.add(new AbaseBean("会员", MmkvUtil.getInstance().getVipTime(), 0));

        return userList;
    }


    @Override
    public UserInfoModel createModel() {
        return new UserInfoModel(this);
    }
}
