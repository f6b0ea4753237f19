/*
 * Covers joining an exam by its share code, the joined exam's details page and the web page where
 * it is answered. joined opens the details page over a stubbed history, so each test chooses the
 * device limit, the attempt limit and the past records that decide whether starting is allowed.
 */
package com.example.android_ksbao_stsq.exam;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.*;

import org.junit.Test;

/** Joining an exam by its number, the joined exam's page and its answer page. */
public class ExamJoinTest extends Screens {

    /**
     * One finished attempt scoring 88; its ID 700 is what the record link carries.
     */
    static final String RECORD = "{'ID':700,'IsFinish':1,'Score':88,'DoTestNum':20,'TotalTestNum':20,'StartTime':'2024-05-02T08:00:00.000Z'}";

    /**
     * deviceLimit goes into the JSON as a string and maxLimit as a number; records is the inner
     * text of the history array, empty for no attempts.
     */
    private ExamEnterDetailsActivity joined(String deviceLimit, int maxLimit, String records) {
        reply("exam/doExamHistory", "{'ExamInfo':{'ID':55,'ExamTitle':'英语测验','Enable':1,'isStop':0,'DeviceLimit':'" + deviceLimit
                + "','TotalScore':100,'PassScore':60,'MaxLimit':" + maxLimit + "},'ExamHistory':[" + records + "]}");
        return open(ExamEnterDetailsActivity.class, new Intent().putExtra("examId", 55));
    }

    @Test
    public void joinsAnExamByItsNumber() {
        logIn();
        ExamEnterActivity enter = open(ExamEnterActivity.class);
        click(enter, R.id.btn_enter);
        // Pressing enter with no code shows the tip without sending a request.
        assertEquals("请输入考试编号", text(enter, R.id.tv_tip));

        type(enter, R.id.et_exam_number, "K7Q2");
        fail("exam/getExamInfoByShareCode", 400, "考试不存在");
        click(enter, R.id.btn_enter);
        sent("exam/getExamInfoByShareCode", "sharecode", "K7Q2");
        assertEquals("考试不存在", text(enter, R.id.tv_tip));
        reply("exam/getExamInfoByShareCode", "{}");
        click(enter, R.id.btn_enter);
        // A successful reply with no ExamID is treated as no exam found.
        assertEquals("未识别到考试，请重新输入!", text(enter, R.id.tv_tip));

        reply("exam/getExamInfoByShareCode", "{'ExamID':55}");
        click(enter, R.id.btn_enter);
        Intent details = started(enter);
        assertEquals(ExamEnterDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(55, details.getIntExtra("examId", 0));
    }

    @Test
    public void joinedExamShowsMyRecordsAndStartsTheAnswerPage() throws Exception {
        logIn();
        ExamEnterDetailsActivity details = joined("1", 3, RECORD);
        sent("exam/doExamHistory", "examID", 55);
        String text = screen(details);
        // 1/3 is one used attempt out of MaxLimit 3.
        assertTrue(text, text.contains("英语测验") && text.contains("1/3") && text.contains("成绩 88"));

        click(details, R.id.rlv_exam_detail, "成绩 88");
        Intent record = started(details);
        assertEquals(PaperWebActivity.class.getName(), record.getComponent().getClassName());
        assertTrue(record.getStringExtra("url").endsWith("recordID=700"));

        click(details, R.id.btn_start_test);
        ExamWebActivity web = follow(details);
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The url carries the user ids set up by logIn and ends with the exam's id 55.
        assertTrue(url, url.contains("userID=1001&guid=g-1001") && url.endsWith("examID=55"));
    }

    @Test
    public void closedAppEntryAndUsedUpAttemptsStopTheExam() {
        logIn();
        // With DeviceLimit "2,3" the app entry is off, so entering shows the closed-entry dialog.
        ExamEnterDetailsActivity details = joined("2,3", 1, "");
        click(details, R.id.btn_enter);
        assertTrue(visibleText(dialog(details)).contains("此考试已关闭App考试入口，请联系发起者"));

        // MaxLimit 1 with one record means the only attempt is used, so the start button is
        // disabled and relabelled.
        details = joined("1", 1, RECORD);
        assertFalse(details.findViewById(R.id.btn_start_test).isEnabled());
        assertEquals("考试次数已用完", text(details, R.id.btn_start_test));
    }

    @Test
    public void answerPageAsksForALoginOrCloses() throws Exception {
        ExamWebActivity web = open(ExamWebActivity.class, new Intent().putExtra("url", "https://api.example/x?userID={userID}"));
        Object tool = shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("onAndroidTool");
        // The interface object is only held as Object here, so onBackRefresh is called by
        // reflection; 1 opens the login screen and 0 closes the page.
        tool.getClass().getMethod("onBackRefresh", int.class).invoke(tool, 1);
        assertEquals(LoginActivity.class.getName(), startedClass(web));
        tool.getClass().getMethod("onBackRefresh", int.class).invoke(tool, 0);
        assertTrue(web.isFinishing());
    }
}
