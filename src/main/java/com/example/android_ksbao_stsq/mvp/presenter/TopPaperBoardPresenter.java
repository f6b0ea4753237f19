/*
 * Loads paper rankings and the paper mall list, records clicks and collections on papers, and
 * fetches share data, each as a numbered request to TopPaperBoardModel. getPaperList maps a tab
 * type from 0 to 3 onto the matching loader, with a limit of 100 for the latest and search lists.
 * Most methods clear the inherited mParamsMap, then add userID and guid only when the user is
 * logged in. paperBoardCollect stores the paper id in paperId so it can be read back through
 * getPaperId after the request is sent.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.TopPaperBoardModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.HashMap;
import java.util.Map;

public class TopPaperBoardPresenter extends BasePresenter<BaseContract.IView, TopPaperBoardModel> {

    /**
     * Paper id from the last paperBoardCollect call, read back through getPaperId; 0 until first
     * set.
     */
    private int paperId;

    public TopPaperBoardPresenter(BaseContract.IView iView) {
        super(iView);
    }

    public void getPaperList(int type, int paperCategoryID) {

        // Types outside 0 to 3 match no case and send nothing; for type 2 paperCategoryID is
        // passed on as the page argument of getPaperMallList.
        switch (type) {
            case 0:
                getLastBoard(100);
                break;

            case 1:
                getFreeBoard();
                break;

            case 2:
                getPaperMallList(paperCategoryID);
                break;
            case 3:
                getSearchList(100);
                break;
        }
    }

    /**
     * 最近新增
     */
    public void getLastBoard(int limit) {
        mParamsMap.clear();

        // Logged-out users still get the list; only the identity keys are left out.
        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        }

        mParamsMap.put("limit", limit);
        mParamsMap.put("client", 1);

        mModel.request(1, mParamsMap);
    }

    /**
     * 试卷榜单:免费试用
     */
    public void getFreeBoard() {
        mParamsMap.clear();

        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        }

        mParamsMap.put("client", 1);

        mModel.request(2, mParamsMap);
    }

    /**
     * 试卷商城列表
     */
    public void getPaperMallList(int page) {
        mParamsMap.clear();

        // Only page and client are sent, whatever the login state.
        mParamsMap.put("page", page);
        mParamsMap.put("client", 1);

        mModel.request(3, mParamsMap);
    }

    /**
     * 搜索常用试卷
     */
    public void getSearchList(int limit) {
        mParamsMap.clear();

        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        }

        mParamsMap.put("limit", limit);
        mParamsMap.put("client", 1);

        mModel.request(4, mParamsMap);
    }


    public void paperBoardClick(int paperID, int paperCategoryID) {
        mParamsMap.clear();

        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        }

        mParamsMap.put("paperID", paperID);
        // A category of 0 leaves typeID out of the request entirely instead of sending 0.
        if (paperCategoryID != 0) {
            mParamsMap.put("typeID", paperCategoryID);
        }

        mParamsMap.put("client", 1);

        mModel.request(5, mParamsMap);
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public int getPaperId() {
        return this.paperId;
    }


    public void paperBoardCollect(int typeID, int paperID, int toUserID) {
        // The id is stored before the request is sent, so getPaperId already returns it while the
        // collect call is pending.
        setPaperId(paperID);

        mParamsMap.clear();

        // Unlike the board loaders, userID and guid are sent here without checking login state.
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperID);
        if (typeID != 0) {
            mParamsMap.put("typeID", typeID);
        }

        mParamsMap.put("toUserID", toUserID);
        mParamsMap.put("client", 1);

        mModel.request(6, mParamsMap);
    }


    /**
     * 获取分享数据
     */
    public void getShareData(int status) {
        // A fresh map is used here, so the shared mParamsMap keeps whatever the previous call put
        // in it.
        Map<String, Object> map = new HashMap<>();

        map.put("typeID", status);
        map.put("client", 1);

        mModel.request(7, map);
    }

    @Override
    public TopPaperBoardModel createModel() {
        return new TopPaperBoardModel(this);
    }

}
