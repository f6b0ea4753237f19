package com.example.android_ksbao_stsq.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamEnterActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamEnterDetailsActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamWebActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.LoginActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperWebActivity;

import org.junit.Test;

/** Joining an exam by its number, the joined exam's page and its answer page. */
public class ExamJoinTest extends Screens {

    static String history(String deviceLimit, int maxLimit, String records) {
        return ok("{\"ExamInfo\":{\"ID\":55,\"ExamTitle\":\"英语测验\",\"Enable\":1,\"isStop\":0,\"DeviceLimit\":\"" + deviceLimit
                + "\",\"TotalScore\":100,\"PassScore\":60,\"ExamTime\":30,\"MaxLimit\":" + maxLimit + ",\"TestNum\":20},"
                + "\"ExamHistory\":[" + records + "]}");
    }

    static final String RECORD = "{\"ID\":700,\"IsFinish\":1,\"Score\":88,\"TotalScore\":100,\"DoTestNum\":20,"
            + "\"TotalTestNum\":20,\"Accuracy\":88.0,\"StartTime\":\"2024-05-02T08:00:00.000Z\"}";

    @Test
    public void joinsAnExamByItsNumber() {
        logIn();
        ExamEnterActivity enter = open(ExamEnterActivity.class);
        TextView tip = enter.findViewById(R.id.tv_tip);
        click(enter, R.id.btn_enter);
        assertEquals("请输入考试编号", tip.getText().toString());
        assertTrue(tip.isShown());

        ((EditText) enter.findViewById(R.id.et_exam_number)).setText("K7Q2");
        server.put("exam/getExamInfoByShareCode", fail(400, "考试不存在"));
        click(enter, R.id.btn_enter);
        assertEquals("K7Q2", param("exam/getExamInfoByShareCode", "sharecode"));
        assertEquals("考试不存在", tip.getText().toString());
        server.put("exam/getExamInfoByShareCode", ok("{}"));
        click(enter, R.id.btn_enter);
        assertEquals("未识别到考试，请重新输入!", tip.getText().toString());

        server.put("exam/getExamInfoByShareCode", ok("{\"ExamID\":55,\"ExamTitle\":\"英语测验\"}"));
        click(enter, R.id.btn_enter);
        Intent details = started(enter);
        assertEquals(ExamEnterDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(55, details.getIntExtra("examId", 0));
    }

    @Test
    public void joinedExamShowsMyRecordsAndStartsTheAnswerPage() throws Exception {
        logIn();
        server.put("exam/doExamHistory", history("1", 3, RECORD));
        ExamEnterDetailsActivity details = open(ExamEnterDetailsActivity.class, new Intent().putExtra("examId", 55));
        assertEquals("55", param("exam/doExamHistory", "examID"));
        String text = screen(details);
        assertTrue(text, text.contains("英语测验") && text.contains("1/3") && text.contains("成绩 88"));

        click(details.findViewById(R.id.rlv_exam_detail), "成绩 88");
        Intent record = started(details);
        assertEquals(PaperWebActivity.class.getName(), record.getComponent().getClassName());
        assertTrue(record.getStringExtra("url").endsWith("recordID=700"));

        click(details, R.id.btn_start_test);
        Intent answer = started(details);
        assertEquals(ExamWebActivity.class.getName(), answer.getComponent().getClassName());
        ExamWebActivity web = open(ExamWebActivity.class, answer);
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("userID=1001&guid=g-1001") && url.endsWith("examID=55"));
    }

    @Test
    public void closedAppEntryAndUsedUpAttemptsStopTheExam() {
        logIn();
        server.put("exam/doExamHistory", history("2,3", 1, ""));
        ExamEnterDetailsActivity details = open(ExamEnterDetailsActivity.class, new Intent().putExtra("examId", 55));
        click(details, R.id.btn_enter);
        assertTrue(visibleText(dialog(details)).contains("此考试已关闭App考试入口，请联系发起者"));

        server.put("exam/doExamHistory", history("1", 1, RECORD));
        details = open(ExamEnterDetailsActivity.class, new Intent().putExtra("examId", 55));
        Button start = details.findViewById(R.id.btn_start_test);
        assertFalse(start.isEnabled());
        assertEquals("考试次数已用完", start.getText().toString());
    }

    @Test
    public void answerPageAsksForALoginOrCloses() throws Exception {
        ExamWebActivity web = open(ExamWebActivity.class, new Intent().putExtra("url", "https://api.example/x?userID={userID}"));
        Object tool = shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("onAndroidTool");
        tool.getClass().getMethod("onBackRefresh", int.class).invoke(tool, 1);
        assertEquals(LoginActivity.class.getName(), started(web).getComponent().getClassName());
        tool.getClass().getMethod("onBackRefresh", int.class).invoke(tool, 0);
        assertTrue(web.isFinishing());
    }
}
