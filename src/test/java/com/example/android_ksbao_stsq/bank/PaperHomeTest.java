/*
 * Drives the home page of a paper the user owns or has collected, and checks the requests it
 * sends, its toasts and dialogs, and the activities it starts. Each test starts from openPaper,
 * which stores the page and its menu list in fields that info() and web() read afterwards. The
 * tests tap the menu and info lists by row text. They cover the info rows, practice entries that
 * are refused without a category, questions or purchase, renaming, backup, folder moves announced
 * over EventBus, deletion, copying or uncollecting a collected paper, and both sharing routes.
 */
package com.example.android_ksbao_stsq.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.MoveFolderBean;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.AddTestByOcrActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ChapterEditActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ChapterExercisesActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.FolderPathActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.LabelActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperHomepageActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperQuestionTypeActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperWebActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.TestWebActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The page of one of the user's papers: its details, practice entries and management menu. */
public class PaperHomeTest extends BankCase {

    /**
     * userID and authorUserID are both 1001, the id the logged-in session sends elsewhere, so the
     * page treats the paper as the user's own. Tests here and in PaperInfoTest build variants by
     * replacing the substrings 'testNum':3, 'FolderID':5, the title and the introduction, so those
     * pieces must keep their exact spelling.
     */
    static final String OWN = "{'PaperID':42,'PaperTitle':'高数期末','userID':1001,'authorUserID':1001,'userName':'测试用户',"
            + "'testNum':3,'searchPaperID':9042,'replyCount':12,'collectCount':3,'FolderID':5,'IsAllowCopy':1,'Introduction':'期末复习用'}";

    /**
     * Set by openPaper and read by info() and web(); the collected-paper test calls openPaper a
     * second time, which replaces both.
     */
    private PaperHomepageActivity page;
    private RecyclerView menu;

    /**
     * The label tree reply is queued before the page opens because the page requests it on
     * opening, sending the paper id. The label names are joined with ">" in the category row, so
     * ['理科','数学'] gives 理科>数学, and an empty array gives 未分类.
     */
    private void openPaper(String paper, String labels) {
        logIn();
        server.put("label/plabeltree", ok(labels));
        page = open(PaperHomepageActivity.class, new Intent().putExtra("paper", bean(paper, PaperInfoBean.class)));
        menu = page.findViewById(R.id.rlv_paper_menu);
    }

    /**
     * Assertions match only the start or end of these rows because the rows in between depend on
     * the paper, for example price and purchase rows on paid papers.
     */
    private String info() {
        return rows(page, R.id.rlv_paper_info);
    }

    /**
     * Practice entries differ only in the page name and query at the end of this URL.
     */
    private String web() {
        return started(page, PaperWebActivity.class).getStringExtra("url");
    }

    @Test
    public void showsThePaperWithItsCategoryAndPractises() {
        openPaper(OWN, "[{'LabelName':'理科'},{'LabelName':'数学'}]");
        assertEquals("42", sent("label/plabeltree").get("paperID"));
        assertEquals("高数期末", text(page, R.id.tv_paper_title));
        // OWN has no score field, so the placeholder is shown.
        assertEquals("暂无评分", text(page, R.id.tv_avg_score));
        // The paper number row shows searchPaperID 9042, not PaperID 42; the count of done
        // questions comes from replyCount 12.
        assertTrue(info(), info().startsWith("作者：测试用户\n题量：3\n试卷编号：9042\n做题数：12\n收藏数：3\n"));
        assertTrue(info(), info().endsWith("分类：理科>数学\n"));
        tap(menu, "顺序练习");
        assertTrue(web().endsWith("&fromUrl=chapterMenu.html&paperID=42"));
        tap(menu, "章节练习");
        assertEquals(42, started(page, ChapterExercisesActivity.class).getIntExtra("paperId", 0));
    }

    @Test
    public void uncategorisedPaperGetsItsCategoryPickedFirst() {
        // An empty label tree leaves the paper uncategorised, which blocks the mock exam until a
        // category is set.
        openPaper(OWN, "[]");
        tap(menu, "模拟考试");
        assertEquals("请先点击试卷分类进行设置", toast());
        server.put("label/allLabel", ok("[{'LabelID':1,'LabelName':'理科','Childs':[{'LabelID':11,'LabelName':'数学','Childs':[]}]}]"));
        tap((RecyclerView) page.findViewById(R.id.rlv_paper_info), "分类：未分类");
        Intent pick = started(page, LabelActivity.class);
        assertEquals(3, pick.getIntExtra("from", 0));
        LabelActivity label = open(LabelActivity.class, pick);
        server.put("label/plabelset", ok("{}"));
        // Row 0 is clicked twice and the request carries labelID 11, the child 数学. So the first
        // click opens 理科 and the second picks the child now in row 0.
        row(label, R.id.rlv_label, 0).performClick();
        row(label, R.id.rlv_label, 0).performClick();
        // Lets the plabelset request and the label page's finish complete before the checks.
        settle();
        assertEquals("42", sent("label/plabelset").get("paperID"));
        assertEquals("11", sent("label/plabelset").get("labelID"));
        assertTrue(label.isFinishing());
        assertTrue(info().endsWith("分类：理科>数学\n"));
        tap(menu, "模拟考试");
        assertTrue(web().contains("simulatedExam.html"));
    }

