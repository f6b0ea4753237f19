/*
 * Requests author-related data through FollowAuthorModel: the author's profile and matches, and
 * the shield, follow and paper-collect actions. Each call clears the shared mParamsMap, adds the
 * stored user id, guid and client plus its own field, and sends one numeric request type. The id
 * of the last paper collected is kept so it can be read back after the collect request.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.FollowAuthorModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.Map;

public class FollowAuthorPresenter extends BasePresenter<BaseContract.IView, FollowAuthorModel> {

    /**
     * Set by collectPaper before its request, so getPaperId tells which paper a collect result
     * belongs to.
     */
    private int paperId;

    public FollowAuthorPresenter(BaseContract.IView mView) {
        super(mView);
    }

    @Override
    public FollowAuthorModel createModel() {
        return new FollowAuthorModel(this);
    }

    @Override
    public void requestNetwork(int type, Map<String, Object> map) {
        // Only type 1 is handled here, with just the user's credentials; any other type is
        // ignored.
        switch (type) {
        case 1:
            mParamsMap.clear();
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
            mParamsMap.put("client", 1);
            mModel.request(type, mParamsMap);
            break;
        }
    }

    public void getList(int bottomType, int userId) {
        // Tab 0 loads the author's profile (request 2). Any other value loads the author's matches
        // (request 1001).
        if (bottomType == 0) {
            getAuthorInfo(userId);
        } else {
            getAuthorGames(userId);
        }
    }

    /**
     * 获取作者参加比赛列表
     *
     * @param authorID 作者id
     */
    public void getAuthorGames(int authorID) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("authorID", authorID);
        mParamsMap.put("client", 1);
        mModel.request(1001, mParamsMap);
    }

    /**
     * 获取作者信息
     *
     * @param authorUserID 用户id
     */
    public void getAuthorInfo(int authorUserID) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("authorUserID", authorUserID);
        mParamsMap.put("client", 1);
        mModel.request(2, mParamsMap);
    }

    /**
     * 屏蔽其分享
     *
     * @param shieldUserId 被屏蔽用户id
     */
    public void setShieldShare(int shieldUserId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("shieldUserID", shieldUserId);
        mParamsMap.put("client", 1);
        // Request type 3 shields the given user's shares. followAuthor below uses type 4, where
        // the follow value selects between following and unfollowing.
        mModel.request(3, mParamsMap);
    }

    /**
     * 关注或取消关注
     *
     * @param follow 关注参数
     */
    public void followAuthor(int follow) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("follow", follow);
        mParamsMap.put("client", 1);
        mModel.request(4, mParamsMap);
    }

    /**
     * 收藏试卷
     *
     * @param paperId  试卷id
     * @param toUserID 作者用户id
     */
    public void collectPaper(int paperId, int toUserID) {
        // The id is stored before the request is sent, so it is already set when the type 5 result
        // is handled.
        setPaperId(paperId);
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("toUserID", toUserID);
        mParamsMap.put("client", 1);
        mModel.request(5, mParamsMap);
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public int getPaperId() {
        return paperId;
    }
}
