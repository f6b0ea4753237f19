/*
 * Group home screen that reuses one RecyclerView for three pages (info, owner-only settings,
 * members), with the current page held in page. A bottom button's text and action depend on the
 * user's relation to the group. Edits, label picks and member loads update GroupDataUtil, and
 * refreshPage then redraws the visible list. Group requests answer through callbackResult and
 * member requests through MemberView into onMemberResult. Any change that affects group lists
 * posts a "group" message, and back returns from settings or members to info before leaving.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.AbaseBean;
import com.example.android_ksbao_stsq.bean.GroupBean;
import com.example.android_ksbao_stsq.bean.GroupMemberBean;
import com.example.android_ksbao_stsq.bean.IntBaseBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.presenter.GroupMemberPresenter;
import com.example.android_ksbao_stsq.mvp.presenter.GroupPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.GroupInfoAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.GroupMemberAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.GroupSettingsAdapter;
import com.example.android_ksbao_stsq.util.GroupDataUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 群主页
 * 打开方已把群存入GroupDataUtil，并以"group"传入。
 * 一个列表切换三种内容：群信息（GroupInfoAdapter）、群设置（GroupSettingsAdapter，群主可见）、
 * 群成员（GroupMemberAdapter）。群成员的请求码与GroupPresenter的重叠，所以由单独的
 * GroupMemberPresenter和MemberView接收。
 */
public class GroupHomepageActivity extends BaseActivity<GroupPresenter> {

    /**
     * Request code for EditActivity, matched in onActivityResult.
     */
    private static final int EDIT_CODE = 1;

    private static final int PAGE_INFO = 0;//群信息
    private static final int PAGE_SETTINGS = 1;//群设置
    private static final int PAGE_MEMBER = 2;//群成员

    RecyclerView rlvGroup;
    Button btnGroup;//加入/退出/解散

    private GroupInfoAdapter infoAdapter;
    private GroupSettingsAdapter settingsAdapter;
    private GroupMemberAdapter memberAdapter;
    private GroupMemberPresenter memberPresenter;
    /**
     * Kept so the password dialog can be closed when request 5 confirms the dismissal; the confirm
     * button itself leaves it open.
     */
    private BaseDialogFragment dismissDialog;

    private GroupBean groupBean;
    /**
     * One of the PAGE_ values; refreshPage and onBackPressed branch on it.
     */
    private int page = PAGE_INFO;
    /**
     * Null until request 9 answers, and that request is made only for the owner.
     */
    private String labelJson;//全部分类

    @Override
    public int createLayoutId() {
        return R.layout.activity_group_homepage;
    }

    @Override
    public GroupPresenter createPresenter() {
        return new GroupPresenter(this);
    }

    @Override
    public void initView() {
        rlvGroup = findViewById(R.id.rlv_group);
        btnGroup = findViewById(R.id.btn_group);
        rlvGroup.setLayoutManager(new LinearLayoutManager(this));

        groupBean = (GroupBean) getIntent().getSerializableExtra("group");
        // Without a group the screen stays empty: the adapters, the button and memberPresenter are
        // never set up, and onBackPressed's null check lets back close the screen at once.
        if (groupBean == null) {
            hideToolRight(true);
            ToastUtil.toastBottom("获取群信息失败，请重试");
            return;
        }
        // init must run first because showInfo attaches infoAdapter.
        init();
        showInfo();
        initButton();
        // 群分类在callbackResult 2 返回
        mPresenter.getGroupLabel(groupBean.getGroupID());
        // Only the owner (own == 1) sees the settings page, so only then is the category list
        // needed.
        if (groupBean.getOwn() == 1) {
            // 群设置里修改分类用
            mPresenter.requestNetwork(9, null);
        }
    }

    private void init() {
        infoAdapter = new GroupInfoAdapter(this);
        infoAdapter.setOnItemClickListener(this::onMenuClick);

        settingsAdapter = new GroupSettingsAdapter(this);
        settingsAdapter.setOnItemClickListener((pos, bean) -> onSettingsClick(bean));

        memberAdapter = new GroupMemberAdapter(this);
        memberAdapter.setOnMemberClickListener(new GroupMemberAdapter.OnMemberClickListener() {
            @Override
            public void onRemoveListener(int pos, GroupMemberBean.MembersBean bean) {
                // The three member actions go to memberPresenter. Their answers come back as codes
                // 2–4 in onMemberResult, which reloads the members.
                memberPresenter.removeGroupMember(groupBean.getGroupID(), bean.getUserID());
            }

            @Override
            public void onJoinListener(int pos, GroupMemberBean.MembersBean bean) {
                memberPresenter.agreeGroupMember(groupBean.getGroupID(), bean.getUserID());
            }

            @Override
            public void onRefuseListener(int pos, GroupMemberBean.MembersBean bean) {
                memberPresenter.disAgreeGroupMember(groupBean.getGroupID(), bean.getUserID());
            }
        });
        // Created before any list is shown, so the member listeners above always find it set.
        memberPresenter = new GroupMemberPresenter(new MemberView());
    }

