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

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.MainActivity;
import com.example.android_ksbao_stsq.server.ServerStandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The discover tab (tab 2 of MainActivity, where the app starts). */
public class DiscoverTest extends AppTestCase {

    @org.junit.Before
    public void armClicks() {
        com.example.android_ksbao_stsq.market.Screens.armClicks();
    }

    private void serveSections(String tip) {
        server.put("index/banner", ok("[{\"BannerID\":1,\"BannerImgUrl\":\"\",\"BannerUrl\":\"\",\"BannerUrlType\":0}]"));
        server.put("index/topic/hot", ok("[{\"TopicID\":11,\"TopicName\":\"计算机二级\",\"TopicImg\":\"\"},{\"TopicID\":12,\"TopicName\":\"英语四级\",\"TopicImg\":\"\"}]"));
        server.put("index/rank/hot", ok("[{\"TypeID\":1,\"RankName\":\"最新榜\",\"Paper\":[{\"PaperID\":101,\"PaperTitle\":\"高等数学期末卷\"}]}]"));
        server.put("index/ma/list", ok("[{\"ColumnID\":21,\"ColumnName\":\"知识竞赛\",\"ImgUrl\":\"\",\"JumpUrl\":\"77\",\"JumpType\":\"matchID\"}]"));
        server.put("user/tipBox", ok(tip));
    }

