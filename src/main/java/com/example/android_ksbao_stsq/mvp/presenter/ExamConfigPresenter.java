/*
 * Loads and saves the exam start settings for the exam held by ExamDataUtil, opens the paper
 * picker, and counts questions for a range rule. Type 1 loads the settings and type 2 also sends
 * the cached exam's paper id with location 0. getExamPaperData fetches one chosen paper as type
 * 1002. saveConfig and saveNormalConfig send identical parameter sets under types 1003 and 2001.
 * The picker starts for a result with request code 200, which the calling activity uses to receive
 * the chosen paper.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.EachTestChildsBean;
import com.example.android_ksbao_stsq.bean.ExamConfigBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.ExamConfigModel;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamPaperActivity;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.List;
import java.util.Map;

/**
 * Description：开考设置Presenter
 */
public class ExamConfigPresenter extends BasePresenter<BaseContract.IView, ExamConfigModel> {

    public ExamConfigPresenter(BaseContract.IView view) {
        super(view);
    }

    /**
     * 页面初始化，接口请求
     */
    @Override
    public void requestNetwork(int requestType, Map<String, Object> params) {
        switch (requestType) {
            case 1:
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("examID", ExamDataUtil.getInstance().getExamId());
                mParamsMap.put("client", 1);
                mModel.request(requestType, mParamsMap);
                break;
            case 2:
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("examID", ExamDataUtil.getInstance().getExamId());
                // Reads the paper id from the exam bean cached in ExamDataUtil. That bean must be
                // set before type 2 is requested, otherwise this getter call has nothing to read.
                mParamsMap.put("paperID", ExamDataUtil.getInstance().getExamBean().getPaperID());
                mParamsMap.put("location", 0);
                mParamsMap.put("client", 1);
                mModel.request(requestType, mParamsMap);
                break;
            default:
                break;
        }
    }

    /**
     * 请求试卷详情
     */
    public void getExamPaperData(String paperID) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("examID", ExamDataUtil.getInstance().getExamId());
        mParamsMap.put("paperID", paperID);
        mParamsMap.put("client", 1);
        mModel.request(1002, mParamsMap);
    }

    /**
     * 保存开考设置数据
     */
    public void saveConfig(String paperID, String maxLimit, String examTime,
                           int configType, int selectedRandom, int examerLimit, String examParams,
                           int isCycle, String cycleTime, int passScore) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("examID", ExamDataUtil.getInstance().getExamId());
        mParamsMap.put("paperID", paperID);
        mParamsMap.put("maxLimit", maxLimit);
        mParamsMap.put("examTime", examTime);
        mParamsMap.put("configType", configType);
        mParamsMap.put("selectedRandom", selectedRandom);
        mParamsMap.put("examerLimit", examerLimit);
        mParamsMap.put("examParams", examParams);
        mParamsMap.put("isCycle", isCycle);
        mParamsMap.put("cycleTime", cycleTime);
        mParamsMap.put("passScore", passScore);
        mParamsMap.put("client", 1);
        // Only the request type separates the two save methods, 1003 here and 2001 in
        // saveNormalConfig, so the model decides which request applies.
        mModel.request(1003, mParamsMap);
    }

    /**
     * 保存非科考开考设置数据
     */
    public void saveNormalConfig(String paperID, String maxLimit, String examTime,
                                 int configType, int selectedRandom, int examerLimit, String examParams,
                                 int isCycle, String cycleTime, int passScore) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("examID", ExamDataUtil.getInstance().getExamId());
        mParamsMap.put("paperID", paperID);
        mParamsMap.put("maxLimit", maxLimit);
        mParamsMap.put("examTime", examTime);
        mParamsMap.put("configType", configType);
        mParamsMap.put("selectedRandom", selectedRandom);
        mParamsMap.put("examerLimit", examerLimit);
        mParamsMap.put("examParams", examParams);
        mParamsMap.put("isCycle", isCycle);
        mParamsMap.put("cycleTime", cycleTime);
        mParamsMap.put("passScore", passScore);
        mParamsMap.put("client", 1);
        mModel.request(2001, mParamsMap);
    }

    /**
     * 跳转试卷选择页面
     */
    public void startPaperSelector(Activity activity) {
        Intent intent = new Intent(activity, ExamPaperActivity.class);
        // Request code 200 identifies the paper picker's result when it comes back to the
        // activity's onActivityResult.
        activity.startActivityForResult(intent, 200);
    }

    /**
     * 计算微信抽题练习规则试题数量
     */
    public int countWxTestNumSetup(ExamConfigBean bean) {
        List<EachTestChildsBean> eachTestChilds = bean.getEachTestChilds();
        // Without the per-item child counts the stored total is returned unchanged.
        if (eachTestChilds == null) {
            return bean.getTestNumSetup();
        }
        int testNumSetup = 0;
        //开始题号
        int beginNo = bean.getBeginNo();
        //结束题号
        int endNo = bean.getEndNo();
        // A begin number of 0 means no range is set, so the stored total is returned here too.
        if (beginNo == 0) {
            return bean.getTestNumSetup();
        }
        // Begin and end numbers are 1-based and inclusive, so list indexes beginNo-1 through
        // endNo-1 are summed. For example, beginNo 2 and endNo 3 with child counts [5, 4, 6] give
        // 4 + 6 = 10.
        for (int i = beginNo - 1; i < endNo; i++) {
            testNumSetup += eachTestChilds.get(i).getChildTestNum();
        }
        return testNumSetup;
    }

    /**
     * 创建Model
     */
    @Override
    public ExamConfigModel createModel() {
        return new ExamConfigModel(this);
    }
}
