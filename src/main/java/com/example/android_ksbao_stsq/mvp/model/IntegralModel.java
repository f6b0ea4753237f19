/*
 * Maps points-centre request codes to endpoints and parses each successful response into the bean
 * or list the presenter expects. Code 1 gives the points summary, 3 the task list, 4 points
 * detail, 6 the gift shop list, 7 exchange statistics, 8 redemption history, 9 exchange status,
 * 1001 and 1002 award records, and 1003 an announcement. Codes 2 (sign-in) and 5 (app sharing) are
 * passed through raw. Single-object parsers return null when there is no data and list parsers
 * return an empty list, so null parse results arise only for codes 1, 7, 9 and 1003.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.AwardRecordBean;
import com.example.android_ksbao_stsq.bean.ExchangeStatusBean;
import com.example.android_ksbao_stsq.bean.IntegralAnouncement;
import com.example.android_ksbao_stsq.bean.IntegralAssignmentBean;
import com.example.android_ksbao_stsq.bean.IntegralCenterBean;
import com.example.android_ksbao_stsq.bean.IntegralDetailBean;
import com.example.android_ksbao_stsq.bean.IntegralExchangeBean;
import com.example.android_ksbao_stsq.bean.IntegralRecordDetailBean;
import com.example.android_ksbao_stsq.bean.IntegralRecordStatisticsBean;
import com.example.android_ksbao_stsq.mvp.presenter.IntegralPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IntegralModel extends BaseModel<IntegralPresenter> {
    public IntegralModel(IntegralPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> args) {
        // Codes 1 to 9 and 1001 to 1003 form two separate ranges; any other code yields null.
        switch (requestCode) {
            case 1:
                return mApiAction.integralDefault(args);
            case 2:
                return mApiAction.integralSign(args);
            case 3:
                return mApiAction.integralAssignment(args);
            case 4:
                return mApiAction.integralDetail(args);
            case 5:
                return mApiAction.integralShareApp(args);
            case 6:
                return mApiAction.integralGiftShop(args);
            case 7:
                return mApiAction.integralRecodeStatistics(args);
            case 8:
                return mApiAction.redeemHistory(args);
            case 9:
                return mApiAction.integralGiftShopStatistics(args);
            case 1001:
                // Code 1001 uses the ssssss endpoint, yet its response is parsed the same way as
                // the award history of code 1002.
                return mApiAction.ssssss(args);
            case 1002:
                return mApiAction.integralGifHistory(args);
            case 1003:
                return mApiAction.integralGifAnouncement(args);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        switch (requestCode) {
            case 1:
                mPresenter.callbackResult(requestCode, getIntegralScore(response));
                break;
            case 3:
                mPresenter.callbackResult(requestCode, getAssignmentList(response));
                break;
            case 2:
            case 5:
                // Sign-in and share results are not parsed; the presenter reads the raw response.
                mPresenter.callbackResult(requestCode, response);
                break;
            case 4:
                mPresenter.callbackResult(requestCode, getDetailList(response));
                break;
            case 6:
                mPresenter.callbackResult(requestCode, getIntegralExchange(response));
                break;
            case 7:
                mPresenter.callbackResult(requestCode, getIntegralRecordStatistics(response));
                break;
            case 8:
                mPresenter.callbackResult(requestCode, getRecordDetailList(response));
                break;
            case 9:
                mPresenter.callbackResult(requestCode, getExchangeStatus(response));
                break;
            case 1001:
            case 1002:
                // Both codes expect a JSON array of AwardRecordBean and share one parser.
                mPresenter.callbackResult(requestCode, getIntegralAward(response));
                break;
            case 1003:
                mPresenter.callbackResult(requestCode, getIntegralAnouncement(response));
                break;
        }
    }

    /**
     * 兑换状态
     *
     * @param data 数据
     * @return 兑换状态对象
     */
    private ExchangeStatusBean getExchangeStatus(Object data) {
        // Returns null with no data, so the code-9 handling must allow a null status.
        if (IUtil.isHasData(data)) {
            return mGson.fromJson(String.valueOf(data), ExchangeStatusBean.class);
        }
        return null;
    }

    /**
     * 获取兑换记录统计
     *
     * @param data 数据
     * @return 对象
     */
    private IntegralRecordStatisticsBean getIntegralRecordStatistics(Object data) {
        // Returns null with no data; the code-7 result may therefore be null.
        if (IUtil.isHasData(data)) {
            return mGson.fromJson(String.valueOf(data), IntegralRecordStatisticsBean.class);
        }
        return null;
    }

    /**
     * 获取兑换礼物
     *
     * @param data 数据
     * @return list
     */
    private List<IntegralExchangeBean> getIntegralExchange(Object data) {
        if (IUtil.isHasData(data)) {
            // An empty list on no data lets the gift shop code be handled without a null check.
            return mGson.fromJson(String.valueOf(data), new TypeToken<List<IntegralExchangeBean>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    /**
     * 积分详情
     *
     * @param data 数据
     * @return list
     */
    private List<IntegralDetailBean> getDetailList(Object data) {
        if (IUtil.isHasData(data)) {
            // Code 4 gets an empty list rather than null when there is no data.
            return mGson.fromJson(String.valueOf(data), new TypeToken<List<IntegralDetailBean>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    /**
     * 兑换记录列表
     *
     * @param data 数据
     * @return list
     */
    private List<IntegralRecordDetailBean> getRecordDetailList(Object data) {
        if (IUtil.isHasData(data)) {
            // Redemption history for code 8 is an array of IntegralRecordDetailBean; no data gives
            // an empty list.
            return mGson.fromJson(String.valueOf(data), new TypeToken<List<IntegralRecordDetailBean>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    /**
     * 积分任务列表
     *
     * @param data 数据
     * @return list
     */
    private List<IntegralAssignmentBean> getAssignmentList(Object data) {
        if (IUtil.isHasData(data)) {
            // Task list for code 3; no data gives an empty list.
            return mGson.fromJson(String.valueOf(data), new TypeToken<List<IntegralAssignmentBean>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    /**
     * 获取积分
     *
     * @param data 数据
     * @return 对象
     */
    private IntegralCenterBean getIntegralScore(Object data) {
        // Returns null with no data, so the code-1 summary may be null.
        if (IUtil.isHasData(data)) {
            return mGson.fromJson(String.valueOf(data), IntegralCenterBean.class);
        }
        return null;
    }

    /**
     * 获取获奖记录列表
     *
     * @param data 数据
     * @return list
     */
    private List<AwardRecordBean> getIntegralAward(Object data) {
        if (IUtil.isHasData(data)) {
            // Shared by codes 1001 and 1002; no data gives an empty list.
            return mGson.fromJson(String.valueOf(data), new TypeToken<List<AwardRecordBean>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    /**
     * 获取公告信息
     *
     * @param data 数据
     * @return data
     */
    private IntegralAnouncement getIntegralAnouncement(Object data) {
        // Returns null with no data, so the code-1003 announcement may be null.
        if (IUtil.isHasData(data)) {
            return mGson.fromJson(String.valueOf(data), IntegralAnouncement.class);
        }
        return null;
    }
}