    @Test
    public void paperWithoutQuestionsAsksForQuestionsFirst() {
        // With 0 questions, random practice and editing questions are refused, but adding
        // questions still opens.
        openPaper(OWN.replace("'testNum':3", "'testNum':0"), "[{'LabelName':'数学'}]");
        tap(menu, "随机练习");
        assertEquals("该试卷暂无试题，请先添加试题", toast());
        tap(menu, "修改试题");
        assertEquals("该试卷暂无试题，请先添加试题", toast());
        tap(menu, "新增试题");
        // The trailing "&" makes sure the id is exactly 42 and not a longer number that starts
        // with 42.
        assertTrue(started(page, TestWebActivity.class).getStringExtra("url").contains("paperID=42&"));
    }

    @Test
    public void paidPaperOfAnotherAuthorNeedsBuying() {
        // userID 7 is not the logged-in user and payPaper is 1, so the info list gains price and
        // purchase rows.
        openPaper("{'PaperID':77,'PaperTitle':'会计实务','userID':7,'authorUserID':7,'testNum':9,'payPaper':1,'Price':9.9,'buyCount':4}",
                "[{'LabelName':'会计'}]");
        assertTrue(info().contains("价格：9.9\n购买数：4\n"));
        // With isPaid 0, random practice is refused after asking pay/vip, while sequential
        // practice falls back to the preview page instead. Once isPaid is 1, chapter practice
        // opens normally.
        server.put("pay/vip", ok("{'isPaid':0}"));
        tap(menu, "随机练习");
        assertEquals("77", sent("pay/vip").get("paperID"));
        assertEquals("付费试卷需购买才能使用此功能", toast());
        tap(menu, "顺序练习");
        assertTrue(web().contains("previewTest.html"));
        server.put("pay/vip", ok("{'isPaid':1}"));
        tap(menu, "章节练习");
        started(page, ChapterExercisesActivity.class);
    }

    @Test
    public void renamesThePaper() {
        openPaper(OWN, "[{'LabelName':'数学'}]");
        tap(menu, "修改名称");
        // Each pair is a typed name and the toast it must produce: the unchanged current title, 16
        // characters against the 15-character limit, and a name with "!".
        String[][] refused = {{"高数期末", "请输入新的试卷名称"}, {"一二三四五六七八九十一二三四五六", "字数限制15个字符"}, {"高数!", "不能包含特殊字符"}};
        for (String[] name : refused) {
            type(dialog(page), R.id.et_content, name[0]);
            click(dialog(page), R.id.btn_next);
            assertEquals(name[1], toast());
        }
        // A successful rename reloads the paper by id, so both replies are queued before the
        // click; the title then comes from the reloaded record.
        server.put("paper/paperTitle/update", ok("{}"));
        server.put("paper/paperInfoByID", ok("[" + OWN.replace("高数期末", "高数期中") + "]"));
        type(dialog(page), R.id.et_content, "高数期中");
        click(dialog(page), R.id.btn_next);
        assertEquals("高数期中", sent("paper/paperTitle/update").get("paperTitle"));
        assertEquals("操作成功", toast());
        assertEquals("42", sent("paper/paperInfoByID").get("paperID"));
        assertEquals("高数期中", text(page, R.id.tv_paper_title));
        assertEquals(0, dialogCount(page));
        // The reload leaves the category row as loaded when the page opened.
        assertTrue(info().endsWith("分类：数学\n"));
    }

