/*
 * Robolectric tests of paid-paper browsing against a stubbed server. They cover the market tab
 * inside MainActivity, the keyword search screen, the standalone market screen, the bought-papers
 * list and one income entry. Lists are ranked by sales, score or update time, and each request
 * starts at page 1. A guest's tap on an account area shows the login prompt, while a logged-in tap
 * starts the next screen, read back through next.
 */
package com.example.android_ksbao_stsq.market;

import static com.example.android_ksbao_stsq.market.Screens.dialog;
import static com.example.android_ksbao_stsq.market.Screens.ok;
import static com.example.android_ksbao_stsq.market.Screens.pull;
import static com.example.android_ksbao_stsq.market.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.BoughtPaperActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.FlowDetailActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.MainActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperMallActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperMallSearchActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The paper market (题集市, tab 4), its search, the market screen, bought papers and an income entry. */
public class PaperMallTest extends AppTestCase {

    @org.junit.Before
    public void armClicks() {
    }

    /**
     * One paid paper with 12 sales and a score of 4.5, shown as 销量：12 or 评分：4.5 depending on the
     * ranking.
     */
    static final String PAPER = "[{\"UserID\":7,\"UserName\":\"王老师\",\"PaperID\":201,\"PaperTitle\":\"教师资格证模拟题\","
            + "\"TestNum\":50,\"SellerCount\":12,\"payPaper\":1,\"Price\":9.9,\"AvgScore\":4.5}]";

