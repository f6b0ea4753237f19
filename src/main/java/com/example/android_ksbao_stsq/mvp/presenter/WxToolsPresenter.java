/*
 * Sends WeChat tool requests to WxToolsModel: codes 1 to 3 with the stored identity, and code 4 to
 * share a paper by id. It also holds a tip text and a path set by callers, returning defaults when
 * they are unset.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.WxToolsModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.Map;

public class WxToolsPresenter extends BasePresenter<BaseContract.IView, WxToolsModel> {

    private String showTip;
    private String showPath;

    public WxToolsPresenter(BaseContract.IView iView) {
        super(iView);
    }

    @Override
    public void requestNetwork(int code, Map<String, Object> map) {
        // Only codes 1, 2 and 3 send a request; the map argument is not read.
        switch (code) {
            case 1:
            case 2:
            case 3:
                mParamsMap.clear();

                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("client", 1);

                mModel.request(code, mParamsMap);

                break;
        }
    }

    public void getPaperShare(int paperId) {
        mParamsMap.clear();

        // The share request carries no guid, only userID, paperID and client.
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);

        mModel.request(4, mParamsMap);
    }

    public void setShowTip(String tip) {
        this.showTip = tip;
    }

    public String getShowTip() {
        // Until a non-null tip is set, a fixed default text is returned, so callers never get
        // null.
        return showTip == null ? "链接已生成" : showTip;
    }

    public void setShowPath(String path) {
        this.showPath = path;
    }

    public String getShowPath() {
        // An unset path reads as an empty string, so callers need no null check.
        return showPath == null ? "" : showPath;
    }

    @Override
    public WxToolsModel createModel() {
        return new WxToolsModel(this);
    }

}
