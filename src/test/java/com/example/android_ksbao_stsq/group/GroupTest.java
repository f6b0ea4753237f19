package com.example.android_ksbao_stsq.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.exam.Screens;
import com.example.android_ksbao_stsq.mvp.ui.activity.EditActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.GroupActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.GroupCreateActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.GroupHomepageActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.GroupSearchActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.LabelActivity;
import com.example.android_ksbao_stsq.util.GroupDataUtil;
import com.example.android_ksbao_stsq.util.IUtil;

import org.junit.Test;

/** My groups: the ones I made and joined, search, a new group, a group's page and its members. */
public class GroupTest extends Screens {

    static final String MINE = "{\"GroupID\":101,\"GroupName\":\"考研互助\",\"GroupIntro\":\"每日一练\",\"AdminUserName\":\"测试用户\","
            + "\"MemberNum\":3,\"Own\":1,\"Status\":\"审核通过\"}";
    static final String JOINED = "{\"GroupID\":102,\"GroupName\":\"英语角\",\"AdminUserName\":\"王老师\",\"MemberNum\":9,"
            + "\"Own\":0,\"Status\":\"审核通过\"}";
    static final String LABELS = "[{\"LabelID\":1,\"LabelName\":\"教育\",\"Childs\":[{\"LabelID\":11,\"LabelName\":\"考研\",\"Childs\":[]}]}]";

