/*
 * Requests the user's paper folders and moves a paper into a folder through FolderModel, sending
 * the stored user id, guid and client on each call. The caller's type is remembered so it can be
 * read back with getType after the folder list request.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.FolderModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

public class FolderPresenter extends BasePresenter<BaseContract.IView, FolderModel> {

    /**
     * The last type passed to getFolderList. It is not sent to the server; it is kept only for the
     * caller to read back.
     */
    private int type;

    public FolderPresenter(BaseContract.IView mView) {
        super(mView);
    }

    @Override
    public FolderModel createModel() {
        return new FolderModel(this);
    }

    /**
     * 获取我的所有试卷夹
     *
     * @param type 类型
     */
    public void getFolderList(int type) {
        // type is stored before the request, so it is already set when the result for request 1 is
        // handled.
        this.type = type;
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("client", 1);
        mModel.request(1, mParamsMap);
    }

    public int getType() {
        return type;
    }

    /**
     * 移动试卷到文件夹
     *
     * @param paperId  试卷id
     * @param folderId 文件夹id
     */
    public void movePaperToFolder(int paperId, int folderId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("folderID", folderId);
        mParamsMap.put("client", 1);
        // Request type 2 performs the move. Both ids are sent as plain ints, and nothing here
        // checks them.
        mModel.request(2, mParamsMap);
    }
}
