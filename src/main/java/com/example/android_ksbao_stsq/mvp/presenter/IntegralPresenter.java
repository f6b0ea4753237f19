/*
 * Builds request parameters for the points screens and passes them to IntegralModel with an
 * integer request code. It also reshapes lists the view gets back. Each request method clears the
 * inherited shared parameter map, adds the stored user ID and guid plus a client value of 1, then
 * calls the model. Because the map is reused, a request must be fully built before the next one
 * starts. getStatusList filters and orders task lists for a tab, and getExchangeList attaches
 * local image resources to gift items.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.IntegralAssignmentBean;
import com.example.android_ksbao_stsq.bean.IntegralExchangeBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.IntegralModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class IntegralPresenter extends BasePresenter<BaseContract.IView, IntegralModel> {
    public IntegralPresenter(BaseContract.IView view) {
        super(view);
    }

    @Override
    @SuppressWarnings("all")
    public void requestNetwork(int requestCode, Map<String, Object> dataMap) {
        // Codes 1 to 7, 1002 and 1003 all send the same user ID, guid and client parameters. Any
        // other code sends nothing.
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 1002:
            case 1003:
                // Clearing first drops keys such as time, giftID or type left over from an earlier
                // call that used the same map.
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("client", 1);
                mModel.request(requestCode, mParamsMap);
                break;
        }
    }


    public void sssss() {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("time", 5);
        mParamsMap.put("client", 1);
        // Sends code 1001 with a time value of 5 on top of the usual user parameters.
        mModel.request(1001, mParamsMap);
    }

    public void exchangeShop(int giftId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("giftID", giftId);
        mParamsMap.put("client", 1);
        // Request code 9 carries the chosen gift ID.
        mModel.request(9, mParamsMap);
    }

    public void getIntegralBillList(int type) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("type", type);
        mParamsMap.put("client", 1);
        // Request code 8; the type argument is sent unchanged.
        mModel.request(8, mParamsMap);
    }

    /*处理积分任务情况*/
    public List<IntegralAssignmentBean> getStatusList(int pos, List<IntegralAssignmentBean> srcList) {
        List<IntegralAssignmentBean> dstList = new ArrayList<>();
        String type = "Advanced";
        if (pos != 1) type = "Noob&Daily";
        /*先选规定类型的任务*/
        for (int i = 0; i < srcList.size(); i++) {
            IntegralAssignmentBean bean = srcList.get(i);
            if (type.contains(bean.getType())) dstList.add(bean);
        }
        /*如果是新手每日任务 还要完成状态排序*/
        if (pos == 0) {
            List<IntegralAssignmentBean> uncompleted = new ArrayList<>();
            List<IntegralAssignmentBean> completed = new ArrayList<>();
            for (int i = 0; i < dstList.size(); i++) {
                IntegralAssignmentBean bean = dstList.get(i);
                // A task counts as finished once its current score reaches or passes its total
                // score.
                if (bean.getCurrScore() >= bean.getTotalScore()){
                    completed.add(bean);
                }else uncompleted.add(bean);
            }
            dstList.clear();
            dstList.addAll(uncompleted);
            // Only the finished group is reversed; the unfinished group keeps its source order.
            Collections.reverse(completed);
            dstList.addAll(completed);
        }
        return dstList;
    }

    /*处理积分兑换商品*/
    public List<IntegralExchangeBean> getExchangeList(List<IntegralExchangeBean> list) {
        List<IntegralExchangeBean> data = new ArrayList<>();
        for (IntegralExchangeBean bean : list) {
            // A switch on a String throws NullPointerException when the gift name is null.
            switch (bean.getGiftName()) {
                case "10元京东E卡":
                    bean.setImg(R.mipmap.e_card_10);
                    break;
                case "20元京东E卡":
                    bean.setImg(R.mipmap.e_card_20);
                    break;
                case "50元京东E卡":
                    bean.setImg(R.mipmap.e_card_50);
                    break;
                case "100元京东E卡":
                    bean.setImg(R.mipmap.e_card_100);
                    break;
                case "200元京东E卡":
                    bean.setImg(R.mipmap.e_card_200);
                    break;
            }
            data.add(bean);
        }
        return data;
    }

    @Override
    public IntegralModel createModel() {
        return new IntegralModel(this);
    }
}
