package com.example.android_ksbao_stsq.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamApplyActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamApplyManagementActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamCheatSettingsActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamHomepageActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamShareActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamStatisticsActivity;

import org.junit.Test;

/** The pages an exam's own page opens: share, scores, anti-cheat, sign-up and its sign-ups. */
public class ExamManageTest extends Screens {

    /** Opens the exam page as the list does, then the page its menu item opens. */
    private <T extends Activity> T fromExamPage(String item) throws Exception {
        logIn();
        ExamHomepageActivity exam = ExamFolderTest.fromExamList(ExamListTest.EXAM, false);
        click(exam.findViewById(R.id.rlv_exam_menu), item);
        return follow(exam);
    }

    static void press(CompoundButton button) {
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
        settle();
    }

    @Test
    public void shareShowsTheExamNumberAndCopiesIt() throws Exception {
        server.put("exam/sharecode", ok("{\"ID\":3,\"ExamTitle\":\"数学月考\",\"TestNum\":50,\"TotalScore\":100,"
                + "\"ExamTime\":90,\"ShareCode\":\"K7Q2\",\"QRCode\":\"\"}"));
        ExamShareActivity share = fromExamPage("发起考试");
        assertEquals("31", param("exam/sharecode", "examID"));
        assertNotNull(((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_share)).getDrawable()).getBitmap());
        click(share, R.id.btn_copy_code);
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("K7Q2", clip.getPrimaryClip().getItemAt(0).getText().toString());
        server.put("exam/qrcode", ok("{\"qrcode\":\"public/qr/31.png\"}"));
        click(share, R.id.btn_share_min);
        click(dialog(share), "二维码分享");
        assertEquals("31", param("exam/qrcode", "examID"));
    }

    @Test
    public void statisticsListScoresFiltersAndOpensOnesRecords() throws Exception {
        String history = "{\"ID\":901,\"UserID\":77,\"UserName\":\"张三\",\"Score\":90,\"Accuracy\":90.0,\"CurrentTestDo\":45,"
                + "\"TotalNum\":50,\"EndTime\":\"2024-05-02T08:00:00.000Z\"}";
        server.put("exam/examStatisticData", ok("{\"ApplyUserNum\":3,\"DoExamCount\":5,\"PassExamCount\":4,\"AvgAccuracy\":80.5,"
                + "\"PassScore\":60,\"Historys\":[" + history + "]}"));
        server.put("exam/examRecordDetail", ok("[" + history + "]"));
        ExamStatisticsActivity scores = fromExamPage("成绩统计");
        String text = screen(scores);
        assertTrue(text, text.contains("报名人数 3") && text.contains("参考人次 5") && text.contains("1. 张三"));

        click(scores, R.id.common_toolbar_right);
        View filter = dialog(scores);
        ((EditText) filter.findViewById(R.id.et_min_score)).setText("95");
        ((EditText) filter.findViewById(R.id.et_max_score)).setText("60");
        click(filter, "确定");
        assertEquals("60", param("exam/examStatisticData", "minScore"));
        assertEquals("95", param("exam/examStatisticData", "maxScore"));
        click(scores, R.id.rb_mode_all);
        assertEquals("2", param("exam/examStatisticData", "showMode"));

        click(scores.findViewById(R.id.rlv_statistics), "1. 张三");
        assertEquals("901", param("exam/examRecordDetail", "userExamID"));
        assertEquals("77", param("exam/examRecordDetail", "examUserID"));
        assertTrue(visibleText(scores.findViewById(R.id.rlv_detail)).contains("90分"));
        scores.onBackPressed();
        assertTrue(scores.findViewById(R.id.ly_statistics).isShown());
    }

    @Test
    public void antiCheatSettingsLoadAndSave() throws Exception {
        server.put("exam/anticheat/getConfig", ok("{\"DeviceLimit\":\"[2,3]\",\"ForbiddenCopy\":1,\"ForbiddenSwitch\":1,\"SwitchLimit\":3}"));
        server.put("exam/anticheat/updateConfig", ok("{}"));
        ExamCheatSettingsActivity cheat = fromExamPage("防作弊设置");
        CheckBox web = cheat.findViewById(R.id.cb_device_web);
        assertTrue(web.isChecked() && ((CheckBox) cheat.findViewById(R.id.cb_device_app)).isChecked());
        assertEquals("3", ((EditText) cheat.findViewById(R.id.et_switch_limit)).getText().toString());
        web.performClick();
        cheat.findViewById(R.id.cb_device_app).performClick();
        click(cheat, R.id.common_toolbar_right);
        assertEquals("请选择考试设备", toast());
        cheat.findViewById(R.id.cb_device_all).performClick();
        ((EditText) cheat.findViewById(R.id.et_switch_limit)).setText("");
        click(cheat, R.id.common_toolbar_right);
        assertEquals("请输入正确的切屏次数", toast());
        ((EditText) cheat.findViewById(R.id.et_switch_limit)).setText("5");
        click(cheat, R.id.common_toolbar_right);
        assertEquals("1", param("exam/anticheat/updateConfig", "DeviceLimit"));
        assertEquals("5", param("exam/anticheat/updateConfig", "SwitchLimit"));
        assertEquals("31", param("exam/anticheat/updateConfig", "ExamID"));
        assertEquals("保存成功", toast());
        assertTrue(cheat.isFinishing());
    }

    @Test
    public void signUpSwitchesFollowTheServer() throws Exception {
        server.put("exam/examApplyInfo", ok("{\"examID\":31,\"isApply\":0,\"applyType\":0,\"isStopApply\":0}"));
        server.put("exam/updateExamApply", ok("{}"));
        ExamApplyActivity apply = fromExamPage("报名设置");
        CompoundButton only = apply.findViewById(R.id.switch_only_apply);
        assertFalse(only.isChecked());
        press(only);
        assertEquals("31", param("exam/updateExamApply", "examID"));
        assertEquals("设置成功", toast());
        assertTrue(only.isChecked() && apply.findViewById(R.id.ly_apply_settings).isShown());

        server.put("exam/updateExamApply", fail(500, "设置失败"));
        press(only);
        assertEquals("设置失败", toast());
        assertTrue(only.isChecked() && apply.findViewById(R.id.ly_apply_settings).isShown());
    }

    @Test
    public void signUpTimesOpenAndTheSignUpIsShared() throws Exception {
        server.put("exam/examApplyInfo", ok("{\"examID\":31,\"isApply\":1,\"applyType\":0,\"isStopApply\":0}"));
        server.put("exam/updateExamApplyInfo", ok("{}"));
        server.put("exam/getApplyQRCode", ok("{\"qrcode\":\"public/qr/31.png\"}"));
        ExamApplyActivity apply = fromExamPage("报名设置");
        press(apply.findViewById(R.id.switch_apply_time));
        assertEquals("1", param("exam/updateExamApplyInfo", "applyType"));
        String start = param("exam/updateExamApplyInfo", "applyStartTime");
        assertEquals(start, ((android.widget.TextView) apply.findViewById(R.id.tv_start_time)).getText().toString());
        assertTrue(apply.findViewById(R.id.ly_time_settings).isShown());
        assertFalse(apply.findViewById(R.id.switch_stop_apply).isEnabled());

        click(apply, R.id.rl_send_exam);
        click(dialog(apply), "二维码分享");
        assertEquals("31", param("exam/getApplyQRCode", "examID"));
    }

    @Test
    public void signUpsAreListedAndRemoved() throws Exception {
        server.put("exam/examApplyInfo", ok("{\"examID\":31,\"isApply\":1}"));
        server.put("exam/examApplyList", ok("[{\"UserID\":77,\"UserName\":\"张三\",\"UserNumber\":\"13912345678\"}]"));
        server.put("exam/deleteExamApply", ok("{}"));
        ExamApplyActivity apply = fromExamPage("报名设置");
        click(apply, R.id.rl_apply_detail);
        ExamApplyManagementActivity list = follow(apply);
        assertTrue(screen(list).contains("张三"));
        click(list.findViewById(R.id.rlv_apply), "删除");
        click(dialog(list), "确定");
        assertEquals("77", param("exam/deleteExamApply", "applyUserID"));
        assertEquals(2, server.calls().stream().filter(c -> c.path.equals("exam/examApplyList")).count());
    }
}
