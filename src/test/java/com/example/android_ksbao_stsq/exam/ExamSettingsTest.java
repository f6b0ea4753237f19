package com.example.android_ksbao_stsq.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.UserVipBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamHomepageActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamInfoFillingEditActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamInformationFillingActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamQuestionTypeActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamSettingsHomeActivity;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The exam settings page: set-up of the papers drawn, results, state, name, type order, sign-in fields. */
public class ExamSettingsTest extends Screens {

    private ExamHomepageActivity exam;

    private ExamSettingsHomeActivity settings(String examJson) throws Exception {
        logIn();
        exam = ExamFolderTest.fromExamList(examJson, false);
        click(exam.findViewById(R.id.rlv_exam_menu), "考试设置");
        return follow(exam);
    }

    private static EditText field(RecyclerView list, int row, int id) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void setsUpAnExamOverPapersAndSavesIt() throws Exception {
        server.put("exam/examPaperInfoNew", ok("{\"MaxLimit\":2,\"ExamerLimit\":200,\"examTime\":60,\"ConfigType\":1,"
                + "\"isCycle\":0,\"PaperItems\":[{\"PaperID\":5,\"PaperTitle\":\"高数题库\",\"PaperTestNum\":40,\"Config\":["
                + "{\"PaperID\":5,\"StyleID\":1,\"StyleName\":\"ATEST\",\"StyleCName\":\"单选题\",\"TestNum\":30},"
                + "{\"PaperID\":5,\"StyleID\":2,\"StyleName\":\"BTEST\",\"StyleCName\":\"多选题\",\"TestNum\":10}]}]}"));
        server.put("exam/insertExamConfigNew", ok("{}"));
        ExamSettingsHomeActivity settings = settings(ExamListTest.EXAM);
        click(settings.findViewById(R.id.rlv_exam_menu), "配置考试");
        assertEquals("31", param("exam/examPaperInfoNew", "examID"));
        assertEquals("高数题库", text(settings, R.id.tv_paper_title));
        assertEquals("设定题数（40/40）", text(settings, R.id.tv_all_test_num));

        field(settings.findViewById(R.id.rlv_set_num), 1, R.id.et_end_num).setText("20");
        field(settings.findViewById(R.id.rlv_set_score), 1, R.id.et_num).setText("2");
        assertEquals("设定题数（30/40）", text(settings, R.id.tv_all_test_num));
        assertEquals("设定单题分数（总分：50）", text(settings, R.id.tv_all_test_score));
        ExamManageTest.press(settings.findViewById(R.id.switch_pass_score));
        assertEquals("30", text(settings, R.id.et_pass_score));

        ((EditText) settings.findViewById(R.id.et_exam_time)).setText("");
        click(settings, R.id.btn_save);
        assertEquals("考试时间范围：1~999分钟", toast());
        ((EditText) settings.findViewById(R.id.et_exam_time)).setText("45");
        click(settings, R.id.btn_save);
        assertEquals("5", param("exam/insertExamConfigNew", "paperID"));
        assertEquals("45", param("exam/insertExamConfigNew", "examTime"));
        assertEquals("2", param("exam/insertExamConfigNew", "maxLimit"));
        assertEquals("30", param("exam/insertExamConfigNew", "passScore"));
        String drawn = param("exam/insertExamConfigNew", "examParams");
        assertTrue(drawn, drawn.contains("\"EndNo\":20") && drawn.contains("\"ScoreSetup\":2"));
        assertEquals("保存成功", toast());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void repickingThePapersReloadsTheirSetUp() throws Exception {
        String paper6 = "{\"PaperID\":6,\"PaperTitle\":\"线代题库\",\"PaperTestNum\":20,\"Config\":[{\"PaperID\":6,"
                + "\"StyleID\":1,\"StyleName\":\"ATEST\",\"StyleCName\":\"单选题\",\"TestNum\":20}]}";
        server.put("exam/examPaperInfoNew", ok("{\"ConfigType\":1,\"examTime\":60,\"PaperItems\":[" + paper6.replace("6", "5")
                .replace("线代", "高数") + "]}"));
        server.put("exam/paperList", ok("[{\"PaperID\":5,\"PaperTitle\":\"高数题库\"},{\"PaperID\":6,\"PaperTitle\":\"线代题库\"}]"));
        server.put("exam/examPaperInfoRechoose", ok("{\"ConfigType\":1,\"PaperItems\":[" + paper6 + "]}"));
        ExamSettingsHomeActivity settings = settings(ExamListTest.EXAM);
        click(settings.findViewById(R.id.rlv_exam_menu), "配置考试");
        click(settings, R.id.tv_paper_title);
        android.content.Intent pick = shadowOf(settings).peekNextStartedActivityForResult().intent;
        com.example.android_ksbao_stsq.mvp.ui.activity.ExamPaperActivity papers = follow(settings);
        click(papers.findViewById(R.id.rlv_exam_paper), "高数题库");
        click(papers.findViewById(R.id.rlv_exam_paper), "线代题库");
        click(papers, R.id.btn_confirm);
        shadowOf(settings).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(papers).getResultIntent());
        settle();
        assertEquals("6", param("exam/examPaperInfoRechoose", "paperID"));
        assertEquals("线代题库", text(settings, R.id.tv_paper_title));
        assertEquals("设定题数（20/20）", text(settings, R.id.tv_all_test_num));
    }

