/*
 * Drives the group practice page: it builds parameters for GroupPaperModel and opens the answering
 * page for a chosen paper. Group-scoped calls read the current group ID from the GroupDataUtil
 * singleton, so that group must be set before they run. The two password calls (codes 2 and 3)
 * send only the paper, not the group. The other codes are 1 and 4 through requestNetwork, 5 to
 * publish, 6 to delete and 7 for completion statistics. The selected paper is held in paperBean
 * and must be set with setPaperBean before startTestWeb is called.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.GroupPaperBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.GroupPaperModel;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperWebActivity;
import com.example.android_ksbao_stsq.util.GroupDataUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.Map;

/**
 * 页面: 群练习
 */
public class GroupPaperPresenter extends BasePresenter<BaseContract.IView, GroupPaperModel> {

    //群练习
    private GroupPaperBean paperBean;

    public GroupPaperPresenter(BaseContract.IView view) {
        super(view);
    }

    @Override
    public GroupPaperModel createModel() {
        return new GroupPaperModel(this);
    }

    @Override
    public void requestNetwork(int requestCode, Map<String, Object> result) {
        // Codes 1 and 4 send the same user, group and client fields and differ only in the code
        // passed on. Other codes are ignored.
        if (requestCode == 1 || requestCode == 4) {
            mParamsMap.clear();
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
            // Taken from the shared group state rather than a parameter, so it reflects whatever
            // group that singleton currently holds.
            mParamsMap.put("groupID", GroupDataUtil.getInstance().getGroupId());
            mParamsMap.put("client", 1);
            ((GroupPaperModel) mModel).request(requestCode, mParamsMap);
        }
    }

    /**
     * 发布群练习 --- 请求参数
     *
     * @param paperId 试卷ID
     */
    public void pushGroupPaper(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("groupID", GroupDataUtil.getInstance().getGroupId());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        ((GroupPaperModel) mModel).request(5, mParamsMap);
    }

    /**
     * 删除群练习 --- 请求参数
     *
     * @param paperId 试卷ID
     */
    public void removeGroupPaper(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("groupID", GroupDataUtil.getInstance().getGroupId());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        ((GroupPaperModel) mModel).request(6, mParamsMap);
    }

    /**
     * 获取试题完成情况 --- 请求参数
     *
     * @param paperId 试卷ID
     */
    public void getGroupPaperStatistics(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("groupID", GroupDataUtil.getInstance().getGroupId());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        ((GroupPaperModel) mModel).request(7, mParamsMap);
    }

    /**
     * 获取群练习限制状态 --- 请求参数
     *
     * @param paperId 试卷ID
     */
    public void getPwdStatus(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        // No group ID is sent for this status check; the paper ID alone identifies the practice.
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        ((GroupPaperModel) mModel).request(2, mParamsMap);
    }

    /**
     * 输入群练习密码 --- 请求参数
     *
     * @param paperId 试卷ID
     * @param code    群练习密码
     */
    public void inputCheckPwd(int paperId, String code) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        // The code string goes into the map exactly as given.
        mParamsMap.put("code", code);
        mParamsMap.put("client", 1);
        ((GroupPaperModel) mModel).request(3, mParamsMap);
    }


    //群练习
    public void setPaperBean(GroupPaperBean paperBean) {
        this.paperBean = paperBean;
    }

    public GroupPaperBean getPaperBean() {
        return paperBean;
    }

    //进入答题
    public void startTestWeb(Activity activity) {
        // A paper with zero questions shows a bottom toast and opens nothing. paperBean must not
        // be null here, or this line throws.
        if (paperBean.getTestNum() == 0) {
            ToastUtil.toastBottom("该试卷暂时没有题目");
            return;
        }

        // Query text appended to the base URL gives the page to return to and the paper ID. For
        // example, paper 42 gives "&fromUrl=chapterMenu.html&paperID=42".
        String params = "&fromUrl=chapterMenu.html&paperID=" + getPaperBean().getPaperID();

        // The started activity receives the paper ID, title and full URL as extras under
        // "paperId", "title" and "url".
        Intent intent = new Intent(activity, PaperWebActivity.class);
        intent.putExtra("paperId", getPaperBean().getPaperID());
        intent.putExtra("title", getPaperBean().getPaperTitle());
        intent.putExtra("url", "https://app-host.example/stWebNew/vue/index.html?userID={userID}&guid={guid}" + params);
        activity.startActivity(intent);
    }
}
