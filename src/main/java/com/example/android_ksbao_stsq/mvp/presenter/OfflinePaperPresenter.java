/*
 * Manages locally stored papers: it lists them, opens a local paper, refreshes one from the server
 * and deletes one. updatePaper and delPaper first tell OfflinePaperModel which paper ID they act
 * on, then send request code 2 or 3 with the session values. Code 1 through requestNetwork sends
 * the session values alone. doExam makes no request and only chooses between a toast and starting
 * OfflinePaperInfoActivity.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.OfflinePaperBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.OfflinePaperModel;
import com.example.android_ksbao_stsq.mvp.ui.activity.OfflinePaperInfoActivity;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.Map;

public class OfflinePaperPresenter extends BasePresenter<BaseContract.IView, OfflinePaperModel> {
    public OfflinePaperPresenter(BaseContract.IView view) {
        super(view);
    }

    @Override
    @SuppressWarnings("all")
    public void requestNetwork(int requestCode, Map<String, Object> dataMap) {
        switch (requestCode){
            case 1:
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("client", 1);
                mModel.request(requestCode, mParamsMap);
                break;
        }
    }

    public void doExam(OfflinePaperBean bean, AppCompatActivity activity){
        // A hasLocal value of 0 shows a centered toast asking the user to update the paper first.
        // Any other value opens the paper screen with the paper's ID as the paperId extra.
        if (bean.getHasLocal() == 0){
            ToastUtil.toastCenter("没有本地记录，请先更新试卷");
        }else {
            Intent intent = new Intent(activity, OfflinePaperInfoActivity.class);
            intent.putExtra("paperId", bean.getPaperID());
            activity.startActivity(intent);
        }
    }

    public void updatePaper(int paperId){
        // The ID is set on the model before sending, so the model keeps the last paper touched by
        // either update or delete.
        mModel.setPaperId(paperId);
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(2, mParamsMap);
    }

    public void delPaper(int paperId){
        // Same order as updatePaper: the model gets the paper ID before request code 3 goes out.
        mModel.setPaperId(paperId);
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(3, mParamsMap);
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        super.onError(requestCode, e);
    }

    @Override
    public OfflinePaperModel createModel() {
        return new OfflinePaperModel(this);
    }
}
