/*
 * Handles exam sign-up requests for the ExamApplyPresenter. Code 1 checks whether sign-up is open,
 * 2 and 3 change or stop it, 4 and 5 both go through the same settings-update call, and 1001 and
 * 1002 fetch a share image. The sign-up check is parsed into an ExamApplyBean, which is also
 * stored in the instance from ExamDataUtil.getInstance(). Share replies become an image address,
 * and the other codes forward the raw response.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.ExamApplyBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamApplyPresenter;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.IUtil;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamApplyModel extends BaseModel<ExamApplyPresenter> {
    public ExamApplyModel(ExamApplyPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int what, Map<String, Object> data) {
        switch (what) {
            case 1://查询考试是否正在报名
                return mApiAction.isExamApply(data);
            case 2:
                return mApiAction.updateExamApplyStatus(data);
            case 3:
                return mApiAction.stopExamApply(data);
            case 4://修改报名设置
                return mApiAction.updateExamApplySettings(data);
            case 5://修改报名设置
                return mApiAction.updateExamApplySettings(data);
            case 1001:
                return mApiAction.getShareApply(data);
            case 1002:
                return mApiAction.getUserOwnShareApply(data);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onSuccess(int what, Object response) {
        switch (what) {
            case 1://是否正在报名
                mPresenter.callbackResult(what, getExamApply(String.valueOf(response)));
                break;
            case 1001:
            case 1002:
                mPresenter.callbackResult(what, getShareApplyImg(response));
                break;
            case 2:
            case 3:
            case 4://修改报名设置
            case 5://修改报名设置
                mPresenter.callbackResult(what, response);
                break;
            default:
                break;
        }
    }

    //获取报名二维码图片地址
    private String getShareApplyImg(Object object) {
        if (IUtil.isHasData(object)) {
            try {
                JSONObject jsonObject = new JSONObject(String.valueOf(object));
                String imgUrl = jsonObject.optString("qrcode");
                // Reads the qrcode field, removes every "public/" in it and puts the fixed API
                // base address in front. For example, a qrcode of public/qr/1.png becomes the base
                // followed by qr/1.png. A missing field gives an empty path, so the result is the
                // bare base.
                return "https://stsqapi.example/".concat(imgUrl.replace("public/", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // No data or unparseable JSON yields an empty string rather than null.
        return "";
    }

    //是否正在报名
    private ExamApplyBean getExamApply(String response) {
        if (IUtil.isNoEmpty(response)) {
            ExamApplyBean applyBean = mGson.fromJson(response, ExamApplyBean.class);
            // The parsed bean is stored in ExamDataUtil before it is returned, so each successful
            // code 1 replaces what was stored there.
            ExamDataUtil.getInstance().setExamApplyBean(applyBean);
            return applyBean;
        }
        return null;
    }
}
