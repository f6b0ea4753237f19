/*
 * Drives an exam folder screen. Each folder or exam operation fills the shared mParamsMap with the
 * stored user ID, guid and client 1, adds its own fields, and passes the map to ExamFolderModel
 * under a numeric request type from 1 to 7. Mixed lists of ExamBaseBean items (folders, exams,
 * joined exams) are also filtered and sorted in memory here, and the paper selector and exam
 * homepage activities are started from here. Before an exam homepage opens, the bean is stored in
 * the ExamDataUtil singleton, which is where ExamHomepagePresenter and ExamInfoSettingPresenter
 * later read the exam ID from.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.ExamBaseBean;
import com.example.android_ksbao_stsq.bean.ExamBean;
import com.example.android_ksbao_stsq.bean.ExamFolderBean;
import com.example.android_ksbao_stsq.bean.ExamJoinBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.ExamFolderModel;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamHomepageActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamPaperActivity;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ExamFolderPresenter extends BasePresenter<BaseContract.IView, ExamFolderModel> {

    public ExamFolderPresenter(BaseContract.IView view) {
        super(view);
    }

    @Override
    public void requestNetwork(int requestType, Map<String, Object> params) {
        // Only request type 7 is handled here, sending just the session fields; any other type
        // falls through without a request.
        switch (requestType) {
            case 7:
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("client", 1);
                mModel.request(requestType, mParamsMap);
                break;
        }
    }

    public void getExamFolderListById(int folderId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("folderID",folderId);
        mParamsMap.put("client", 1);
        mModel.request(1, mParamsMap);
    }

    public void renameExamFolder(int folderID,String folderTitle) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("folderID",folderID);
        mParamsMap.put("folderTitle",folderTitle);
        mParamsMap.put("client", 1);
        mModel.request(2, mParamsMap);
    }


    public void delExamFolder(int folderID) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("folderID",folderID);
        mParamsMap.put("client", 1);
        mModel.request(3, mParamsMap);
    }

    /**
     * ExamType and source are sent as the fixed values 1 and 2, so every exam created here carries
     * the same pair; paperID travels as a string while folderID is an int.
     */
    public void addExam(String examTitle,String paperID,int folderID) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID",paperID);
        mParamsMap.put("examTitle",examTitle);
        mParamsMap.put("folderID",folderID);
        mParamsMap.put("ExamType",1);
        mParamsMap.put("source",2);
        mParamsMap.put("client", 1);
        mModel.request(4, mParamsMap);
    }

    public void addExamFolder(String folderTitle,int folderParentID,int level) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("folderTitle",folderTitle);
        mParamsMap.put("folderParentID",folderParentID);
        mParamsMap.put("level",level);
        mParamsMap.put("client", 1);
        mModel.request(5, mParamsMap);
    }

    public void moveExamToFolder(int examID,int folderID) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("examID",examID);
        mParamsMap.put("folderID",folderID);
        mParamsMap.put("client", 1);
        mModel.request(6, mParamsMap);
    }

    /**
     * The selector is started for a result with request code 200, so the chosen paper comes back
     * through the calling activity's onActivityResult under that code.
     */
    public void startPaperSelector(Activity activity) {
        Intent intent = new Intent(activity, ExamPaperActivity.class);
        activity.startActivityForResult(intent,200);
    }

    /**
     * A null or empty msg returns the original list object unfiltered; otherwise a new list is
     * built. Folders and other non-ExamBean items are always kept, and an ExamBean is kept when
     * its status, written as decimal text, occurs anywhere in msg. For example, msg "12" keeps
     * exams whose status is 1, 2 or 12.
     */
    public List<ExamBaseBean> getExamSelectorStatus(List<ExamBaseBean> list, String msg) {
        if (msg == null || msg.length() == 0) {
            return list;
        }

        List<ExamBaseBean> bList = new ArrayList<>();
        if (list.size() == 0) {
            return bList;
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ExamBean) {
                ExamBean bean = (ExamBean) list.get(i);
                int status = bean.getExamStatus();
                if (msg.contains(String.valueOf(status))) {
                    bList.add(list.get(i));
                }
            } else {
                bList.add(list.get(i));
            }
        }

        return bList;
    }

    /**
     * Returns a new list, so the caller's list is never reordered. An empty input, or one whose
     * first item is an ExamJoinBean, yields an empty list, and any sort value other than 1 returns
     * an unsorted copy.
     */
    public List<ExamBaseBean> getExamSort(List<ExamBaseBean> list, int sort, boolean isOder) {
        List<ExamBaseBean> bList = new ArrayList<>();
        if (list.size() == 0 || list.get(0) instanceof ExamJoinBean) {
            return bList;
        }
        bList.addAll(list);

        switch (sort) {
            case 1:
                // 按时间排序
                Collections.sort(bList, new Comparator<ExamBaseBean>() {
                    @Override
                    public int compare(ExamBaseBean o1, ExamBaseBean o2) {
                        // Folders sort ahead of exams and keep their relative order among
                        // themselves.
                        if (o1 instanceof ExamFolderBean || o2 instanceof ExamFolderBean) {
                            return Boolean.compare(o2 instanceof ExamFolderBean, o1 instanceof ExamFolderBean);
                        }
                        ExamBean e1 = (ExamBean) o1;
                        ExamBean e2 = (ExamBean) o2;
                        // Operate times go through DateUtil.getUtcToCst and are compared as epoch
                        // milliseconds, so exams order by that converted instant.
                        long t1 = DateUtil.getUtcToCst(e1.getOperateTime()).getTime();
                        long t2 = DateUtil.getUtcToCst(e2.getOperateTime()).getTime();
                        // With isOder true a later time compares greater, which puts the oldest
                        // first; with false the sign flips and the newest comes first. For
                        // example, t1 = 2000 and t2 = 1000 returns 1 when isOder is true and -1
                        // when it is false.
                        if (t1 == t2) {
                            return 0;
                        } else if (t1 > t2) {
                            return isOder ? 1 : -1;
                        } else {
                            return isOder ? -1 : 1;
                        }
                    }
                });
                break;
            default:
                break;
        }

        return bList;
    }


    public void onExamHomepageActivity(ExamBean examBean, Activity activity) {
        // The bean goes both into the ExamDataUtil singleton and into the intent extra, so code
        // that reads either source sees the same exam.
        ExamDataUtil.getInstance().setExamBean(examBean);
        Intent intent = new Intent(activity, ExamHomepageActivity.class);
        intent.putExtra("examBean",examBean);
        activity.startActivity(intent);
    }

    @Override
    public ExamFolderModel createModel() {
        return new ExamFolderModel(this);
    }

}
