/*
 * Sends the search screen's paper requests: recent and browsed lists, searches by title, ID,
 * author and content, and collecting a paper. Each method clears the shared mParamsMap, adds its
 * own fields plus client 1, and hands the map to PaperSearchModel under a fixed request code.
 * getBoardList and the four searches add userID and guid only while MmkvUtil reports a logged-in
 * user, so they also go out for guests. getLastBoard sends no identity, and collectPaper always
 * sends it. collectPaper also records the paper ID in a field that getPaperId reads back.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.PaperSearchModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.Map;

public class PaperSearchPresenter extends BasePresenter<BaseContract.IView, PaperSearchModel> {

    /**
     * Holds the last paper ID passed to collectPaper or setPaperId; each call overwrites it, so it
     * reflects only the most recent one.
     */
    private int paperId;

    public PaperSearchPresenter(BaseContract.IView mView) {
        super(mView);
    }

    @Override
    public PaperSearchModel createModel() {
        return new PaperSearchModel(this);
    }

    @Override
    public void requestNetwork(int requestCode, Map<String, Object> params) {
        // Only codes 7 and 8 are sent, each with a fresh map holding just client; the params
        // argument is not read, and any other code does nothing.
        if (requestCode == 7 || requestCode == 8) {
            mParamsMap.clear();
            mParamsMap.put("client", 1);
            mModel.request(requestCode, mParamsMap);
        }
    }

    /**
     * 获取最近浏览试卷
     */
    public void getLastBoard(int step) {
        mParamsMap.clear();
        // step is sent as limit under request code 1001, the same code getBoardList uses when
        // loadType is 0.
        mParamsMap.put("limit", step);
        mParamsMap.put("client", 1);
        mModel.request(1001, mParamsMap);
    }

    /**
     * 获取浏览试卷
     */
    public void getBoardList(int loadType, int offset) {
        mParamsMap.clear();
        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        }
        // The offset argument is sent under the key limit.
        mParamsMap.put("limit", offset);
        mParamsMap.put("client", 1);
        int type = 1;
        // loadType 0 selects code 1001 and any other value selects 1; for example getBoardList(0,
        // 20) sends code 1001 and getBoardList(1, 20) sends code 1.
        if (loadType == 0) {
            type = 1001;
        } else {
            type = 1;
        }
        mModel.request(type, mParamsMap);
    }

    /**
     * 搜试卷
     */
    public void searchPaperByTitle(String title) {
        mParamsMap.clear();
        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        }
        mParamsMap.put("PaperTitle", title);
        mParamsMap.put("client", 1);
        mModel.request(2, mParamsMap);
    }

    /**
     * 按试卷id查找
     */
    public void searchPaperById(String paperId) {
        mParamsMap.clear();
        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        }
        // The ID is kept as the String the caller passed, with no numeric parsing here.
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(3, mParamsMap);
    }

    /**
     * 搜索作者查找卷子
     */
    public void searchPaperByAuthor(String author) {
        mParamsMap.clear();
        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        }
        mParamsMap.put("keyword", author);
        mParamsMap.put("client", 1);
        mModel.request(4, mParamsMap);
    }

    /**
     * 按试卷内容搜索
     */
    public void searchPaperByContent(String paper) {
        mParamsMap.clear();
        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        }
        // Content search uses the same PaperTitle key as title search; only request code 5 versus
        // 2 tells them apart.
        mParamsMap.put("PaperTitle", paper);
        mParamsMap.put("client", 1);
        mModel.request(5, mParamsMap);
    }

    /**
     * 收藏试卷
     */
    public void collectPaper(int paperId, int userId) {
        // The ID is recorded before the request goes out, so getPaperId already returns it while
        // the request is under way.
        setPaperId(paperId);
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("toUserID", userId);
        mParamsMap.put("client", 1);
        mModel.request(6, mParamsMap);
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public int getPaperId() {
        return paperId;
    }
}