    /**
     * 群主解散，成员退出，未加入的申请加入
     */
    private void initButton() {
        String status = groupBean.getStatus();
        // Re-enabled on every call because the last branch disables it.
        btnGroup.setEnabled(true);
        if (groupBean.getOwn() == 1) {
            btnGroup.setText("解散该群");
            btnGroup.setOnClickListener(v -> onDismissGroup());
        } else if ("审核通过".equals(status)) {
            btnGroup.setText("退出该群");
            btnGroup.setOnClickListener(v -> onExitGroup());
        } else if (status == null || status.length() == 0) {
            btnGroup.setText("申请加入");
            // After applying, code 4 only disables the button; its text stays the same.
            btnGroup.setOnClickListener(v -> mPresenter.joinGroup(groupBean.getGroupID()));
        } else {
            // 审核中等状态只显示状态
            btnGroup.setText(status);
            btnGroup.setEnabled(false);
        }
    }

    private void showInfo() {
        page = PAGE_INFO;
        // The title is read from GroupDataUtil rather than groupBean, so a rename saved by
        // EditActivity shows here.
        setToolbarTitle(GroupDataUtil.getInstance().getGroupName());
        if (groupBean.getOwn() == 1) {
            setToolRightText("设置");
        } else {
            hideToolRight(true);
        }
        // The action button is visible only on the info page; the other two pages hide it.
        btnGroup.setVisibility(View.VISIBLE);
        rlvGroup.setAdapter(infoAdapter);
        // The list is rebuilt from the presenter each time the page is shown, not cached.
        infoAdapter.refreshList(mPresenter.getGroupInfoList());
    }

    private void showSettings() {
        page = PAGE_SETTINGS;
        setToolbarTitle("群设置");
        hideToolRight(true);
        btnGroup.setVisibility(View.GONE);
        rlvGroup.setAdapter(settingsAdapter);
        settingsAdapter.refreshList(mPresenter.getGroupSettingsList());
    }

    private void showMember() {
        page = PAGE_MEMBER;
        setToolbarTitle("群成员");
        hideToolRight(true);
        btnGroup.setVisibility(View.GONE);
        // The adapter is attached before data arrives and shows its previous rows until the code 1
        // answer refreshes it.
        rlvGroup.setAdapter(memberAdapter);
        // 成员在MemberView 1 返回
        memberPresenter.getGroupMember(groupBean.getGroupID());
    }

    /**
     * 刷新当前显示的群信息或群设置
     */
    private void refreshPage() {
        // The member page is not handled here; it reloads through memberPresenter instead.
        if (page == PAGE_INFO) {
            setToolbarTitle(GroupDataUtil.getInstance().getGroupName());
            infoAdapter.refreshList(mPresenter.getGroupInfoList());
        } else if (page == PAGE_SETTINGS) {
            settingsAdapter.refreshList(mPresenter.getGroupSettingsList());
        }
    }

    private void onMenuClick(AbaseBean menu) {
        // Items are matched by their displayed title text, so these strings must match the titles
        // in the presenter's menu list; any other title does nothing.
        switch (menu.getTitle()) {
            case "群练习":
                startActivity(new Intent(this, GroupPaperActivity.class));
                break;
            case "练习管理":
                startActivity(new Intent(this, GroupPaperAdminActivity.class));
                break;
            case "群成员":
                showMember();
                break;
        }
    }

    private void onSettingsClick(AbaseBean bean) {
        switch (bean.getTitle()) {
            case "群名称":
                // Name and intro edits share EditActivity, with the tapped title passed as "from"
                // to tell them apart.
                onEdit(bean.getTitle(), GroupDataUtil.getInstance().getGroupName());
                break;
            case "群分类":
                if (labelJson == null) {
                    ToastUtil.toastBottom("获取分类失败");
                    mPresenter.requestNetwork(9, null);
                    return;
                }
                // 选好后以"group_label"事件返回
                mPresenter.onLabelActivity(this, groupBean.getGroupID(), labelJson);
                break;
            case "群介绍":
            case "群公告":
                // Both the intro and the announcement open with the current intro text.
                onEdit(bean.getTitle(), GroupDataUtil.getInstance().getGroupIntro());
                break;
        }
    }

    /**
     * 修改群名称/介绍，EditActivity保存后已更新GroupDataUtil
     */
    private void onEdit(String from, String text) {
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("text", text);
        startActivityForResult(intent, EDIT_CODE);
    }

