/*
 * Drives the practice section. It builds parameters for KsbModel requests, reports clicks on
 * courses, banners and list items, records the last opened app, and opens KsbWebActivity with a
 * token-carrying URL. Most methods reuse the inherited parameter map after clearing it.
 * bannerClick and listClick build their own HashMap instead, so they leave the shared map
 * untouched.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.KsbModel;
import com.example.android_ksbao_stsq.mvp.ui.activity.KsbWebActivity;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.HashMap;
import java.util.Map;

public class KsbPresenter extends BasePresenter<BaseContract.IView, KsbModel> {
    public KsbPresenter(BaseContract.IView view) {
        super(view);
    }

    @Override
    @SuppressWarnings("all")
    public void requestNetwork(int requestCode, Map<String, Object> dataMap) {
        // Codes 1, 2 and 7 break out of the switch and reach the shared tail, which sends only
        // client. Code 6 sends phone and name and returns early. Any other code returns without a
        // request.
        switch (requestCode) {
            case 1:
            case 2:
            case 7:
                break;
            case 6:
                mParamsMap.clear();
                mParamsMap.put("userNumber", MmkvUtil.getInstance().getUserPhone());
                mParamsMap.put("userName", MmkvUtil.getInstance().getUserName());
                mParamsMap.put("client", 1);
                mModel.request(requestCode, mParamsMap);
                return;
            default:
                return;
        }
        mParamsMap.clear();
        mParamsMap.put("client", 1);
        mModel.request(requestCode, mParamsMap);
    }

    public void accountantCourseClick(int uniquelCode) {
        mParamsMap.clear();
        // User ID and guid are added only when the stored login state is true. A logged-out click
        // is still reported, with just clickType and client.
        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        }
        mParamsMap.put("clickType", uniquelCode);
        mParamsMap.put("client", 1);
        // Request code 1007.
        mModel.request(1007, mParamsMap);
    }


    public void bannerClick(int bannerId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userID", MmkvUtil.getInstance().getUserId());
        paramsMap.put("guid", MmkvUtil.getInstance().getGuid());
        paramsMap.put("bannerID", bannerId);
        paramsMap.put("client", 1);
        mModel.request(3, paramsMap);
    }

    public void listClick(int rId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userID", MmkvUtil.getInstance().getUserId());
        paramsMap.put("guid", MmkvUtil.getInstance().getGuid());
        paramsMap.put("rID", rId);
        paramsMap.put("client", 1);
        mModel.request(4, paramsMap);
    }


    @Override
    public KsbModel createModel() {
        return new KsbModel(this);
    }

    public void setKsbLastApp(int userId, String guid, int ksbId) {
        mParamsMap.clear();
        // Unlike the other methods, the user ID and guid come from the arguments rather than from
        // stored values.
        mParamsMap.put("userID", userId);
        mParamsMap.put("guid", guid);
        mParamsMap.put("appID", ksbId);
        // appVn is always sent as 0 and clientver as a fixed string; neither is a parameter.
        mParamsMap.put("appVn", 0);
        mParamsMap.put("client", 1);
        mParamsMap.put("clientver", "practice.example");
        mModel.request(5, mParamsMap);
    }

    public void startKsbWeb(Activity activity, String guid) {
        // The guid replaces every {guid} placeholder in the fixed URL template; a null guid makes
        // replace throw NullPointerException.
        String webUrl = "https://practice.example/way?token={guid}&ac=5288".replace("{guid}", guid);
        Intent intent = new Intent(activity, KsbWebActivity.class);
        // The from extra is set to 3, and the built URL is passed as the url extra.
        intent.putExtra("from", 3);
        intent.putExtra("url", webUrl);
        activity.startActivity(intent);
    }
}
