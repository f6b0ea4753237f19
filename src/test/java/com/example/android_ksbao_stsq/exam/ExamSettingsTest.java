/*
 * Tests the exam settings page reached from an exam's page: drawing questions from papers, results
 * and comment bands, pausing the exam, renaming it, ordering question types and the sign-in fields
 * asked before an exam. settings logs in, opens the exam page from the list, opens its settings
 * and clicks one item, keeping the exam page in the field exam so a rename can be checked there.
 * Each test stubs the replies before that path, since each item loads on open. The tests pair
 * Source 2 with the several-paper set-up calls and Source 1 with the single-paper ones.
 */
package com.example.android_ksbao_stsq.exam;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.UserVipBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.*;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The exam settings page: the papers drawn, results and comments, state, name, type order, sign-in fields. */
public class ExamSettingsTest extends Screens {

    /**
     * Opening of one question-type entry; callers append the count and closing brace, e.g. TYPE +
     * "30}" is 30 single-choice questions.
     */
    static final String TYPE = "{'StyleID':1,'StyleName':'ATEST','StyleCName':'单选题','TestNum':";
    /**
     * Set by settings so a test can read the exam page after changing its settings.
     */
    private ExamHomepageActivity exam;

    /** Opens the settings from the exam page, then the settings item {@code item}. */
    private ExamSettingsHomeActivity settings(String examJson, String item) throws Exception {
        logIn();
        exam = ExamFolderTest.fromExamList(examJson, false);
        click(exam, R.id.rlv_exam_menu, "考试设置");
        ExamSettingsHomeActivity settings = follow(exam);
        click(settings, R.id.rlv_exam_menu, item);
        return settings;
    }

    @Test
    public void setsUpAnExamOverPapersAndSavesIt() throws Exception {
        // One paper of 40 questions, 30 single and 10 multiple choice; MaxLimit 2 is expected back
        // unchanged in the save.
        reply("exam/examPaperInfoNew", "{'MaxLimit':2,'examTime':60,'ConfigType':1,'PaperItems':[{'PaperID':5,"
                + "'PaperTitle':'高数题库','PaperTestNum':40,'Config':[" + TYPE + "30}," + TYPE.replace("单选", "多选") + "10}]}]}");
        reply("exam/insertExamConfigNew", "{}");
        ExamSettingsHomeActivity settings = settings(ExamListTest.EXAM, "配置考试");
        sent("exam/examPaperInfoNew", "examID", 31);
        assertEquals("高数题库", text(settings, R.id.tv_paper_title));
        assertEquals("设定题数（40/40）", text(settings, R.id.tv_all_test_num));

        field(settings, R.id.rlv_set_num, 1, R.id.et_end_num).setText("20");
        field(settings, R.id.rlv_set_score, 1, R.id.et_num).setText("2");
        // The count falls from 40 to 30, so the edited row held 30 questions; 20 of them at 2
        // points plus the other 10 at 1 point gives the total 50.
        assertEquals("设定题数（30/40）", text(settings, R.id.tv_all_test_num));
        assertEquals("设定单题分数（总分：50）", text(settings, R.id.tv_all_test_score));
        press(settings.findViewById(R.id.switch_pass_score));
        // Turning the pass score switch fills in 30, three fifths of the new total 50.
        assertEquals("30", text(settings, R.id.et_pass_score));

        type(settings, R.id.et_exam_time, "");
        click(settings, R.id.btn_save);
        // An empty time is refused with the allowed range of 1 to 999 minutes, and nothing is
        // sent.
        assertEquals("考试时间范围：1~999分钟", toast());
        type(settings, R.id.et_exam_time, "45");
        click(settings, R.id.btn_save);
        sent("exam/insertExamConfigNew", "paperID", 5);
        sent("exam/insertExamConfigNew", "examTime", 45);
        sent("exam/insertExamConfigNew", "maxLimit", 2);
        sent("exam/insertExamConfigNew", "passScore", 30);
        String drawn = param("exam/insertExamConfigNew", "examParams");
        // The drawn questions go as JSON in examParams, with the end number and per-question score
        // typed above.
        assertTrue(drawn, drawn.contains("\"EndNo\":20") && drawn.contains("\"ScoreSetup\":2"));
        assertEquals("保存成功", toast());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void repickingThePapersReloadsTheirSetUp() throws Exception {
        String paper = "{'PaperID':6,'PaperTitle':'线代题库','PaperTestNum':20,'Config':[" + TYPE + "20}]}";
        // The first load shows paper 5 by rewriting the paper 6 JSON; the rechoose reply then
        // brings paper 6 with 20 questions.
        reply("exam/examPaperInfoNew", "{'ConfigType':1,'PaperItems':[" + paper.replace("6", "5").replace("线代", "高数") + "]}");
        reply("exam/paperList", "[{'PaperID':5,'PaperTitle':'高数题库'},{'PaperID':6,'PaperTitle':'线代题库'}]");
        reply("exam/examPaperInfoRechoose", "{'ConfigType':1,'PaperItems':[" + paper + "]}");
        ExamSettingsHomeActivity settings = settings(ExamListTest.EXAM, "配置考试");
        click(settings, R.id.tv_paper_title);
        Intent pick = shadowOf(settings).peekNextStartedActivityForResult().intent;
        ExamPaperActivity papers = follow(settings);
        click(papers, R.id.rlv_exam_paper, "高数题库");
        click(papers, R.id.rlv_exam_paper, "线代题库");
        click(papers, R.id.btn_confirm);
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, shadowOf(papers).getResultIntent());
        settle();
        // Only paper 6 reaches the rechoose request, and the page switches to its title and its 20
        // of 20 questions.
        sent("exam/examPaperInfoRechoose", "paperID", 6);
        assertEquals("线代题库", text(settings, R.id.tv_paper_title));
        assertEquals("设定题数（20/20）", text(settings, R.id.tv_all_test_num));
    }

