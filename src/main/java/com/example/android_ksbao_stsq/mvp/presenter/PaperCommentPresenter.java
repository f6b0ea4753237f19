/*
 * Sends a paper's intro and comment requests to PaperCommentModel. Every method clears the
 * inherited parameter map, adds the stored user ID and guid, the paper ID and client 1, then any
 * extra fields. Code 1 edits the intro text, 2 fetches the comment list, 3 fetches one comment, 4
 * saves a score and comment, and 5 deletes a comment. Codes 2, 3 and 5 send identical parameters,
 * so only the code tells them apart.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.PaperCommentModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

public class PaperCommentPresenter extends BasePresenter<BaseContract.IView, PaperCommentModel> {
    public PaperCommentPresenter(BaseContract.IView view) {
        super(view);
    }

    /**
     * content is sent as given, with no length or empty check.
     */
    public void editPaperIntro(int paperId, String content) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("content", content);
        mParamsMap.put("client", 1);
        mModel.request(1, mParamsMap);
    }

    public void getPaperCommentList(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(2, mParamsMap);
    }

    public void getPaperComment(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(3, mParamsMap);
    }

    public void editPaperComment(int paperId, float score, String comment) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        // score goes into the map as a float; no range is enforced here, so any limit must be kept
        // by the caller.
        mParamsMap.put("score", score);
        mParamsMap.put("comment", comment);
        mParamsMap.put("client", 1);
        mModel.request(4, mParamsMap);
    }

    public void delPaperComment(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(5, mParamsMap);
    }

    @Override
    public PaperCommentModel createModel() {
        return new PaperCommentModel(this);
    }
}
