/*
 * Sends edits to the model: the user's profile (real name, intro, signature), a group's name and
 * intro, and a test or knowledge-point note. Each method clears the shared parameter map and adds
 * the stored userID and guid, the edited fields and client 1. It then issues one fixed request
 * type per method, numbered 1 to 6 in the order the methods appear.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.EditModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

/**
 * Description：个人信息编辑Presenter
 */
public class EditPresenter extends BasePresenter<BaseContract.IView, EditModel> {

    public EditPresenter(BaseContract.IView view) {
        super(view);
    }

    /**
     * 修改真实姓名
     */
    public void upUserName(String userName) {
        // Clearing first matters because every method of the presenter shares this map. Without
        // it, keys from an earlier edit, such as groupID or intro, would be sent along.
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("userName", userName);
        mParamsMap.put("client", 1);
        mModel.request(1, mParamsMap);
    }

    /**
     * 修改个人简介
     */
    public void upUserIntro(String intro) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("intro", intro);
        mParamsMap.put("client", 1);
        mModel.request(2, mParamsMap);
    }

    /**
     * 修改个人签名
     */
    public void upUserSlogan(String slogan) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("slogan", slogan);
        mParamsMap.put("client", 1);
        mModel.request(3, mParamsMap);
    }

    /**
     * 修改小组名称
     */
    public void upGroupName(int groupID, String name) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        // groupID selects the group being edited. Request types 4 and 5 differ only in whether
        // name or intro is sent.
        mParamsMap.put("groupID", groupID);
        mParamsMap.put("name", name);
        mParamsMap.put("client", 1);
        mModel.request(4, mParamsMap);
    }

    /**
     * 修改小组简介
     */
    public void upGroupIntro(int groupID, String intro) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("groupID", groupID);
        mParamsMap.put("intro", intro);
        mParamsMap.put("client", 1);
        mModel.request(5, mParamsMap);
    }

    /**
     * 编辑试题或知识点笔记
     *
     * @param testID       试题ID
     * @param childTableID 子表ID
     * @param userNoteText 文字内容
     */
    public void editTestNote(int testID, int childTableID, String userNoteText) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("testID", testID);
        mParamsMap.put("childTableID", childTableID);
        // The note text goes out under the key userNoteContent, not under the parameter's own
        // name.
        mParamsMap.put("userNoteContent", userNoteText);
        mParamsMap.put("client", 1);
        mModel.request(6, mParamsMap);
    }

    /**
     * 创建Model
     */
    @Override
    public EditModel createModel() {
        return new EditModel(this);
    }
}
