/*
 * Tests the chapter screens of paper 42 against canned chapter replies: the editing tree with its
 * add, rename and delete dialogs, drag sorting of sibling chapters, and the practice list that
 * launches a web test. The editing tests must call openChapters first, since it logs in, stubs the
 * tree and opens the page that more and the other helpers act on. Each save is checked through the
 * parameters it sent and through the chapter/tree reload it triggers.
 */
package com.example.android_ksbao_stsq.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ChapterBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.ChapterEditActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ChapterExercisesActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ChapterSortActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** A paper's chapters: managing them, sorting them and practising by chapter. */
public class ChapterTest extends BankCase {

    /**
     * The editing activity opened by openChapters and shared by more and the tests.
     */
    private ChapterEditActivity page;

    private void openChapters() {
        logIn();
        // Two top-level chapters, IDs 1 and 2. Chapter 1 holds children 11 and 12, which stay
        // hidden until it is expanded.
        server.put("chapter/tree", ok("{'ChapterTree':[{'ID':1,'ChapterName':'第一章','ChapterLevel':1,'Childs':["
                + "{'ID':11,'ChapterName':'极限','ChapterLevel':2,'ParentID':1,'Childs':[]},"
                + "{'ID':12,'ChapterName':'连续','ChapterLevel':2,'ParentID':1,'Childs':[]}]},"
                + "{'ID':2,'ChapterName':'第二章','ChapterLevel':1,'Childs':[]}]}"));
        page = open(ChapterEditActivity.class, new Intent().putExtra("paperId", 42));
    }

