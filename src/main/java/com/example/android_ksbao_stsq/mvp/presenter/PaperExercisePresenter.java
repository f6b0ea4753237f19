/*
 * Builds request parameters for paper-exercise screens and passes them to a PaperExerciseModel
 * under numeric request codes. It also opens the web test page or the question-list screen through
 * intents. Each request method clears the inherited mParamsMap and refills it with the stored user
 * ID and guid from MmkvUtil, client 1 and any call-specific keys. It then calls mModel.request
 * with either a fixed code or one given by the caller.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.PaperExerciseBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.PaperExerciseModel;
import com.example.android_ksbao_stsq.mvp.ui.activity.MyTestExerciseActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperWebActivity;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.Map;

public class PaperExercisePresenter extends BasePresenter<BaseContract.IView, PaperExerciseModel> {
    public PaperExercisePresenter(BaseContract.IView iView) {
        super(iView);
    }

    /**
     * Only codes 1, 2, 3 and 7 are sent from here, each carrying nothing but the user ID, guid and
     * client 1; any other code does nothing. The map filled is the presenter's field, not the
     * mParamsMap argument.
     */
    @Override
    public void requestNetwork(int requestWhat, Map<String, Object> mParamsMap) {
        if (requestWhat == 1 || requestWhat == 2 || requestWhat == 3 || requestWhat == 7) {
            this.mParamsMap.clear();
            this.mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            this.mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
            this.mParamsMap.put("client", 1);
            mModel.request(requestWhat, this.mParamsMap);
        }
    }

    @Override
    public PaperExerciseModel createModel() {
        return new PaperExerciseModel(this);
    }

    /**
     * 获取试卷题目列表
     */
    public void getTestList(int requestWhat, int paperId) {
        // Clearing first keeps keys from an earlier request, such as testID or limit, out of this
        // one. The request code comes from the caller.
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(requestWhat, this.mParamsMap);
    }
    /**
     * Sends code 6 and passes paperId under the key childTableID rather than paperID.
     */
    public void delTestNote(int testId, int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("testID", testId);
        mParamsMap.put("childTableID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(6, this.mParamsMap);
    }

    /**
     * Sends code 8 with the setting string under the key limit.
     */
    public void saveErrorSetting(String set) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("limit", set);
        mParamsMap.put("client", 1);
        mModel.request(8, this.mParamsMap);
    }
    /**
     * mode is joined straight onto the end of the URL with no separator added, so any parameter it
     * carries must bring its own &. The {userID} and {guid} tokens stay as literal text here.
     */
    public void startTestWeb(Activity context, int paperId, String title, String mode) {
        Intent intent = new Intent(context, PaperWebActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("title", title);
        intent.putExtra("url", "https://web.example/stWebNew/vue/index.html?userID={userID}" +
                "&guid={guid}" + mode);
        context.startActivity(intent);
    }

    /**
     * 带参跳转
     */
    public void startTestListActivity(Activity context, PaperExerciseBean bean, int from) {
        // The target screen reads the bean and the from value under the keys paper and from.
        Intent intent = new Intent(context, MyTestExerciseActivity.class);
        intent.putExtra("paper", bean);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }
}
