/*
 * Sends profile and group edits (user name, intro, slogan, group name, group intro, note) chosen
 * by codes 1 to 6. Every success, whatever its code, is forwarded to the EditPresenter as the raw
 * response with no parsing.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.mvp.presenter.EditPresenter;

import io.reactivex.Observable;

import java.util.Map;

public class EditModel extends BaseModel<EditPresenter> {
    public EditModel(EditPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int what, Map<String, Object> data) {
        switch (what) {
            case 1://改名
                return mApiAction.userUpdateName(data);
            case 2://更改简介
                return mApiAction.userUpdateIntro(data);
            case 3://更改口号
                return mApiAction.userUpdateSlogan(data);
            case 4://组名
                return mApiAction.editGroupName(data);
            case 5://更改简介
                return mApiAction.editGroupIntro(data);
            case 6://更改笔记
                return mApiAction.updateNote(data);
            default:
                break;
        }
        // Codes outside 1 to 6 yield a null Observable, so nothing is requested for them.
        return null;
    }

    @Override
    public void onSuccess(int what, Object response) {
        mPresenter.callbackResult(what, response);
    }
}
