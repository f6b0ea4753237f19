/*
 * Loads two share lists: papers the user shared (code 1) and papers shared with the user (code 2).
 * Each response is parsed into beans of its own subtype, then widened into a common
 * ShareDetailBean list for the presenter. Both parsers return a new empty list for empty input,
 * "{}" or "[]".
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.MyShareBean;
import com.example.android_ksbao_stsq.bean.ShareDetailBean;
import com.example.android_ksbao_stsq.bean.ShareToMeBean;
import com.example.android_ksbao_stsq.mvp.presenter.ShareDetailPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * describe： 分享详情
 */
public class ShareDetailModel extends BaseModel<ShareDetailPresenter> {

    public ShareDetailModel(ShareDetailPresenter shareDetailPresenter) {
        super(shareDetailPresenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> map) {
        Observable<String> observable = null;
        switch (requestCode) {
            case 1: //我的分享
                observable = mApiAction.paperCollectMsg(map);
                break;
            case 2: //分享给我的
                observable = mApiAction.paperShareToMe(map);
                break;
        }
        return observable;
    }

    /**
     * These are two separate checks, not a chain, and any other code produces no callback. The
     * response object is turned into text with String.valueOf before parsing.
     */
    @Override
    public void onSuccess(int requestCode, Object obj) {
        if (requestCode == 1) {
            mPresenter.callbackResult(requestCode, getMyShareList(String.valueOf(obj)));
        }
        if (requestCode == 2) {
            mPresenter.callbackResult(requestCode, getShareToMeList(String.valueOf(obj)));
        }
    }

    /**
     * 获取我的分享
     *
     * @param json 需要解析的数据
     * @return 数据集合
     */
    public List<ShareDetailBean> getMyShareList(String json) {
        List<ShareDetailBean> shareDetailBeans = new ArrayList<>();
        // A "{}" body is screened out here because the type token expects an array. Any other
        // non-empty text is parsed as MyShareBean items, which are then added to the wider list.
        if (IUtil.isNoEmpty(json) && !"{}".equals(json) && !"[]".equals(json)) {
            List<MyShareBean> shareBeans = mGson.fromJson(json, new TypeToken<List<MyShareBean>>() {
            }.getType());
            shareDetailBeans.addAll(shareBeans);
        }
        return shareDetailBeans;
    }

    /**
     * 获取分享给我的
     *
     * @param json 需要解析的数据
     * @return 数据集合
     */
    public List<ShareDetailBean> getShareToMeList(String json) {
        List<ShareDetailBean> shareDetailBeans = new ArrayList<>();
        // Uses the same screening as getMyShareList, but parses the elements as ShareToMeBean, so
        // both lists reach the presenter as the common bean type.
        if (IUtil.isNoEmpty(json) && !"{}".equals(json) && !"[]".equals(json)) {
            List<ShareToMeBean> shareBeans = mGson.fromJson(json, new TypeToken<List<ShareToMeBean>>() {
            }.getType());
            shareDetailBeans.addAll(shareBeans);
        }
        return shareDetailBeans;
    }
}