    private void onExitGroup() {
        new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_two_bottom)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    holder.setText(R.id.tv_content, "确定退出该群？");
                    holder.setOnClickListener(R.id.btn_cancel, v -> dialog.dismiss());
                    holder.setOnClickListener(R.id.btn_confirm, v -> {
                        dialog.dismiss();
                        // The dialog is closed first; the answer comes back as code 3.
                        mPresenter.exitGroup(groupBean.getGroupID());
                    });
                })
                .show(getSupportFragmentManager());
    }

    /**
     * 解散群需要验证登录密码
     */
    private void onDismissGroup() {
        dismissDialog = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_edit)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    holder.setText(R.id.tv_title, "解散该群");
                    holder.getView(R.id.tv_content).setVisibility(View.GONE);
                    holder.setButtonText(R.id.btn_next, "确定");
                    EditText etPwd = holder.getView(R.id.et_content);
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPwd.setHint("请输入登录密码");
                    holder.setOnClickListener(R.id.btn_next, v -> {
                        String pwd = etPwd.getText().toString().trim();
                        // An empty password keeps the dialog open with a toast; spaces alone count
                        // as empty.
                        if (pwd.length() == 0) {
                            ToastUtil.toastBottom("请输入登录密码");
                            return;
                        }
                        // 结果在callbackResult 5 返回
                        mPresenter.dismissGroup(groupBean.getGroupID(), pwd);
                    });
                    holder.setOnClickListener(R.id.iv_close, v -> dialog.dismiss());
                })
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityToolbarLeft() {
        onBackPressed();
    }

    @Override
    protected void onActivityToolbarRight() {
        showSettings();
    }

    @Override
    public void onBackPressed() {
        // 设置和成员页先回到群信息
        if (page != PAGE_INFO && groupBean != null) {
            showInfo();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void callbackResult(int requestCode, Object result) {
        super.callbackResult(requestCode, result);
        switch (requestCode) {
            case 2://群分类，model已存入GroupDataUtil
                // refreshPage redraws whichever of info or settings is showing, and does nothing
                // on the member page.
                refreshPage();
                break;
            case 3://退出
                ToastUtil.toastBottom("已退出该群");
                EventBus.getDefault().post(new MessageEvent("group"));
                finish();
                break;
            case 4://申请加入
                ToastUtil.toastBottom("已申请加入");
                btnGroup.setEnabled(false);
                EventBus.getDefault().post(new MessageEvent("group"));
                break;
            case 5://解散
                if (dismissDialog != null) {
                    // The password dialog is closed only here, so it is still open while the
                    // request runs.
                    dismissDialog.dismiss();
                }
                ToastUtil.toastBottom("已解散该群");
                EventBus.getDefault().post(new MessageEvent("group"));
                finish();
                break;
            case 9://全部分类
                labelJson = String.valueOf(result);
                break;
        }
    }

    /**
     * 群成员结果
     */
    private void onMemberResult(int requestCode, Object result) {
        switch (requestCode) {
            case 1:
                GroupMemberBean bean = (GroupMemberBean) result;
                // A fresh list turns a null bean or a null member list into an empty list for the
                // adapter and the count below.
                List<GroupMemberBean.MembersBean> members = new ArrayList<>();
                if (bean != null && bean.getMembers() != null) {
                    members.addAll(bean.getMembers());
                }
                // Admin controls show only when the answer has isAdmin == 1; a null answer hides
                // them.
                memberAdapter.setShowAdmin(bean != null && bean.getIsAdmin() == 1);
                memberAdapter.refreshList(members);
                // 已加入的成员数显示在群信息里
                int count = 0;
                for (GroupMemberBean.MembersBean member : members) {
                    // Only the "Join" status counts; e.g. members with statuses Join, Join and a
                    // pending value give 2.
                    if ("Join".equals(member.getStatus())) count++;
                }
                // Stored for the info page, which shows it the next time it is displayed or
                // refreshed.
                GroupDataUtil.getInstance().setGroupMember(count);
                break;
            case 2://移除
            case 3://同意
            case 4://拒绝
                // Remove, agree and refuse all reload the member list so the change appears, and
                // tell list screens that the group changed.
                memberPresenter.getGroupMember(groupBean.getGroupID());
                EventBus.getDefault().post(new MessageEvent("group"));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the edit screen triggers a redraw; a cancelled edit changes nothing.
        if (requestCode == EDIT_CODE && resultCode == Activity.RESULT_OK) {
            refreshPage();
            EventBus.getDefault().post(new MessageEvent("group"));
        }
    }

    /**
     * 群分类修改成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntBaseBeanEvent(IntBaseBean bean) {
        // Only "group_label" events apply. The label is saved before refreshPage so the redraw
        // shows the new value.
        if (bean.getTitle().equals("group_label")) {
            GroupDataUtil.getInstance().setGroupLabel(bean.getContent());
            refreshPage();
            EventBus.getDefault().post(new MessageEvent("group"));
        }
    }

    @Override
    protected void onDestroy() {
        // The separate member presenter is torn down here along with the activity; it is null if
        // the group never loaded.
        if (memberPresenter != null) {
            memberPresenter.onDestroy();
            memberPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * 把GroupMemberPresenter的结果转给本页面
     */
    private class MemberView implements BaseContract.IView {
        @Override
        public void callbackResult(int requestType, Object result) {
            onMemberResult(requestType, result);
        }

        @Override
        public void onError(int requestType, Throwable ex) {

        }

        @Override
        public void setToolbarTitle(String title) {
            GroupHomepageActivity.this.setToolbarTitle(title);
        }

        @Override
        public void initView() {

        }

        @Override
        public int createLayoutId() {
            return R.layout.activity_group_homepage;
        }

        @Override
        public void showLoading(String msg) {
            GroupHomepageActivity.this.showLoading(msg);
        }

        @Override
        public void hideLoading() {
            GroupHomepageActivity.this.hideLoading();
        }
    }
}
