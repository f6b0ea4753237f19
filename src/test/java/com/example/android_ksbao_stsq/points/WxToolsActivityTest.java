/*
 * Tests the share-path tool, opened fresh and logged in before each test. pickFirst taps one of
 * the four tool rows, picks the first entry in the list dialog it opens, and asks for the path.
 * The tests check each path format built from the picked id and the user id 1001, the tip text,
 * copying and clearing, a failed paper share, an empty list, and the banner's guide page.
 */
package com.example.android_ksbao_stsq.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.WebActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.WxToolsActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The share-path tool: pick a paper, exam or application (or the home page) and copy its path. */
public class WxToolsActivityTest extends PointsCase {

    private WxToolsActivity activity;
    private View root;

    @Before
    public void openTool() {
        logIn();
        activity = open(WxToolsActivity.class);
        root = activity.getWindow().getDecorView();
    }

    private String path() {
        return ((TextView) activity.findViewById(R.id.tv_path)).getText().toString();
    }

    private String tip() {
        return ((TextView) activity.findViewById(R.id.tv_path_tip)).getText().toString();
    }

    /** Taps a tool row and picks the first entry of the list it brings up. */
    private void pickFirst(int tool) {
        // Tool rows: 0 paper, 1 exam, 2 application, 3 home page. Only rows 0 to 2 open a picker.
        row(activity, R.id.rlv_tools, tool).performClick();
        settle();
        // The picker is a plain Dialog and not a dialog fragment, so it is found through
        // ShadowDialog instead of lastDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        row(dialog.getWindow().getDecorView(), R.id.rlv_dialog, 0).performClick();
        click(dialog.getWindow().getDecorView(), R.id.btn_get_path);
    }

    @Test
    public void buildsAPaperPathAfterSharingThePaperAndCopiesIt() {
        server.put("paper/paperList/condition", "{\"status\":200,\"data\":[{\"PaperID\":12,\"PaperTitle\":\"高数\"}]}");
        // A paper path is shown only after this share call succeeds.
        server.put("paper/sharepaper", "{\"status\":200,\"data\":\"\"}");
        pickFirst(0);
        assertEquals("g-1001", server.last("paper/paperList/condition").params.get("guid"));
        Map<String, String> share = server.last("paper/sharepaper").params;
        assertEquals("12", share.get("paperID"));
        assertEquals("1001", share.get("userID"));
        // The share call sends paperID and userID but no guid, unlike the list request.
        assertFalse(share.containsKey("guid"));
        // Built from the picked PaperID 12 and the user id 1001, with from=1.
        assertEquals("pages/share/share?paperID=12&shareUserID=1001&from=1", path());
        assertEquals("“高数”试卷链接已生成！", tip());

        click(root, R.id.btn_copy_path);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(path(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Clearing empties the path, so the next copy has nothing to copy and only shows the
        // toast.
        click(root, R.id.iv_del);
        assertEquals("", path());
        click(root, R.id.btn_copy_path);
        assertEquals("请先选择链接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedPaperShareShowsNoPath() {
        server.put("paper/paperList/condition", "{\"status\":200,\"data\":[{\"PaperID\":12,\"PaperTitle\":\"高数\"}]}");
        // A failing share shows a toast and no path, even though a paper was picked.
        server.put("paper/sharepaper", "{\"status\":500,\"msg\":\"x\"}");
        pickFirst(0);
        assertTrue(ShadowToast.showedToast("生成失败，再试一次"));
        assertEquals("", path());
    }

    @Test
    public void examApplicationAndHomePagePaths() {
        server.put("exam/examList/available", "{\"status\":200,\"data\":[{\"ID\":5,\"ExamTitle\":\"期末考\"}]}");
        pickFirst(1);
        assertEquals("pages/ShareExamVC/shareexamvc?examID=5&shareUserID=1001&from=1", path());
        assertEquals("“期末考”考试链接已生成！", tip());

        server.put("exam/examListApply", "{\"status\":200,\"data\":[{\"ID\":6,\"ExamTitle\":\"报名考\"}]}");
        pickFirst(2);
        assertEquals("pages/ShareExamApplyVC/shareexamapplyvipcompany?examID=6&shareUserID=1001&from=1", path());

        // The home-page row needs no picker, so its path is set at once, without settle.
        row(activity, R.id.rlv_tools, 3).performClick();
        assertEquals("pages/authorIndex/authorIndex?from=1&shareUserID=1001", path());
        assertEquals("个人主页链接已生成！", tip());
    }

    @Test
    public void emptyListSaysThereIsNothingToPick() {
        server.put("exam/examListApply", "{\"status\":200,\"data\":[]}");
        row(activity, R.id.rlv_tools, 2).performClick();
        settle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // With an empty list the dialog shows only its title, the empty message and a close
        // button, and hides the get-path button.
        assertEquals("请选择报名\n您暂无可选择的报名\n关闭\n", visibleText(dialog));
        assertTrue(dialog.findViewById(R.id.btn_get_path).getVisibility() != View.VISIBLE);
    }

    @Test
    public void bannerOpensTheGuide() {
        click(root, R.id.iv_banner);
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), guide.getComponent().getClassName());
        // The banner opens WebActivity, with the guide page passed in the "url" extra.
        assertEquals("https://api.example/guide/miniprogramShareLink/index.html", guide.getStringExtra("url"));
    }
}
