/*
 * Assigns a label to either a group or a paper. It sends the label ID, target ID, stored user ID,
 * guid and client 1 to LabelModel. Group labelling uses request code 1 and paper labelling code 2.
 * Both clear and refill the inherited parameter map first.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.LabelModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

public class LabelPresenter extends BasePresenter<BaseContract.IView, LabelModel> {
    public LabelPresenter(BaseContract.IView view) {
        super(view);
    }

    /**
     * Note the argument order: labelId comes first, then the target ID, in both methods.
     */
    public void setGroupLabel(int labelId, int groupId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("groupID", groupId);
        mParamsMap.put("labelID", labelId);
        mParamsMap.put("client", 1);
        mModel.request(1, mParamsMap);
    }

    public void setPaperLabel(int labelId, int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("labelID", labelId);
        mParamsMap.put("client", 1);
        mModel.request(2, mParamsMap);
    }


    @Override
    public LabelModel createModel() {
        return new LabelModel(this);
    }
}
