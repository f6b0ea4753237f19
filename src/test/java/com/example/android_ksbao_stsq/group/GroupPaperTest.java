/*
 * Drives a group's practice papers against scripted replies: opening a paper behind a password,
 * removing one and viewing who did it, and adding one from the owner's papers. Each test starts at
 * the group page through fromGroupPage. It scripts one paper, id 5, with 20 questions, done by 2
 * of 3 members, and returns whatever activity the tapped item started.
 */
package com.example.android_ksbao_stsq.group;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.exam.Screens;
import com.example.android_ksbao_stsq.mvp.ui.activity.*;

import org.junit.Test;

/** A group's practice papers: doing one, managing them, adding one, who has done one. */
public class GroupPaperTest extends Screens {

    /**
     * The paper list reply is set before the page opens, so it is in place whenever the tapped
     * screen fetches it; T is taken from the variable the result is assigned to.
     */
    private <T extends Activity> T fromGroupPage(String group, String name, String item) throws Exception {
        logIn();
        reply("group/groupPaperList", "[{'PaperID':5,'PaperTitle':'高数题库','TestNum':20,'doUserNum':2,'UserNum':3}]");
        GroupHomepageActivity page = GroupTest.groupPage(this, group, name);
        click(page, R.id.rlv_group, item);
        return follow(page);
    }

    @Test
    public void practiceOpensAPaperOnceItsPasswordIsRight() throws Exception {
        reply("sharecode/checkMine", "{'self':0,'tp':1,'ap':0}");
        reply("sharecode/valid", "{'result':'Fail'}");
        GroupPaperActivity practice = fromGroupPage(GroupTest.JOINED, "英语角", "群练习");
        sent("group/groupPaperList", "groupID", 102);
        click(practice, R.id.rlv_group_paper, "高数题库");
        sent("sharecode/checkMine", "paperID", 5);
        View password = dialog(practice);
        // An empty password is caught on the screen itself, giving a toast and no request.
        click(password, "确定");
        assertEquals("请输入试卷密码", toast());
        type(password, R.id.et_content, "1234");
        click(password, "确定");
        sent("sharecode/valid", "code", 1234);
        assertEquals("密码错误！", toast());
        // Changing the reply lets the same dialog be tried again, now succeeding and starting the
        // paper's web page with id 5.
        reply("sharecode/valid", "{'result':'Success'}");
        click(password, "确定");
        Intent paper = started(practice);
        assertEquals(PaperWebActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals(5, paper.getIntExtra("paperId", 0));
    }

    @Test
    public void adminRemovesPapersAndSeesWhoDidThem() throws Exception {
        reply("group/removeGroupPaper", "{}");
        reply("group/groupPaperDetail", "[{'UserName':'王五','doNum':18,'TestNum':20,'Accuracy':90.0}]");
        GroupPaperAdminActivity admin = fromGroupPage(GroupTest.MINE, "考研互助", "练习管理");
        // 2 comes from doUserNum, and 1 is UserNum minus doUserNum, 3 - 2.
        assertTrue(screen(admin).contains("已练习：2人    未练习：1人"));
        click(admin, R.id.rlv_group_paper, "移除");
        sent("group/removeGroupPaper", "paperID", 5);
        assertEquals("删除成功", toast());

        click(admin, R.id.rlv_group_paper, "查看");
        GroupPaperStatisticsActivity done = follow(admin);
        sent("group/groupPaperDetail", "paperID", 5);
        String text = screen(done);
        // 18/20 is doNum over TestNum, and 90.0% is Accuracy with a percent sign.
        assertTrue(text, text.contains("高数题库") && text.contains("王五") && text.contains("18/20") && text.contains("90.0%"));
    }

    @Test
    public void ownerAddsAPaperToThePractice() throws Exception {
        reply("group/paperList", "[{'PaperID':6,'PaperTitle':'线代题库','TestNum':10}]");
        reply("group/insertGroupPaper", "{}");
        GroupPaperActivity practice = fromGroupPage(GroupTest.MINE, "考研互助", "群练习");
        click(practice, R.id.common_toolbar_right);
        GroupPaperPushActivity push = follow(practice);
        click(push, R.id.rlv_group_paper, "线代题库");
        sent("group/insertGroupPaper", "paperID", 6);
        // 101 is the id of the group in MINE, the page the practice was opened from.
        sent("group/insertGroupPaper", "groupID", 101);
        assertEquals("添加成功", toast());
        // Two fetches: one on opening, and one refresh after the paper is added.
        assertEquals(2, count("group/groupPaperList"));
    }
}
