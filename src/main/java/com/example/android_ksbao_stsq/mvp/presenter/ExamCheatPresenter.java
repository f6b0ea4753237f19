/*
 * Reads and updates the anti-cheating settings of the exam held by ExamDataUtil. Request type 1
 * loads the current configuration. updateCheatConfig sends request type 2 with every field of an
 * ExamCheatBean, reading the exam id from ExamDataUtil at call time.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.ExamCheatBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.ExamCheatModel;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.Map;

/**
 * Description：防作弊设置Presenter
 */
public class ExamCheatPresenter extends BasePresenter<BaseContract.IView, ExamCheatModel> {

    public ExamCheatPresenter(BaseContract.IView view) {
        super(view);
    }

    /**
     * 页面初始化，接口请求
     */
    @Override
    public void requestNetwork(int requestType, Map<String, Object> params) {
        // Only type 1 is handled here; any other type, including 2, sends nothing, because updates
        // go through updateCheatConfig.
        switch (requestType) {
            case 1:
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("examID", ExamDataUtil.getInstance().getExamId());
                mParamsMap.put("client", 1);
                mModel.request(requestType, mParamsMap);
                break;
            default:
                break;
        }

    }

    /**
     * 修改防作弊配置
     */
    public void updateCheatConfig(ExamCheatBean bean) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        // These keys start with a capital letter (ExamID, DeviceLimit and the rest), unlike the
        // lower-case userID, guid and client and unlike the examID key used when loading. They are
        // sent exactly as written, so renaming one changes the request.
        mParamsMap.put("ExamID", ExamDataUtil.getInstance().getExamId());
        mParamsMap.put("DeviceLimit", bean.getDeviceLimit());
        mParamsMap.put("ForbiddenCopy", bean.getForbiddenCopy());
        mParamsMap.put("ForbiddenPaste", bean.getForbiddenPaste());
        mParamsMap.put("ForceSubmit", bean.getForceSubmit());
        mParamsMap.put("SubmitTime", bean.getSubmitTime());
        mParamsMap.put("ForbiddenSwitch", bean.getForbiddenSwitch());
        mParamsMap.put("SwitchLimit", bean.getSwitchLimit());
        mParamsMap.put("ForbiddenCapture", bean.getForbiddenCapture());
        mParamsMap.put("CaptureLimit", bean.getCaptureLimit());
        mParamsMap.put("client", 1);
        mModel.request(2, mParamsMap);
    }

    /**
     * 创建Model
     */
    @Override
    public ExamCheatModel createModel() {
        return new ExamCheatModel(this);
    }
}