    /**
     * Pops the next intent the activity started, or null if it started none.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void marketTabListsPaidPapersBySortAndOpensThem() {
        server.put("paper/salerank", ok(PAPER));
        server.put("paper/scorerank", ok(PAPER));
        server.put("paper/updateTimeRank", ok("[]"));
        // Tab 4 opens ranked by sales.
        MainActivity main = PaperBankTest.openTab(4);
        View tab = main.findViewById(R.id.main_frame);
        String text = visibleText(tab);
        assertTrue(text, text.contains("题集市") && text.contains("教师资格证模拟题") && text.contains("销量：12"));
        assertEquals("1", server.last("paper/salerank").params.get("page"));

        tab.findViewById(R.id.rtn_score).performClick();
        settle();
        assertEquals("1", server.last("paper/scorerank").params.get("page"));
        assertTrue(visibleText(tab).contains("评分：4.5"));
        // An empty update-time list shows a toast and clears the rows. Score is chosen again so
        // that row 0 exists for the taps below.
        tab.findViewById(R.id.rtn_time).performClick();
        settle();
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        RecyclerView list = tab.findViewById(R.id.rlv_paper_mall);
        assertEquals(0, list.getAdapter().getItemCount());
        tab.findViewById(R.id.rtn_score).performClick();
        settle();

        // For a guest, the row tap starts nothing and the toolbar's right item shows the login
        // prompt.
        row(list, 0).performClick();
        settle();
        tab.findViewById(R.id.tv_main_toolbar_right).performClick();
        assertNotNull(dialog(main));
        assertNull(next(main));
        logIn();
        // Once logged in, the row opens PaperInfoActivity with paperId 201, and the right item
        // opens AccountCenterActivity.
        row(list, 0).performClick();
        Intent paper = next(main);
        assertTrue(paper.getComponent().getClassName().endsWith("PaperInfoActivity"));
        assertEquals(201, paper.getIntExtra("paperId", 0));
        settle();
        tab.findViewById(R.id.tv_main_toolbar_right).performClick();
        assertTrue(next(main).getComponent().getClassName().endsWith("AccountCenterActivity"));
    }

    @Test
    public void searchSendsTheKeywordAndSortAndNeedsAKeyword() throws Exception {
        MainActivity main = PaperBankTest.openTab(4);
        View tab = main.findViewById(R.id.main_frame);
        ((EditText) tab.findViewById(R.id.et_search)).setText(" 教师 ");
        tab.findViewById(R.id.iv_search).performClick();
        // The reply is stubbed after the tap because the request is sent by the search screen that
        // follow opens.
        server.put("keyWord/searchPayPaper", ok(PAPER));
        PaperMallSearchActivity search = follow(main);
        assertEquals("教师", server.last("keyWord/searchPayPaper").params.get("keyword"));
        // Sort 1 is sales, the default; choosing score sends 2.
        assertEquals("1", server.last("keyWord/searchPayPaper").params.get("sort"));
        assertEquals("1", server.last("keyWord/searchPayPaper").params.get("page"));
        assertTrue(visibleText(search.findViewById(R.id.rlv_paper_mall)).contains("教师资格证模拟题"));

        search.findViewById(R.id.rtn_score).performClick();
        settle();
        assertEquals("2", server.last("keyWord/searchPayPaper").params.get("sort"));
        // a new keyword that finds nothing leaves none of the last keyword's papers
        server.put("keyWord/searchPayPaper", ok("[]"));
        ((EditText) search.findViewById(R.id.et_search)).setText("无此卷");
        search.findViewById(R.id.iv_search).performClick();
        settle();
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rlv_paper_mall)).getAdapter().getItemCount());

        // With a blank keyword, pull-to-refresh sends no request, so the call count stays the
        // same.
        int sent = server.calls().size();
        ((EditText) search.findViewById(R.id.et_search)).setText("  ");
        pull(search.findViewById(R.id.swipeRefreshLayout));
        settle();
        assertEquals(sent, server.calls().size());
    }

    @Test
    public void marketScreenSwitchesListsAndSearches() throws Exception {
        server.put("paper/salerank", ok(PAPER));
        server.put("paper/scorerank", ok(PAPER));
        // The standalone market screen switches rankings with a TabLayout instead of buttons: 0 is
        // sales, 1 is score and 2 is update time.
        PaperMallActivity mall = open(PaperMallActivity.class);
        assertTrue(visibleText(mall.findViewById(R.id.rlv_paper_mall)).contains("销量：12"));
        ((TabLayout) mall.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        assertEquals("1", server.last("paper/scorerank").params.get("page"));
        assertTrue(visibleText(mall.findViewById(R.id.rlv_paper_mall)).contains("评分：4.5"));
        server.put("paper/updateTimeRank", ok("[]"));
        ((TabLayout) mall.findViewById(R.id.tab_layout)).getTabAt(2).select();
        settle();
        assertEquals(0, ((RecyclerView) mall.findViewById(R.id.rlv_paper_mall)).getAdapter().getItemCount());

        // For a guest, the management center shows the login prompt.
        mall.findViewById(R.id.ly_management_center).performClick();
        assertNotNull(dialog(mall));
        ((EditText) mall.findViewById(R.id.et_search)).setText("会计");
        mall.findViewById(R.id.iv_search).performClick();
        Intent search = next(mall);
        assertTrue(search.getComponent().getClassName().endsWith("PaperMallSearchActivity"));
        assertEquals("会计", search.getStringExtra("text"));
    }

    @Test
    public void boughtPapersListAndOpenTheirHomepage() {
        logIn();
        server.put("tjs/purchased", ok("[{\"PaperID\":201,\"PaperTitle\":\"教师资格证模拟题\",\"userID\":7,\"userName\":\"王老师\",\"testNum\":50}]"));
        BoughtPaperActivity bought = open(BoughtPaperActivity.class);
        // The purchased list is fetched with the logged-in user's guid.
        assertEquals("g-1001", server.last("tjs/purchased").params.get("guid"));
        RecyclerView list = bought.findViewById(R.id.rlv_bought);
        assertTrue(visibleText(list).contains("教师资格证模拟题"));
        // A row opens the paper's homepage with a PaperInfoBean carrying id 201.
        row(list, 0).performClick();
        Intent home = next(bought);
        assertEquals(201, ((PaperInfoBean) home.getSerializableExtra("paper")).getPaperID());
    }

    @Test
    public void incomeEntryShowsItsRowsByFlowType() {
        logIn();
        server.put("tjs/flowdetail", ok("{\"FlowID\":5,\"FlowType\":\"Purchase\",\"OutTradeNo\":\"T-5\",\"PaperTitle\":\"教师资格证模拟题\","
                + "\"CreateTime\":\"2024-01-02T03:04:05.000Z\",\"UserNumber\":\"13912345678\",\"UserName\":\"买家\",\"TotalFee\":9.9,"
                + "\"ServiceRate\":0.1,\"OfficalAmount\":0.99,\"SellerAmount\":8.91}"));
        FlowDetailActivity flow = open(FlowDetailActivity.class, new Intent().putExtra("flowId", 5));
        assertEquals("5", server.last("tjs/flowdetail").params.get("flowID"));
        RecyclerView rows = flow.findViewById(R.id.rlv_flow);
        // Row 8 is requested before the text is read, so this Purchase entry yields at least nine
        // rows.
        row(rows, 8);
        String text = visibleText(rows);
        // The UTC CreateTime is shown eight hours later, without the T and the milliseconds. The
        // seller's share is shown under 实际收入 with 元.
        assertTrue(text, text.contains("T-5") && text.contains("2024-01-02 11:04:05") && text.contains("实际收入：") && text.contains("8.91元"));
    }
}
