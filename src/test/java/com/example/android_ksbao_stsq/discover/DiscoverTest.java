/*
 * Exercises the discover tab that MainActivity starts on. Banner, hot topics, hot ranks, matches
 * and the tip box load as one chain of five requests in fixed order, and a pull to refresh repeats
 * it. Helpers stub every section, filter the recorded calls down to that chain, and reduce started
 * intents to the last one and its bare class name. The tests show that failed sections neither
 * stop the chain nor drop the banner's default page, and that the tip dialog opens the accountant
 * course. They also check that papers, topics, matches, menu entries, toolbar icons and the
 * case-library banner open their screens, several only after logIn.
 */
package com.example.android_ksbao_stsq.discover;

import static com.example.android_ksbao_stsq.market.Screens.dialog;
import static com.example.android_ksbao_stsq.market.Screens.ok;
import static com.example.android_ksbao_stsq.market.Screens.pull;
import static com.example.android_ksbao_stsq.market.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.UserBean;
import com.example.android_ksbao_stsq.market.Screens;
import com.example.android_ksbao_stsq.mvp.ui.activity.MainActivity;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The discover tab (tab 2 of MainActivity, where the app starts). */
public class DiscoverTest extends AppTestCase {

    /**
     * Expected order of the five section requests; tests compare the filtered call list to it, so
     * a reordered, missing or repeated request fails.
     */
    private static final List<String> CHAIN = Arrays.asList("index/banner", "index/topic/hot", "index/rank/hot", "index/ma/list", "user/tipBox");

    /**
     * Stubs every section with one or two items; only the tip-box answer varies. With isShow 0 no
     * dialog appears, while isShow 1 with a tipID shows the tip dialog.
     */
    private MainActivity openWith(String tip) {
        server.put("index/banner", ok("[{\"BannerID\":1,\"BannerImgUrl\":\"\",\"BannerUrl\":\"\",\"BannerUrlType\":0}]"));
        server.put("index/topic/hot", ok("[{\"TopicID\":11,\"TopicName\":\"计算机二级\",\"TopicImg\":\"\"},{\"TopicID\":12,\"TopicName\":\"英语四级\",\"TopicImg\":\"\"}]"));
        server.put("index/rank/hot", ok("[{\"TypeID\":1,\"RankName\":\"最新榜\",\"Paper\":[{\"PaperID\":101,\"PaperTitle\":\"高等数学期末卷\"}]}]"));
        server.put("index/ma/list", ok("[{\"ColumnID\":21,\"ColumnName\":\"知识竞赛\",\"ImgUrl\":\"\",\"JumpUrl\":\"77\",\"JumpType\":\"matchID\"}]"));
        server.put("user/tipBox", ok(tip));
        return open(MainActivity.class);
    }

    /**
     * Drops all calls outside the chain, such as clicks and login, so only the order of section
     * loads is compared.
     */
    private List<String> paths() {
        return server.calls().stream().map(c -> c.path).filter(CHAIN::contains).collect(Collectors.toList());
    }

    /**
     * Pops started intents until the queue is empty and returns the last one popped, or null if
     * nothing started, so each check sees only the starts since the previous one.
     */
    private static Intent next(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        while (shadowOf(main).peekNextStartedActivity() != null) intent = shadowOf(main).getNextStartedActivity();
        return intent;
    }

    /**
     * Strips everything up to the last dot; for example, ".mvp.ui.activity.MainActivity" becomes
     * "MainActivity"; a null intent gives null.
     */
    private static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void sectionsLoadInOneChainAndPullReloadsThem() {
        MainActivity main = openWith("{\"isShow\":0}");
        String text = visibleText(main.findViewById(R.id.main_frame));
        // The "1." prefix shows the first paper of the rank list is numbered.
        assertTrue(text, text.contains("发现") && text.contains("1.高等数学期末卷") && text.contains("知识竞赛"));
        // Two stubbed topics give two items.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rlv_subject)).getAdapter().getItemCount());
        assertEquals(CHAIN, paths());
        assertEquals("1", server.last("index/banner").params.get("position"));
        assertNull(dialog(main));

        pull(main.findViewById(R.id.swipeRefreshLayout));
        settle();
        // The refresh appends a second round of the same five requests after the first, at indices
        // 5 to 9.
        assertEquals(CHAIN, paths().subList(5, 10));
    }

    @Test
    public void failedSectionsKeepTheDefaultBannerAndTheChainGoesOn() {
        // Rank and banner answer with status 500 and nothing else is stubbed, yet all five
        // requests still go out and the banner keeps one page.
        server.put("index/rank/hot", "{\"status\":500,\"msg\":\"榜单维护中\"}");
        server.put("index/banner", "{\"status\":500,\"msg\":\"轮播维护中\"}");
        MainActivity main = open(MainActivity.class);
        assertEquals(CHAIN, paths());
        assertEquals(1, ((Banner<?, ?>) main.findViewById(R.id.discover_banner)).getRealCount());
    }

    @Test
    public void tipDialogOpensTheAccountantCourse() {
        logIn();
        MainActivity main = openWith("{\"tipID\":3,\"tipImgUrl\":\"\",\"isShow\":1}");
        dialog(main).findViewById(R.id.btn_confirm).performClick();
        settle();
        // The tip button reports clickType 1 with the logged-in user id 1001 before starting the
        // course.
        assertEquals("1", server.last("course/courseClick").params.get("clickType"));
        assertEquals("1001", server.last("course/courseClick").params.get("userID"));
        assertEquals("AccountantActivity", screen(next(main)));
    }

