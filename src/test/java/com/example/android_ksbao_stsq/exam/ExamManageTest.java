/*
 * Tests the pages reached from an exam's own menu: sharing its code and QR image, score statistics
 * with their filter, anti-cheat settings, sign-up settings and the list of sign-ups. fromExamPage
 * logs in, opens exam 31's page the way the list does and follows the chosen menu item, so each
 * request checked here carries exam id 31. Replies are set before the page opens because each page
 * loads its data on start.
 */
package com.example.android_ksbao_stsq.exam;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The pages an exam's own page opens: share, scores, anti-cheat, sign-up and its sign-ups. */
public class ExamManageTest extends Screens {

    /** Opens the exam page as the list does, then the page its menu item opens. */
    private <T extends Activity> T fromExamPage(String item) throws Exception {
        logIn();
        ExamHomepageActivity exam = ExamFolderTest.fromExamList(ExamListTest.EXAM, false);
        click(exam, R.id.rlv_exam_menu, item);
        return follow(exam);
    }

    @Test
    public void shareShowsTheExamNumberAndCopiesIt() throws Exception {
        reply("exam/sharecode", "{'ID':3,'ExamTitle':'数学月考','TotalScore':100,'ShareCode':'K7Q2','QRCode':''}");
        // The qrcode reply is ready from the start but that call is only checked after the QR
        // share option is chosen.
        reply("exam/qrcode", "{'qrcode':'public/qr/31.png'}");
        ExamShareActivity share = fromExamPage("发起考试");
        sent("exam/sharecode", "examID", 31);
        // The share image must hold a bitmap right after opening, even though the share code reply
        // has an empty QRCode.
        assertNotNull(((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_share)).getDrawable()).getBitmap());
        click(share, R.id.btn_copy_code);
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied clip is the bare share code.
        assertEquals("K7Q2", clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(share, R.id.btn_share_min);
        click(dialog(share), "二维码分享");
        sent("exam/qrcode", "examID", 31);
    }

    @Test
    public void statisticsListScoresFiltersAndOpensOnesRecords() throws Exception {
        String history = "{'ID':901,'UserID':77,'UserName':'张三','Score':90,'EndTime':'2024-05-02T08:00:00.000Z'}";
        reply("exam/examStatisticData", "{'ApplyUserNum':3,'DoExamCount':5,'PassScore':60,'isCustomInfo':1,'InfoList':[{'InfoID':4,"
                + "'InfoName':'班级','ValType':'Choose','SelectedItem':[{'ItemID':2,'ItemValue':'一班'}]}],'Historys':[" + history + "]}");
        reply("exam/examRecordDetail", "[" + history + "]");
        ExamStatisticsActivity scores = fromExamPage("成绩统计");
        String text = screen(scores);
        // The rank prefix is part of the row text, so the row click below matches on it.
        assertTrue(text, text.contains("报名人数 3") && text.contains("参考人次 5") && text.contains("1. 张三"));

        click(scores, R.id.common_toolbar_right);
        View filter = dialog(scores);
        type(filter, R.id.et_min_score, "95");
        // The minimum is typed as 95 and the maximum as 60; the request below carries 60 and 95,
        // so a reversed range is swapped rather than refused.
        type(filter, R.id.et_max_score, "60");
        press(find(filter, "班级"));
        ((Spinner) filter.findViewById(R.id.spinner)).setSelection(1);
        // The chosen class value is sent as JSON in ciconf under infoID 4.
        click(filter, "确定");
        String info = param("exam/examStatisticData", "ciconf");
        assertTrue(info, info.contains("\"infoID\":4") && info.contains("一班"));
        sent("exam/examStatisticData", "minScore", 60);
        sent("exam/examStatisticData", "maxScore", 95);
        click(scores, R.id.rb_mode_all);
        // The all-attempts mode is sent as showMode 2.
        sent("exam/examStatisticData", "showMode", 2);

        click(scores, R.id.rlv_statistics, "1. 张三");
        // A row opens that attempt's detail, sending both the record id 901 and the user id 77.
        sent("exam/examRecordDetail", "userExamID", 901);
        sent("exam/examRecordDetail", "examUserID", 77);
        assertTrue(visibleText(scores.findViewById(R.id.rlv_detail)).contains("90分"));
        scores.onBackPressed();
        // Back from the detail returns to the statistics layout instead of closing the page.
        assertTrue(scores.findViewById(R.id.ly_statistics).isShown());
    }

    @Test
    public void openFilterIsShownAgainAfterTheScreenTurns() throws Exception {
        reply("exam/examStatisticData", "{'ApplyUserNum':3,'Historys':[]}");
        ExamStatisticsActivity scores = fromExamPage("成绩统计");
        // A second instance is built from the first one's intent and fully set up, so recreate can
        // be driven through its controller.
        ActivityController<ExamStatisticsActivity> screen = Robolectric.buildActivity(ExamStatisticsActivity.class, scores.getIntent()).setup();
        settle();
        click(screen.get(), R.id.common_toolbar_right);
        // The filter opened before recreate must be open again on the new instance.
        screen.recreate();
        settle();
        assertNotNull(find(dialog(screen.get()), "确定"));
    }

