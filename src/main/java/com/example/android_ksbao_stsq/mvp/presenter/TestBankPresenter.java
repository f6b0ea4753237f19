/*
 * Serves the question-bank screens by building requests for papers, folders, password checks and
 * exercise stats, sending them to TestBankModel under numeric codes, and opening the paper,
 * folder, label and exercise activities. Most builders clear and refill the shared mParamsMap, so
 * only the latest request's keys are present; getUserExerciseStat uses its own map instead. For a
 * logged-out user, codes 1, 7 and 1004 skip the network and answer the view at once through
 * callbackResult with a local default. paperInfoBean and newPaperTitle are held here between
 * screens, and startPaperHomePage relies on paperInfoBean being set first.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.ExerciseDataBean;
import com.example.android_ksbao_stsq.bean.FolderArrBean;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.TestBankModel;
import com.example.android_ksbao_stsq.mvp.ui.activity.FolderHomepageActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.LabelActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.MyPaperExerciseActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperHomepageActivity;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 类:TestBankPresenter.java
 */
public class TestBankPresenter extends BasePresenter<BaseContract.IView, TestBankModel> {

    /**
     * Set through setPaperInfoBean and read only by startPaperHomePage when it builds its intent.
     */
    private PaperInfoBean paperInfoBean;
    /**
     * Stays null until set; getNewPaperTitle hands callers an empty string in that case.
     */
    private String newPaperTitle;

    /**
     * 构造方法
     *
     * @param mView
     */
    public TestBankPresenter(BaseContract.IView mView) {
        super(mView);
    }

    @Override
    public void requestNetwork(int requestCode, Map<String, Object> mParams) {
        switch (requestCode) {
            case 1:
                // When logged out, the model's default list is reported directly as the code 1
                // result, with no request made.
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    callbackResult(requestCode, mModel.getDefaultList());
                    return;
                }
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("client", 1);
                mModel.request(requestCode, mParamsMap);
                break;

            case 7:
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    // When logged out, code 7 resolves to an empty list instead, so the view still
                    // receives a result.
                    callbackResult(requestCode, new ArrayList<>());
                    return;
                }
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("client", 1);
                mModel.request(requestCode, mParamsMap);
                break;

            // Code 2001 has no login check and always sends the stored session values.
            case 2001:
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("client", 1);
                mModel.request(requestCode, mParamsMap);
                break;
        }
    }

    public void getUserExerciseStat() {
        // When logged out, a bean with zero tests done, zero study days and zero tests is reported
        // under 1004, the same code a logged-in request uses.
        if (!MmkvUtil.getInstance().getUserLoginState()) {
            ExerciseDataBean exerciseDataBean = new ExerciseDataBean();
            exerciseDataBean.setDoTestNum(0);
            exerciseDataBean.setStudyDay(0);
            exerciseDataBean.setTestNum(0);
            callbackResult(1004, exerciseDataBean);
            return;
        }
        // A fresh map is used here, so this request neither clears nor overwrites mParamsMap for
        // other requests.
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("userID", MmkvUtil.getInstance().getUserId());
        mapParams.put("guid", MmkvUtil.getInstance().getGuid());
        mapParams.put("client", 1);
        mModel.request(1004, mapParams);
    }

    public void createPaper(String title, int labelId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperTitle", title);
        mParamsMap.put("labelID", labelId);
        mParamsMap.put("client", 1);
        mModel.request(2, mParamsMap);
    }

    /**
     * Same as the two-argument createPaper plus folderID, but sent as code 2002 so its result can
     * be told apart from code 2.
     */
    public void createPaper(String title, int labelId, int folderId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperTitle", title);
        mParamsMap.put("labelID", labelId);
        mParamsMap.put("folderID", folderId);
        mParamsMap.put("client", 1);
        mModel.request(2002, mParamsMap);
    }

    public void createFolder(String title, int parentFolderId, int folderLev) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("folderTitle", title);
        mParamsMap.put("folderParentID", parentFolderId);
        // folderParentID and level are sent exactly as given, with no checks.
        mParamsMap.put("level", folderLev);
        mParamsMap.put("client", 1);
        mModel.request(3, mParamsMap);
    }

    public void getPwdStatus(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        // Only the ids are sent for the status query; inputCheckPwd below adds the password as a
        // separate code 5 request.
        mModel.request(4, mParamsMap);
    }

    public void inputCheckPwd(int paperId, String pwd) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        // The password is sent under the key code exactly as given.
        mParamsMap.put("code", pwd);
        mParamsMap.put("client", 1);
        mModel.request(5, mParamsMap);
    }

    public void delPaper(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        // Deletion is requested by paper id alone, under code 6.
        mModel.request(6, mParamsMap);
    }

    public void getFolderList(int folderID, int type) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("folderID", folderID);
        mParamsMap.put("type", type);
        // Sort order is fixed at 0, so only the folder id and type vary between calls.
        mParamsMap.put("sort", 0);
        mParamsMap.put("client", 1);
        mModel.request(1001, mParamsMap);
    }

    public void renameFolder(int folderID, String title) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("folderID", folderID);
        mParamsMap.put("folderTitle", title);
        mParamsMap.put("client", 1);
        // Renaming and deleting folders use codes 1002 and 1003, in the same range as the folder
        // list request 1001.
        mModel.request(1002, mParamsMap);
    }

    public void delFolder(int folderID) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("folderID", folderID);
        mParamsMap.put("client", 1);
        mModel.request(1003, mParamsMap);
    }

    public void startPaperHomePage(Activity mActivity) {
        Intent mIntent = new Intent(mActivity, PaperHomepageActivity.class);
        // Carries whatever paperInfoBean holds, so setPaperInfoBean must be called first or the
        // page receives no paper.
        mIntent.putExtra("paper", getPaperInfoBean());
        mActivity.startActivity(mIntent);
    }

    public void startFolderHomePage(Activity mActivity, int type, FolderArrBean folderBean) {
        Intent mIntent = new Intent(mActivity, FolderHomepageActivity.class);
        mIntent.putExtra("folder", folderBean);
        mIntent.putExtra("type", type);
        mActivity.startActivity(mIntent);
    }

    public void onLabelActivity(Activity mActivity, String title) {
        Intent mIntent = new Intent(mActivity, LabelActivity.class);
        mIntent.putExtra("data", title);
        mIntent.putExtra("from", 1);
        // Opened for a result with request code 201 and from set to 1. The calling activity's
        // onActivityResult must check for 201 to receive what LabelActivity returns.
        mActivity.startActivityForResult(mIntent, 201);
    }

    public void startPaperExercise(Activity mActivity, int from) {
        Intent mIntent = new Intent(mActivity, MyPaperExerciseActivity.class);
        // from is forwarded unchanged as the only extra.
        mIntent.putExtra("from", from);
        mActivity.startActivity(mIntent);
    }

    public void setPaperInfoBean(PaperInfoBean paperInfoBean) {
        this.paperInfoBean = paperInfoBean;
    }

    public PaperInfoBean getPaperInfoBean() {
        return paperInfoBean;
    }

    public void setNewPaperTitle(String newPaperTitle) {
        this.newPaperTitle = newPaperTitle;
    }

    public String getNewPaperTitle() {
        return newPaperTitle == null ? "" : newPaperTitle;
    }

    @Override
    public TestBankModel createModel() {
        return new TestBankModel(this);
    }
}