    @Test
    public void rankPaperAsksForLoginThenOpensThePaper() {
        MainActivity main = openWith("{\"isShow\":0}");
        // The title view of the first paper in the first rank row.
        View paper = row(main.findViewById(R.id.rlv_paper_board), 0).findViewById(R.id.tv_paper_title1);
        paper.performClick();
        assertEquals("请先登录后使用", ((TextView) dialog(main).findViewById(R.id.tv_content)).getText().toString());
        // While logged out, the click shows the login dialog and sends no rank-click request.
        assertNull(server.last("index/rank/click"));

        logIn();
        paper.performClick();
        settle();
        assertEquals("101", server.last("index/rank/click").params.get("paperID"));
        assertEquals("1", server.last("index/rank/click").params.get("typeID"));
        Intent intent = next(main);
        assertEquals("PaperInfoActivity", screen(intent));
        assertEquals(101, intent.getIntExtra("paperId", 0));
        // The paper screen is told it was opened from the discover tab through the source extra
        // "idx".
        assertEquals("idx", intent.getStringExtra("source"));
    }

    @Test
    public void topicAndMatchOpenTheirPages() {
        logIn();
        MainActivity main = openWith("{\"isShow\":0}");
        // Row 1 is the second stubbed topic, so the click reports topicID 12.
        row(main.findViewById(R.id.rlv_subject), 1).findViewById(R.id.iv_img).performClick();
        settle();
        assertEquals("12", server.last("index/topic/clickTopic").params.get("topicID"));
        assertEquals("SubjectPaperActivity", screen(next(main)));

        row(main.findViewById(R.id.rlv_match), 0).performClick();
        settle();
        assertEquals("21", server.last("index/ma/click").params.get("mid"));
        // The match's JumpType and JumpUrl end up as the matchID=77 query at the end of the
        // started url.
        assertTrue(next(main).getStringExtra("url").endsWith("&matchID=77"));
    }

    @Test
    public void menuToolbarAndLinksOpenTheirScreensBehindTheLogin() {
        MainActivity main = openWith("{\"isShow\":0}");
        RecyclerView menu = main.findViewById(R.id.rlv_top_menu);
        View signIn = main.findViewById(R.id.ly_main_sign_in);
        // Logged out, after tapping sign-in, menu entry 0 starts nothing while entry 1 opens
        // search history.
        signIn.performClick();
        settle();
        row(menu, 0).performClick();
        assertNull(next(main));
        row(menu, 1).performClick();
        assertEquals("TestSearchHistoryActivity", screen(next(main)));

        logIn();
        // Once logged in, menu rows 0 to 2 open these three screens in order.
        String[] screens = {"GroupActivity", "TestSearchHistoryActivity", "PaperWebActivity"};
        for (int i = 0; i < 3; i++) {
            row(menu, i).performClick();
            assertEquals(screens[i], screen(next(main)));
        }
        // Parallel arrays: clicking ids[i] must start more[i].
        int[] ids = {R.id.ly_main_sign_in, R.id.iv_main_toolbar_1, R.id.tv_board_more, R.id.tv_subject_more, R.id.iv_main_toolbar_left, R.id.tv_start_match};
        String[] more = {"IntegralActivity", "PaperLeaderBoardActivity", "TopPaperBoardActivity", "SpecialSubjectActivity", "UserActivity", "PaperWebActivity"};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            settle();
            assertEquals(more[i], screen(next(main)));
        }
    }

    @Test
    public void caseLibraryBannerNeedsLoginAndOpensWithTheAccount() throws Exception {
        // The first openWith stubs the other sections. The banner stub is then replaced, and a
        // second MainActivity is opened so that it loads the type-3 banner.
        openWith("{\"isShow\":0}");
        server.put("index/banner", ok("[{\"BannerID\":5,\"BannerImgUrl\":\"\",\"BannerUrl\":\"https://casesweb.service.example/\",\"BannerUrlType\":3}]"));
        MainActivity main = open(MainActivity.class);
        Banner<?, ?> banner = main.findViewById(R.id.discover_banner);
        // Banner pages live in the RecyclerView inside the ViewPager2; the row at the current item
        // is the visible page.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        row(pages, banner.getCurrentItem()).performClick();
        settle();
        // Logged out, the banner click is still reported, with userID -1, and is then refused with
        // a toast.
        assertEquals("-1", server.last("index/bannerClick").params.get("userID"));
        assertEquals("5", server.last("index/bannerClick").params.get("bannerID"));
        assertEquals("请先登录后使用", ShadowToast.getTextOfLatestToast());

        // The saved account's user id and password are the values the login url below is expected
        // to carry.
        MmkvUtil.getInstance().saveUserInfo(new Gson().fromJson("{\"UserID\":1001,\"guid\":\"g-1001\",\"PassWord\":\"pw\"}", UserBean.class));
        row(pages, banner.getCurrentItem()).performClick();
        settle();
        String url = "https://cases.service.example/#/login?source=stsq&usr=1001&pwd=pw&fr=https://www.service.example";
        // The url extra of the started intent and the url the WebView actually loads must both
        // equal this login url.
        assertEquals(url, shadowOf(main).peekNextStartedActivity().getStringExtra("url"));
        WebView web = follow(main).findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}