    /** Opens my groups and then the page of the group shown as {@code name}. */
    static GroupHomepageActivity groupPage(Screens test, String group, String name) throws Exception {
        test.server().put("group/mylist", ok("[" + group + "]"));
        GroupActivity groups = open(GroupActivity.class);
        if (group.contains("\"Own\":0")) click(groups.findViewById(R.id.tab_layout), "我加入的");
        click(groups.findViewById(R.id.rlv_group), name);
        return follow(groups);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.common_toolbar_title)).getText().toString();
    }

    @Test
    public void listsTheGroupsIMadeAndJoinedAndOpensOne() throws Exception {
        logIn();
        server.put("group/mylist", ok("[" + MINE + "," + JOINED + "]"));
        GroupActivity groups = open(GroupActivity.class);
        assertEquals("g-1001", param("group/mylist", "guid"));
        View list = groups.findViewById(R.id.rlv_group);
        assertTrue(visibleText(list).contains("考研互助") && !visibleText(list).contains("英语角"));
        click(groups.findViewById(R.id.tab_layout), "我加入的");
        assertTrue(visibleText(list).contains("英语角") && !visibleText(list).contains("考研互助"));
        click(list, "英语角");
        Intent page = started(groups);
        assertEquals(GroupHomepageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(102, GroupDataUtil.getInstance().getGroupId());
    }

    @Test
    public void searchesByNumberAfterALogin() throws Exception {
        GroupActivity groups = open(GroupActivity.class);
        click(groups, R.id.iv_search);
        assertTrue(visibleText(dialog(groups)).contains("请先登录后使用"));

        logIn();
        server.put("group/search/id", ok("[" + JOINED + "]"));
        ((Spinner) groups.findViewById(R.id.spinner)).setSelection(1);
        settle();
        ((EditText) groups.findViewById(R.id.et_search)).setText("102");
        click(groups, R.id.iv_search);
        GroupSearchActivity found = follow(groups);
        assertEquals("102", param("group/search/id", "keyword"));
        click(found.findViewById(R.id.rlv_group), "英语角");
        assertEquals(GroupHomepageActivity.class.getName(), started(found).getComponent().getClassName());
    }

    @Test
    public void createsAGroupUnderTheLabelPicked() throws Exception {
        logIn();
        server.put("group/mylist", ok("[" + MINE + "]"));
        server.put("label/allLabel", ok(LABELS));
        server.put("group/new", ok("{\"GroupID\":103}"));
        GroupActivity groups = open(GroupActivity.class);
        click(groups, R.id.common_toolbar_right);
        GroupCreateActivity create = follow(groups);
        click(create, R.id.btn_create);
        assertEquals("请输入群名称", toast());
        ((EditText) create.findViewById(R.id.et_name)).setText("高数小组");
        ((EditText) create.findViewById(R.id.et_intro)).setText("一起刷题");
        click(create, R.id.btn_create);
        assertEquals("请选择群分类", toast());

        click(create, R.id.tv_label);
        LabelActivity labels = follow(create);
        click(labels.getWindow().getDecorView(), "教育");
        click(labels.getWindow().getDecorView(), "考研");
        assertEquals("教育>考研", ((TextView) create.findViewById(R.id.tv_label)).getText().toString());
        click(create, R.id.btn_create);
        assertEquals("高数小组", param("group/new", "name"));
        assertEquals("一起刷题", param("group/new", "intro"));
        assertEquals("11", param("group/new", "labelID"));
        assertEquals("创建成功", toast());
        assertTrue(create.isFinishing());
        assertEquals(2, server.calls().stream().filter(c -> c.path.equals("group/mylist")).count());
    }

    @Test
    public void ownerSeesTheGroupAndManagesItsMembers() throws Exception {
        logIn();
        server.put("group/labelInfo", ok(LABELS.replace("\"Childs\":[{\"LabelID\":11,\"LabelName\":\"考研\",\"Childs\":[]}]", "\"Childs\":[]")
                .replace("]", ",{\"LabelID\":11,\"LabelName\":\"考研\"}]")));
        server.put("group/groupmembers", ok("{\"isAdmin\":1,\"members\":[{\"UserID\":1001,\"UserName\":\"测试用户\",\"Role\":1,\"Status\":\"Join\"},"
                + "{\"UserID\":77,\"UserName\":\"张三\",\"Role\":0,\"Status\":\"Apply\"}]}"));
        server.put("group/apply", ok("{}"));
        GroupHomepageActivity page = groupPage(this, MINE, "考研互助");
        assertEquals(server.calls().toString(), "101", param("group/labelInfo", "groupID"));
        String text = screen(page);
        assertTrue(text, text.contains("考研互助") && text.contains("教育>考研") && text.contains("群成员(3)")
                && text.contains("练习管理") && text.contains("解散该群"));

        click(page.findViewById(R.id.rlv_group), "群成员(3)");
        assertEquals("群成员", title(page));
        assertTrue(screen(page).contains("张三"));
        click(page.findViewById(R.id.rlv_group), "同意");
        assertEquals("77", param("group/apply", "applyUserID"));
        assertEquals(2, server.calls().stream().filter(c -> c.path.equals("group/groupmembers")).count());
        page.onBackPressed();
        assertEquals("考研互助", title(page));
    }

    @Test
    public void ownerRenamesTheGroupInItsSettings() throws Exception {
        logIn();
        server.put("group/modifyGroupName", ok("{}"));
        GroupHomepageActivity page = groupPage(this, MINE, "考研互助");
        click(page, R.id.common_toolbar_right);
        click(page.findViewById(R.id.rlv_group), "群名称");
        Intent edit = shadowOf(page).peekNextStartedActivityForResult().intent;
        assertEquals("群名称", edit.getStringExtra("from"));
        EditActivity editor = follow(page);
        ((EditText) editor.findViewById(R.id.et_text)).setText("考研冲刺");
        click(editor, R.id.common_toolbar_right);
        assertEquals("考研冲刺", param("group/modifyGroupName", "name"));
        shadowOf(page).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        settle();
        assertTrue(screen(page).contains("考研冲刺"));
    }

    @Test
    public void membersQuitStrangersApplyOwnersDismiss() throws Exception {
        logIn();
        server.put("group/quitGroup", ok("{}"));
        server.put("group/join", ok("{}"));
        server.put("group/dismiss", ok("{}"));
        GroupHomepageActivity page = groupPage(this, JOINED, "英语角");
        click(page, R.id.btn_group);
        click(dialog(page), "确定");
        assertEquals("102", param("group/quitGroup", "groupID"));
        assertTrue(page.isFinishing());

        page = groupPage(this, JOINED.replace("审核通过", ""), "英语角");
        assertEquals("申请加入", ((TextView) page.findViewById(R.id.btn_group)).getText().toString());
        click(page, R.id.btn_group);
        assertEquals("已申请加入", toast());
        assertFalse(page.findViewById(R.id.btn_group).isEnabled());

        page = groupPage(this, MINE, "考研互助");
        click(page, R.id.btn_group);
        View dismiss = dialog(page);
        click(dismiss, "确定");
        assertEquals("请输入登录密码", toast());
        ((EditText) dismiss.findViewById(R.id.et_content)).setText("abc123");
        click(dismiss, "确定");
        assertEquals(IUtil.md5("abc123"), param("group/dismiss", "password"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void ownerMovesTheGroupUnderAnotherLabel() throws Exception {
        logIn();
        server.put("label/allLabel", ok(LABELS));
        server.put("group/labelInfo", ok("[]"));
        server.put("group/modifyGroupLabel", ok("{}"));
        GroupHomepageActivity page = groupPage(this, MINE, "考研互助");
        click(page, R.id.common_toolbar_right);
        click(page.findViewById(R.id.rlv_group), "群分类");
        LabelActivity labels = follow(page);
        click(labels.getWindow().getDecorView(), "教育");
        click(labels.getWindow().getDecorView(), "考研");
        assertEquals("101", param("group/modifyGroupLabel", "groupID"));
        assertEquals("11", param("group/modifyGroupLabel", "labelID"));
        assertTrue(labels.isFinishing());
        assertTrue(screen(page).contains("教育>考研"));
    }

    private static org.robolectric.shadows.ShadowActivity shadowOf(Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity);
    }
}
