/*
 * Drives the home screen's requests and chains them. A banner load (code 1), whether it succeeds
 * or fails, triggers the subject menu (code 4), which in either outcome triggers the latest paper
 * list (code 2). The system notice, code 5, is not routed through doInBackground but subscribed
 * directly in onIntercept, and its failure starts the chain at code 1. Codes 3 and 6 both call
 * ksbLogin and are parsed into KsbUserBean.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.AbaseBean;
import com.example.android_ksbao_stsq.bean.BannerBean;
import com.example.android_ksbao_stsq.bean.KsbTypeBean;
import com.example.android_ksbao_stsq.bean.KsbUserBean;
import com.example.android_ksbao_stsq.bean.PaperSearchBean;
import com.example.android_ksbao_stsq.mvp.presenter.HomePresenter;
import com.example.android_ksbao_stsq.network.BaseObserver;
import com.example.android_ksbao_stsq.network.RxUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class HomeModel extends BaseModel<HomePresenter> {
    public HomeModel(HomePresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> args) {
        switch (requestCode) {
            case 1:
                return mApiAction.homeBanner(args);
            case 2:
                return mApiAction.latestPaper(args);
            case 3:
            case 6:
                return mApiAction.ksbLogin(args);
            case 4:
                return mApiAction.homeKsbMenu(args);
            // Code 1001 has no onSuccess case, so its response is not forwarded to the presenter.
            case 1001:
                return mApiAction.homeBannerClick(args);
        }
        return null;
    }

    @Override
    public boolean onIntercept(int requestCode, Map<String, Object> args) {
        // Code 5 is absent from doInBackground. This override subscribes to systemNotice itself on
        // the RxUtil schedulers and returns true, while every other code falls through to the base
        // implementation.
        if (5 == requestCode) {
            mApiAction.systemNotice(args)
                    .compose(RxUtil.rxScheduleThread())
                    .safeSubscribe(new BaseObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            // Routed through onSuccess so the notice is parsed into an AbaseBean
                            // the same way as other responses.
                            HomeModel.this.onSuccess(requestCode, s);
                            Timber.tag("系统通知").i(s);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A failed notice request still starts the home loading chain at the
                            // banner request.
                            mPresenter.requestNetwork(1, null);
                        }
                    });
            return true;
        }
        return super.onIntercept(requestCode, args);
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        switch (requestCode) {
            case 2:
                mPresenter.callbackResult(requestCode, getPaperList(response));
                break;
            case 3:
                mPresenter.callbackResult(requestCode, getKsbUser(response));
                break;
            case 4:
                mPresenter.callbackResult(requestCode, getKsbTypeList(response));
                // The paper list is requested only after the subject menu has been delivered.
                mPresenter.requestNetwork(2, null);
                break;
            case 1:
                mPresenter.callbackResult(requestCode, getBannerList(response));
                // The menu is requested only after the banners arrive, so the three home requests
                // run one after another rather than in parallel.
                mPresenter.requestNetwork(4, null);
                break;
            case 6:
                mPresenter.callbackResult(requestCode, getKsbUser(response));
                break;
            case 5:
                mPresenter.callbackResult(requestCode, getSystemNotice(response));
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, Throwable throwable) {
        switch (requestCode) {
            case 1:
                // Passing null makes getBannerList return the local default banner, so the screen
                // gets one item even when the request fails.
                mPresenter.callbackResult(requestCode, getBannerList(null));
                mPresenter.requestNetwork(4, null);
                break;
            case 4:
                mPresenter.requestNetwork(2, null);
                break;
        }
        // Chained requests are issued before the base failure handling runs.
        super.onFailure(requestCode, throwable);
    }

    /**
     * 获取系统通知
     *
     * @param data 数据
     * @return 对象
     */
    private AbaseBean getSystemNotice(Object data) {
        if (IUtil.isHasData(data)) {
            return mGson.fromJson(String.valueOf(data), AbaseBean.class);
        }
        return null;
    }

    /**
     * 获取banner的list
     *
     * @param data 数据
     * @return list
     */
    private List<BannerBean> getBannerList(Object data) {
        if (IUtil.isHasData(data)) {
            return mGson.fromJson(String.valueOf(data), new TypeToken<List<BannerBean>>() {
            }.getType());
        }
        // 无数据时使用本地默认banner
        List<BannerBean> bannerBeans = new ArrayList<>();
        // With no data a single banner is built whose ID field holds the local banner_home mipmap
        // resource and whose url type is -1, so this method never returns an empty list.
        BannerBean imageBean = new BannerBean();
        imageBean.setBannerID(R.mipmap.banner_home);
        imageBean.setBannerUrlType(-1);
        bannerBeans.add(imageBean);
        return bannerBeans;
    }

    /**
     * 科目类型列表
     *
     * @param data 数据
     * @return list
     */
    private List<KsbTypeBean> getKsbTypeList(Object data) {
        if (IUtil.isHasData(data)) {
            return mGson.fromJson(String.valueOf(data), new TypeToken<List<KsbTypeBean>>() {
            }.getType());
        }
        // An empty subject list is delivered when there is no data, and code 2 is still requested
        // afterwards.
        return new ArrayList<>();
    }

    /**
     * 获取首页试卷列表
     *
     * @param data 数据
     * @return list
     */
    private List<PaperSearchBean> getPaperList(Object data) {
        if (IUtil.isHasData(data)) {
            return mGson.fromJson(String.valueOf(data), new TypeToken<List<PaperSearchBean>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    /**
     * 获取用户登录的信息
     *
     * @param data 数据
     * @return 对象
     */
    private KsbUserBean getKsbUser(Object data) {
        // Shared by both login codes 3 and 6; returns null when there is no data.
        if (IUtil.isHasData(data)) {
            return mGson.fromJson(String.valueOf(data), KsbUserBean.class);
        }
        return null;
    }
}
