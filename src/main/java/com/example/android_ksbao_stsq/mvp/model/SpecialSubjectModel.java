/*
 * Serves special-practice topics: code 1 loads the topic groups and 2 loads the papers. Codes 3 to
 * 5 record topic clicks and paper clicks and collect a paper. Only the two loading calls are
 * parsed into beans; the three action calls hand the raw response to the presenter.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.HotSpecialSubjectBean;
import com.example.android_ksbao_stsq.bean.HotSubjectPaperBean;
import com.example.android_ksbao_stsq.mvp.presenter.SpecialSubjectPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * describe： 专项训练
 */
public class SpecialSubjectModel extends BaseModel<SpecialSubjectPresenter> {

    public SpecialSubjectModel(SpecialSubjectPresenter specialSubjectPresenter) {
        super(specialSubjectPresenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> map) {
        Observable<String> observable = null;
        switch (requestCode) {
            case 1:  //专项列表
                observable = mApiAction.getSubjectList(map);
                break;
            case 2:  //所有专项试卷
                observable = mApiAction.getSubjectPaper(map);
                break;
            case 3:  //专项点击次数
                observable = mApiAction.clickSubject(map);
                break;
            case 4:  //用户点击试卷
                observable = mApiAction.clickSubjectPaper(map);
                break;
            case 5:  //试卷收藏
                observable = mApiAction.collectSubjectPaper(map);
                break;
        }
        return observable;
    }

    @Override
    public void onSuccess(int requestCode, Object obj) {
        // Codes 3, 4 and 5 share one branch that passes the raw response on under the code that
        // was requested.
        switch (requestCode) {
            case 1:  //专项列表
                mPresenter.callbackResult(requestCode, getAllSubjectList(obj));
                break;
            case 2:  //所有专项试卷
                mPresenter.callbackResult(requestCode, getAllSubjectPaper(obj));
                break;
            case 3:  //专项点击次数
            case 4:  //用户点击试卷
            case 5:  //试卷收藏
                mPresenter.callbackResult(requestCode, obj);
                break;
        }
    }

    /**
     * 获取所有专项试卷
     *
     * @param object 解析的对象
     * @return 试卷对象信息
     */
    private HotSubjectPaperBean getAllSubjectPaper(Object object) {
        // Returns null when the body has no data, so the presenter's code 2 handler receives null
        // in that case.
        if (IUtil.isHasData(object)) {
            return mGson.fromJson(String.valueOf(object), HotSubjectPaperBean.class);
        }
        return null;
    }

    /**
     * 获取所有专项分组
     *
     * @param object 解析的对象
     * @return 数据集合
     */
    private List<HotSpecialSubjectBean> getAllSubjectList(Object object) {
        // Unlike getAllSubjectPaper, a body with no data yields a new empty list rather than null
        // for the code 1 callback.
        if (IUtil.isHasData(object)) {
            return mGson.fromJson(String.valueOf(object),
                    new TypeToken<List<HotSpecialSubjectBean>>() {
                    }.getType());
        } else {
            return new ArrayList<>();
        }
    }
}
