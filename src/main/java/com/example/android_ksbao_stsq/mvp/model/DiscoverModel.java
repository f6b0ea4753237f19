/*
 * Loads the discover page's sections one after another and uploads click events, all through the
 * DiscoverPresenter. Codes 1, 2, 3, 4 and 6 fetch banners, hot topics, the ranking, the activity
 * list and the accountant tip. Each success or failure of codes 1 to 4 asks the presenter to
 * request the next code, so the order is 1, 2, 3, 4, then 6. Click codes 1001 to 1006 forward
 * their raw replies. Parsed results come from Gson; missing data gives an empty list, a default
 * banner or, for the tip, null.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.AccountantEventTipBean;
import com.example.android_ksbao_stsq.bean.BannerBean;
import com.example.android_ksbao_stsq.bean.HotMatchBean;
import com.example.android_ksbao_stsq.bean.HotPaperRankBean;
import com.example.android_ksbao_stsq.bean.HotSpecialSubjectBean;
import com.example.android_ksbao_stsq.mvp.presenter.DiscoverPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiscoverModel extends BaseModel<DiscoverPresenter> {
    public DiscoverModel(DiscoverPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int what, Map<String, Object> data) {
        switch (what) {
            case 2://热门专题
                return mApiAction.getHotSubject(data);
            case 1://热门banner
                return mApiAction.homeBanner(data);
            case 3://排行榜单
                return mApiAction.hotPaperRank(data);
            case 4://活动列表
                return mApiAction.hotMatchList(data);
            case 6://小会计提示
                return mApiAction.accountantUserTipBox(data);
            case 1001://更新banner点击
                return mApiAction.homeBannerClick(data);
            case 1002://更新专题点击
                return mApiAction.clickSubject(data);
            case 1003://更新排行榜点击
                return mApiAction.paperBoardClick(data);
            case 1004://更新活动列表点击
                return mApiAction.hotMatchListClick(data);
            case 1006://更新小会计点击
                return mApiAction.accountantCourseClick(data);
            default:
                break;
        }
        // Codes outside the switch, such as 5 or 1005, yield a null Observable.
        return null;
    }

    @Override
    public void onSuccess(int what, Object response) {
        switch (what) {
            case 2:
                mPresenter.callbackResult(what, getHotSubject(response));
                //依次加载下一项:排行榜
                ((DiscoverPresenter) mPresenter).requestNetwork(3, null);
                break;
            case 1:
                mPresenter.callbackResult(what, getBannerList(response));
                //依次加载下一项:热门专题
                ((DiscoverPresenter) mPresenter).requestNetwork(2, null);
                break;
            case 3:
                mPresenter.callbackResult(what, getHotPaperRank(response));
                //依次加载下一项:活动列表
                ((DiscoverPresenter) mPresenter).requestNetwork(4, null);
                break;
            case 4:
                mPresenter.callbackResult(what, getHotMatchList(response));
                //依次加载下一项:小会计提示
                ((DiscoverPresenter) mPresenter).requestNetwork(6, null);
                break;
            case 6://获取会计小贴士
                mPresenter.callbackResult(what, getEventTip(response));
                break;
            case 1001:
            case 1002:
            case 1003:
            case 1004:
            case 1006://用户点击上传
                mPresenter.callbackResult(what, response);
                break;
            default:
                break;
        }
    }

    /**
     * Failures keep the chain moving: 2 goes on to 3, 3 to 4 and 4 to 6, with no callback for the
     * failed section. Only a banner failure also calls back, with the list getBannerList builds
     * from a null response, before requesting code 2. There is no super call, so failures of code
     * 6 and of the click codes get no handling in this method.
     */
    @Override
    public void onFailure(int what, Throwable e) {
        switch (what) {
            case 2:
                ((DiscoverPresenter) mPresenter).requestNetwork(3, null);
                break;
            case 1:
                mPresenter.callbackResult(what, getBannerList(null));
                //依次加载下一项:热门专题
                ((DiscoverPresenter) mPresenter).requestNetwork(2, null);
                break;
            case 3:
                ((DiscoverPresenter) mPresenter).requestNetwork(4, null);
                break;
            case 4:
                ((DiscoverPresenter) mPresenter).requestNetwork(6, null);
                break;
            default:
                break;
        }
    }

    //热门专题
    private List<HotSpecialSubjectBean.TopicBean> getHotSubject(Object object) {
        if (IUtil.isHasData(object)) {
            return mGson.fromJson(String.valueOf(object), new TypeToken<List<HotSpecialSubjectBean.TopicBean>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    //热门banner
    private List<BannerBean> getBannerList(Object object) {
        if (IUtil.isHasData(object)) {
            return mGson.fromJson(String.valueOf(object), new TypeToken<List<BannerBean>>() {
            }.getType());
        }
        //默认图片
        List<BannerBean> bannerList = new ArrayList<>();
        BannerBean bannerBean = new BannerBean();
        bannerBean.setBannerID(R.mipmap.banner_course_default);
        bannerBean.setBannerUrlType(-1);
        bannerList.add(bannerBean);
        return bannerList;
    }

    //总排行榜单
    private List<HotPaperRankBean> getHotPaperRank(Object object) {
        if (IUtil.isHasData(object)) {
            return mGson.fromJson(String.valueOf(object), new TypeToken<List<HotPaperRankBean>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    //活动
    private List<HotMatchBean> getHotMatchList(Object object) {
        if (IUtil.isHasData(object)) {
            return mGson.fromJson(String.valueOf(object), new TypeToken<List<HotMatchBean>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    //获取广告Tips
    private AccountantEventTipBean.DiscoverPageBean getEventTip(Object object) {
        if (IUtil.isHasData(object)) {
            return mGson.fromJson(String.valueOf(object), AccountantEventTipBean.DiscoverPageBean.class);
        }
        // Unlike the list parsers, missing tip data gives null, and that null is what code 6
        // passes to the presenter.
        return null;
    }
}
