/*
 * Requests data from SmallProgramModel with the stored session through a single request code.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.SmallProgramModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

/**
 * 类:SmallProgramPresenter.java
 */
public class SmallProgramPresenter extends BasePresenter<BaseContract.IView, SmallProgramModel> {

    /**
     * 构造方法
     *
     * @param mView
     */
    public SmallProgramPresenter(BaseContract.IView mView) {
        super(mView);
    }

    /**
     * Sends request code 1 with userID and guid taken from MmkvUtil. There is no login check, so
     * whatever values are stored are sent.
     */
    public void getSmallProgram() {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("client", 1);
        mModel.request(1, mParamsMap);
    }

    @Override
    public SmallProgramModel createModel() {
        return new SmallProgramModel(this);
    }
}
