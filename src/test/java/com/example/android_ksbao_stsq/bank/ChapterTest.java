package com.example.android_ksbao_stsq.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ChapterBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.ChapterEditActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ChapterExercisesActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ChapterSortActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperWebActivity;
import com.google.gson.Gson;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** A paper's chapters: managing them, sorting them and practising by chapter. */
public class ChapterTest extends BankCase {

    static final String TREE = "[{\"ID\":1,\"ChapterName\":\"第一章\",\"ChapterLevel\":1,\"ParentID\":0,\"Childs\":["
            + "{\"ID\":11,\"ChapterName\":\"极限\",\"ChapterLevel\":2,\"ParentID\":1,\"Childs\":[]},"
            + "{\"ID\":12,\"ChapterName\":\"连续\",\"ChapterLevel\":2,\"ParentID\":1,\"Childs\":[]}]},"
            + "{\"ID\":2,\"ChapterName\":\"第二章\",\"ChapterLevel\":1,\"ParentID\":0,\"Childs\":[]}]";

    private ChapterEditActivity page;
    private RecyclerView list;

    private void openChapters() {
        logIn();
        server.put("chapter/tree", ok("{\"ChapterTree\":" + TREE + "}"));
        page = open(ChapterEditActivity.class, new Intent().putExtra("paperId", 42));
        list = page.findViewById(R.id.rv_chapter);
    }

    /** Opens the more menu of a row and clicks one of its entries. */
    private void more(int row, int entry) {
        row(list, row).findViewById(R.id.iv_more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
        settle();
    }

    private int calls(String path) {
        int n = 0;
        for (com.example.android_ksbao_stsq.server.ServerStandIn.Call call : server.calls()) {
            if (call.path.equals(path)) n++;
        }
        return n;
    }

    @Test
    public void listsAndAddsChapters() {
        openChapters();
        assertEquals("42", sent("chapter/tree").get("paperID"));
        assertEquals("第一章\n第二章\n", rows(list));
        row(list, 0).findViewById(R.id.iv_expand).performClick();
        assertEquals("第一章\n极限\n连续\n第二章\n", rows(list));

        click(page.getWindow().getDecorView(), R.id.toolbar_right_tv);
        View add = dialog(page);
        click(add, R.id.btn_confirm);
        assertEquals("请填写名称", toast());
        type(add, R.id.et_content, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一");
        assertEquals("31/30", ((TextView) add.findViewById(R.id.tv_count)).getText().toString());
        click(add, R.id.btn_confirm);
        assertEquals("名称限制30个字符", toast());
        type(add, R.id.et_content, "第三章*");
        click(add, R.id.btn_confirm);
        assertEquals("不能包含特殊字符", toast());
        assertNull(server.last("chapter/new"));

        server.put("chapter/new", ok("{}"));
        type(add, R.id.et_content, "第三章");
        click(add, R.id.btn_confirm);
        Map<String, String> sent = sent("chapter/new");
        assertEquals("42", sent.get("paperID"));
        assertEquals("第三章", sent.get("cname"));
        assertEquals(null, sent.get("pid"));
        assertEquals(0, dialogCount(page));
        assertEquals(2, calls("chapter/tree"));
    }

    @Test
    public void addsRenamesAndDeletesFromAChaptersMenu() {
        openChapters();
        server.put("chapter/new", ok("{}"));
        more(0, R.id.tv_add);
        type(dialog(page), R.id.et_content, "导数");
        click(dialog(page), R.id.btn_confirm);
        assertEquals("1", sent("chapter/new").get("pid"));
        assertEquals("导数", sent("chapter/new").get("cname"));
        assertEquals("第一章\n极限\n连续\n第二章\n", rows(list));

        more(3, R.id.tv_edit);
        View rename = dialog(page);
        assertEquals("第二章", ((TextView) rename.findViewById(R.id.et_content)).getText().toString());
        assertEquals("3/30", ((TextView) rename.findViewById(R.id.tv_count)).getText().toString());
        server.put("chapter/modify", ok("{}"));
        type(rename, R.id.et_content, "第二章 导数");
        click(rename, R.id.btn_confirm);
        assertEquals("2", sent("chapter/modify").get("cid"));
        assertEquals("第二章 导数", sent("chapter/modify").get("cname"));

        more(3, R.id.tv_del);
        View delete = dialog(page);
        assertEquals("删除后原章节下的试题将成为无章节试题，继续删除？", ((TextView) delete.findViewById(R.id.tv_content)).getText().toString());
        server.put("chapter/del", ok("{}"));
        click(delete, R.id.btn_confirm);
        assertEquals("2", sent("chapter/del").get("cid"));
        assertEquals(0, dialogCount(page));
        assertEquals(4, calls("chapter/tree"));

        click(row(list, 0), R.id.tv_chapter_name);
        assertEquals("第一章", ((TextView) dialog(page).findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void sortsSiblingChaptersByDragging() {
        openChapters();
        row(list, 0).findViewById(R.id.iv_expand).performClick();
        more(2, R.id.tv_sort);
        Intent sort = started(page, ChapterSortActivity.class);
        ChapterBean parent = (ChapterBean) sort.getSerializableExtra("chapter");
        assertEquals(1, parent.getID());

        ChapterSortActivity sorter = open(ChapterSortActivity.class, sort);
        RecyclerView items = sorter.findViewById(R.id.rv_chapter);
        assertEquals("极限\n连续\n", rows(items));
        ItemTouchHelper helper = (ItemTouchHelper) items.getItemDecorationAt(1);
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(helper, "mCallback");
        assertTrue(callback.isLongPressDragEnabled());
        callback.onMove(items, items.findViewHolderForAdapterPosition(0), items.findViewHolderForAdapterPosition(1));
        assertEquals("连续\n极限\n", rows(items));

        server.put("chapter/move", ok("{}"));
        click(sorter.getWindow().getDecorView(), R.id.toolbar_right_tv);
        assertEquals("[{\"cid\":12,\"pid\":1},{\"cid\":11,\"pid\":1}]", sent("chapter/move").get("chapterConf"));
        assertTrue(sorter.isFinishing());
        assertEquals(2, calls("chapter/tree"));

        more(0, R.id.tv_sort);
        ChapterBean root = (ChapterBean) started(page, ChapterSortActivity.class).getSerializableExtra("chapter");
        assertEquals(2, root.getChilds().size());
    }

    @Test
    public void practisesByChapter() {
        logIn();
        server.put("chapter/chapterQuestion", ok("[{\"ID\":1,\"ChapterName\":\"第一章\",\"ChapterLevel\":1,\"TestNum\":4,\"DoNum\":2,"
                + "\"Accuracy\":50,\"Childs\":[{\"ID\":11,\"ChapterName\":\"极限\",\"ChapterLevel\":2,\"TestNum\":4,\"DoNum\":2,\"Accuracy\":50}]}]"));
        ChapterExercisesActivity practice = open(ChapterExercisesActivity.class, new Intent().putExtra("paperId", 42));
        RecyclerView chapters = practice.findViewById(R.id.rv_chapter);
        assertEquals("42", sent("chapter/chapterQuestion").get("paperID"));
        assertTrue(rows(chapters), rows(chapters).startsWith("第一章\n正确率 50.0%  已答 2/4\n"));
        row(chapters, 0).findViewById(R.id.ly_chapter).performClick();
        assertTrue(rows(chapters).contains("极限\n"));
        row(chapters, 1).findViewById(R.id.tv_do_test).performClick();
        Intent web = started(practice, PaperWebActivity.class);
        assertEquals("极限", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("&paperID=42&cid=11&client=1&fromUrl=cptTest.html"));
    }
}