    private List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (ServerStandIn.Call call : server.calls()) {
            if (!call.path.startsWith("system")) paths.add(call.path);
        }
        return paths;
    }

    @Test
    public void sectionsLoadInOneChainAndPullReloadsThem() {
        serveSections("{\"isShow\":0}");
        MainActivity main = open(MainActivity.class);
        String text = visibleText(main.findViewById(R.id.main_frame));
        assertTrue(text, text.contains("发现") && text.contains("1.高等数学期末卷") && text.contains("知识竞赛"));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rlv_subject)).getAdapter().getItemCount());
        List<String> chain = java.util.Arrays.asList("index/banner", "index/topic/hot", "index/rank/hot", "index/ma/list", "user/tipBox");
        assertEquals(chain, paths());
        assertEquals("1", server.last("index/banner").params.get("position"));
        assertNull(dialog(main));

        pull(main.findViewById(R.id.swipeRefreshLayout));
        settle();
        assertEquals(10, paths().size());
        assertEquals(chain, paths().subList(5, 10));
    }

    @Test
    public void failedSectionsKeepTheDefaultBannerAndTheChainGoesOn() {
        serveSections("{\"isShow\":0}");
        server.put("index/banner", "{\"status\":500,\"msg\":\"轮播维护中\"}");
        server.put("index/rank/hot", "{\"status\":500,\"msg\":\"榜单维护中\"}");
        MainActivity main = open(MainActivity.class);
        assertEquals(5, paths().size());
        assertTrue(visibleText(main.findViewById(R.id.main_frame)).contains("知识竞赛"));
        View banner = main.findViewById(R.id.discover_banner);
        assertEquals(1, ((com.youth.banner.Banner<?, ?>) banner).getRealCount());
    }

    @Test
    public void tipDialogOpensTheAccountantCourse() {
        logIn();
        serveSections("{\"tipID\":3,\"tipImgUrl\":\"\",\"isShow\":1}");
        MainActivity main = open(MainActivity.class);
        dialog(main).findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals("1", server.last("course/courseClick").params.get("clickType"));
        assertEquals("1001", server.last("course/courseClick").params.get("userID"));
        assertEquals("AccountantActivity", next(main).getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    @Test
    public void rankPaperAsksForLoginThenOpensThePaper() {
        serveSections("{\"isShow\":0}");
        MainActivity main = open(MainActivity.class);
        View paper = row(main.findViewById(R.id.rlv_paper_board), 0).findViewById(R.id.tv_paper_title1);
        paper.performClick();
        assertEquals("请先登录后使用", ((android.widget.TextView) dialog(main).findViewById(R.id.tv_content)).getText().toString());
        assertNull(server.last("index/rank/click"));

        logIn();
        paper.performClick();
        settle();
        assertEquals("101", server.last("index/rank/click").params.get("paperID"));
        assertEquals("1", server.last("index/rank/click").params.get("typeID"));
        Intent intent = next(main);
        assertTrue(intent.getComponent().getClassName().endsWith("PaperInfoActivity"));
        assertEquals(101, intent.getIntExtra("paperId", 0));
        assertEquals("idx", intent.getStringExtra("source"));
    }

    @Test
    public void topicAndMatchOpenTheirPages() {
        logIn();
        serveSections("{\"isShow\":0}");
        MainActivity main = open(MainActivity.class);
        row(main.findViewById(R.id.rlv_subject), 1).findViewById(R.id.iv_img).performClick();
        settle();
        assertEquals("12", server.last("index/topic/clickTopic").params.get("topicID"));
        assertTrue(next(main).getComponent().getClassName().endsWith("SubjectPaperActivity"));

        row(main.findViewById(R.id.rlv_match), 0).performClick();
        settle();
        assertEquals("21", server.last("index/ma/click").params.get("mid"));
        assertTrue(next(main).getStringExtra("url").endsWith("&matchID=77"));
    }

    @Test
    public void toolbarAndMoreLinksOpenTheirScreens() {
        serveSections("{\"isShow\":0}");
        MainActivity main = open(MainActivity.class);
        int[] ids = {R.id.iv_main_toolbar_1, R.id.tv_board_more, R.id.tv_subject_more, R.id.iv_main_toolbar_left};
        String[] screens = {"PaperLeaderBoardActivity", "TopPaperBoardActivity", "SpecialSubjectActivity", "UserActivity"};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(R.id.main_frame).findViewById(ids[i]).performClick();
            settle();
            assertTrue(screens[i], next(main).getComponent().getClassName().endsWith(screens[i]));
        }
    }

    @Test
    public void menuAndSignInOpenTheirScreensBehindTheLogin() {
        serveSections("{\"isShow\":0}");
        MainActivity main = open(MainActivity.class);
        RecyclerView menu = main.findViewById(R.id.rlv_top_menu);
        View signIn = main.findViewById(R.id.ly_main_sign_in);
        signIn.performClick();
        settle();
        row(menu, 0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        row(menu, 1).performClick();
        assertTrue(next(main).getComponent().getClassName().endsWith("TestSearchHistoryActivity"));

        logIn();
        String[] screens = {"GroupActivity", "TestSearchHistoryActivity", "PaperWebActivity"};
        for (int i = 0; i < 3; i++) {
            row(menu, i).performClick();
            assertTrue(screens[i], next(main).getComponent().getClassName().endsWith(screens[i]));
        }
        signIn.performClick();
        settle();
        assertTrue(next(main).getComponent().getClassName().endsWith("IntegralActivity"));
        main.findViewById(R.id.tv_start_match).performClick();
        assertTrue(next(main).getStringExtra("url").contains("matchlist"));
    }

    @Test
    public void caseLibraryBannerNeedsLoginAndOpensWithTheAccount() throws Exception {
        serveSections("{\"isShow\":0}");
        server.put("index/banner", ok("[{\"BannerID\":5,\"BannerImgUrl\":\"\",\"BannerUrl\":\"https://casesweb.service.example/\",\"BannerUrlType\":3}]"));
        MainActivity main = open(MainActivity.class);
        com.youth.banner.Banner<?, ?> banner = main.findViewById(R.id.discover_banner);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        row(pages, banner.getCurrentItem()).performClick();
        settle();
        assertEquals("-1", server.last("index/bannerClick").params.get("userID"));
        assertEquals("5", server.last("index/bannerClick").params.get("bannerID"));
        assertEquals("请先登录后使用", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        com.example.android_ksbao_stsq.util.MmkvUtil.getInstance().saveUserInfo(new com.google.gson.Gson().fromJson(
                "{\"UserID\":1001,\"UserNumber\":\"13800000000\",\"guid\":\"g-1001\",\"PassWord\":\"pw\"}",
                com.example.android_ksbao_stsq.bean.UserBean.class));
        row(pages, banner.getCurrentItem()).performClick();
        settle();
        String url = "https://cases.service.example/#/login?source=stsq&usr=1001&pwd=pw&fr=https://www.service.example";
        assertEquals(url, shadowOf(main).peekNextStartedActivity().getStringExtra("url"));
        android.app.Activity web = follow(main);
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static Intent next(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        while (shadowOf(main).peekNextStartedActivity() != null) intent = shadowOf(main).getNextStartedActivity();
        return intent;
    }
}
