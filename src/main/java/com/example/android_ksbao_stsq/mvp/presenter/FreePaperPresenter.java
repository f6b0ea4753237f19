/*
 * Builds request parameters for the free paper page and hands them to FreePaperModel with a
 * request code that picks the call: 1 loads the free paper list, 2 or 3 searches, and 4 collects a
 * paper. Every method clears the shared params map first, so keys from an earlier request cannot
 * carry into the next one. Listing and searching send the user ID and guid only when logged in,
 * but collecting always sends them. collectPaper also keeps the paper ID so it can be read back
 * through getPaperId.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.FreePaperModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.Map;

/**
 * 页面: 免费试卷
 */
public class FreePaperPresenter extends BasePresenter<BaseContract.IView, FreePaperModel> {

    //试卷ID
    private int paperId;

    public FreePaperPresenter(BaseContract.IView view) {
        super(view);
    }

    @Override
    public FreePaperModel createModel() {
        return new FreePaperModel(this);
    }

    @Override
    public void requestNetwork(int requestCode, Map<String, Object> result) {
        // Any other request code is ignored and nothing is sent.
        if (requestCode == 1) {//获取免费试卷
            mParamsMap.clear();

            // Logged-out users get the list without userID and guid.
            if (MmkvUtil.getInstance().getUserLoginState()) {
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
            }

            // Every request in this class adds client 1.
            mParamsMap.put("client", 1);
            ((FreePaperModel) mModel).request(1, mParamsMap);
        }
    }

    /**
     * 查询试卷 --- 请求参数
     *
     * @param searchType 搜索索引: 0.试卷名称 || 1.试卷内容 || 2.试卷ID || 3.作者
     * @param searchData 搜索值
     */
    public void getFreePaperList(int searchType, String searchData) {
        mParamsMap.clear();

        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        }

        int requestCode;
        String type;
        // The search type picks both the server field and the request code. Only content search
        // (1) uses code 3; title (0), paper ID (2) and any other value use code 2, and any other
        // value falls to author. For example, searchType 7 sends type "author" with code 2.
        if (searchType == 0) {
            type = "title";
            requestCode = 2;
        } else if (searchType == 1) {
            type = "content";
            requestCode = 3;
        } else if (searchType == 2) {
            type = "paperID";
            requestCode = 2;
        } else {
            type = "author";
            requestCode = 2;
        }

        mParamsMap.put("type", type);
        mParamsMap.put("keyword", searchData);
        mParamsMap.put("client", 1);
        ((FreePaperModel) mModel).request(requestCode, mParamsMap);
    }

    /**
     * 收藏试卷 --- 请求参数
     *
     * @param paperId  试卷ID
     * @param toUserId 用户ID
     */
    public void collectPaper(int paperId, int toUserId) {
        // Stored before the request is sent, so getPaperId already returns this paper while the
        // collect response is pending.
        setPaperId(paperId);

        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("toUserID", toUserId);
        mParamsMap.put("client", 1);
        ((FreePaperModel) mModel).request(4, mParamsMap);
    }

    //试卷ID
    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public int getPaperId() {
        return paperId;
    }
}
