/*
 * Builds request parameters for the home page and sends them to HomeModel. requestNetwork picks
 * the fields by request code 1 to 6, and any other code sends nothing. bannerClick goes straight
 * to the model with code 1001. Each branch clears the shared params map before filling it.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.HomeModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.Map;

/**
 * 页面: 页面请求接口数据
 */
public class HomePresenter extends BasePresenter<BaseContract.IView, HomeModel> {

    public HomePresenter(BaseContract.IView view) {
        super(view);
    }

    @Override
    public HomeModel createModel() {
        return new HomeModel(this);
    }

    /**
     * 请求网络数据
     *
     * @param requestCode 请求码
     * @param result      参数
     */
    @Override
    public void requestNetwork(int requestCode, Map<String, Object> result) {
        switch (requestCode) {
            case 1:
                mParamsMap.clear();
                // Code 1 sends position 1.
                mParamsMap.put("position", 1);
                mParamsMap.put("client", 1);
                ((HomeModel) mModel).request(requestCode, mParamsMap);
                break;
            case 2:
                mParamsMap.clear();
                // Code 2 caps the result at 10 items through limit.
                mParamsMap.put("limit", 10);
                mParamsMap.put("client", 1);
                ((HomeModel) mModel).request(requestCode, mParamsMap);
                break;
            case 3:
            case 6:
                mParamsMap.clear();
                // Codes 3 and 6 send the same phone number and user name from MmkvUtil and differ
                // only in the code passed on.
                mParamsMap.put("userNumber", MmkvUtil.getInstance().getUserPhone());
                mParamsMap.put("userName", MmkvUtil.getInstance().getUserName());
                mParamsMap.put("client", 1);
                ((HomeModel) mModel).request(requestCode, mParamsMap);
                break;
            case 4:
                mParamsMap.clear();
                mParamsMap.put("client", 1);
                ((HomeModel) mModel).request(requestCode, mParamsMap);
                break;
            case 5:
                mParamsMap.clear();
                // Code 5 sends only the current time in milliseconds, without the client field
                // that every other branch adds.
                mParamsMap.put("time", System.currentTimeMillis());
                ((HomeModel) mModel).request(requestCode, mParamsMap);
                break;
        }
    }

    /**
     * 点击轮播图 --- 请求参数
     * 用户ID(未登录为-1)、轮播图ID
     *
     * @param bannerId 轮播图ID
     */
    public void bannerClick(int bannerId) {
        mParamsMap.clear();
        // Logged-out users are sent as userID -1 instead of leaving the field out, so the banner
        // ID always goes with a user value.
        int userId = MmkvUtil.getInstance().getUserLoginState() ?
                MmkvUtil.getInstance().getUserId() : -1;
        mParamsMap.put("userID", userId);
        mParamsMap.put("bannerID", bannerId);
        mParamsMap.put("client", 1);
        ((HomeModel) mModel).request(1001, mParamsMap);
    }
}
