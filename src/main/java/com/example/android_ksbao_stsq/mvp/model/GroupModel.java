/*
 * Serves circle operations keyed by request code: 1 lists circles, 2 fetches one circle's labels,
 * 3 quits, 4 joins, 5 dismisses, 6 and 7 search by name or by ID, 8 creates and 9 fetches all
 * labels. onSuccess converts each response: the circle list is split into owned and joined
 * circles, searches become GroupBean lists, and creation yields the new GroupID. The label
 * response is collapsed into one path string, which is stored in the GroupDataUtil singleton
 * before the presenter sees it. Codes 3, 4, 5 and 9 pass the raw response through.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.GroupBean;
import com.example.android_ksbao_stsq.bean.GroupListBean;
import com.example.android_ksbao_stsq.bean.LabelBean;
import com.example.android_ksbao_stsq.mvp.presenter.GroupPresenter;
import com.example.android_ksbao_stsq.util.GroupDataUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupModel extends BaseModel<GroupPresenter> {
    public GroupModel(GroupPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> args) {
        // Case labels are not in numeric order; each code maps to one endpoint, so adding a code
        // means editing both this switch and onSuccess.
        switch (requestCode) {
            case 1:
                return mApiAction.groupList(args);
            case 4:
                return mApiAction.joinGroup(args);
            case 3:
                return mApiAction.quitGroup(args);
            case 5:
                return mApiAction.dismissGroup(args);
            case 6:
                return mApiAction.searchGroupName(args);
            case 7:
                return mApiAction.searchGroupId(args);
            case 8:
                return mApiAction.createGroup(args);
            case 9:
                return mApiAction.getAllLabel(args);
            case 2:
                return mApiAction.getGroupLabel(args);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        switch (requestCode) {
            case 1:
                mPresenter.callbackResult(requestCode, getGroupList(response));
                break;
            case 4:
            case 3:
            case 5:
            // The full label list for code 9 is not parsed here; the presenter receives the raw
            // response.
            case 9:
                mPresenter.callbackResult(requestCode, response);
                break;
            case 6:
            case 7:
                mPresenter.callbackResult(requestCode, getSearchList(response));
                break;
            case 8:
                mPresenter.callbackResult(requestCode, getGroupId(response));
                break;
            case 2:
                String groupLabel = getGroupLabel(response);
                // Stored before the callback, so anything that reads GroupDataUtil while the
                // presenter handles code 2 already sees the new label path.
                GroupDataUtil.getInstance().setGroupLabel(groupLabel);
                mPresenter.callbackResult(requestCode, groupLabel);
                break;
        }
    }


    /**
     * 获取创建圈子id
     *
     * @param data 数据
     * @return id
     */
    private int getGroupId(Object data) {
        // Returns 0 when there is no data, when parsing fails, and when GroupID is missing or not
        // an integer, so 0 means no usable ID.
        if (IUtil.isHasData(data)) {
            try {
                JSONObject jsonObject = new JSONObject(String.valueOf(data));
                return jsonObject.getInt("GroupID");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 获取分类名称
     *
     * @param data 数据
     * @return 名称
     */
    private String getGroupLabel(Object data) {
        if (IUtil.isHasData(data)) {
            // Labels are joined in array order with ">" between them and none after the last.
            // Names A, B, C give "A>B>C", a single name gives just that name, and an empty array
            // gives "".
            List<LabelBean> labelBeanList = mGson.fromJson(String.valueOf(data), new TypeToken<List<LabelBean>>() {
            }.getType());
            StringBuilder groupLabel = new StringBuilder();
            for (int i = 0; i < labelBeanList.size(); i++) {
                LabelBean labelBean = labelBeanList.get(i);
                groupLabel.append(labelBean.getLabelName());
                if (i < labelBeanList.size() - 1) {
                    groupLabel.append(">");
                }
            }
            return groupLabel.toString();
        }
        // With no data the fixed "未分类" label is returned, so callers always get a non-null string
        // here.
        return "未分类";
    }

    /**
     * 获取圈子列表
     *
     * @param data 数据
     * @return list
     */
    private GroupListBean getGroupList(Object data) {
        if (IUtil.isHasData(data)) {
            List<GroupBean> groupBeans = mGson.fromJson(String.valueOf(data), new TypeToken<List<GroupBean>>() {
            }.getType());
            List<GroupBean> myList = new ArrayList<>();
            List<GroupBean> joinList = new ArrayList<>();
            for (GroupBean groupBean : groupBeans) {
                // Entries with own equal to 1 go to myList and every other value goes to joinList,
                // so each GroupBean lands in exactly one of the two lists.
                if (groupBean.getOwn() == 1) {
                    myList.add(groupBean);
                } else {
                    joinList.add(groupBean);
                }
            }
            GroupListBean groupListBean = new GroupListBean();
            groupListBean.setMyList(myList);
            groupListBean.setJoinList(joinList);
            return groupListBean;
        }
        // No data gives null rather than an empty GroupListBean.
        return null;
    }

    /**
     * 获取查找圈子的list
     *
     * @param data 数据
     * @return list
     */
    private List<GroupBean> getSearchList(Object data) {
        if (IUtil.isHasData(data)) {
            return mGson.fromJson(String.valueOf(data), new TypeToken<List<GroupBean>>() {
            }.getType());
        }
        // Both search codes share this parser; with no data an empty list is returned.
        return new ArrayList<>();
    }
}
