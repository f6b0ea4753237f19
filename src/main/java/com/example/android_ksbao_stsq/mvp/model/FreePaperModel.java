/*
 * Routes free paper-composition requests by integer request code. Codes 1 to 3 all call
 * freePaperDefaultList and code 4 calls collectPaper. onSuccess turns each raw response into the
 * type the presenter expects for that code before passing it to callbackResult. Codes 1 and 2
 * yield a list of PaperSearchBean, code 3 a single PaperSearchContentBean, and code 4 the unparsed
 * response.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.PaperSearchBean;
import com.example.android_ksbao_stsq.bean.PaperSearchContentBean;
import com.example.android_ksbao_stsq.mvp.presenter.FreePaperPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 自由组卷
 *
 */

public class FreePaperModel extends BaseModel<FreePaperPresenter> {
    public FreePaperModel(FreePaperPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> args) {
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
                return mApiAction.freePaperDefaultList(args);
            case 4:
                return mApiAction.collectPaper(args);
        }
        // Any code other than 1 to 4 has no request and yields null instead of an Observable.
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        switch (requestCode) {
            case 1:
            case 2:
                // The two list codes share one endpoint and one parser and differ only in the code
                // the presenter receives.
                mPresenter.callbackResult(requestCode, getPaperResultList(response));
                break;
            case 3:
                mPresenter.callbackResult(requestCode, getSearchContentList(response));
                break;
            case 4:
                mPresenter.callbackResult(requestCode, response);
                break;
        }
    }

    /**
     * 获取试卷列表
     *
     * @param data 数据
     * @return list
     */
    private List<PaperSearchBean> getPaperResultList(Object data) {
        // Parses the response text as a JSON array; with no data an empty list is returned, so
        // this path never hands null to the presenter.
        if (IUtil.isHasData(data)) {
            return mGson.fromJson(String.valueOf(data), new TypeToken<List<PaperSearchBean>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    /**
     * 获取搜索内容数据
     *
     * @param data 数据
     * @return 对象
     */
    private PaperSearchContentBean getSearchContentList(Object data) {
        // Unlike the list helper, this returns null when there is no data, so the presenter's
        // code-3 handling must allow a null result.
        if (IUtil.isHasData(data)) {
            return mGson.fromJson(String.valueOf(data), PaperSearchContentBean.class);
        }
        return null;
    }
}