    @Test
    public void setsUpAnExamOverOnePaperAndSavesIt() throws Exception {
        reply("exam/examPaperInfo", "{'ExamerLimit':15,'examTime':30,'ConfigType':2,'isCycle':1,'CycleTime':7,'MaxLimit':3,"
                + "'typeArr':[" + TYPE + "30}]}");
        reply("exam/inserExamConfig", "{}");
        // Source 1 turns the page to the one-paper set-up, which loads by the exam's PaperID 5.
        ExamSettingsHomeActivity settings = settings(ExamListTest.EXAM.replace("'Source':2", "'Source':1"), "配置考试");
        sent("exam/examPaperInfo", "paperID", 5);
        field(settings, R.id.rlv_set_num, 0, R.id.et_num).setText("12");
        field(settings, R.id.rlv_set_score, 0, R.id.et_num).setText("3");
        assertEquals("设定题数（12/30）", text(settings, R.id.tv_all_test_num));
        // 12 of the 30 available questions at 3 points each give 36.
        assertEquals("设定单题分数（总分：36）", text(settings, R.id.tv_all_test_score));
        click(settings, R.id.btn_save);
        sent("exam/inserExamConfig", "cycleTime", 7);
        sent("exam/inserExamConfig", "maxLimit", 3);
        // The cycle, attempt and examinee limits from the load are sent back unchanged on save.
        sent("exam/inserExamConfig", "examerLimit", 15);
        String drawn = param("exam/inserExamConfig", "examParams");
        // In this form the count goes as RandomNum and the points as score.
        assertTrue(drawn, drawn.contains("\"score\":3") && drawn.contains("\"RandomNum\":12"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void resultAndStateSwitchesGoToTheServer() throws Exception {
        reply("exam/examResultSwitch", "{'isLookError':0,'isLookDetail':1}");
        reply("exam/lookErrorSwitcher", "{}");
        reply("exam/stopStatus", "{'isStop':1}");
        reply("exam/stopExam", "{}");
        ExamSettingsHomeActivity settings = settings(ExamListTest.EXAM, "成绩显示设置");
        assertFalse(checked(settings, R.id.switch_look_error));
        assertTrue(checked(settings, R.id.switch_look_detail));
        // The reply is changed before the toggle, so a reload after it reports the error view as
        // on.
        reply("exam/examResultSwitch", "{'isLookError':1,'isLookDetail':1}");
        press(settings.findViewById(R.id.switch_look_error));
        sent("exam/lookErrorSwitcher", "examID", 31);
        assertTrue(checked(settings, R.id.switch_look_error));

        // Back from an item returns to the settings menu, so the next item opens in the same
        // activity.
        settings.onBackPressed();
        click(settings, R.id.rlv_exam_menu, "考试状态设置");
        // isStop 1 shows the stop switch as on.
        assertTrue(checked(settings, R.id.switch_stop));
        press(settings.findViewById(R.id.switch_stop));
        sent("exam/stopExam", "examID", 31);
    }

    @Test
    public void scoreBandCommentsAreSplitWrittenAndSaved() throws Exception {
        reply("exam/examResultSwitch", "{'isLookError':1,'TotalScore':100}");
        reply("exam/rate/enable", "{}");
        ExamSettingsHomeActivity settings = settings(ExamListTest.EXAM, "成绩显示设置");
        View bands = settings.findViewById(R.id.rlv_comment);
        // With no saved rate the comment switch is off and no bands are shown.
        assertFalse(checked(settings, R.id.switch_comment) || bands.isShown());
        press(settings.findViewById(R.id.switch_comment));
        // Switching on starts with one band over the whole range, 0 to the exam's total 100.
        assertTrue(visibleText(bands).contains("分数段：0~100"));

        click(bands, "插入");
        View split = dialog(settings);
        type(split, R.id.et_content, "100");
        click(split, "确定");
        // 100, the band's top, is refused as a split point; 59 then splits the band into 0~59 and
        // 60~100.
        assertEquals("请输入正确的数字，暂不支持小数", toast());
        type(split, R.id.et_content, "59");
        click(split, "确定");
        assertTrue(visibleText(bands).contains("分数段：0~59\n") && visibleText(bands).contains("分数段：60~100"));
        field(settings, R.id.rlv_comment, 0, R.id.et_exam_comment).setText("不及格");
        field(settings, R.id.rlv_comment, 1, R.id.et_exam_comment).setText("及格");
        click(bands, "保存");
        // Saving sends enable 1 and the bands as JSON, each with its start, end and text.
        sent("exam/rate/enable", "enable", 1);
        String rates = param("exam/rate/enable", "rate_config");
        assertTrue(rates, rates.contains("{\"Start\":60,\"End\":100,\"Content\":\"及格\"}"));
        assertEquals("保存成功", toast());

        click(bands, "删除");
        // Deleting merges the bands back into a single 0~100 band.
        assertTrue(visibleText(bands).contains("分数段：0~100"));
        press(settings.findViewById(R.id.switch_comment));
        sent("exam/rate/enable", "enable", 0);
        // Switching off sends enable 0 and no rate config.
        sent("exam/rate/enable", "rate_config", null);

        // The reply now returns the saved bands, so reopening rebuilds both bands with their
        // texts.
        reply("exam/examResultSwitch", "{'TotalScore':100,'RateContent':" + rates + "}");
        settings.onBackPressed();
        click(settings, R.id.rlv_exam_menu, "成绩显示设置");
        assertTrue(checked(settings, R.id.switch_comment));
        assertEquals("及格", field(settings, R.id.rlv_comment, 1, R.id.et_exam_comment).getText().toString());

        // entered again while the bands fail to load: the bands still shown take no delete or split
        fail("exam/examResultSwitch", 500, "服务繁忙");
        settings.onBackPressed();
        click(settings, R.id.rlv_exam_menu, "成绩显示设置");
        click(bands, "删除");
        click(bands, "插入");
        assertTrue(visibleText(bands).contains("分数段：0~59\n"));
    }

    @Test
    public void renamesTheExamEverywhere() throws Exception {
        reply("exam/updateExamTitle", "{}");
        ExamSettingsHomeActivity settings = settings(ExamListTest.EXAM, "修改考试名称");
        View rename = dialog(settings);
        assertNotNull(find(rename, "数学月考"));
        // A name of only a space counts as empty.
        type(rename, R.id.et_content, " ");
        click(rename, "确定");
        assertEquals("请输入考试名称", toast());
        type(rename, R.id.et_content, "数学期中");
        click(rename, "确定");
        sent("exam/updateExamTitle", "examTitle", "数学期中");
        assertEquals("修改成功", toast());
        // The new name also appears on the exam page held in exam.
        assertEquals("数学期中", text(exam, R.id.tv_exam_title));
    }

    @Test
    public void typeOrderIsForMembersAndSavesTheNewOrder() throws Exception {
        reply("exam/styleList", "[{'ID':1,'StyleCName':'单选题','PaperTitle':'高数题库'},{'ID':2,'StyleCName':'判断题','PaperTitle':'高数题库'}]");
        reply("exam/updateStyle", "{}");
        ExamSettingsHomeActivity settings = settings(ExamListTest.EXAM, "题型排序");
        ExamQuestionTypeActivity types = follow(settings);
        // Without membership the page shows the members-only dialog and has not asked for the type
        // list.
        assertTrue(visibleText(dialog(types)).contains("仅会员可以使用该功能"));
        assertEquals(0, count("exam/styleList"));

        // One day ahead in milliseconds, so the saved membership is still valid when the page
        // reopens.
        long tomorrow = System.currentTimeMillis() + 86400000L;
        MmkvUtil.getInstance().saveUserVip(new Gson().fromJson("{'isVip':1,'expireDate':" + tomorrow + "}", UserVipBean.class));
        types = open(ExamQuestionTypeActivity.class);
        click(types, R.id.rlv_exam_question_type, "下移");
        click(types, R.id.btn_save);
        String order = param("exam/updateStyle", "styleJson");
        // After moving the single-choice type down, the other type comes first in styleJson.
        assertTrue(order, order.indexOf("判断题") < order.indexOf("单选题"));
        assertTrue(types.isFinishing());
    }

    @Test
    public void signInFieldsAreListedAddedAndRemoved() throws Exception {
        reply("exam/customInfo/status", "{'isCustomInfo':1}");
        reply("exam/customInfo/list", "[{'InfoID':4,'InfoName':'学号','ValType':'Text','IsRequired':1}]");
        reply("exam/customInfo/insert", "{}");
        reply("exam/customInfo/del", "{}");
        reply("exam/customInfo/switch", "{}");
        ExamSettingsHomeActivity settings = settings(ExamListTest.EXAM, "考前信息填写");
        ExamInformationFillingActivity fields = follow(settings);
        assertTrue(screen(fields).contains("学号"));

        click(fields, R.id.btn_add);
        ExamInfoFillingEditActivity edit = follow(fields);
        click(edit, R.id.btn_save);
        // A field without a name is refused before anything is sent.
        assertEquals("请填写名称", toast());
        type(edit, R.id.et_name, "班级");
        click(edit, R.id.tv_type_choice);
        // The type choices sit in a popup; this picks the options type, which brings up the
        // options list.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_options).performClick();
        settle();
        field(edit, R.id.rlv_options, 0, R.id.et_content).setText("一班");
        click(edit, R.id.btn_save);
        // A choice field needs at least two options, so one filled option is refused.
        assertEquals("请填写选项内容（至少两个)", toast());
        field(edit, R.id.rlv_options, 1, R.id.et_content).setText("二班");
        click(edit, R.id.btn_save);
        sent("exam/customInfo/insert", "valType", "Choose");
        assertTrue(param("exam/customInfo/insert", "selectedItem").contains("二班"));
        assertTrue(edit.isFinishing());
        // Two list loads: one on open and one more after the insert.
        assertEquals(2, count("exam/customInfo/list"));

        click(fields, R.id.rlv_info, "学号");
        click(dialog(fields), "删除");
        // Tapping a listed field and choosing delete sends its id 4.
        sent("exam/customInfo/del", "infoID", 4);
        press(fields.findViewById(R.id.switch_status));
        sent("exam/customInfo/switch", "examID", 31);
        // Switching the status off hides the field list.
        assertFalse(fields.findViewById(R.id.ly_list).isShown());
    }
}
