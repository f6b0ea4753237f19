/*
 * Sends the session-bound requests for a detail page in the earning module to ShareDetailModel,
 * pairing the stored user id and guid with each request code.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.ShareDetailModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.Map;

/**
 * 类:ShareDetailPresenter.java
 * 功能:赚钱模块 详情
 */
public class ShareDetailPresenter extends BasePresenter<BaseContract.IView, ShareDetailModel> {
    /**
     * 构造方法
     *
     * @param mView
     */
    public ShareDetailPresenter(BaseContract.IView mView) {
        super(mView);
    }

    @Override
    public void requestNetwork(int requestCode, Map<String, Object> mParams) {
        // Codes 1 and 2 send identical parameters and differ only in the code passed to the model.
        // The mParams argument is ignored, and other codes send nothing.
        if (requestCode == 1 ||
                requestCode == 2) {
            mParamsMap.clear();
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
            mParamsMap.put("client", 1);
            mModel.request(requestCode, mParamsMap);
        }
    }

    @Override
    public ShareDetailModel createModel() {
        return new ShareDetailModel(this);
    }
}
