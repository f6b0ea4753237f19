/*
 * Handles circle paper requests by code: 1 and 4 load paper lists, 2 checks whether a share code
 * is needed, 3 verifies one, 5 and 6 add and delete papers, and 7 loads per-paper statistics.
 * onSuccess parses the lists into GroupPaperBean or GroupPaperStatisticsBean lists and reduces
 * codes 2 and 3 to booleans read from JSON fields. Codes 5 and 6 are forwarded unparsed, and every
 * result goes through callbackResult under its original code.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.GroupPaperBean;
import com.example.android_ksbao_stsq.bean.GroupPaperStatisticsBean;
import com.example.android_ksbao_stsq.mvp.presenter.GroupPaperPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupPaperModel extends BaseModel<GroupPaperPresenter> {
    public GroupPaperModel(GroupPaperPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> args) {
        switch (requestCode) {
            case 1:
                return mApiAction.groupPaperList(args);
            case 4:
                return mApiAction.canPushPaperList(args);
            case 2:
                return mApiAction.isShareCode(args);
            case 3:
                return mApiAction.verifyShareCode(args);
            case 5:
                return mApiAction.addGroupPaper(args);
            case 6:
                return mApiAction.delGroupPaper(args);
            case 7:
                return mApiAction.groupPaperDetail(args);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        switch (requestCode) {
            case 1:
            case 4:
                // Both list endpoints produce the same GroupPaperBean shape and share one parser.
                mPresenter.callbackResult(requestCode, getGroupPaperList(response));
                break;
            case 5:
            case 6:
                mPresenter.callbackResult(requestCode, response);
                break;
            case 7:
                mPresenter.callbackResult(requestCode, getStatisticsList(response));
                break;
            case 2:
                // True means the paper can be opened without entering a share code.
                boolean shareCode = isPassPwd(response);
                mPresenter.callbackResult(requestCode, shareCode);
                break;
            case 3:
                boolean whetherPass = checkPwdResult(response);
                mPresenter.callbackResult(requestCode, whetherPass);
                break;
        }
    }

    /**
     * 获取圈子资料
     *
     * @param data 数据
     * @return list
     */
    private List<GroupPaperBean> getGroupPaperList(Object data) {
        if (IUtil.isHasData(data)) {
            return mGson.fromJson(String.valueOf(data), new TypeToken<List<GroupPaperBean>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    /**
     * 获取资料统计
     *
     * @param data 数据
     * @return list
     */
    private List<GroupPaperStatisticsBean> getStatisticsList(Object data) {
        if (IUtil.isHasData(data)) {
            return mGson.fromJson(String.valueOf(data), new TypeToken<List<GroupPaperStatisticsBean>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    /**
     * 是否无需输入密码
     *
     * @param data 数据
     * @return 是否
     */
    private boolean isPassPwd(Object data) {
        // There is no isHasData check here, so an empty or non-JSON response throws JSONException
        // and ends in false.
        try {
            JSONObject jsonObject = new JSONObject(String.valueOf(data));
            int self = jsonObject.optInt("self");
            int tp = jsonObject.optInt("tp");
            int ap = jsonObject.optInt("ap");
            // optInt yields 0 for a missing or non-numeric key, so a response without "tp" counts
            // as passing. Example: self 0, tp 1, ap 0 gives false; changing ap to 1 gives true.
            return self == 1 || tp == 0 || ap == 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 校验结果
     *
     * @param data 数据
     * @return 结果
     */
    private boolean checkPwdResult(Object data) {
        try {
            JSONObject jsonObject = new JSONObject(String.valueOf(data));
            // Only the exact, case-sensitive string "Success" passes; a missing result field gives
            // "" and therefore false.
            return "Success".equals(jsonObject.optString("result"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
