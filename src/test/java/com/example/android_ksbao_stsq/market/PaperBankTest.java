/*
 * Robolectric tests of the library tab and the free-paper search, driven through MainActivity
 * against a stubbed server. A course row opens a web course only after the guest prompt and
 * successful ksb login and setLastApp calls; a failing setLastApp is retried with a fresh ksb
 * login. The official-papers tab is a WebView that receives the ksb guid by script and exposes a
 * JavaScript bridge. The free-papers tab collects papers and hands a search to
 * FreePaperSearchActivity.
 */
package com.example.android_ksbao_stsq.market;

import static com.example.android_ksbao_stsq.market.Screens.dialog;
import static com.example.android_ksbao_stsq.market.Screens.ok;
import static com.example.android_ksbao_stsq.market.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.FreePaperSearchActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.MainActivity;
import com.example.android_ksbao_stsq.mvp.ui.fragment.OfficialPaperFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The library tab (资料库, tab 3): recommended courses, the official papers page, free papers. */
public class PaperBankTest extends AppTestCase {

    @org.junit.Before
    public void armClicks() {
    }

    /**
     * One course with RecommendID 8 and AppID 55; these later appear as the rID and appID request
     * parameters.
     */
    static final String COURSES = "[{\"AppID\":55,\"ClassName\":\"初级会计\",\"AppName\":\"会计\",\"Tag\":\"\",\"Thumbnail\":\"\",\"RecommendID\":8}]";
    /**
     * userID 9 is the paper's owner and is sent as toUserID when the paper is collected.
     */
    static final String FREE = "[{\"PaperID\":301,\"userID\":9,\"userName\":\"李老师\",\"PaperTitle\":\"英语四级真题\",\"testNum\":40,\"isCollect\":0}]";

    /**
     * Opens the main screen, switches bottom tab by clicking the tab bar's child view at that
     * index, then lets queued work finish.
     */
    static MainActivity openTab(int tab) {
        MainActivity main = open(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(tab).performClick();
        settle();
        return main;
    }

    /**
     * Selects a tab in the library's own TabLayout: 1 is official papers and 2 is free papers.
     */
    private static void selectTab(MainActivity main, int index) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(index).select();
        settle();
    }

    @Test
    public void coursesLoadWithTheEventOnTopAndACourseOpensAfterTheKsbLogin() {
        server.put("index/recomBanner", ok("[]"));
        server.put("ksbao/reapp/list", ok(COURSES));
        server.put("course/courseEventList", ok("{\"eventID\":4,\"desc\":\"会计赛事\",\"eventImgUrl\":\"\"}"));
        MainActivity main = openTab(3);
        String text = visibleText(main.findViewById(R.id.main_frame));
        assertTrue(text, text.contains("资料库") && text.contains("初级会计") && text.contains("会计赛事"));
        // The event row sits above the course, so in the course list row 0 is the event and row 1
        // is the course.
        assertTrue(text.indexOf("会计赛事") < text.indexOf("初级会计"));

        RecyclerView courses = main.findViewById(R.id.rlv_course);
        // For a guest, tapping the course only shows the login prompt.
        row(courses, 1).performClick();
        assertEquals("请先登录后使用", ((android.widget.TextView) dialog(main).findViewById(R.id.tv_content)).getText().toString());

        // Once logged in, the tap reports the click with rID 8 and logs into ksb with the user's
        // phone number. It then sets the last app with the returned guid k-77 and opens the web
        // screen with that guid as its token.
        logIn();
        server.put("user/ksbaoLogin", ok("{\"UserID\":77,\"guid\":\"k-77\"}"));
        server.put("api/user/setLastApp", ok("\"\""));
        row(courses, 1).performClick();
        settle();
        assertEquals("8", server.last("ksbao/reapp/click").params.get("rID"));
        assertEquals("13800000000", server.last("user/ksbaoLogin").params.get("userNumber"));
        assertEquals("55", server.last("api/user/setLastApp").params.get("appID"));
        assertEquals("k-77", server.last("api/user/setLastApp").params.get("guid"));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertTrue(web.getComponent().getClassName().endsWith("KsbWebActivity"));
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("token=k-77"));

