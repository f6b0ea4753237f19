/*
 * Sends a label to a group (code 1) or to a paper (code 2), and passes the raw reply for either
 * code to the presenter unparsed.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.mvp.presenter.LabelPresenter;

import io.reactivex.Observable;

import java.util.Map;

public class LabelModel extends BaseModel<LabelPresenter> {

    public LabelModel(LabelPresenter p) {
        super(p);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> maps) {
        Observable<String> db;
        switch (requestCode){
            default:db = null;break;
            case 1:db = mApiAction.setGroupLabel(maps);break;
            case 2:db = mApiAction.setPaperLabel(maps);break;

        }
        return db;
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        switch (requestCode){
            default:break;
            case 1:
            case 2:
                mPresenter.callbackResult(requestCode, response);
                break;

        }
    }

}
