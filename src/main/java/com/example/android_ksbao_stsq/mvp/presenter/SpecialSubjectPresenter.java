/*
 * Drives the topic screens by building requests for the topic list, a topic's papers, click
 * records for topics and papers, and collecting a paper, and sends each to SpecialSubjectModel
 * under codes 1 to 5. Session fields are attached only when MmkvUtil reports a login, except when
 * collecting, which always sends them. Two helpers reshape the category list for the view: one
 * prepends an all-categories entry, and the other picks out the topics for a selected category id.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.HotSpecialSubjectBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.SpecialSubjectModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类:SpecialSubjectPresenter.java
 */
public class SpecialSubjectPresenter extends BasePresenter<BaseContract.IView, SpecialSubjectModel> {

    /**
     * Set by collectPaper before its request goes out, so getPaperId still returns that paper
     * after the call.
     */
    private int paperId;

    /**
     * 构造方法
     *
     * @param mView
     */
    public SpecialSubjectPresenter(BaseContract.IView mView) {
        super(mView);
    }

    /**
     * 获取专题
     */
    public void getSubjectList() {
        mParamsMap.clear();
        mParamsMap.put("client", 1);
        mModel.request(1, mParamsMap);
    }

    /**
     * 获取专题试卷
     */
    public void getSubjectPaper(int subjectId) {
        mParamsMap.clear();
        // Logged-out users still get the topic papers; only userID and guid are left out.
        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        }
        mParamsMap.put("topicID", subjectId);
        mParamsMap.put("client", 1);
        mModel.request(2, mParamsMap);
    }

    /**
     * 点击专题
     */
    public void clickSubject(int subjectId) {
        mParamsMap.clear();
        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        }
        mParamsMap.put("topicID", subjectId);
        mParamsMap.put("client", 1);
        mModel.request(3, mParamsMap);
    }

    /**
     * 点击专题下的试卷
     */
    public void clickSubjectPaper(int subjectId, int paperId) {
        mParamsMap.clear();
        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        }
        mParamsMap.put("topicID", subjectId);
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(4, mParamsMap);
    }

    public void collectPaper(int subjectId, int paperId, int toUserId) {
        setPaperId(paperId);
        mParamsMap.clear();
        // Unlike the click requests, this makes no login check, so the stored userID and guid are
        // always sent.
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("topicID", subjectId);
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("toUserID", toUserId);
        mParamsMap.put("client", 1);
        mModel.request(5, mParamsMap);
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public int getPaperId() {
        return paperId;
    }

    /**
     * Mutates and returns the same list by inserting, at index 0, a new entry with category id 0
     * that holds every topic from every category. For categories with 2 and 3 topics, the result
     * has three entries and the first holds 5 topics. data must be non-null, and each getTopic
     * call must return a non-null list.
     */
    public List<HotSpecialSubjectBean> getSubjectClassifyList(List<HotSpecialSubjectBean> data) {
        HotSpecialSubjectBean bean = new HotSpecialSubjectBean();
        List<HotSpecialSubjectBean.TopicBean> list = new ArrayList<>();
        for (HotSpecialSubjectBean b : data) {
            list.addAll(b.getTopic());
        }
        bean.setTopic(list);
        bean.setCateGoryID(0);
        bean.setCategoryName("全部分类");
        data.add(0, bean);
        return data;
    }

    /**
     * Category 0 merges the topics of all entries. Any other id takes only the first entry with
     * that id, because of the break. Null data or an unmatched id gives an empty list, never null.
     */
    public List<HotSpecialSubjectBean.TopicBean> getSubjectClassifyList(List<HotSpecialSubjectBean> data, int categoryId) {
        List<HotSpecialSubjectBean.TopicBean> list = new ArrayList<>();
        if (data != null) {
            if (categoryId == 0) {
                for (HotSpecialSubjectBean b : data) {
                    list.addAll(b.getTopic());
                }
            } else {
                for (HotSpecialSubjectBean b : data) {
                    if (b.getCateGoryID() == categoryId) {
                        list.addAll(b.getTopic());
                        break;
                    }
                }
            }
        }
        return list;
    }

    @Override
    public SpecialSubjectModel createModel() {
        return new SpecialSubjectModel(this);
    }
}
