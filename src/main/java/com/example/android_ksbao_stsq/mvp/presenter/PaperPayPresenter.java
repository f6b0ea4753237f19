/*
 * Builds payment requests for a paper and passes them to a PaperPayModel: fetching pay info,
 * creating an order and querying an order's result. Each call clears mParamsMap, adds the stored
 * user ID, guid and client 1, and then calls mModel.request.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.PaperPayModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

public class PaperPayPresenter extends BasePresenter<BaseContract.IView, PaperPayModel> {
    public PaperPayPresenter(BaseContract.IView iView) {
        super(iView);
    }

    @Override
    public PaperPayModel createModel() {
        return new PaperPayModel(this);
    }

    public void getPaperPayInfo(int id) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", id);
        mParamsMap.put("client", 1);
        mModel.request(1, mParamsMap);
    }

    /**
     * Only the exact, case-sensitive string AliPay selects code 2001. Any other value, including
     * alipay or null, uses code 2, and payType itself is sent unchanged.
     */
    public void getPaperOrder(int id, String payType) {
        int requestPetType;
        if ("AliPay".equals(payType)) {
            requestPetType = 2001;
        } else {
            requestPetType = 2;
        }
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", id);
        mParamsMap.put("payType", payType);
        mParamsMap.put("client", 1);
        mModel.request(requestPetType, mParamsMap);
    }

    /**
     * The request code comes from the caller rather than being fixed. The order is identified by
     * no, sent under outTradeNo.
     */
    public void paperOrderResult(int requestType, String no) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("outTradeNo", no);
        mParamsMap.put("client", 1);
        mModel.request(requestType, mParamsMap);
    }
}
