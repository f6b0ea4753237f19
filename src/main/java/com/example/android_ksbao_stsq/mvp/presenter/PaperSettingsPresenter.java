/*
 * Sends the requests behind a paper's settings screens. These cover search visibility, copy
 * permission, the share-key switch, listing, creating, inspecting and deleting share keys, and
 * reading and saving question-type names. Every method follows one pattern: clear the shared
 * mParamsMap, then add the logged-in user's ID and guid from MmkvUtil, the paper ID, any
 * call-specific field and client 1. The map then goes to PaperSettingsModel under a fixed request
 * code: 1 to 8 for the key and permission calls, 1001 and 1002 for question types. No response
 * handling or local state lives here.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.PaperSettingsModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

public class PaperSettingsPresenter extends BasePresenter<BaseContract.IView, PaperSettingsModel> {
    public PaperSettingsPresenter(BaseContract.IView mView) {
        super(mView);
    }

    @Override
    public PaperSettingsModel createModel() {
        return new PaperSettingsModel(this);
    }

    /**
     * 获取试卷密钥状态
     */
    public void getPwdStatus(int paperId) {
        // Cleared first because the same map serves every method; leftover keys such as code or
        // styleJson from an earlier call would otherwise be sent.
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        // Same fields and code as PaperPresenter.getPwdStatus, but routed through this presenter's
        // PaperSettingsModel.
        mModel.request(1, mParamsMap);
    }

    /**
     * 设置试卷是否可以被搜索
     */
    public void setPaperSearch(int paperId, int type) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        // type is sent as privateType with no range check here.
        mParamsMap.put("privateType", type);
        mParamsMap.put("client", 1);
        mModel.request(2, mParamsMap);
    }

    /**
     * 修改权限允许复制
     */
    public void setPaperCopy(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        // No on or off value is sent, only the paper; setPaperPwd below is built the same way
        // under code 4.
        mModel.request(3, mParamsMap);
    }
    /**
     * 设置试卷分享密钥开关
     */
    public void setPaperPwd(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(4, mParamsMap);
    }
    /**
     * 获取试卷密钥列表
     */
    public void getPwdList(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(5, mParamsMap);
    }
    /**
     * 生成试券密钥
     */
    public void createSharePwd(int paperId, int type) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        // type is forwarded unchecked as the type field.
        mParamsMap.put("type", type);
        mParamsMap.put("client", 1);
        mModel.request(6, mParamsMap);
    }
    /**
     * 获取试卷密钥应用列表
     */
    public void getPwdUseList(int paperId, String code) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        // code selects which key's usage list is requested; delPwd sends this same field set under
        // code 8.
        mParamsMap.put("code", code);
        mParamsMap.put("client", 1);
        mModel.request(7, mParamsMap);
    }
    /**
     * 删除试卷密钥
     */
    public void delPwd(int paperId, String code) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("code", code);
        mParamsMap.put("client", 1);
        mModel.request(8, mParamsMap);
    }
    /**
     * 获取试卷题型的名称
     */
    public void getQuestionTypeList(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(1001, mParamsMap);
    }

    /**
     * 保存编辑的试卷题型
     */
    public void saveQuestionType(int paperId, String style) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        // style is sent as the styleJson string exactly as given; no JSON validation happens here.
        mParamsMap.put("styleJson", style);
        mParamsMap.put("client", 1);
        mModel.request(1002, mParamsMap);
    }
}
