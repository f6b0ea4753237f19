/*
 * Drives the group pages: it builds parameters for GroupModel, opens group-related activities and
 * turns the current group into rows for the info and settings lists. The request codes are 1 and 9
 * through requestNetwork, 2 for labels, 3 to exit, 4 to join, 5 to dismiss, 6 and 7 to search and
 * 8 to create. startGroupHome stores the chosen group and a default label in the GroupDataUtil
 * singleton. getGroupInfoList and getGroupSettingsList read that same state and return an empty
 * list while it holds no group. Every request method clears the shared params map before filling
 * it.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.AbaseBean;
import com.example.android_ksbao_stsq.bean.GroupBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.GroupModel;
import com.example.android_ksbao_stsq.mvp.ui.activity.GroupHomepageActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.LabelActivity;
import com.example.android_ksbao_stsq.util.GroupDataUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 页面: 群聊
 */
public class GroupPresenter extends BasePresenter<BaseContract.IView, GroupModel> {

    public GroupPresenter(BaseContract.IView view) {
        super(view);
    }

    @Override
    public GroupModel createModel() {
        return new GroupModel(this);
    }

    @Override
    public void requestNetwork(int requestCode, Map<String, Object> result) {
        // Only codes 1 and 9 are handled; any other code returns without a request.
        if (requestCode == 1 || requestCode == 9) {
            //请求码1需要登录, 未登录直接回调空结果
            if (requestCode == 1 && !MmkvUtil.getInstance().getUserLoginState()) {
                // Answers through the callback at once with a null result instead of calling the
                // model, so no network call is made for code 1 while logged out.
                callbackResult(requestCode, null);
                return;
            }

            mParamsMap.clear();
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
            mParamsMap.put("client", 1);
            ((GroupModel) mModel).request(requestCode, mParamsMap);
        }
    }

    /**
     * 获取群分类 --- 请求参数
     *
     * @param groupId 群ID
     */
    public void getGroupLabel(int groupId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("groupID", groupId);
        mParamsMap.put("client", 1);
        ((GroupModel) mModel).request(2, mParamsMap);
    }

    /**
     * 退出群聊 --- 请求参数
     *
     * @param groupId 群ID
     */
    public void exitGroup(int groupId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("groupID", groupId);
        mParamsMap.put("client", 1);
        ((GroupModel) mModel).request(3, mParamsMap);
    }

    /**
     * 加入群聊 --- 请求参数
     *
     * @param groupId 群ID
     */
    public void joinGroup(int groupId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("groupID", groupId);
        mParamsMap.put("client", 1);
        ((GroupModel) mModel).request(4, mParamsMap);
    }

