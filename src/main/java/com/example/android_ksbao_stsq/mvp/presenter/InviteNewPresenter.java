/*
 * Sends an invite code to InviteNewModel under request code 1 together with the stored user ID.
 * Unlike most presenters here, it adds no guid or client value. requestNetwork defers entirely to
 * BasePresenter.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.InviteNewModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.Map;

public class InviteNewPresenter extends BasePresenter<BaseContract.IView, InviteNewModel> {
    public InviteNewPresenter(BaseContract.IView view) {
        super(view);
    }

    @Override
    public void requestNetwork(int requestCode, Map<String, Object> dataMap) {
        super.requestNetwork(requestCode, dataMap);
    }

    /**
     * The code string is sent as given; no null or empty check is made here.
     */
    public void inviteNew(String code){
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("inviteCode", code);
        mModel.request(1, mParamsMap);
    }

    @Override
    public InviteNewModel createModel() {
        return new InviteNewModel(this);
    }
}