    @Test
    public void antiCheatSettingsLoadAndSave() throws Exception {
        // DeviceLimit arrives as a JSON array string; 2 and 3 check the web and app boxes.
        reply("exam/anticheat/getConfig", "{'DeviceLimit':'[2,3]','ForbiddenCopy':1,'ForbiddenSwitch':1,'SwitchLimit':3}");
        reply("exam/anticheat/updateConfig", "{}");
        ExamCheatSettingsActivity cheat = fromExamPage("防作弊设置");
        assertTrue(checked(cheat, R.id.cb_device_web) && checked(cheat, R.id.cb_device_app));
        assertEquals("3", text(cheat, R.id.et_switch_limit));
        click(cheat, R.id.cb_device_web);
        // Unchecking both device boxes leaves no device chosen, which blocks saving with a toast.
        click(cheat, R.id.cb_device_app);
        click(cheat, R.id.common_toolbar_right);
        assertEquals("请选择考试设备", toast());
        click(cheat, R.id.cb_device_all);
        // An empty switch limit is refused the same way before anything is sent.
        type(cheat, R.id.et_switch_limit, "");
        click(cheat, R.id.common_toolbar_right);
        assertEquals("请输入正确的切屏次数", toast());
        type(cheat, R.id.et_switch_limit, "5");
        click(cheat, R.id.common_toolbar_right);
        // Choosing the all-devices box sends DeviceLimit 1 instead of a list.
        sent("exam/anticheat/updateConfig", "DeviceLimit", 1);
        sent("exam/anticheat/updateConfig", "SwitchLimit", 5);
        sent("exam/anticheat/updateConfig", "ExamID", 31);
        assertEquals("保存成功", toast());
        assertTrue(cheat.isFinishing());
    }

    @Test
    public void signUpSwitchesFollowTheServer() throws Exception {
        reply("exam/examApplyInfo", "{'examID':31,'isApply':0}");
        reply("exam/updateExamApply", "{}");
        ExamApplyActivity apply = fromExamPage("报名设置");
        assertFalse(checked(apply, R.id.switch_only_apply));
        // Flipping the switch sends the update at once, with no separate save.
        press(apply.findViewById(R.id.switch_only_apply));
        sent("exam/updateExamApply", "examID", 31);
        assertEquals("设置成功", toast());
        assertTrue(checked(apply, R.id.switch_only_apply) && apply.findViewById(R.id.ly_apply_settings).isShown());

        // A 500 on the second toggle shows the server's message and leaves the switch and the
        // settings area as they were, still on.
        fail("exam/updateExamApply", 500, "设置失败");
        press(apply.findViewById(R.id.switch_only_apply));
        assertEquals("设置失败", toast());
        assertTrue(checked(apply, R.id.switch_only_apply) && apply.findViewById(R.id.ly_apply_settings).isShown());
    }

    @Test
    public void signUpTimesOpenAndTheSignUpIsShared() throws Exception {
        reply("exam/examApplyInfo", "{'examID':31,'isApply':1}");
        reply("exam/updateExamApplyInfo", "{}");
        reply("exam/getApplyQRCode", "{'qrcode':'public/qr/31.png'}");
        ExamApplyActivity apply = fromExamPage("报名设置");
        press(apply.findViewById(R.id.switch_apply_time));
        // Turning on the time window sends applyType 1 and a start time, which the page then shows
        // unchanged.
        sent("exam/updateExamApplyInfo", "applyType", 1);
        assertEquals(param("exam/updateExamApplyInfo", "applyStartTime"), text(apply, R.id.tv_start_time));
        assertTrue(apply.findViewById(R.id.ly_time_settings).isShown());
        // While the time window is on, the stop switch is disabled.
        assertFalse(apply.findViewById(R.id.switch_stop_apply).isEnabled());

        click(apply, R.id.rl_send_exam);
        click(dialog(apply), "二维码分享");
        sent("exam/getApplyQRCode", "examID", 31);
    }

    @Test
    public void signUpsAreListedAndRemoved() throws Exception {
        reply("exam/examApplyInfo", "{'examID':31,'isApply':1}");
        reply("exam/examApplyList", "[{'UserID':77,'UserName':'张三','UserNumber':'13912345678'}]");
        reply("exam/deleteExamApply", "{}");
        ExamApplyActivity apply = fromExamPage("报名设置");
        click(apply, R.id.rl_apply_detail);
        ExamApplyManagementActivity list = follow(apply);
        assertTrue(screen(list).contains("张三"));
        click(list, R.id.rlv_apply, "删除");
        click(dialog(list), "确定");
        sent("exam/deleteExamApply", "applyUserID", 77);
        // Two list loads: one when the list opens and one after the removal.
        assertEquals(2, count("exam/examApplyList"));
    }
}
