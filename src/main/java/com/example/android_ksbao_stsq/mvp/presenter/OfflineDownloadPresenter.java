/*
 * Downloads papers for offline use and checks paper passwords through OfflineDownloadModel. Before
 * each paper request, the bean is handed to the model with setPaperInfo, and getPaperInfo reads it
 * back. The model therefore holds the most recently requested paper, and a later call replaces it.
 * In requestNetwork, code 1 sends the session values; downLoadPaper uses code 2 and checkPaperPwd
 * uses code 3.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.OfflineDownloadModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.Map;

public class OfflineDownloadPresenter extends BasePresenter<BaseContract.IView, OfflineDownloadModel> {

    public OfflineDownloadPresenter(BaseContract.IView view) {
        super(view);
    }

    @Override
    @SuppressWarnings("all")
    public void requestNetwork(int requestCode, Map<String, Object> dataMap) {
        switch (requestCode) {
            case 1:
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("client", 1);
                mModel.request(requestCode, mParamsMap);
                break;
        }
    }

    public void downLoadPaper(PaperInfoBean bean) {
        // The loading text is shown before the request is sent; nothing in this method hides it.
        mView.showLoading("下载中");
        // The paper is stored before sending, so getPaperInfo returns this bean from then on.
        mModel.setPaperInfo(bean);
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", bean.getPaperID());
        mParamsMap.put("client", 1);
        mModel.request(2, mParamsMap);
    }

    public void checkPaperPwd(PaperInfoBean bean, String pwd) {
        mModel.setPaperInfo(bean);
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", bean.getPaperID());
        // The password is sent unchanged as the code parameter.
        mParamsMap.put("code", pwd);
        mParamsMap.put("client", 1);
        mModel.request(3, mParamsMap);
    }

    public PaperInfoBean getPaperInfo() {
        return mModel.getPaperInfo();
    }

    @Override
    public OfflineDownloadModel createModel() {
        return new OfflineDownloadModel(this);
    }
}