        // The event row reports a click of type 2 and opens its own screen.
        row(courses, 0).performClick();
        settle();
        assertEquals("2", server.last("course/courseClick").params.get("clickType"));
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("AccountantActivity"));

        // More opens the web screen with from set to 1 and a URL ending in #/KSQksbao. The
        // toolbar's left icon opens the user screen.
        main.findViewById(R.id.tv_more).performClick();
        settle();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(1, more.getIntExtra("from", 0));
        assertTrue(more.getStringExtra("url").endsWith("#/KSQksbao"));
        main.getSupportFragmentManager().findFragmentByTag("paperBankFragment").getView()
                .findViewById(R.id.iv_main_toolbar_left).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("UserActivity"));
    }

    @Test
    public void aFailingLastAppIsRetriedThroughTheKsbLoginThreeTimesThenDropped() {
        logIn();
        server.put("ksbao/reapp/list", ok(COURSES));
        server.put("user/ksbaoLogin", ok("{\"UserID\":77,\"guid\":\"k-77\"}"));
        MainActivity main = openTab(3);
        // Only ksbaoLogin is given a reply, so setLastApp fails. Each failure logs in again and
        // retries, giving four calls of each (one plus three retries), and no screen opens.
        row(main.findViewById(R.id.rlv_course), 0).performClick();
        // Two settles let the chained retries run out.
        settle();
        settle();
        assertEquals(4, server.calls().stream().filter(c -> c.path.equals("api/user/setLastApp")).count());
        assertEquals(4, server.calls().stream().filter(c -> c.path.equals("user/ksbaoLogin")).count());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void officialPapersPageLoadsAndItsMiniProgramFindsNoWeChat() {
        logIn();
        server.put("user/ksbaoLogin", ok("{\"UserID\":77,\"guid\":\"k-77\"}"));
        MainActivity main = openTab(3);
        selectTab(main, 1);
        WebView web = main.findViewById(R.id.webView);
        // The official page logs into ksb with the user's name and passes the guid in through a
        // javascript: URL.
        assertEquals("测试用户", server.last("user/ksbaoLogin").params.get("userName"));
        assertEquals("javascript:keSetKsbGuid('k-77')", shadowOf(web).getLastLoadedUrl());
        Object tool = shadowOf(web).getJavascriptInterface("onAndroidTool");
        ((OfficialPaperFragment.OnAndroidTool) tool).onLaunchMiniProgram("gh_mini");
        settle();
        assertFalse(main.isFinishing());
    }

    @Test
    public void aGuestStartsTheOfficialExamWithoutAToken() {
        MainActivity main = openTab(3);
        selectTab(main, 1);
        Object tool = shadowOf((WebView) main.findViewById(R.id.webView)).getJavascriptInterface("onAndroidTool");
        ((OfficialPaperFragment.OnAndroidTool) tool).onStartKsb();
        assertEquals("https://quiz.example/way?token=&ac=5288", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void freePapersListCollectAndSearch() {
        server.put("keyWord/freepaper", ok(FREE));
        MainActivity main = openTab(3);
        selectTab(main, 2);
        RecyclerView list = main.findViewById(R.id.rlv_free_paper);
        assertTrue(visibleText(list).contains("英语四级真题"));

        // A guest's collect tap shows the login prompt and sends nothing. Once logged in, the same
        // tap sends the paper's id and its owner's id.
        row(list, 0).findViewById(R.id.iv_collect_status).performClick();
        assertNotNull(dialog(main));
        assertNull(server.last("keyWord/collection"));
        logIn();
        server.put("keyWord/collection", ok("\"\""));
        row(list, 0).findViewById(R.id.iv_collect_status).performClick();
        settle();
        assertEquals("301", server.last("keyWord/collection").params.get("paperID"));
        assertEquals("9", server.last("keyWord/collection").params.get("toUserID"));

        ((Spinner) main.findViewById(R.id.spinner)).setSelection(1);
        settle();
        ((EditText) main.findViewById(R.id.paper_bank_frame).findViewById(R.id.et_search)).setText("听力");
        main.findViewById(R.id.paper_bank_frame).findViewById(R.id.iv_search).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals("听力", search.getStringExtra("text"));
        assertEquals(1, search.getIntExtra("type", 0));

        // The search reply wraps the papers in result beside the matched keywords, and type 1 is
        // sent as content.
        server.put("keyWord/freepaper", ok("{\"keywords\":[\"听力\"],\"result\":" + FREE + "}"));
        FreePaperSearchActivity found = open(FreePaperSearchActivity.class, search);
        assertEquals("content", server.last("keyWord/freepaper").params.get("type"));
        assertEquals("听力", server.last("keyWord/freepaper").params.get("keyword"));
        assertTrue(visibleText(found.findViewById(R.id.rlv_paper_search)).contains("英语四级真题"));
        row(found.findViewById(R.id.rlv_paper_search), 0).findViewById(R.id.iv_collect_status).performClick();
        settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }
}