    @Test
    public void setsUpAnExamOverOnePaperAndSavesIt() throws Exception {
        server.put("exam/examPaperInfo", ok("{\"ExamerLimit\":15,\"examTime\":30,\"ConfigType\":2,\"isCycle\":1,\"CycleTime\":7,"
                + "\"MaxLimit\":3,\"typeArr\":[{\"StyleID\":1,\"StyleName\":\"ATEST\",\"StyleCName\":\"单选题\",\"TestNum\":30}]}"));
        server.put("exam/inserExamConfig", ok("{}"));
        ExamSettingsHomeActivity settings = settings(ExamListTest.EXAM.replace("\"Source\":2", "\"Source\":1"));
        click(settings.findViewById(R.id.rlv_exam_menu), "配置考试");
        assertEquals("5", param("exam/examPaperInfo", "paperID"));
        field(settings.findViewById(R.id.rlv_set_num), 0, R.id.et_num).setText("12");
        assertEquals("设定题数（12/30）", text(settings, R.id.tv_all_test_num));
        click(settings, R.id.btn_save);
        assertEquals("7", param("exam/inserExamConfig", "cycleTime"));
        assertEquals("3", param("exam/inserExamConfig", "maxLimit"));
        assertEquals("15", param("exam/inserExamConfig", "examerLimit"));
        assertTrue(param("exam/inserExamConfig", "examParams").contains("12"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void resultAndStateSwitchesGoToTheServer() throws Exception {
        server.put("exam/examResultSwitch", ok("{\"ExamID\":31,\"isLookError\":0,\"isLookDetail\":1,\"TotalScore\":100}"));
        server.put("exam/lookErrorSwitcher", ok("{}"));
        server.put("exam/stopStatus", ok("{\"isStop\":1}"));
        server.put("exam/stopExam", ok("{}"));
        ExamSettingsHomeActivity settings = settings(ExamListTest.EXAM);
        click(settings.findViewById(R.id.rlv_exam_menu), "成绩显示设置");
        CompoundButton error = settings.findViewById(R.id.switch_look_error);
        assertFalse(error.isChecked());
        assertTrue(((CompoundButton) settings.findViewById(R.id.switch_look_detail)).isChecked());
        server.put("exam/examResultSwitch", ok("{\"ExamID\":31,\"isLookError\":1,\"isLookDetail\":1,\"TotalScore\":100}"));
        ExamManageTest.press(error);
        assertEquals("31", param("exam/lookErrorSwitcher", "examID"));
        assertTrue(error.isChecked());

        settings.onBackPressed();
        click(settings.findViewById(R.id.rlv_exam_menu), "考试状态设置");
        CompoundButton stop = settings.findViewById(R.id.switch_stop);
        assertTrue(stop.isChecked());
        ExamManageTest.press(stop);
        assertEquals("31", param("exam/stopExam", "examID"));
    }

    @Test
    public void renamesTheExamEverywhere() throws Exception {
        server.put("exam/updateExamTitle", ok("{}"));
        ExamSettingsHomeActivity settings = settings(ExamListTest.EXAM);
        click(settings.findViewById(R.id.rlv_exam_menu), "修改考试名称");
        View rename = dialog(settings);
        EditText name = rename.findViewById(R.id.et_content);
        assertEquals("数学月考", name.getText().toString());
        name.setText(" ");
        click(rename, "确定");
        assertEquals("请输入考试名称", toast());
        name.setText("数学期中");
        click(rename, "确定");
        assertEquals("数学期中", param("exam/updateExamTitle", "examTitle"));
        assertEquals("修改成功", toast());
        assertEquals("数学期中", text(exam, R.id.tv_exam_title));
    }

    @Test
    public void typeOrderIsForMembersAndSavesTheNewOrder() throws Exception {
        server.put("exam/styleList", ok("[{\"ID\":1,\"StyleCName\":\"单选题\",\"PaperTitle\":\"高数题库\"},"
                + "{\"ID\":2,\"StyleCName\":\"判断题\",\"PaperTitle\":\"高数题库\"}]"));
        server.put("exam/updateStyle", ok("{}"));
        ExamSettingsHomeActivity settings = settings(ExamListTest.EXAM);
        click(settings.findViewById(R.id.rlv_exam_menu), "题型排序");
        ExamQuestionTypeActivity types = follow(settings);
        assertTrue(visibleText(dialog(types)).contains("仅会员可以使用该功能"));
        assertEquals(null, server.last("exam/styleList"));

        UserVipBean vip = new Gson().fromJson("{\"isVip\":1,\"expireDate\":" + (System.currentTimeMillis() + 86400000L) + "}", UserVipBean.class);
        MmkvUtil.getInstance().saveUserVip(vip);
        types = open(ExamQuestionTypeActivity.class);
        click(types.findViewById(R.id.rlv_exam_question_type), "下移");
        click(types, R.id.btn_save);
        String order = param("exam/updateStyle", "styleJson");
        assertTrue(order, order.indexOf("判断题") < order.indexOf("单选题"));
        assertTrue(types.isFinishing());
    }

    @Test
    public void signInFieldsAreListedAddedAndRemoved() throws Exception {
        server.put("exam/customInfo/status", ok("{\"isCustomInfo\":1}"));
        server.put("exam/customInfo/list", ok("[{\"InfoID\":4,\"InfoName\":\"学号\",\"ValType\":\"Text\",\"IsRequired\":1}]"));
        server.put("exam/customInfo/insert", ok("{}"));
        server.put("exam/customInfo/del", ok("{}"));
        server.put("exam/customInfo/switch", ok("{}"));
        ExamSettingsHomeActivity settings = settings(ExamListTest.EXAM);
        click(settings.findViewById(R.id.rlv_exam_menu), "考前信息填写");
        ExamInformationFillingActivity fields = follow(settings);
        assertTrue(screen(fields).contains("学号"));

        click(fields, R.id.btn_add);
        ExamInfoFillingEditActivity edit = follow(fields);
        click(edit, R.id.btn_save);
        assertEquals("请填写名称", toast());
        ((EditText) edit.findViewById(R.id.et_name)).setText("班级");
        click(edit, R.id.tv_type_choice);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_options).performClick();
        settle();
        RecyclerView options = edit.findViewById(R.id.rlv_options);
        field(options, 0, R.id.et_content).setText("一班");
        click(edit, R.id.btn_save);
        assertEquals("请填写选项内容（至少两个)", toast());
        field(options, 1, R.id.et_content).setText("二班");
        click(edit, R.id.btn_save);
        assertEquals("Choose", param("exam/customInfo/insert", "valType"));
        assertTrue(param("exam/customInfo/insert", "selectedItem").contains("二班"));
        assertTrue(edit.isFinishing());
        assertEquals(2, server.calls().stream().filter(c -> c.path.equals("exam/customInfo/list")).count());

        click(fields.findViewById(R.id.rlv_info), "学号");
        click(dialog(fields), "删除");
        assertEquals("4", param("exam/customInfo/del", "infoID"));
        ExamManageTest.press(fields.findViewById(R.id.switch_status));
        assertEquals("31", param("exam/customInfo/switch", "examID"));
        assertFalse(fields.findViewById(R.id.ly_list).isShown());
    }

    @Test
    public void scoreBandCommentsAreSplitWrittenAndSaved() throws Exception {
        server.put("exam/examResultSwitch", ok("{\"ExamID\":31,\"isLookError\":1,\"isLookDetail\":1,\"TotalScore\":100}"));
        server.put("exam/rate/enable", ok("{}"));
        ExamSettingsHomeActivity settings = settings(ExamListTest.EXAM);
        click(settings.findViewById(R.id.rlv_exam_menu), "成绩显示设置");
        CompoundButton comment = settings.findViewById(R.id.switch_comment);
        RecyclerView bands = settings.findViewById(R.id.rlv_comment);
        assertFalse(comment.isChecked() || bands.isShown());
        ExamManageTest.press(comment);
        assertTrue(visibleText(bands).contains("分数段：0~100"));

        click(bands, "插入");
        View split = dialog(settings);
        ((EditText) split.findViewById(R.id.et_content)).setText("100");
        click(split, "确定");
        assertEquals("请输入正确的数字，暂不支持小数", toast());
        ((EditText) split.findViewById(R.id.et_content)).setText("59");
        click(split, "确定");
        assertTrue(visibleText(bands).contains("分数段：0~59\n") && visibleText(bands).contains("分数段：60~100"));
        field(bands, 0, R.id.et_exam_comment).setText("不及格");
        field(bands, 1, R.id.et_exam_comment).setText("及格");
        click(bands, "保存");
        assertEquals("1", param("exam/rate/enable", "enable"));
        String rates = param("exam/rate/enable", "rate_config");
        assertTrue(rates, rates.contains("{\"Start\":60,\"End\":100,\"Content\":\"及格\"}"));
        assertEquals("保存成功", toast());

        click(bands, "删除");
        assertTrue(visibleText(bands).contains("分数段：0~100"));
        ExamManageTest.press(comment);
        assertEquals("0", param("exam/rate/enable", "enable"));
        assertEquals(null, param("exam/rate/enable", "rate_config"));

        server.put("exam/examResultSwitch", ok("{\"ExamID\":31,\"TotalScore\":100,\"RateContent\":" + rates + "}"));
        settings.onBackPressed();
        click(settings.findViewById(R.id.rlv_exam_menu), "成绩显示设置");
        assertTrue(comment.isChecked());
        assertEquals("及格", field(bands, 1, R.id.et_exam_comment).getText().toString());
    }
}
