/*
 * Builds parameters for the group member page and passes them to GroupMemberModel, with one
 * request code per action: 1 lists members, 2 removes one, 3 accepts a join request and 4 rejects
 * one. Each method clears the shared params map and then sends the stored user ID and guid, the
 * group ID and client 1, plus the target user where there is one. No login check is made here, so
 * the stored user ID and guid are sent as they are.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.GroupMemberModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

/**
 * 页面: 查看群成员
 */
public class GroupMemberPresenter extends BasePresenter<BaseContract.IView, GroupMemberModel> {

    public GroupMemberPresenter(BaseContract.IView view) {
        super(view);
    }

    @Override
    public GroupMemberModel createModel() {
        return new GroupMemberModel(this);
    }

    /**
     * 查看群成员 --- 请求参数
     *
     * @param id 群ID
     */
    public void getGroupMember(int id) {
        // Clearing first matters because every method writes into the same inherited map.
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("groupID", id);
        mParamsMap.put("client", 1);
        ((GroupMemberModel) mModel).request(1, mParamsMap);
    }

    /**
     * 移除群成员 --- 请求参数
     *
     * @param groupId 群ID
     * @param userId  用户ID
     */
    public void removeGroupMember(int groupId, int userId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("groupID", groupId);
        // The member to remove goes under removeUserID, kept apart from the acting user in userID.
        mParamsMap.put("removeUserID", userId);
        mParamsMap.put("client", 1);
        ((GroupMemberModel) mModel).request(2, mParamsMap);
    }

    /**
     * 同意加群申请 --- 请求参数
     *
     * @param groupId 群ID
     * @param userId  用户ID
     */
    public void agreeGroupMember(int groupId, int userId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("groupID", groupId);
        // The applicant being accepted is sent as applyUserID.
        mParamsMap.put("applyUserID", userId);
        mParamsMap.put("client", 1);
        ((GroupMemberModel) mModel).request(3, mParamsMap);
    }


    /**
     * 拒绝加群申请 --- 请求参数
     *
     * @param groupId 群ID
     * @param userId  用户ID
     */
    public void disAgreeGroupMember(int groupId, int userId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("groupID", groupId);
        // A rejection sends the applicant under removeUserID, the same key that removal uses. Only
        // request code 4 tells the two calls apart.
        mParamsMap.put("removeUserID", userId);
        mParamsMap.put("client", 1);
        ((GroupMemberModel) mModel).request(4, mParamsMap);
    }
}
