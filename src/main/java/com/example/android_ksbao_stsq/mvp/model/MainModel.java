/*
 * Runs a set of requests whose replies are mostly stored rather than shown. Third-party user info
 * (1) is saved through MmkvUtil and always leads to the VIP request (2), whose result is saved and
 * never passed to the presenter. Register check (4), system notice (5) and version detail and list
 * (1001, 1002) are parsed and sent to callbackResult. Code 5 skips doInBackground: onIntercept
 * subscribes to it directly and feeds its reply into onSuccess itself.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.AbaseBean;
import com.example.android_ksbao_stsq.bean.IsRegisterReplyBean;
import com.example.android_ksbao_stsq.bean.ThirdUserInfo;
import com.example.android_ksbao_stsq.bean.UserVipBean;
import com.example.android_ksbao_stsq.bean.VersionBean;
import com.example.android_ksbao_stsq.mvp.presenter.MainPresenter;
import com.example.android_ksbao_stsq.network.ApiException;
import com.example.android_ksbao_stsq.network.BaseObserver;
import com.example.android_ksbao_stsq.network.RxUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class MainModel extends BaseModel<MainPresenter> {

    public MainModel(MainPresenter p) {
        super(p);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> maps) {
        Observable<String> db;
        switch (requestCode) {
            default:
                db = null;
                break;
            case 1:
                db = mApiAction.getUserThirdInfo(maps);
                break;
            case 2:
                db = mApiAction.isVip(maps);
                break;
            case 3:
                db = mApiAction.userDeviceInfo(maps);
                break;
            case 4:
                db = mApiAction.RegisterTestIs(maps);
                break;
            case 1001:
                db = mApiAction.VersionUpgradeDetail(maps);
                break;
            case 1002:
                db = mApiAction.VersionUpgradeList(maps);
                break;

        }
        return db;
    }

    @Override
    public boolean onIntercept(int requestCode, Map<String, Object> maps) {
        if (5 == requestCode) {
            mApiAction.systemNotice(maps)
                    .compose(RxUtil.rxScheduleThread())
                    .safeSubscribe(new BaseObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            // Routes the notice reply through the normal onSuccess switch, case 5.
                            onSuccess(requestCode, s);
                            Timber.tag("系统通知").i(s);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });

            return true;
        }
        return super.onIntercept(requestCode, maps);
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        switch (requestCode) {
            default:
                break;
            case 1:
                // The third-party info is saved only when there is data, but the VIP request is
                // sent either way.
                if (IUtil.isHasData(response)) {
                    ThirdUserInfo thirdUserInfo = mGson.fromJson(String.valueOf(response), ThirdUserInfo.class);
                    MmkvUtil.getInstance().saveThirdUserInfo(thirdUserInfo);
                }
                //获取刷题宝VIP信息
                mPresenter.requestNetwork(2, null);
                break;
            case 2:
                //获取刷题宝VIP信息
                if (IUtil.isNoEmpty(response)) {
                    UserVipBean vipInfo = mGson.fromJson((String) response, UserVipBean.class);
                    MmkvUtil.getInstance().saveUserVip(vipInfo);

                }
                break;
            case 4:
                mPresenter.callbackResult(requestCode, getIsRegisterReplyBean(response));
                break;
            case 5://系统通知
                mPresenter.callbackResult(requestCode, getSystemNotice(response));
                break;
            case 1001:
                mPresenter.callbackResult(requestCode, getVersionDetail(response));
                break;
            case 1002:
                mPresenter.callbackResult(requestCode, getVersionList(response));
                break;

        }
    }

    private AbaseBean getSystemNotice(Object response) {
        if (IUtil.isHasData(response)) {
            return mGson.fromJson(String.valueOf(response), AbaseBean.class);
        } else {
            return null;
        }
    }
    private IsRegisterReplyBean getIsRegisterReplyBean(Object response){
        if(IUtil.isHasData(response)){
            return mGson.fromJson(String.valueOf(response), IsRegisterReplyBean.class);
        }else{
            return null;
        }
    }

    private VersionBean getVersionDetail(Object response) {
        if (IUtil.isHasData(response)) {
            return mGson.fromJson(String.valueOf(response), VersionBean.class);
        } else {
            return null;
        }
    }

    /**
     * Returns an empty list on no data, while the single-object helpers above return null.
     */
    private List<VersionBean> getVersionList(Object response) {
        if (IUtil.isHasData(response)) {
            return mGson.fromJson(String.valueOf(response),
                    new TypeToken<List<VersionBean>>(){}.getType());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * The presenter hears of every failure, without a toast. Errors that are not ApiException
     * count as code 0. An ApiException with code 350 is dropped with no further action. Otherwise
     * only a failed third-party info request (1) goes on to fetch VIP info.
     */
    @Override
    public void onFailure(int requestCode, Throwable t) {
        mPresenter.onError(requestCode, t);
        // For example, a network IOException gives code 0, so a failed request 1 still fetches VIP
        // info. Only an ApiException carrying 350 stops it.
        int code;
        if (t instanceof ApiException) {
            code = ((ApiException) t).getCode();
        } else {
            code = 0;
        }

        if (code == 350) {
            return;
        }
        if (requestCode == 1) {
            //获取刷题宝VIP信息
            mPresenter.requestNetwork(2, null);
        }

    }

}
