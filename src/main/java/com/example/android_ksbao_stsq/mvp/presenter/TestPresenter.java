/*
 * Handles a paper's questions by requesting its question types and question list, deleting,
 * updating and adding questions through TestModel under codes 1 to 5, and opening EditTestActivity
 * for one question. delTest remembers the id of the question being deleted, so getTestId and
 * getDelResultList can later drop it from a caller's list. getSpinnerList supplies a fixed set of
 * question types to choose from.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.EditTestListBean;
import com.example.android_ksbao_stsq.bean.PaperTestTypeBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.TestModel;
import com.example.android_ksbao_stsq.mvp.ui.activity.EditTestActivity;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类:TestPresenter.java
 */
public class TestPresenter extends BasePresenter<BaseContract.IView, TestModel> {
    /**
     * Written only by delTest. It holds the id of the last question a delete was requested for,
     * and is 0 before any delete.
     */
    private int testId;

    /**
     * 构造方法
     *
     * @param mView
     */
    public TestPresenter(BaseContract.IView mView) {
        super(mView);
    }

    public void getPaperTestType(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(1, mParamsMap);
    }

    public void getPaperTestList(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(2, mParamsMap);
    }

    public void delTest(int testId) {
        // Stored before the request so the id is still known after this call returns.
        this.testId = testId;
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("testID", testId);
        mParamsMap.put("client", 1);
        mModel.request(3, mParamsMap);
    }

    public int getTestId() {
        return testId;
    }

    public List<EditTestListBean> getDelResultList(int testId, List<EditTestListBean> data) {
        // Edits data in place and returns the same list, removing each entry whose testID equals
        // testId through remove(Object).
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getTestID() == testId) {
                data.remove(data.get(i));
            }
        }
        return data;
    }

    public void updateTest(int paperId, int testId, int type, String data) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("testID", testId);
        // type is sent under styleID, and data is sent as a string under testJson.
        mParamsMap.put("styleID", type);
        mParamsMap.put("testJson", data);
        mParamsMap.put("client", 1);
        mModel.request(4, mParamsMap);
    }

    public void addTest(int paperId, String headerType, String data) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        // headerType goes out under a capitalised Type key, unlike the other lower-camel keys.
        mParamsMap.put("Type", headerType);
        mParamsMap.put("testJson", data);
        mParamsMap.put("client", 1);
        mModel.request(5, mParamsMap);
    }

    public void startEditTest(Activity mActivity, EditTestListBean data, PaperTestTypeBean testTypeBean) {
        Intent mIntent = new Intent(mActivity, EditTestActivity.class);
        // testTypeBean is dereferenced here, so it must be non-null; data is passed as given under
        // test.
        mIntent.putExtra("type", testTypeBean.getType());
        mIntent.putExtra("typeName", testTypeBean.getTypeName());
        mIntent.putExtra("test", data);
        mActivity.startActivity(mIntent);
    }

    public List<PaperTestTypeBean> getSpinnerList() {
        // A new list with six entries in this fixed order is built on each call, so callers may
        // change it without affecting later calls.
        List<PaperTestTypeBean> list = new ArrayList<>();
        list.add(new PaperTestTypeBean(1, "ATEST", "单选题", 0));
        list.add(new PaperTestTypeBean(2, "XTEST", "多选题", 0));
        list.add(new PaperTestTypeBean(7, "PDTEST", "判断题", 0));
        list.add(new PaperTestTypeBean(23, "TKTEST", "填空题", 0));
        list.add(new PaperTestTypeBean(24, "JDTEST", "简答题", 0));
        list.add(new PaperTestTypeBean(22, "A3TEST", "组合题", 0));
        return list;
    }

    @Override
    public TestModel createModel() {
        return new TestModel(this);
    }
}
