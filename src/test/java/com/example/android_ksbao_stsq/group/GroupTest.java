/*
 * Walks the my-groups screens against scripted replies. It covers the two tabs of made and joined
 * groups, search by number, creating a group under a picked label, and a group page with its
 * settings, its members and the quit, apply and dismiss buttons. MINE and JOINED are group JSON
 * the tests reuse, one owned and one joined. groupPage is shared with GroupPaperTest to reach a
 * group's page from the list.
 */
package com.example.android_ksbao_stsq.group;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.exam.Screens;
import com.example.android_ksbao_stsq.mvp.ui.activity.*;
import com.example.android_ksbao_stsq.util.GroupDataUtil;
import com.example.android_ksbao_stsq.util.IUtil;

import org.junit.Test;

/** My groups: the ones I made and joined, search, a new group, a group's page, settings and members. */
public class GroupTest extends Screens {

    /**
     * Own 1 puts this group on the made tab; GroupID 101 and MemberNum 3 show up later in requests
     * and in the member count.
     */
    static final String MINE = "{'GroupID':101,'GroupName':'考研互助','MemberNum':3,'Own':1,'Status':'审核通过'}";
    /**
     * Own 0 puts this group on the joined tab; the last test edits its Status to get a group that
     * is not yet approved.
     */
    static final String JOINED = "{'GroupID':102,'GroupName':'英语角','MemberNum':9,'Own':0,'Status':'审核通过'}";
    /**
     * A two-level tree, label 1 with child 11; 11 is the id sent when the child is picked.
     */
    static final String LABELS = "[{'LabelID':1,'LabelName':'教育','Childs':[{'LabelID':11,'LabelName':'考研','Childs':[]}]}]";

    /** Opens my groups and then the page of {@code group}, shown as {@code name}. */
    static GroupHomepageActivity groupPage(Screens test, String group, String name) throws Exception {
        test.reply("group/mylist", "[" + group + "]");
        GroupActivity groups = open(GroupActivity.class);
        // A plain text check on the JSON, so the group string must keep this exact spelling.
        if (group.contains("'Own':0")) click(groups, R.id.tab_layout, "我加入的");
        click(groups, R.id.rlv_group, name);
        return follow(groups);
    }

    @Test
    public void listsTheGroupsIMadeAndJoinedAndOpensOne() throws Exception {
        logIn();
        reply("group/mylist", "[" + MINE + "," + JOINED + "]");
        GroupActivity groups = open(GroupActivity.class);
        sent("group/mylist", "guid", "g-1001");
        View list = groups.findViewById(R.id.rlv_group);
        // The first tab lists only the Own 1 group.
        assertTrue(visibleText(list).contains("考研互助") && !visibleText(list).contains("英语角"));
        click(groups, R.id.tab_layout, "我加入的");
        assertTrue(visibleText(list).contains("英语角") && !visibleText(list).contains("考研互助"));
        click(list, "英语角");
        assertEquals(GroupHomepageActivity.class.getName(), startedClass(groups));
        // Opening a group keeps its id in the shared GroupDataUtil, which the @Before step in
        // Screens clears between tests.
        assertEquals(102, GroupDataUtil.getInstance().getGroupId());
    }

    @Test
    public void searchesByNumberAfterALogin() throws Exception {
        GroupActivity groups = open(GroupActivity.class);
        click(groups, R.id.iv_search);
        // Without a login, search shows a dialog instead of sending a request.
        assertTrue(visibleText(dialog(groups)).contains("请先登录后使用"));

        logIn();
        reply("group/search/id", "[" + JOINED + "]");
        ((Spinner) groups.findViewById(R.id.spinner)).setSelection(1);
        // Position 1 of the spinner set just above is the search by number that calls
        // group/search/id; settle lets the selection take effect before typing.
        settle();
        type(groups, R.id.et_search, "102");
        click(groups, R.id.iv_search);
        GroupSearchActivity found = follow(groups);
        sent("group/search/id", "keyword", 102);
        click(found, R.id.rlv_group, "英语角");
        assertEquals(GroupHomepageActivity.class.getName(), startedClass(found));
    }

    @Test
    public void createsAGroupUnderTheLabelPicked() throws Exception {
        logIn();
        reply("group/mylist", "[" + MINE + "]");
        reply("label/allLabel", LABELS);
        reply("group/new", "{'GroupID':103}");
        GroupActivity groups = open(GroupActivity.class);
        click(groups, R.id.common_toolbar_right);
        GroupCreateActivity create = follow(groups);
        // Checks run in order, the name first and then the label, each with its own toast and no
        // request.
        click(create, R.id.btn_create);
        assertEquals("请输入群名称", toast());
        type(create, R.id.et_name, "高数小组");
        type(create, R.id.et_intro, "一起刷题");
        click(create, R.id.btn_create);
        assertEquals("请选择群分类", toast());

        click(create, R.id.tv_label);
        LabelActivity labels = follow(create);
        // Picking the parent shows its children; picking the child ends the pick and shows the
        // path as parent>child.
        click(labels, R.id.rlv_label, "教育");
        click(labels, R.id.rlv_label, "考研");
        assertEquals("教育>考研", text(create, R.id.tv_label));
        click(create, R.id.btn_create);
        sent("group/new", "name", "高数小组");
        sent("group/new", "intro", "一起刷题");
        sent("group/new", "labelID", 11);
        assertEquals("创建成功", toast());
        assertTrue(create.isFinishing());
        // The list is fetched on opening and once more after the group is created.
        assertEquals(2, count("group/mylist"));
    }

