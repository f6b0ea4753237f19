package com.example.android_ksbao_stsq.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.exam.Screens;
import com.example.android_ksbao_stsq.mvp.ui.activity.GroupHomepageActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.GroupPaperActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.GroupPaperAdminActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.GroupPaperPushActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.GroupPaperStatisticsActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperWebActivity;

import org.junit.Test;

/** A group's practice papers: doing one, managing them, adding one, who has done one. */
public class GroupPaperTest extends Screens {

    static final String PAPERS = ok("[{\"PaperID\":5,\"PaperTitle\":\"高数题库\",\"TestNum\":20,\"doUserNum\":2,\"UserNum\":3}]");

    private <T extends android.app.Activity> T fromGroupPage(String group, String name, String item) throws Exception {
        logIn();
        GroupHomepageActivity page = GroupTest.groupPage(this, group, name);
        click(page.findViewById(R.id.rlv_group), item);
        return follow(page);
    }

    @Test
    public void practiceOpensAPaperOnceItsPasswordIsRight() throws Exception {
        server.put("group/groupPaperList", PAPERS);
        server.put("sharecode/checkMine", ok("{\"self\":0,\"tp\":1,\"ap\":0}"));
        server.put("sharecode/valid", ok("{\"result\":\"Fail\"}"));
        GroupPaperActivity practice = fromGroupPage(GroupTest.JOINED, "英语角", "群练习");
        assertEquals("102", param("group/groupPaperList", "groupID"));
        click(practice.findViewById(R.id.rlv_group_paper), "高数题库");
        assertEquals("5", param("sharecode/checkMine", "paperID"));
        View password = dialog(practice);
        click(password, "确定");
        assertEquals("请输入试卷密码", toast());
        ((EditText) password.findViewById(R.id.et_content)).setText("1234");
        click(password, "确定");
        assertEquals("1234", param("sharecode/valid", "code"));
        assertEquals("密码错误！", toast());
        server.put("sharecode/valid", ok("{\"result\":\"Success\"}"));
        click(password, "确定");
        Intent paper = started(practice);
        assertEquals(PaperWebActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals(5, paper.getIntExtra("paperId", 0));
    }

    @Test
    public void adminRemovesPapersAndSeesWhoDidThem() throws Exception {
        server.put("group/groupPaperList", PAPERS);
        server.put("group/removeGroupPaper", ok("{}"));
        server.put("group/groupPaperDetail", ok("[{\"UserID\":77,\"UserName\":\"王五\",\"doNum\":18,\"TestNum\":20,\"Accuracy\":90.0,"
                + "\"lastReplyTime\":\"2024-05-02T08:00:00.000Z\"}]"));
        GroupPaperAdminActivity admin = fromGroupPage(GroupTest.MINE, "考研互助", "练习管理");
        View list = admin.findViewById(R.id.rlv_group_paper);
        assertTrue(visibleText(list).contains("已练习：2人    未练习：1人"));
        click(list, "移除");
        assertEquals("5", param("group/removeGroupPaper", "paperID"));
        assertEquals("删除成功", toast());

        click(list, "查看");
        GroupPaperStatisticsActivity done = follow(admin);
        assertEquals("5", param("group/groupPaperDetail", "paperID"));
        String text = screen(done);
        assertTrue(text, text.contains("高数题库") && text.contains("王五") && text.contains("18/20") && text.contains("90.0%"));
    }

    @Test
    public void ownerAddsAPaperToThePractice() throws Exception {
        server.put("group/groupPaperList", PAPERS);
        server.put("group/paperList", ok("[{\"PaperID\":6,\"PaperTitle\":\"线代题库\",\"TestNum\":10}]"));
        server.put("group/insertGroupPaper", ok("{}"));
        GroupPaperActivity practice = fromGroupPage(GroupTest.MINE, "考研互助", "群练习");
        click(practice, R.id.common_toolbar_right);
        GroupPaperPushActivity push = follow(practice);
        click(push.findViewById(R.id.rlv_group_paper), "线代题库");
        assertEquals("6", param("group/insertGroupPaper", "paperID"));
        assertEquals("101", param("group/insertGroupPaper", "groupID"));
        assertEquals("添加成功", toast());
        assertEquals(2, server.calls().stream().filter(c -> c.path.equals("group/groupPaperList")).count());
    }
}
