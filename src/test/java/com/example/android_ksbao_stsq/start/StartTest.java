/*
 * Launches SplashActivity with a launcher intent and follows it through the agreement dialog to
 * MainActivity. It checks what the agreement stores in MmkvUtil and where its links and buttons
 * lead. Agreeing is saved, so a second launch in the same test creates no new dialog and goes on
 * to the main screen.
 */
package com.example.android_ksbao_stsq.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.MainActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.SplashActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.WebActivity;
import com.example.android_ksbao_stsq.mvp.ui.view.AgreementDialog;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The launcher start: splash → agreement on first run → (no) splash ad → main screen. */
public class StartTest extends AppTestCase {

    private static SplashActivity launch() {
        // A MAIN/LAUNCHER intent, as a launcher start sends; setup() takes the splash through
        // create, start and resume.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void firstStartAgreesAndShowsTheDiscoverTabThenASecondStartSkipsTheAgreement() throws Exception {
        // Hot-rank and column replies are queued so the discover tab has content to show.
        server.put("index/rank/hot", "{\"status\":200,\"msg\":\"ok\",\"data\":[{\"TypeID\":1,\"RankName\":\"热门榜\","
                + "\"Paper\":[{\"PaperID\":101,\"PaperTitle\":\"高等数学期末卷\",\"Sort\":1}]}]}");
        server.put("index/ma/list", "{\"status\":200,\"msg\":\"ok\",\"data\":[{\"ColumnID\":21,\"ColumnName\":\"知识竞赛\","
                + "\"ColumnSName\":\"本周开赛\",\"ImgUrl\":\"\",\"JumpUrl\":\"\",\"JumpType\":\"0\"}]}");
        SplashActivity splash = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof AgreementDialog && agreement.isShowing());
        // Agreeing dismisses the dialog and saves the agreed flag before the splash moves on.
        agreement.findViewById(R.id.tv_agree).performClick();
        assertFalse(agreement.isShowing());
        assertTrue(MmkvUtil.getInstance().getAgree());
        settle();
        assertTrue(splash.isFinishing());
        MainActivity main = follow(splash);

        String shown = visibleText(main.findViewById(R.id.main_frame));
        // The first rank entry is numbered 1. before its title. Opening the discover tab reports
        // funcName 发现 to system/action.
        assertTrue(shown, shown.contains("1.高等数学期末卷") && shown.contains("知识竞赛"));
        assertEquals("发现", server.last("system/action").params.get("funcName"));

        SplashActivity again = launch();
        // The earlier dialog is still the latest, so the second launch created no agreement
        // dialog.
        assertSame(agreement, ShadowDialog.getLatestDialog());
        settle();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementLinksOpenTheWebPagesAndRefusingClosesTheApp() {
        SplashActivity splash = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        TextView content = agreement.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The content has exactly two clickable spans, the service agreement and then the privacy
        // policy, each spanning its title inside 《》.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] titles = {"刷题神器服务协议", "刷题神器隐私政策"};
        for (int i = 0; i < 2; i++) {
            assertEquals("《" + titles[i] + "》", text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // Clicking a span starts WebActivity with a title extra equal to the link text without
            // the brackets.
            links[i].onClick(content);
            Intent web = shadowOf(splash).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("title"));
        }

        // Refusing finishes the splash, leaves the agreed flag false and starts no other activity.
        agreement.findViewById(R.id.tv_disagree).performClick();
        settle();
        assertTrue(splash.isFinishing());
        assertFalse(MmkvUtil.getInstance().getAgree());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
