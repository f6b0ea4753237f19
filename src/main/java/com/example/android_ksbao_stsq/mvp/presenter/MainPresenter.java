/*
 * Issues the main screen's requests through MainModel: session-based requests, a device report, a
 * system notice fetch and two version checks. In requestNetwork, codes 1, 2 and 4 send user ID,
 * guid and client. Code 3 sends the user ID with the device brand, model and an "Android" plus
 * release-version string. Other codes send nothing.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import android.os.Build;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.MainModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.HashMap;
import java.util.Map;

public class MainPresenter extends BasePresenter<BaseContract.IView, MainModel> {
    public MainPresenter(BaseContract.IView view) {
        super(view);
    }

    @Override
    @SuppressWarnings("all")
    public void requestNetwork(int requestCode, Map<String, Object> dataMap) {
        switch (requestCode) {
            case 1:
            case 2:
            case 4:
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("client", 1);
                mModel.request(requestCode, mParamsMap);
                break;
            case 3:
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("brand", Build.BRAND);
                mParamsMap.put("model", Build.MODEL);
                mParamsMap.put("system", "Android " + Build.VERSION.RELEASE);
                mParamsMap.put("client", 1);
                mModel.request(requestCode, mParamsMap);
                break;
        }
    }

    public void getSystemNotice() {
        // Uses a new map holding only the current time in milliseconds, so the shared parameter
        // map is untouched and no user or client values are sent.
        Map<String, Object> params = new HashMap<>();
        params.put("time", System.currentTimeMillis());
        mModel.request(5, params);
    }

    public void getVersionDetail(String version) {
        // A null or empty version returns before any request, so code 1001 is never sent without a
        // version.
        if (version == null || version.length() == 0) return;
        mParamsMap.clear();
        mParamsMap.put("version", version);
        mParamsMap.put("package", "stsq_android");
        mParamsMap.put("client", 1);
        mModel.request(1001, mParamsMap);
    }

    public void getVersionUpgrade() {
        mParamsMap.clear();
        mParamsMap.put("package", "stsq_android");
        mParamsMap.put("client", 1);
        // Code 1002 sends only the package name and client, with no version.
        mModel.request(1002, mParamsMap);
    }

    @Override
    public MainModel createModel() {
        return new MainModel(this);
    }
}