    @Test
    public void ownerSeesTheGroupAndManagesItsMembers() throws Exception {
        logIn();
        reply("group/labelInfo", "[{'LabelName':'教育'},{'LabelName':'考研'}]");
        reply("group/groupmembers", "{'isAdmin':1,'members':[{'UserID':1001,'UserName':'测试用户','Role':1,'Status':'Join'},"
                + "{'UserID':77,'UserName':'张三','Status':'Apply'}]}");
        reply("group/apply", "{}");
        GroupHomepageActivity page = groupPage(this, MINE, "考研互助");
        sent("group/labelInfo", "groupID", 101);
        String text = screen(page);
        // 群成员(3) takes MemberNum 3 from MINE, not the two entries in the members reply.
        assertTrue(text, text.contains("考研互助") && text.contains("教育>考研") && text.contains("群成员(3)")
                && text.contains("练习管理") && text.contains("解散该群"));

        click(page, R.id.rlv_group, "群成员(3)");
        assertEquals("群成员", text(page, R.id.common_toolbar_title));
        // Approving acts on the entry with Status Apply, user 77, and then reloads the member
        // list.
        click(page, R.id.rlv_group, "同意");
        sent("group/apply", "applyUserID", 77);
        assertEquals(2, count("group/groupmembers"));
        // Members are shown within the same activity, so back returns to the home view and its
        // title.
        page.onBackPressed();
        assertEquals("考研互助", text(page, R.id.common_toolbar_title));
    }

    @Test
    public void ownerRenamesTheGroupInItsSettings() throws Exception {
        logIn();
        reply("group/modifyGroupName", "{}");
        GroupHomepageActivity page = groupPage(this, MINE, "考研互助");
        click(page, R.id.common_toolbar_right);
        click(page, R.id.rlv_group, "群名称");
        // Peeked, not taken, before follow, so the request intent is kept for handing the editor's
        // result back by hand with receiveResult.
        Intent edit = shadowOf(page).peekNextStartedActivityForResult().intent;
        EditActivity editor = follow(page);
        type(editor, R.id.et_text, "考研冲刺");
        click(editor, R.id.common_toolbar_right);
        sent("group/modifyGroupName", "name", "考研冲刺");
        shadowOf(page).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        settle();
        assertTrue(screen(page).contains("考研冲刺"));
    }

    @Test
    public void ownerMovesTheGroupUnderAnotherLabel() throws Exception {
        logIn();
        // With no labels to start with, the label path on the page can only come from the new
        // pick.
        reply("group/labelInfo", "[]");
        reply("label/allLabel", LABELS);
        reply("group/modifyGroupLabel", "{}");
        GroupHomepageActivity page = groupPage(this, MINE, "考研互助");
        click(page, R.id.common_toolbar_right);
        click(page, R.id.rlv_group, "群分类");
        LabelActivity labels = follow(page);
        click(labels, R.id.rlv_label, "教育");
        click(labels, R.id.rlv_label, "考研");
        sent("group/modifyGroupLabel", "groupID", 101);
        sent("group/modifyGroupLabel", "labelID", 11);
        assertTrue(screen(page).contains("教育>考研"));
    }

    @Test
    public void membersQuitStrangersApplyOwnersDismiss() throws Exception {
        logIn();
        reply("group/quitGroup", "{}");
        reply("group/join", "{}");
        reply("group/dismiss", "{}");
        GroupHomepageActivity page = groupPage(this, JOINED, "英语角");
        click(page, R.id.btn_group);
        click(dialog(page), "确定");
        sent("group/quitGroup", "groupID", 102);
        assertTrue(page.isFinishing());

        // Removing the Status text gives a group not yet approved, which shows the apply button.
        page = groupPage(this, JOINED.replace("审核通过", ""), "英语角");
        assertEquals("申请加入", text(page, R.id.btn_group));
        click(page, R.id.btn_group);
        assertEquals("已申请加入", toast());
        assertFalse(page.findViewById(R.id.btn_group).isEnabled());

        page = groupPage(this, MINE, "考研互助");
        click(page, R.id.btn_group);
        View dismiss = dialog(page);
        click(dismiss, "确定");
        // Dismissing needs the login password: an empty field gives a toast, and the password is
        // sent as its MD5 hash.
        assertEquals("请输入登录密码", toast());
        type(dismiss, R.id.et_content, "abc123");
        click(dismiss, "确定");
        sent("group/dismiss", "password", IUtil.md5("abc123"));
        assertTrue(page.isFinishing());
    }
}
