/*
 * Handles circle member requests: code 1 loads the member list, and codes 2, 3 and 4 delete, agree
 * to and disagree with members through mApiAction. On success only code 1 is parsed, into a single
 * GroupMemberBean. The other three pass the raw response straight to the presenter's
 * callbackResult under the same code.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.GroupMemberBean;
import com.example.android_ksbao_stsq.mvp.presenter.GroupMemberPresenter;
import com.example.android_ksbao_stsq.util.IUtil;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 圈子成员
 *
 */

public class GroupMemberModel extends BaseModel<GroupMemberPresenter> {
    public GroupMemberModel(GroupMemberPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> args) {
        switch (requestCode) {
            case 1:
                return mApiAction.groupMembers(args);
            case 2:
                return mApiAction.delGroupMembers(args);
            case 3:
                return mApiAction.agreeGroupMembers(args);
            case 4:
                return mApiAction.disagreeGroupMembers(args);
        }
        // Unmatched codes yield null instead of an Observable.
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        switch (requestCode) {
            case 1:
                mPresenter.callbackResult(requestCode, getGroupMember(response));
                break;
            case 2:
            case 3:
            case 4:
                // Delete, agree and disagree results are not parsed here; the presenter reads the
                // raw response.
                mPresenter.callbackResult(requestCode, response);
                break;
        }
    }

    /**
     * 获取圈子成员
     *
     * @param data 数据
     * @return 对象
     */
    private GroupMemberBean getGroupMember(Object data) {
        // Returns null when there is no data, so the code-1 result delivered to the presenter may
        // be null.
        if (IUtil.isHasData(data)) {
            return mGson.fromJson(String.valueOf(data), GroupMemberBean.class);
        }
        return null;
    }
}