    @Test
    public void deletesBacksUpAndManagesThePaper() {
        openPaper(OWN, "[{'LabelName':'数学'}]");
        server.put("paper/backup", ok("{}"));
        tap(menu, "备份试卷");
        assertEquals("42", sent("paper/backup").get("paperID"));
        assertEquals("备份成功，请返回列表中查看", text(dialog(page), R.id.tv_content));
        click(dialog(page), R.id.btn_confirm);
        tap(menu, "章节管理");
        assertEquals(42, started(page, ChapterEditActivity.class).getIntExtra("paperId", 0));
        tap(menu, "题型设置");
        assertEquals(42, started(page, PaperQuestionTypeActivity.class).getIntExtra("paperId", 0));
        tap(menu, "拍照录题");
        assertEquals(42, started(page, AddTestByOcrActivity.class).getIntExtra("paperId", 0));
        // The folder picker opens at the paper's current FolderID 5.
        tap(menu, "转移文件夹");
        assertEquals(5, started(page, FolderPathActivity.class).getIntExtra("folderId", 0));

        // Posting a MoveFolderBean for folder 6 makes the page reload the paper by id, so its
        // reply is queued first.
        server.put("paper/paperInfoByID", ok("[" + OWN.replace("'FolderID':5", "'FolderID':6") + "]"));
        EventBus.getDefault().post(new MoveFolderBean(6, new ArrayList<>()));
        settle();
        assertEquals("42", sent("paper/paperInfoByID").get("paperID"));

        tap(menu, "删除试卷");
        assertEquals("确定删除试卷？", text(dialog(page), R.id.tv_content));
        server.put("paper/delete", ok("{}"));
        click(dialog(page), R.id.btn_confirm);
        assertEquals("42", sent("paper/delete").get("paperID"));
        assertEquals("操作成功", toast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void collectedPaperIsCopiedOrUncollected() {
        // authorUserID 7 differs from userID 1001 and isCollect is 1, so the author row uses
        // authorUserName and the menu offers copy and uncollect.
        String collected = "{'PaperID':43,'PaperTitle':'英语听力','userID':1001,'authorUserID':7,'authorUserName':'李老师',"
                + "'isCollect':1,'CollectionUserID':7,'testNum':5,'IsAllowCopy':1}";
        openPaper(collected, "[{'LabelName':'英语'}]");
        assertTrue(info().startsWith("作者：李老师\n"));
        // A tp of 1 from checkMine marks the paper as encrypted and blocks copying; a tp of 0 lets
        // the copy request go out.
        server.put("sharecode/checkMine", ok("{'tp':1}"));
        tap(menu, "复制试卷");
        assertEquals("加密试卷不能复制", toast());
        server.put("sharecode/checkMine", ok("{'tp':0}"));
        server.put("paper/copyPaper", ok("{'PaperID':80,'PaperTitle':'复制英语听力','testNum':5}"));
        tap(menu, "复制试卷");
        // The copy is titled with 复制 in front of the original title and sent with toUserID 7, the
        // original author. The page then shows the returned copy as the user's own paper, with no
        // category and a delete entry.
        assertEquals("复制英语听力", sent("paper/copyPaper").get("paperTitle"));
        assertEquals("7", sent("paper/copyPaper").get("toUserID"));
        assertEquals("复制英语听力", text(page, R.id.tv_paper_title));
        assertTrue(info().endsWith("分类：未分类\n"));
        assertTrue(rows(menu).contains("删除试卷"));

        // Reopens the original collected paper; uncollecting goes through paper/delete with its id
        // 43 and closes the page.
        openPaper(collected, "[]");
        tap(menu, "取消收藏");
        server.put("paper/delete", ok("{}"));
        click(dialog(page), R.id.btn_confirm);
        assertEquals("43", sent("paper/delete").get("paperID"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void sharesThePaper() {
        openPaper(OWN, "[]");
        click(page, R.id.common_toolbar_right);
        click(dialog(page), R.id.btn_share_station);
        // An empty phone number is refused before any request.
        click(dialog(page), R.id.btn_next);
        assertEquals("请输入手机号", toast());
        // The server's error message is shown as the toast, and the dialog stays open (count 1) so
        // another number can be typed.
        server.put("paper/phonetopaper", fail(400, "该手机号未注册"));
        type(dialog(page), R.id.et_content, "13700000000");
        click(dialog(page), R.id.btn_next);
        assertEquals("该手机号未注册", toast());
        assertEquals(1, dialogCount(page));
        server.put("paper/phonetopaper", ok("{}"));
        type(dialog(page), R.id.et_content, "13900000000");
        click(dialog(page), R.id.btn_next);
        assertEquals("13900000000", sent("paper/phonetopaper").get("userNumber"));
        assertEquals("分享成功", toast());
        assertEquals(0, dialogCount(page));

        // A failed outside share shows the server message and closes the dialog, but leaves the
        // page open.
        server.put("paper/sharepaper", fail(500, "分享失败"));
        click(page, R.id.common_toolbar_right);
        click(dialog(page), R.id.btn_share_outside);
        assertEquals("42", sent("paper/sharepaper").get("paperID"));
        assertEquals("分享失败", toast());
        assertEquals(0, dialogCount(page));
        assertFalse(page.isFinishing());
    }
}
