/*
 * Builds request parameters for question search and sends them to TestSearchModel under codes 1 to
 * 7: text search, photo search, collecting a result, editing a note, rating a search, listing
 * history and opening one history entry. Every method clears the inherited mParamsMap before
 * filling it, so each request starts from an empty map and no key from an earlier call leaks into
 * the next. Login state and identifiers are read from MmkvUtil at call time, and client is always
 * sent as 1.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.TestSearchModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.ArrayList;

public class TestSearchPresenter extends BasePresenter<BaseContract.IView, TestSearchModel> {

    public TestSearchPresenter(BaseContract.IView iView) {
        super(iView);
    }

    /**
     * 文字搜题
     */
    public void searchTestByText(String searchContent) {
        // Clearing matters because mParamsMap is shared by all methods of this presenter; without
        // it a searchText entry from a previous search could ride along with a later request.
        mParamsMap.clear();

        // userID is added only for a logged-in user, so an anonymous search still goes out with
        // just searchText and client.
        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        }

        mParamsMap.put("searchText", searchContent);
        mParamsMap.put("client", 1);

        mModel.request(1, mParamsMap);
    }

    /**
     * 拍照搜题
     */
    public void searchTestByPic(String searchContent) {
        mParamsMap.clear();

        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        }

        // The photo content is sent as a string under the key image; nothing here encodes or
        // checks it.
        mParamsMap.put("image", searchContent);
        mParamsMap.put("client", 1);

        mModel.request(2, mParamsMap);
    }

    /**
     * 试卷搜索结果收藏
     */
    public void collectTest(int testID, int childTableID) {
        mParamsMap.clear();

        // Unlike the two searches, userID and guid are sent without checking login state.
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("testID", testID);
        mParamsMap.put("childTableID", childTableID);
        mParamsMap.put("client", 1);

        mModel.request(3, mParamsMap);
    }


    /**
     * 搜索题笔记编辑
     */
    public void editTestNote(int testID, int searchNoteType, String searchNote) {
        mParamsMap.clear();

        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("testID", testID);
        // searchNoteType is sent under the key childTableID, the same key collectTest uses for its
        // second argument.
        mParamsMap.put("childTableID", searchNoteType);
        mParamsMap.put("userNoteContent", searchNote);
        mParamsMap.put("client", 1);

        mModel.request(4, mParamsMap);
    }

    /**
     * 搜索题反馈
     *
     * @param searchID 搜索记录ID
     * @param option   反馈选项
     */
    public void searchTestFeedback(int searchID, int option) {
        mParamsMap.clear();

        // No userID or guid is sent here, so this request does not depend on login state.
        mParamsMap.put("searchID", searchID);
        mParamsMap.put("rating", option);
        mParamsMap.put("client", 1);

        mModel.request(5, mParamsMap);
    }

    /**
     * 搜索题历史记录
     */
    public void searchHistory() {
        // For a logged-out user no request is made; code 6 is answered at once with an empty list,
        // so the view gets the same result code with no rows.
        if (!MmkvUtil.getInstance().getUserLoginState()) {
            callbackResult(6, new ArrayList<>());
        } else {
            mParamsMap.clear();

            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
            mParamsMap.put("client", 1);

            mModel.request(6, mParamsMap);
        }
    }

    /**
     * 搜索题历史记录详情
     */
    public void testHistoryDetail(int searchID) {
        mParamsMap.clear();

        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("searchID", searchID);
        mParamsMap.put("client", 1);

        mModel.request(7, mParamsMap);
    }

    @Override
    public TestSearchModel createModel() {
        return new TestSearchModel(this);
    }

}
