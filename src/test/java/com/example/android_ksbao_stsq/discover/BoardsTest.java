/*
 * Covers the three board screens with canned paper lists: the tabbed top board, the single board
 * list chosen by an idx extra, and the leaderboard home with hot words, hot papers and a typed
 * search. While logged out, clicking a paper only raises a dialog. After logIn, the same rows send
 * click or collect requests carrying the paper id and the author's id, then start the paper screen
 * with a paperId extra. The share action on the toolbar ends in a not-installed toast in both the
 * top board and the topic paper tests.
 */
package com.example.android_ksbao_stsq.discover;

import static com.example.android_ksbao_stsq.market.Screens.dialog;
import static com.example.android_ksbao_stsq.market.Screens.ok;
import static com.example.android_ksbao_stsq.market.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.market.Screens;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperBoardListActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperLeaderBoardActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.TopPaperBoardActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The paper boards: the four-tab board, the full board lists and the leaderboard search home. */
public class BoardsTest extends AppTestCase {

    /**
     * One free paper, id 101 by author user 9 and not yet collected; it answers the newest,
     * search-rank and hot-paper endpoints.
     */
    static final String PAPERS = "[{\"PaperID\":101,\"userID\":9,\"userName\":\"李老师\",\"PaperTitle\":\"高等数学期末卷\",\"testNum\":20,\"isCollect\":0}]";
    /**
     * The paid list uses capitalised keys plus payPaper and Price fields, and answers only the
     * sales tab.
     */
    static final String PAID = "[{\"UserID\":7,\"UserName\":\"王老师\",\"PaperID\":201,\"PaperTitle\":\"教师资格证模拟题\",\"TestNum\":50,\"payPaper\":1,\"Price\":9.9}]";

    @Test
    public void topBoardTabsLoadTheirListsAndPapersOpenCollectAndShare() {
        server.put("index/newestPaper", ok(PAPERS));
        server.put("paper/salerank", ok(PAID));
        server.put("paper/dorank", ok(PAPERS));
        TopPaperBoardActivity board = open(TopPaperBoardActivity.class);
        RecyclerView list = board.findViewById(R.id.rlv_paper_rank);
        // The first tab loads the newest papers with limit 100, and the board also reports a
        // rank-info request with typeID 1.
        assertEquals("100", server.last("index/newestPaper").params.get("limit"));
        assertEquals("1", server.last("index/rank/info").params.get("typeID"));
        assertTrue(visibleText(list).contains("高等数学期末卷"));

        TabLayout tabs = board.findViewById(R.id.tab_layout);
        // Tab 2 is sales, requested from page 1; tab 3 is the search ranking, requested with limit
        // 100.
        tabs.getTabAt(2).select();
        settle();
        assertEquals("1", server.last("paper/salerank").params.get("page"));
        assertTrue(visibleText(list).contains("教师资格证模拟题"));
        tabs.getTabAt(3).select();
        settle();
        assertEquals("100", server.last("paper/dorank").params.get("limit"));

        // Logged out, a row click shows a dialog and starts no screen.
        row(list, 0).performClick();
        assertNotNull(dialog(board));
        logIn();
        server.put("index/rank/collect", ok("\"\""));
        row(list, 0).findViewById(R.id.iv_collect_status).performClick();
        settle();
        // Collecting while tab 3 is current sends typeID 4, and toUserID is the paper's userID 9,
        // not the logged-in account.
        assertEquals("4", server.last("index/rank/collect").params.get("typeID"));
        assertEquals("9", server.last("index/rank/collect").params.get("toUserID"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        row(list, 0).performClick();
        settle();
        // Once logged in, the click is reported with the paper id before the paper screen starts
        // with paperId 101.
        assertEquals("101", server.last("index/rank/click").params.get("paperID"));
        assertEquals(101, shadowOf(board).getNextStartedActivity().getIntExtra("paperId", 0));

        board.findViewById(R.id.common_toolbar_right).performClick();
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void boardListShowsTheLatestOrTheSearchRanking() {
        server.put("index/newestPaper", ok(PAPERS));
        server.put("paper/dorank", ok(PAPERS));
        // idx 0 selects the latest board and idx 1 the search board; each sets its own toolbar
        // title and list request.
        PaperBoardListActivity latest = open(PaperBoardListActivity.class, new Intent().putExtra("idx", 0));
        assertEquals("最新排行榜", ((android.widget.TextView) latest.findViewById(R.id.common_toolbar_title)).getText().toString());
        assertEquals("100", server.last("index/newestPaper").params.get("limit"));
        assertTrue(visibleText(latest.findViewById(R.id.rlv_paper_board)).contains("高等数学期末卷"));

        PaperBoardListActivity search = open(PaperBoardListActivity.class, new Intent().putExtra("idx", 1));
        assertEquals("搜索排行榜", ((android.widget.TextView) search.findViewById(R.id.common_toolbar_title)).getText().toString());
        // The search board loads from paper/dorank.
        assertNotNull(server.last("paper/dorank"));
        logIn();
        server.put("keyWord/collection", ok("\"\""));
        row(search.findViewById(R.id.rlv_paper_board), 0).findViewById(R.id.iv_collect_status).performClick();
        settle();
        // On this screen collecting goes to keyWord/collection, not to index/rank/collect as on
        // the top board.
        assertEquals("101", server.last("keyWord/collection").params.get("paperID"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leaderBoardShowsHotWordsAndPapersAndSearches() {
        server.put("keyword/peopleKeyWord", ok("[{\"KeyWord\":\"会计\"}]"));
        server.put("keyword/hotPaper", ok(PAPERS));
        PaperLeaderBoardActivity home = open(PaperLeaderBoardActivity.class);
        assertTrue(visibleText(home.findViewById(R.id.rlv_paper_word)).contains("会计"));
        RecyclerView papers = home.findViewById(R.id.rlv_paper_leader_board);
        assertTrue(visibleText(papers).contains("高等数学期末卷"));

        // A hot word starts a search with that word as text and type 0.
        row(home.findViewById(R.id.rlv_paper_word), 0).performClick();
        Intent word = shadowOf(home).getNextStartedActivity();
        assertEquals("会计", word.getStringExtra("text"));
        assertEquals(0, word.getIntExtra("type", -1));

        ((Spinner) home.findViewById(R.id.spinner)).setSelection(3);
        settle();
        ((EditText) home.findViewById(R.id.et_search)).setText("王");
        home.findViewById(R.id.iv_search).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertTrue(search.getComponent().getClassName().endsWith("PaperSearchActivity"));
        assertEquals(3, search.getIntExtra("type", 0));

        // In the hot-paper list, row 1 opens the board list with idx 1 while row 0 starts nothing;
        // the test fixes that mapping.
        row(papers, 1).performClick();
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("idx", 0));
        row(papers, 0).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
