/*
 * Tests paid papers from the user page: publishing a picked paper, and changing a paid paper's
 * settings. Publishing checks its inputs in order: a paper must be picked, the agreement ticked
 * and the price non-zero. A confirmation dialog then guards tjs/insertpaper. The input fields
 * clamp what is typed. The preview can be at most half the question count, rounded down, and the
 * price at most 100.
 */
package com.example.android_ksbao_stsq.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperPublishActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperPublishListActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.UserActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.WebActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Publishing a paper as paid and editing a paid paper, both reached from the user page. */
public class PublishTest extends PracticeCase {

    /** Taps the save/publish button; ButterKnife's debouncer lets the next tap through after a frame. */
    private static void save(PaperPublishActivity publish) {
        publish.findViewById(R.id.btn_preserve).performClick();
        settle();
    }

    @Test
    public void pickedPaperIsPublishedAsPaid() throws Exception {
        logIn();
        UserActivity user = open(UserActivity.class);
        user.findViewById(R.id.tv_publish).performClick();
        PaperPublishActivity publish = follow(user);
        // With no paper picked, the question total reads "/0".
        assertEquals("发布付费试卷\n点击选择试卷\n/0\n阅读并同意《刷题神器交易服务协议》\n发布\n", shown(publish));
        save(publish);
        assertEquals("请选择试卷", ShadowToast.getTextOfLatestToast());

        TextView agreement = publish.findViewById(R.id.tv_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent terms = shadowOf(publish).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("http://paper.example/html/tjsAgrm.html", terms.getStringExtra("url"));

        server.put("tjs/settinginfo", ok("[{\"PaperID\":42,\"PaperTitle\":\"卷A\",\"TestNum\":9}]"));
        publish.findViewById(R.id.tv_title).performClick();
        // Picking runs the list for a result. The test opens the list with that intent, taps row
        // 0, and hands the list's result back through receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        PaperPublishListActivity list = open(PaperPublishListActivity.class, pick.intent);
        assertEquals("选择试卷\n卷A\n共9题\n", shown(list));
        row(list, R.id.rlv_paper, 0).performClick();
        assertTrue(list.isFinishing());
        shadowOf(publish).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // With 9 questions, the preview limit is 9 / 2 = 4, which also appears as the default, and
        // the price starts at 1.
        assertEquals("发布付费试卷\n卷A\n4\n/9\n1\n阅读并同意《刷题神器交易服务协议》\n发布\n", shown(publish));

        // at most half the questions as preview, at most 100 as price
        EditText preview = publish.findViewById(R.id.et_preview);
        EditText price = publish.findViewById(R.id.et_price);
        preview.setText("7");
        // Typing 7 with a limit of 4 leaves 4, and typing 300 leaves 100.
        price.setText("300");
        assertEquals("4", preview.getText().toString());
        assertEquals("100", price.getText().toString());

        // The agreement is checked before the price. A price of 0 is refused without opening the
        // dialog.
        save(publish);
        assertEquals("请先阅读并勾选同意刷题神器交易服务协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) publish.findViewById(R.id.ck_btn)).setChecked(true);
        price.setText("0");
        save(publish);
        assertEquals("请设置价格", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(publish));

        // A valid save opens the irreversible-conversion warning and sends nothing until it is
        // confirmed.
        price.setText("12");
        save(publish);
        assertTrue(visibleText(dialog(publish)).startsWith("注意\n普通试卷转为付费卷后，不能逆转为普通卷"));
        assertNull(server.last("tjs/insertpaper"));
        server.put("tjs/insertpaper", ok("\"\""));
        dialog(publish).findViewById(R.id.btn_confirm).performClick();
        settle();
        // The price is sent as a float string ("12.0"), and a new publish sends isLock 0.
        Map<String, String> sent = server.last("tjs/insertpaper").params;
        assertEquals("42", sent.get("paperID"));
        assertEquals("4", sent.get("overview"));
        assertEquals("12.0", sent.get("pr"));
        assertEquals("0", sent.get("isLock"));
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
    }

    @Test
    public void paidPaperSettingsAreSaved() throws Exception {
        logIn();
        UserActivity user = open(UserActivity.class);
        // The list shows MaxTestNum (20), not TestNum (0), and is requested for user 1001.
        server.put("tjs/paypaperlist", ok("[{\"PaperID\":42,\"PaperTitle\":\"卷A\",\"TestNum\":0,\"MaxTestNum\":20,\"OverView\":4,\"isLock\":0,\"Price\":5}]"));
        user.findViewById(R.id.tv_admin_paper).performClick();
        PaperPublishListActivity list = follow(user);
        assertEquals("付费试卷管理\n卷A\n共20题\n", shown(list));
        assertEquals("1001", server.last("tjs/paypaperlist").params.get("userID"));

        row(list, R.id.rlv_paper, 0).performClick();
        PaperPublishActivity edit = follow(list);
        assertEquals("付费试卷设置\n卷A\n4\n/20\n5\n在售\n停售\n保存\n", shown(edit));
        // Tapping stop sets isLock to 1. With 20 questions the preview limit is 10, so 15 becomes
        // 10. Saving an existing paid paper sends at once without a dialog.
        edit.findViewById(R.id.btn_stop).performClick();
        EditText preview = edit.findViewById(R.id.et_preview);
        preview.setText("15");
        assertEquals("10", preview.getText().toString());

        server.put("tjs/insertpaper", ok("\"\""));
        save(edit);
        Map<String, String> sent = server.last("tjs/insertpaper").params;
        assertEquals("42", sent.get("paperID"));
        assertEquals("10", sent.get("overview"));
        assertEquals("5.0", sent.get("pr"));
        assertEquals("1", sent.get("isLock"));
        assertEquals("已保存！", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }
}
