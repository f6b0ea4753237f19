/*
 * Sends the invite request for code 1 through mApiAction.inviteNew, and every other code yields
 * null. onSuccess has no body, so no parsed result is passed to the presenter from here.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.mvp.presenter.InviteNewPresenter;

import io.reactivex.Observable;

import java.util.Map;

public class InviteNewModel extends BaseModel<InviteNewPresenter> {

    public InviteNewModel(InviteNewPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> args) {
        switch (requestCode) {
            case 1:
                return mApiAction.inviteNew(args);
            default:
                break;
        }
        return null;
    }

    /**
     * Has no body, so successful responses are not forwarded to callbackResult.
     */
    @Override
    public void onSuccess(int requestCode, Object response) {

    }
}
