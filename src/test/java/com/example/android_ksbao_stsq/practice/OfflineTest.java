/*
 * Exercises the offline-paper screens under Robolectric. Each test logs in, registers server
 * replies with server.put before the action that requests them, then checks toasts, dialogs, sent
 * request parameters, visible text and the GreenDao store. The download tests go from the offline
 * list's toolbar button to the download list and, for papers that need one, through the password
 * dialog. The list test updates, opens, practises and deletes one paper, and checks every bridge
 * call in the bundled web page against the Java bridge class. The last test shows locally stored
 * papers when the list request fails.
 */
package com.example.android_ksbao_stsq.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.EditText;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.db.GreenDaoManager;
import com.example.android_ksbao_stsq.db.bean.PaperDetail;
import com.example.android_ksbao_stsq.mvp.ui.activity.OfflineDownloadActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.OfflinePaperActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.OfflinePaperInfoActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.OfflineWebActivity;
import com.example.android_ksbao_stsq.util.EncryptionAndDeciphering;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Offline papers: download into the database, the list's open/update/delete, and offline practice. */
@Config(qualifiers = "h1600dp")
public class OfflineTest extends PracticeCase {

    /**
     * One offline-list entry for paper 41 with two questions. Its OperateTime is an
     * epoch-millisecond string that the list renders as the download date. The limit test repeats
     * it six times.
     */
    private static final String OLD = "{\"paperID\":41,\"PaperTitle\":\"旧卷\",\"TestNum\":2,\"OperateTime\":\"1699963200000\"}";

    /**
     * Stores a VIP record whose expiry is 86400000 ms (24 hours) past now, so the VIP checks on
     * the offline list pass.
     */
    private static void beVip() {
        MmkvUtil.getInstance().setUserVipStr("{\"isVip\":1,\"expireDate\":" + (System.currentTimeMillis() + 86400000L) + "}");
    }

