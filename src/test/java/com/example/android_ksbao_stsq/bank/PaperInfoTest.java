/*
 * Covers the read-only page of a paper outside the user's bank, the paper description page and the
 * question note editor. openInfo queues the paper and label replies, with the paid flag chosen by
 * the caller, and opens the page with a paper id and a source, both echoed in the request. The
 * description test starts from the owner's home page built from PaperHomeTest.OWN and follows the
 * round trip through the description page and back.
 */
package com.example.android_ksbao_stsq.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.EditActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperHomepageActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperInfoActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperIntroductionActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperPayActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperWebActivity;

import org.junit.Test;

/** A paper seen from outside the user's bank, its description, and a question's note. */
public class PaperInfoTest extends BankCase {

    /**
     * payPaper 1 makes a paid paper, with a price row and a buy entry; 0 makes a free one, where
     * entering goes through the password check.
     */
    private PaperInfoActivity openInfo(int payPaper) {
        logIn();
        server.put("paper/middleInfo", ok("{'UserID':7,'UserName':'王老师','PaperID':201,'PaperTitle':'教师资格证模拟题','TestNum':50,"
                + "'Introduction':'历年真题','payPaper':" + payPaper + ",'Price':9.9,'AvgScore':4.5,'TotalComment':3}"));
        server.put("label/plabeltree", ok("[{'LabelName':'教育'}]"));
        return open(PaperInfoActivity.class, new Intent().putExtra("paperId", 201).putExtra("source", "rank"));
    }

    @Test
    public void showsThePaperAndTogglesItsCollection() {
        PaperInfoActivity page = openInfo(1);
        assertEquals("201", sent("paper/middleInfo").get("paperID"));
        assertEquals("rank", sent("paper/middleInfo").get("source"));
        // Collects the visible text of the whole window, since the title, description and score
        // header lie outside the info list.
        String text = visibleText(page.getWindow().getDecorView());
        assertTrue(text, text.contains("教师资格证模拟题\n") && text.contains("历年真题\n") && text.contains("评分 4.5\n共3个评价\n"));
        String info = rows(page, R.id.rlv_paper_info);
        assertTrue(info, info.startsWith("作者：王老师\n题量：50\n试卷编号：201\n") && info.endsWith("分类：教育\n"));
        assertTrue(info, info.contains("价格：9.9\n"));

        RecyclerView menu = page.findViewById(R.id.rlv_paper_menu);
        // A paid paper's menu holds exactly these three entries, in this order.
        assertEquals("做题\n收藏\n购买\n", rows(menu));
        server.put("keyWord/collection", ok("{}"));
        tap(menu, "收藏");
        assertEquals("201", sent("keyWord/collection").get("paperID"));
        // toUserID is the paper's UserID 7 from the middleInfo reply.
        assertEquals("7", sent("keyWord/collection").get("toUserID"));
        assertEquals("收藏成功", toast());
        // After collecting, the same entry reads 取消收藏, and tapping it uncollects without a queued
        // reply.
        tap(menu, "取消收藏");
        assertEquals("已取消收藏", toast());
        tap(menu, "购买");
        assertEquals(201, started(page, PaperPayActivity.class).getIntExtra("paperId", 0));
        // An unpaid paid paper opens the preview page rather than the chapter menu.
        server.put("pay/vip", ok("{'isPaid':0}"));
        tap(menu, "做题");
        assertTrue(started(page, PaperWebActivity.class).getStringExtra("url").endsWith("previewTest.html&paperID=201"));
    }

    @Test
    public void lockedFreePaperAsksForItsPassword() {
        PaperInfoActivity page = openInfo(0);
        // A tp of 1 on a free paper makes 做题 open a password dialog instead of the paper.
        server.put("sharecode/checkMine", ok("{'tp':1}"));
        tap((RecyclerView) page.findViewById(R.id.rlv_paper_menu), "做题");
        assertEquals("201", sent("sharecode/checkMine").get("paperID"));
        // An empty password is refused locally; "X1" is then rejected by the server, and the retry
        // below sends the same typed text again.
        click(dialog(page), R.id.btn_next);
        assertEquals("请输入试卷密码", toast());
        server.put("sharecode/valid", ok("{'result':'Fail'}"));
        type(dialog(page), R.id.et_content, "X1");
        click(dialog(page), R.id.btn_next);
        assertEquals("密码错误！", toast());
        server.put("sharecode/valid", ok("{'result':'Success'}"));
        click(dialog(page), R.id.btn_next);
        // The code is still "X1" because the field was not retyped between the two attempts.
        assertEquals("X1", sent("sharecode/valid").get("code"));
        assertTrue(started(page, PaperWebActivity.class).getStringExtra("url").endsWith("chapterMenu.html&paperID=201"));
        assertEquals(0, dialogCount(page));
    }

