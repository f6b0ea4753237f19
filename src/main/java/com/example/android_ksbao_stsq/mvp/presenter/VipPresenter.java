/*
 * Drives membership purchase: requestNetwork sends codes 1, 2 and 5 with the stored identity,
 * while createOrder and checkOrder choose their request code from vipCategory and send order
 * creation or order status queries to VipModel. Category 1 maps to codes 3 and 6 and any other
 * value to codes 4 and 7, so one presenter serves two kinds of membership through the same model.
 * The payment type is fixed to WechatPay.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.VipModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.Map;

public class VipPresenter extends BasePresenter<BaseContract.IView, VipModel> {
    public VipPresenter(BaseContract.IView iView) {
        super(iView);
    }

    @Override
    public void requestNetwork(int code, Map<String, Object> map) {
        // Codes other than 1, 2 and 5 send nothing, and the map argument is never read.
        switch (code) {
            case 1:
            case 2:
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("client", 1);

                mModel.request(code, mParamsMap);

                break;
            case 5:
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("goodID", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("payType", "WechatPay");
                mParamsMap.put("chargeAccount", "WechatPay");
                mParamsMap.put("client", 1);

                mModel.request(code, mParamsMap);

                break;
        }
    }

    public void createOrder(int goodsID, int vipCategory) {
        int requestCode;

        // For example vipCategory 1 gives code 3, while vipCategory 2 or 0 gives code 4.
        if (vipCategory == 1) {
            requestCode = 3;
        } else {
            requestCode = 4;
        }

        mParamsMap.clear();

        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("goodID", goodsID);
        mParamsMap.put("payType", "WechatPay");
        mParamsMap.put("client", 1);

        mModel.request(requestCode, mParamsMap);
    }

    public void checkOrder(String aesOutTradeNo, int vipCategory) {
        int requestCode;
        // Same split as createOrder, 1 sends code 6 and anything else code 7, so a check should
        // pass the category the order was created with.
        if (vipCategory == 1) {
            requestCode = 6;
        } else {
            requestCode = 7;
        }

        mParamsMap.clear();

        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        // The trade number is passed through unchanged under outTradeNo.
        mParamsMap.put("outTradeNo", aesOutTradeNo);
        mParamsMap.put("client", 1);

        mModel.request(requestCode, mParamsMap);
    }

    @Override
    public VipModel createModel() {
        return new VipModel(this);
    }

}