    /**
     * Opens the download list with a single entry, paper 42. isCheckMine decides the download
     * path: 0 asks for a password first, 1 downloads at once. The reply is registered before the
     * click because the download screen shows the list as soon as follow returns it.
     */
    private OfflineDownloadActivity openDownload(OfflinePaperActivity offline, int isCheckMine) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.put("paper/downloadPaperList", ok("[{\"PaperID\":42,\"PaperTitle\":\"新卷\",\"testNum\":3,\"authorUserName\":\"王老师\","
                + "\"OperateTime\":\"2023-11-14T02:00:00.000Z\",\"isCheckMine\":" + isCheckMine + "}]"));
        offline.findViewById(R.id.common_toolbar_right).performClick();
        return follow(offline);
    }

    @Test
    public void downloadChecksThePasswordAndStoresThePaperOnce() throws Exception {
        logIn();
        beVip();
        server.put("paper/userOfflinePaperList", ok("[" + OLD + "]"));
        OfflinePaperActivity offline = open(OfflinePaperActivity.class);
        // The title, the question count and the date taken from OLD's OperateTime, in the list's
        // layout.
        assertEquals("离线试卷\n旧卷\n共2题\n下载时间：2023.11.14\n", shown(offline));
        OfflineDownloadActivity download = openDownload(offline, 0);
        assertEquals("下载试卷\n新卷\n共3题\n2023.11.14\n", shown(download));

        // Paper 42 has isCheckMine 0, so tapping download opens the password dialog instead of
        // sending a request.
        row(download, R.id.rlv_download, 0).findViewById(R.id.ly_right_download).performClick();
        settle();
        View pwd = dialog(download);
        // An empty password is rejected on the device, with a toast and no sharecode/valid
        // request.
        pwd.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入试卷密码", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("sharecode/valid"));

        // A Fail result keeps the dialog open, and the request carries both the typed code and the
        // paper id.
        server.put("sharecode/valid", ok("{\"result\":\"Fail\"}"));
        ((EditText) pwd.findViewById(R.id.et_content)).setText("abc");
        pwd.findViewById(R.id.btn_next).performClick();
        settle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("abc", server.last("sharecode/valid").params.get("code"));
        assertEquals("42", server.last("sharecode/valid").params.get("paperID"));

        // On Success the app downloads the paper. The refreshed list reply now holds both papers,
        // so the offline screen can show the new one.
        server.put("sharecode/valid", ok("{\"result\":\"Success\"}"));
        server.put("paper/downloadPaper", ok("[{\"TestID\":1,\"Title\":\"一加一\"}]"));
        server.put("paper/userOfflinePaperList", ok("[" + OLD + ",{\"paperID\":42,\"PaperTitle\":\"新卷\",\"TestNum\":3,\"OperateTime\":\"1\"}]"));
        pwd.findViewById(R.id.btn_next).performClick();
        settle();
        // Exactly one download request is made for one successful password check.
        assertEquals(1, count("paper/downloadPaper"));
        assertEquals("42", server.last("paper/downloadPaper").params.get("paperID"));
        // password and loading dialogs are gone, the paper has left the download list
        assertNull(dialog(download));
        assertEquals("下载试卷\n", shown(download));

        // The paper is stored under user 1001, the one logIn signs in, and paper 42. Its info is
        // kept as JSON, and its questions go in an encrypted file that decipherFileTOContent turns
        // back into the server's reply text.
        PaperDetail stored = GreenDaoManager.getInstance().getLocalPaper(1001, 42);
        assertEquals("新卷", new Gson().fromJson(stored.getPaperInfo(), PaperInfoBean.class).getPaperTitle());
        assertEquals("[{\"TestID\":1,\"Title\":\"一加一\"}]", EncryptionAndDeciphering.decipherFileTOContent(new File(stored.getJsonPath())));
        // the offline list shows the stored title, count and download time
        assertTrue(shown(offline).contains("新卷\n共3题\n下载时间："));
    }

    /**
     * With isCheckMine 1 the paper downloads without the password dialog. A 403 failure's msg
     * becomes the toast, the loading dialog closes, and nothing is stored.
     */
    @Test
    public void ownPaperDownloadsWithoutPasswordAndDownloadErrorsShowTheirMessage() throws Exception {
        logIn();
        beVip();
        server.put("paper/userOfflinePaperList", ok("[]"));
        OfflineDownloadActivity download = openDownload(open(OfflinePaperActivity.class), 1);
        server.put("paper/downloadPaper", fail(403, "试卷不可下载"));
        row(download, R.id.rlv_download, 0).findViewById(R.id.ly_right_download).performClick();
        settle();
        assertEquals("42", server.last("paper/downloadPaper").params.get("paperID"));
        assertNull(server.last("sharecode/valid"));
        assertEquals("试卷不可下载", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(download));
        assertNull(GreenDaoManager.getInstance().getLocalPaper(1001, 42));
    }

    /**
     * Without VIP, tapping add shows the members-only dialog and starts nothing. After the test
     * cancels it and becomes VIP, a list of six entries blocks adding with the at-most-six toast.
     */
    @Test
    public void addingPapersIsForVipsAndStopsAtSix() throws Exception {
        logIn();
        // The six entries are the same paper, so the limit counts list entries rather than
        // distinct ids.
        server.put("paper/userOfflinePaperList", ok("[" + OLD + "," + OLD + "," + OLD + "," + OLD + "," + OLD + "," + OLD + "]"));
        OfflinePaperActivity offline = open(OfflinePaperActivity.class);
        offline.findViewById(R.id.common_toolbar_right).performClick();
        settle();
        assertTrue(visibleText(dialog(offline)).contains("仅会员可以使用该功能"));
        assertNull(shadowOf(offline).getNextStartedActivity());

        dialog(offline).findViewById(R.id.btn_cancel).performClick();
        beVip();
        offline.findViewById(R.id.common_toolbar_right).performClick();
        assertEquals("离线试卷最多只能下载6套", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    @Test
    public void listUpdatesOpensAndDeletesAPaperAndPracticeKeepsItsAnswers() throws Exception {
        logIn();
        server.put("paper/userOfflinePaperList", ok("[" + OLD + "]"));
        OfflinePaperActivity offline = open(OfflinePaperActivity.class);
        // The row is tapped first and looked up again after settling, so the button clicks reach
        // the row's current view.
        row(offline, R.id.rlv_offline, 0).findViewById(R.id.ly_item_paper).performClick();
        settle();
        View paper = row(offline, R.id.rlv_offline, 0);
        // Practising a paper that has no local copy is refused with a toast, and no screen starts.
        paper.findViewById(R.id.rb_do_paper).performClick();
        assertEquals("没有本地记录，请先更新试卷", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(offline).getNextStartedActivity());

        paper.findViewById(R.id.rb_update_paper).performClick();
        settle();
        assertEquals("更新试题将会清空该试卷的做题记录\n取消\n更新\n", visibleText(dialog(offline)));
        // testInfo is a JSON string holding the question array. After the update is confirmed, the
        // list shows the new title and the count of 5 from paperInfo.
        server.put("paper/updateDownloadPaper", ok("{\"paperInfo\":{\"PaperID\":41,\"PaperTitle\":\"旧卷二\",\"testNum\":5,\"authorUserName\":\"王老师\"},"
                + "\"testInfo\":\"[{\\\"TestID\\\":1}]\"}"));
        dialog(offline).findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals("41", server.last("paper/updateDownloadPaper").params.get("paperID"));
        assertTrue(shown(offline).startsWith("离线试卷\n旧卷二\n共5题\n"));

        // The update left a local record, so practising now opens the info screen with the updated
        // details.
        row(offline, R.id.rlv_offline, 0).findViewById(R.id.rb_do_paper).performClick();
        OfflinePaperInfoActivity info = follow(offline);
        String shown = shown(info);
        assertTrue(shown, shown.contains("旧卷二\n作者：王老师\n题量：5\n试卷编号：41\n"));
        assertTrue(shown, shown.endsWith("注意：离线试卷与线上试卷不同步\n试卷练习\n顺序练习\n随机练习\n错题\n"));

        // Menu row 1 starts ordered practice. The page URL carries the user id, the paper id and
        // from=orderTest. Rows 2 and 3 below give randomTest and errorTest.
        row(info, R.id.rlv_offline_menu, 1).performClick();
        OfflineWebActivity web = follow(info);
        assertEquals("file:///android_asset/dist/index.html?userId=1001&paperId=41&from=orderTest#/", loadedUrl(web));
        // getPaperJson returns exactly the testInfo text the update stored.
        assertEquals("[{\"TestID\":1}]", bridge(web, "getPaperJson", 1001, 41));
        // the page ships with the app; each bridge call of its script is a method of the bridge with as many arguments
        String page;
        // The asset path is the URL path without its "/android_asset/" prefix, e.g.
        // "/android_asset/dist/index.html" becomes "dist/index.html".
        try (InputStream in = web.getAssets().open(Uri.parse(loadedUrl(web)).getPath().substring("/android_asset/".length()))) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Set<String> called = new TreeSet<>();
        int calls = 0;
        // Matches calls such as tool.name(a,b). The argument text contains no parentheses and is
        // counted by commas: "a,b" gives 2 and "" gives 0. A call with a parenthesis inside its
        // arguments does not match, and the count check after the loop catches it.
        Matcher call = Pattern.compile("tool\\.(\\w+)\\(([^()]*)\\)").matcher(page);
        while (call.find()) {
            int args = call.group(2).isEmpty() ? 0 : call.group(2).split(",").length;
            boolean found = false;
            // Each call found needs a public method on OnAndroidTool with the same name, the same
            // parameter count and @JavascriptInterface. Without that annotation, the page's script
            // could not reach the method.
            for (Method m : OfflineWebActivity.OnAndroidTool.class.getMethods()) {
                found |= m.getName().equals(call.group(1)) && m.getParameterCount() == args && m.isAnnotationPresent(JavascriptInterface.class);
            }
            assertTrue(call.group(), found);
            called.add(call.group(1));
            calls++;
        }
        // Splitting on "tool." yields one more piece than there are occurrences, unless the page
        // ends with "tool.".
        assertEquals(page.split("tool\\.").length - 1, calls); // no call was passed over
        // TreeSet keeps the names sorted, so the expected list is alphabetical.
        assertEquals("[getErrorAnswer, getHistoryAnswer, getPaperJson, onFinishWeb, upErrorAnswer, upHistoryAnswer]", called.toString());
        // The answers are saved per user and paper. A later upHistoryAnswer replaces the earlier
        // one ("C" over "A"), the error answer and user setting are kept separately, and paper 42
        // has no history, which reads as "".
        bridge(web, "upHistoryAnswer", 1001, 41, "{\"1\":\"A\"}");
        bridge(web, "upErrorAnswer", 1001, 41, "{\"1\":\"B\"}");
        bridge(web, "upUserSetting", 1001, "{\"random\":1}");
        settle();
        bridge(web, "upHistoryAnswer", 1001, 41, "{\"1\":\"C\"}");
        settle();
        assertEquals("{\"1\":\"C\"}", bridge(web, "getHistoryAnswer", 1001, 41));
        assertEquals("{\"1\":\"B\"}", bridge(web, "getErrorAnswer", 1001, 41));
        assertEquals("{\"random\":1}", bridge(web, "getUserSetting", 1001));
        assertEquals("", bridge(web, "getHistoryAnswer", 1001, 42));
        bridge(web, "onFinishWeb");
        assertTrue(web.isFinishing());

        row(info, R.id.rlv_offline_menu, 2).performClick();
        assertTrue(loadedUrl(follow(info)).contains("&from=randomTest#/"));
        row(info, R.id.rlv_offline_menu, 3).performClick();
        assertTrue(loadedUrl(follow(info)).contains("&from=errorTest#/"));

        // Deleting asks for confirmation, then sends the paper id. The list empties, and the local
        // paper, history answers and error answers for user 1001 and paper 41 are all removed.
        row(offline, R.id.rlv_offline, 0).findViewById(R.id.rb_del_paper).performClick();
        settle();
        assertEquals("删除试卷将会清空该试卷的所有数据，需要重新下载\n取消\n删除\n", visibleText(dialog(offline)));
        server.put("paper/deleteDownloadPaper", ok("\"\""));
        dialog(offline).findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals("41", server.last("paper/deleteDownloadPaper").params.get("paperID"));
        assertEquals("离线试卷\n", shown(offline));
        assertNull(GreenDaoManager.getInstance().getLocalPaper(1001, 41));
        assertNull(GreenDaoManager.getInstance().getHistoryAnswer(1001, 41));
        assertNull(GreenDaoManager.getInstance().getErrorAnswer(1001, 41));
    }

    @Test
    public void listFailureStillShowsTheStoredPapers() {
        logIn();
        // A paper is written straight into GreenDao. Its testNum of 4 and its updateTime in
        // milliseconds supply the count and the download date shown after the list request fails
        // with status 500 and its msg is toasted.
        PaperDetail detail = new PaperDetail();
        detail.setUserId(1001);
        detail.setPaperId(41);
        detail.setPaperInfo("{\"PaperID\":41,\"PaperTitle\":\"本地卷\",\"testNum\":4}");
        detail.setUpdateTime(1699963200000L);
        GreenDaoManager.getInstance().insertLocalPaper(detail);
        server.put("paper/userOfflinePaperList", fail(500, "服务繁忙"));
        OfflinePaperActivity offline = open(OfflinePaperActivity.class);
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        assertEquals("离线试卷\n本地卷\n共4题\n下载时间：2023.11.14\n", shown(offline));
    }
}