    /**
     * 解散群聊 --- 请求参数
     *
     * @param groupId  群ID
     * @param password 验证密码
     */
    public void dismissGroup(int groupId, String password) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("groupID", groupId);
        // The password goes through IUtil.md5 before it is put in the map, so the typed text
        // itself is not stored there.
        mParamsMap.put("password", IUtil.md5(password));
        mParamsMap.put("client", 1);
        ((GroupModel) mModel).request(5, mParamsMap);
    }

    /**
     * 搜索群号\名称 --- 请求参数
     *
     * @param searchIndex 搜索索引: 0.群号 || 1.名称
     * @param data        搜索值
     */
    public void searchGroup(int searchIndex, String data) {
        // Only index 0 searches by group number, with code 6. Any other index, including 1 for
        // name, uses code 7, and the keyword goes under the same key either way.
        int requestCode = searchIndex == 0 ? 6 : 7;

        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("keyword", data);
        mParamsMap.put("client", 1);
        ((GroupModel) mModel).request(requestCode, mParamsMap);
    }

    /**
     * 创建群聊 --- 请求参数
     *
     * @param name  群名称
     * @param intro 群简介
     * @param group 群类型
     */
    public void createGroup(String name, String intro, int group) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("name", name);
        mParamsMap.put("intro", intro);
        mParamsMap.put("labelID", group);
        mParamsMap.put("client", 1);
        ((GroupModel) mModel).request(8, mParamsMap);
    }

    /**
     * 进入群聊
     *
     * @param bean 跳转数据
     */
    public void startGroupHome(Activity activity, GroupBean bean) {
        //未登录
        if (!MmkvUtil.getInstance().getUserLoginState()) {
            // The cast requires an AppCompatActivity; any other Activity throws ClassCastException
            // here.
            IUtil.showLogin((AppCompatActivity) activity);
            return;
        }

        //进入群聊页面
        GroupDataUtil.getInstance().setGroupBean(bean);
        // The bean stored just above and this default label are written before the activity
        // starts, so the group home page and the list builders below read this group. The label
        // resets to "未分类" on every entry.
        GroupDataUtil.getInstance().setGroupLabel("未分类");
        Intent intent = new Intent(activity, GroupHomepageActivity.class);
        intent.putExtra("group", bean);
        activity.startActivity(intent);
    }

    /**
     * 跳转分类页面
     */
    public void onLabelActivity(Activity activity, int id, String classify) {
        // Group ID 0 opens the label page with from = 2, and any other ID uses from = 4. The ID
        // itself also goes along as groupId.
        int from = id == 0 ? 2 : 4;

        Intent intent = new Intent(activity, LabelActivity.class);
        intent.putExtra("data", classify);
        intent.putExtra("groupId", id);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    /**
     * 跳转指定页面
     */
    public void startGroupOtherPage(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * 获取群信息的数据列表
     *
     * @return 数据列表
     */
    public List<AbaseBean> getGroupInfoList() {
        List<AbaseBean> list = new ArrayList<>();
        GroupBean bean = GroupDataUtil.getInstance().getGroupBean();
        // With no current group, both list builders return a new empty list.
        if (bean == null) {
            return new ArrayList<>();
        }

        // The third argument is -1 for the first three rows, 0 for the intro and notice rows, and
        // a mipmap icon resource for the rest.
        list.add(new AbaseBean("群名称", bean.getGroupName(), -1));
        list.add(new AbaseBean("群号", String.valueOf(bean.getGroupID()), -1));
        list.add(new AbaseBean("群分类", GroupDataUtil.getInstance().getGroupLabel(), -1));
        list.add(new AbaseBean("群介绍", bean.getGroupIntro(), 0));
        list.add(new AbaseBean("群公告", bean.getGroupIntro(), 0));
        list.add(new AbaseBean("群练习", "", R.mipmap.icon_group_paper));
        // Only the owner (own == 1) gets the practice management row, so the list has 8 rows for
        // an owner and 7 otherwise.
        if (bean.getOwn() == 1) {
            list.add(new AbaseBean("练习管理", "", R.mipmap.icon_group_exam));
        }
        // The member count is wrapped in parentheses; for example, 12 members gives "(12)".
        list.add(new AbaseBean("群成员", "(" + bean.getMemberNum() + ")", R.mipmap.icon_group_member));
        return list;
    }

    /**
     * 获取所有数据 --- 群设置
     */
    public List<AbaseBean> getGroupSettingsList() {
        List<AbaseBean> list = new ArrayList<>();
        GroupBean bean = GroupDataUtil.getInstance().getGroupBean();
        if (bean == null) {
            return new ArrayList<>();
        }

        // Four rows, each with the right arrow icon. Intro and notice carry an empty value here.
        list.add(new AbaseBean("群名称", bean.getGroupName(), R.mipmap.icon_arrow_right_black));
        list.add(new AbaseBean("群分类", GroupDataUtil.getInstance().getGroupLabel(), R.mipmap.icon_arrow_right_black));
        list.add(new AbaseBean("群介绍", "", R.mipmap.icon_arrow_right_black));
        list.add(new AbaseBean("群公告", "", R.mipmap.icon_arrow_right_black));
        return list;
    }
}
