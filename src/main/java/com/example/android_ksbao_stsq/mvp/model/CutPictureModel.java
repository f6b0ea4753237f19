package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.mvp.presenter.CutPicturePresenter;
import com.example.android_ksbao_stsq.network.ApiException;
import com.example.android_ksbao_stsq.util.IUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Code 1 only recognises a question; code 2 recognises it and also adds it.
 */
public class CutPictureModel extends BaseModel<CutPicturePresenter> {
    public CutPictureModel(CutPicturePresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int what, Map<String, Object> data) {
        switch (what) {
            case 2://OCR识别并添加试题
                return mApiAction.addTestByOcrGeneral(data);
            case 1://OCR识别试题
                return mApiAction.getTestByOcr(data);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onSuccess(int what, Object response) {
        switch (what) {
            case 2:
            case 1:
                // An empty OCR result is turned into an error, so the presenter never receives an
                // empty success.
                if (IUtil.isHasData(response)) {
                    mPresenter.callbackResult(what, response);
                } else {
                    // The ApiException carries the request code, so the error can be traced to the
                    // call that failed; onFailure hands it to the presenter and shows its message.
                    onFailure(what, new ApiException(0, what, "无法识别"));
                }
                break;
            default:
                break;
        }
    }
}
