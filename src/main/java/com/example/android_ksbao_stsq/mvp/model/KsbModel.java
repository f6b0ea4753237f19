/*
 * Loads one page's data from request codes 1 to 7 and 1007, each of which picks one API call in
 * doInBackground. The same code picks how onSuccess parses the reply before it goes to the
 * presenter's callbackResult. Codes 1, 2 and 7 run as a chain: the banner result (1) triggers the
 * course list (2), and the course list triggers the event list (7). Codes 1 and 2 continue the
 * chain on success and on failure alike, so a failed banner still leads to the course and event
 * lists.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.AccountantEventTipBean;
import com.example.android_ksbao_stsq.bean.KsbBannerBean;
import com.example.android_ksbao_stsq.bean.KsbCourseBean;
import com.example.android_ksbao_stsq.bean.KsbUserBean;
import com.example.android_ksbao_stsq.mvp.presenter.KsbPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KsbModel extends BaseModel<KsbPresenter> {

    public KsbModel(KsbPresenter p) {
        super(p);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> maps) {
        Observable<String> db;
        switch (requestCode){
            default:db = null;break;
            case 1:db = mApiAction.OfficialCourseBanner(maps);break;
            case 2:db = mApiAction.OfficialCourseList(maps);break;
            case 3:db = mApiAction.OfficialCourseBannerClick(maps);break;
            case 4:db = mApiAction.OfficialCourseListClick(maps);break;
            case 5:db = mApiAction.ksbSetLastApp(maps);break;
            case 6:db = mApiAction.ksbLogin(maps);break;
            case 7:db = mApiAction.accountantCourseEventList(maps);break;
            case 1007:db = mApiAction.accountantCourseClick(maps);break;
        }
        return db;
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        switch (requestCode){
            case 1:
                mPresenter.callbackResult(requestCode, getBanner(response));
                mPresenter.requestNetwork(2, null);
                break;
            case 2:
                mPresenter.callbackResult(requestCode, getCourseList(response));
                mPresenter.requestNetwork(7, null);
                break;
            case 1007:
                mPresenter.callbackResult(requestCode, response);
                break;
            case 3:
            case 4:
                mPresenter.callbackResult(requestCode, response);
                break;
            case 5:
                mPresenter.callbackResult(requestCode, response);
                break;
            case 6:
                mPresenter.callbackResult(requestCode, getKsbUser(response));
                break;
            case 7:
                mPresenter.callbackResult(requestCode, getCourseEventList(response));
                break;

        }
    }

    @Override
    public void onFailure(int requestCode, Throwable t) {
        if(requestCode==1){
            mPresenter.callbackResult(requestCode, getBanner(null));
            mPresenter.requestNetwork(2, null);
        }else if(requestCode==2){
            mPresenter.callbackResult(requestCode,getCourseList(null));
            mPresenter.requestNetwork(7, null);
        } else if(requestCode==7 || requestCode == 1007){
            mPresenter.onError(requestCode, t);
        }else if(requestCode==5){
            mPresenter.onError(requestCode, t);
        }else{
            super.onFailure(requestCode, t);
        }
    }

    /**
     * Parses the reply as a JSON array of banners. When IUtil.isHasData rejects it, including the
     * null passed on failure, the result is a one-item list holding a placeholder banner.
     */
    private List<KsbBannerBean> getBanner(Object response){
        if(IUtil.isHasData(response)){
            return mGson.fromJson(String.valueOf(response),  new TypeToken<List<KsbBannerBean>>() {
            }.getType());
        }else{
            List<KsbBannerBean> banners = new ArrayList<>();
            KsbBannerBean defaultBanner = new KsbBannerBean();
            // The banner id field holds a local mipmap resource id here, not a server value, and
            // the URL type is set to -1.
            defaultBanner.setBannerID(R.mipmap.banner_course_default);
            defaultBanner.setBannerUrlType(-1);
            banners.add(defaultBanner);
            return banners;
        }
    }

    /**
     * Returns an empty list rather than null on no data, so the code-2 callback always gets a
     * list.
     */
    private List<KsbCourseBean> getCourseList(Object response){
        if(IUtil.isHasData(response)){
            return mGson.fromJson(String.valueOf(response), new TypeToken<List<KsbCourseBean>>() {
                    }.getType());
        }else{
            return new ArrayList<>();
        }
    }

    /**
     * Returns null on no data, so the code-6 callback can receive null.
     */
    private KsbUserBean getKsbUser(Object response){
        if(IUtil.isHasData(response)){
            return mGson.fromJson(String.valueOf(response),KsbUserBean.class);
        }else{
            return null;
        }
    }

    /**
     * Parses a single page object rather than a list, and returns null when there is no data.
     */
    private AccountantEventTipBean.OfficialCoursePageBean getCourseEventList(Object response){
        if(IUtil.isHasData(response)){
            return mGson.fromJson(String.valueOf(response),AccountantEventTipBean.OfficialCoursePageBean.class);
        }else{
            return null;
        }
    }

}
