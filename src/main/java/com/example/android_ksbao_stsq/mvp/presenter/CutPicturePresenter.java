/*
 * Sends a base64-encoded image to the model for text recognition, choosing between two request
 * types from the caller's operate type. Operate type 2 also adds the stored guid to the
 * parameters; every other value falls back to request type 1 without the guid.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.CutPictureModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

/**
 * Description：试题录入-公式OCR识别Presenter
 */
public class CutPicturePresenter extends BasePresenter<BaseContract.IView, CutPictureModel> {

    public CutPicturePresenter(BaseContract.IView view) {
        super(view);
    }

    /**
     * 接口请求
     */
    public void getOcrText(int operateType, String base64Image) {
        // Any operateType other than 2, including 0 or a negative value, maps to request type 1;
        // for example, operateType 3 gives requestType 1.
        int requestType;
        if (operateType == 2) {
            requestType = 2;
        } else {
            requestType = 1;
        }
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        if (operateType == 2) {
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        }
        mParamsMap.put("image", base64Image);
        mParamsMap.put("client", 1);
        mModel.request(requestType, mParamsMap);
    }

    /**
     * 创建Model
     */
    @Override
    public CutPictureModel createModel() {
        return new CutPictureModel(this);
    }
}