    /** Opens the more menu of a row and clicks one of its entries. */
    private void more(int row, int entry) {
        // The row's more icon opens a popup window, so the entry is looked up in the application's
        // latest popup rather than in the activity's views.
        row(page, R.id.rv_chapter, row).findViewById(R.id.iv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        settle();
    }

    @Test
    public void listsAndAddsChapters() {
        openChapters();
        assertEquals("42", sent("chapter/tree").get("paperID"));
        assertEquals("第一章\n第二章\n", rows(page, R.id.rv_chapter));
        // Expanding chapter 1 inserts its children directly after it.
        row(page, R.id.rv_chapter, 0).findViewById(R.id.iv_expand).performClick();
        assertEquals("第一章\n极限\n连续\n第二章\n", rows(page, R.id.rv_chapter));

        click(page, R.id.toolbar_right_tv);
        // Each pair is a name and the toast it must give: an empty name, 31 characters against the
        // limit of 30, and a name containing *.
        String[][] refused = {{"", "请填写名称"}, {"一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一", "名称限制30个字符"}, {"第三章*", "不能包含特殊字符"}};
        for (String[] name : refused) {
            type(dialog(page), R.id.et_content, name[0]);
            click(dialog(page), R.id.btn_confirm);
            assertEquals(name[1], toast());
        }
        // The counter follows the last refused name, which is 4 characters of 30.
        assertEquals("4/30", text(dialog(page), R.id.tv_count));
        // None of the refused names reached the server.
        assertNull(server.last("chapter/new"));
        server.put("chapter/new", ok("{}"));
        type(dialog(page), R.id.et_content, "第三章");
        click(dialog(page), R.id.btn_confirm);
        assertEquals("42", sent("chapter/new").get("paperID"));
        assertEquals("第三章", sent("chapter/new").get("cname"));
        // Adding from the toolbar creates a top-level chapter, so no pid is sent.
        assertNull(sent("chapter/new").get("pid"));
        assertEquals(0, dialogCount(page));
        // Two tree loads: one on opening and the reload after the save.
        assertEquals(2, calls("chapter/tree"));
    }

    @Test
    public void addsRenamesAndDeletesFromAChaptersMenu() {
        openChapters();
        server.put("chapter/new", ok("{}"));
        // Adding from row 0's menu makes a child of chapter 1, sent as pid 1.
        more(0, R.id.tv_add);
        type(dialog(page), R.id.et_content, "导数");
        click(dialog(page), R.id.btn_confirm);
        assertEquals("1", sent("chapter/new").get("pid"));
        // After the add, chapter 1 shows expanded, so in the menu steps below row 3 is chapter 2.
        assertEquals("第一章\n极限\n连续\n第二章\n", rows(page, R.id.rv_chapter));

        more(3, R.id.tv_edit);
        assertEquals("第二章", text(dialog(page), R.id.et_content));
        // The rename dialog starts filled with the current name, 3 of 30 characters.
        assertEquals("3/30", text(dialog(page), R.id.tv_count));
        server.put("chapter/modify", ok("{}"));
        type(dialog(page), R.id.et_content, "第二章 导数");
        click(dialog(page), R.id.btn_confirm);
        assertEquals("2", sent("chapter/modify").get("cid"));
        assertEquals("第二章 导数", sent("chapter/modify").get("cname"));

        more(3, R.id.tv_del);
        server.put("chapter/del", ok("{}"));
        click(dialog(page), R.id.btn_confirm);
        assertEquals("2", sent("chapter/del").get("cid"));
        assertEquals(0, dialogCount(page));
        // Four tree loads: one on opening, then one reload each after the add, the rename and the
        // delete.
        assertEquals(4, calls("chapter/tree"));
        // Clicking a chapter's name also opens the rename dialog, filled with that chapter's name.
        click(row(page, R.id.rv_chapter, 0), R.id.tv_chapter_name);
        assertEquals("第一章", text(dialog(page), R.id.et_content));
    }

    @Test
    public void sortsSiblingChaptersByDragging() {
        openChapters();
        row(page, R.id.rv_chapter, 0).findViewById(R.id.iv_expand).performClick();
        // After expanding, row 2 is child 12. Its sort entry passes the parent, chapter 1, so the
        // sort screen lists the siblings.
        more(2, R.id.tv_sort);
        Intent sort = started(page, ChapterSortActivity.class);
        assertEquals(1, ((ChapterBean) sort.getSerializableExtra("chapter")).getID());
        ChapterSortActivity sorter = open(ChapterSortActivity.class, sort);
        RecyclerView items = sorter.findViewById(R.id.rv_chapter);
        assertEquals("极限\n连续\n", rows(items));
        // ItemTouchHelper attaches itself as an item decoration, here at index 1. Its callback is
        // read from the private mCallback field so the test can simulate a drag.
        ItemTouchHelper.Callback drag = ReflectionHelpers.getField(items.getItemDecorationAt(1), "mCallback");
        assertTrue(drag.isLongPressDragEnabled());
        // onMove from holder 0 to holder 1 swaps the two rows, as a finished drag would.
        drag.onMove(items, items.findViewHolderForAdapterPosition(0), items.findViewHolderForAdapterPosition(1));
        assertEquals("连续\n极限\n", rows(items));
        server.put("chapter/move", ok("{}"));
        click(sorter, R.id.toolbar_right_tv);
        // The new order is sent as a JSON array of cid and pid pairs, 12 before 11, each keeping
        // parent 1.
        assertEquals("[{\"cid\":12,\"pid\":1},{\"cid\":11,\"pid\":1}]", sent("chapter/move").get("chapterConf"));
        assertTrue(sorter.isFinishing());
        // The save closes the sort screen, and the editing page reloads its tree once.
        assertEquals(2, calls("chapter/tree"));

        more(0, R.id.tv_sort);
        // Sorting from a top-level row passes a chapter bean with two children.
        assertEquals(2, ((ChapterBean) started(page, ChapterSortActivity.class).getSerializableExtra("chapter")).getChilds().size());
    }

    @Test
    public void practisesByChapter() {
        logIn();
        // Accuracy 50, DoNum 2 and TestNum 4 appear as "正确率 50.0%  已答 2/4" under the chapter name.
        server.put("chapter/chapterQuestion", ok("[{'ID':1,'ChapterName':'第一章','ChapterLevel':1,'TestNum':4,'DoNum':2,'Accuracy':50,"
                + "'Childs':[{'ID':11,'ChapterName':'极限','ChapterLevel':2,'TestNum':4}]}]"));
        ChapterExercisesActivity practice = open(ChapterExercisesActivity.class, new Intent().putExtra("paperId", 42));
        assertEquals("42", sent("chapter/chapterQuestion").get("paperID"));
        assertTrue(rows(practice, R.id.rv_chapter).startsWith("第一章\n正确率 50.0%  已答 2/4\n"));
        // Clicking the chapter area expands it, so child 11 becomes row 1.
        row(practice, R.id.rv_chapter, 0).findViewById(R.id.ly_chapter).performClick();
        row(practice, R.id.rv_chapter, 1).findViewById(R.id.tv_do_test).performClick();
        Intent web = started(practice, PaperWebActivity.class);
        assertEquals("极限", web.getStringExtra("title"));
        // The web test URL carries the paper, chapter id 11 and the page to load.
        assertTrue(web.getStringExtra("url").endsWith("&paperID=42&cid=11&client=1&fromUrl=cptTest.html"));
    }
}