    @Test
    public void authorEditsTheDescriptionAndThePaperPageReloads() {
        logIn();
        server.put("label/plabeltree", ok("[]"));
        // The logged-in user owns OWN, so the description page opens in edit mode: the read-only
        // text is hidden and the edit field holds the current introduction.
        PaperHomepageActivity home = open(PaperHomepageActivity.class, new Intent().putExtra("paper", bean(PaperHomeTest.OWN, PaperInfoBean.class)));
        click(home, R.id.ry_paper_intro);
        PaperIntroductionActivity intro = open(PaperIntroductionActivity.class, started(home, PaperIntroductionActivity.class));
        assertEquals(View.GONE, intro.findViewById(R.id.tv_paper_intro).getVisibility());
        assertEquals("期末复习用", text(intro, R.id.et_paper_intro));
        // Text made only of spaces is refused like an empty description.
        type(intro, R.id.et_paper_intro, "  ");
        click(intro, R.id.btn_save);
        assertEquals("请输入描述信息", toast());

        server.put("paper/saveintro", ok("{}"));
        // Saving reloads the paper on the home page, so both replies are queued; the next launch
        // of the description page then carries the reloaded text as paperIntro.
        server.put("paper/paperInfoByID", ok("[" + PaperHomeTest.OWN.replace("期末复习用", "第一章到第五章") + "]"));
        type(intro, R.id.et_paper_intro, "第一章到第五章");
        click(intro, R.id.btn_save);
        assertEquals("42", sent("paper/saveintro").get("paperID"));
        assertEquals("第一章到第五章", sent("paper/saveintro").get("content"));
        assertTrue(intro.isFinishing());
        click(home, R.id.ry_paper_intro);
        assertEquals("第一章到第五章", started(home, PaperIntroductionActivity.class).getStringExtra("paperIntro"));

        // authorId 7 is not the logged-in user, so the page is read-only: the save button is
        // hidden and the text appears in the read-only view.
        intro = open(PaperIntroductionActivity.class, new Intent().putExtra("authorId", 7).putExtra("paperIntro", "历年真题"));
        assertEquals(View.GONE, intro.findViewById(R.id.btn_save).getVisibility());
        assertEquals("历年真题", text(intro, R.id.tv_paper_intro));
    }

    @Test
    public void editsTheNoteOfAQuestion() {
        logIn();
        // The "笔记" mode sets the title and sends testId and childTableId as testID and
        // childTableID.
        EditActivity edit = open(EditActivity.class, new Intent().putExtra("from", "笔记")
                .putExtra("testId", 300).putExtra("childTableId", 2).putExtra("text", "旧笔记"));
        assertEquals("修改笔记", text(edit, R.id.common_toolbar_title));
        assertEquals("旧笔记", text(edit, R.id.et_text));
        type(edit, R.id.et_text, "");
        click(edit, R.id.common_toolbar_right);
        assertEquals("请输入笔记内容", toast());
        server.put("test/inserttestnote", ok("{}"));
        type(edit, R.id.et_text, "注意单位换算");
        click(edit, R.id.common_toolbar_right);
        assertEquals("300", sent("test/inserttestnote").get("testID"));
        assertEquals("2", sent("test/inserttestnote").get("childTableID"));
        assertEquals("注意单位换算", sent("test/inserttestnote").get("userNoteContent"));
        assertEquals("修改成功", toast());
        // On success the editor returns RESULT_OK with the new note under "text", for the caller
        // to show.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("注意单位换算", shadowOf(edit).getResultIntent().getStringExtra("text"));
    }
}
