package com.example.android_ksbao_stsq.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ExamBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamEnterActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamEnterDetailsActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamFolderActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamHomepageActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamPaperActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.MainActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperWebActivity;
import com.example.android_ksbao_stsq.util.ExamDataUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

/** The exam tab of the main screen: the exams, folders and matches I made, the exams I joined. */
public class ExamListTest extends Screens {

    static final String EXAM = "{\"ID\":31,\"ExamTitle\":\"数学月考\",\"Source\":2,\"PaperID\":\"5\",\"TestNum\":50,"
            + "\"ExamStatus\":0,\"ExamTime\":90,\"TotalScore\":100,\"PassScore\":60,\"FolderID\":0,"
            + "\"OperateTime\":\"2024-05-01T08:00:00.000Z\"}";
    static final String ENDED = "{\"ID\":32,\"ExamTitle\":\"语文周测\",\"ExamStatus\":9,\"OperateTime\":\"2024-04-01T08:00:00.000Z\"}";
    static final String MY_EXAMS = ok("{\"folderArr\":[{\"folderID\":7,\"folderTitle\":\"期末\",\"level\":1,"
            + "\"folderArr\":[],\"examArr\":[]}],\"examArr\":[" + EXAM + "," + ENDED + "]}");

    private MainActivity examTab() {
        MainActivity main = open(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(1).performClick();
        settle();
        return main;
    }

    @Test
    public void listsMyFoldersAndExamsAndOpensThem() {
        logIn();
        server.put("exam/examList/availableFolder", MY_EXAMS);
        MainActivity main = examTab();
        View list = main.findViewById(R.id.main_frame);
        String text = visibleText(list);
        assertTrue(text, text.contains("期末") && text.contains("数学月考") && text.contains("考试中")
                && text.contains("总分100") && text.contains("考试已结束"));
        assertEquals("g-1001", param("exam/examList/availableFolder", "guid"));

        click(list, "数学月考");
        Intent exam = started(main);
        assertEquals(ExamHomepageActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(31, ((ExamBean) exam.getSerializableExtra("examBean")).getID());
        assertEquals(31, ExamDataUtil.getInstance().getExamId());
        click(list, "期末");
        assertEquals(ExamFolderActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void statusFilterKeepsTheChosenStatuses() {
        logIn();
        server.put("exam/examList/availableFolder", MY_EXAMS);
        MainActivity main = examTab();
        ((ViewGroup) main.findViewById(R.id.exam_selector)).getChildAt(1).performClick();
        settle();
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(filter, "考试已结束");
        click(filter, "保存");
        String text = visibleText(main.findViewById(R.id.main_frame));
        assertTrue(text, text.contains("语文周测") && text.contains("期末") && !text.contains("数学月考"));
    }

    @Test
    public void createsAnExamOverThePapersPicked() throws Exception {
        logIn();
        server.put("exam/examList/availableFolder", MY_EXAMS);
        server.put("exam/paperList", ok("[{\"PaperID\":5,\"PaperTitle\":\"高数题库\",\"TestNum\":40},"
                + "{\"PaperID\":6,\"PaperTitle\":\"线代题库\",\"TestNum\":20}]"));
        server.put("exam/insertExam", ok("{\"examID\":40}"));
        MainActivity main = examTab();
        click(main, R.id.tv_create_exam);
        View add = dialog(main);
        click(add, "确定");
        assertEquals("请输入考试名称", toast());
        ((EditText) add.findViewById(R.id.et_content)).setText("物理期中");
        click(add, "确定");
        assertEquals("请选择考试范围", toast());

        click(add, "选择试卷范围");
        Intent pick = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(200, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        ExamPaperActivity papers = follow(main);
        click(papers.findViewById(R.id.rlv_exam_paper), "高数题库");
        click(papers.findViewById(R.id.rlv_exam_paper), "线代题库");
        assertTrue(visibleText(dialog(papers)).contains("仅会员可以选择多张试卷"));
        click(papers, R.id.btn_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(papers).getResultCode());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(papers).getResultIntent());
        settle();

        add = dialog(main);
        assertEquals("物理期中", ((EditText) add.findViewById(R.id.et_content)).getText().toString());
        assertNotNull(find(add, "高数题库"));
        click(add, "确定");
        assertEquals("5", param("exam/insertExam", "paperID"));
        assertEquals("物理期中", param("exam/insertExam", "examTitle"));
        assertEquals("创建成功", toast());
    }

    @Test
    public void createsAFolderAtTheTop() {
        logIn();
        server.put("exam/examList/availableFolder", MY_EXAMS);
        server.put("folder/addExamFolder", ok("{}"));
        MainActivity main = examTab();
        click(main, R.id.tv_create_exam);
        View add = dialog(main);
        click(add, "文件夹");
        ((EditText) add.findViewById(R.id.et_content)).setText("第一学期");
        click(add, "确定");
        assertEquals("第一学期", param("folder/addExamFolder", "folderTitle"));
        assertEquals("0", param("folder/addExamFolder", "folderParentID"));
        assertEquals("1", param("folder/addExamFolder", "level"));
    }

    @Test
    public void matchTabListsMatchesAndCopiesOne() {
        logIn();
        server.put("match/matchList", ok("[{\"MatchID\":12,\"MatchName\":\"知识竞赛\"}]"));
        server.put("match/copyMatch", ok("{}"));
        MainActivity main = examTab();
        click(main, R.id.match_radioBtn);
        View list = main.findViewById(R.id.rlv_exam);
        assertTrue(visibleText(list).contains("知识竞赛"));
        click(main, R.id.tv_create_exam);
        assertEquals(PaperWebActivity.class.getName(), started(main).getComponent().getClassName());

        list.findViewById(R.id.ly_more).performClick();
        settle();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.tv_copy).performClick();
        settle();
        assertEquals("12", param("match/copyMatch", "matchID"));
    }

    @Test
    public void joinedTabListsMyScoresAndOpensTheExam() {
        logIn();
        server.put("exam/examList/availableFolder", MY_EXAMS);
        server.put("exam/doExamList", ok("[{\"ExamID\":55,\"ExamTitle\":\"英语测验\",\"IsFinish\":1,\"Score\":88,"
                + "\"EndTime\":\"2024-05-02T08:00:00.000Z\",\"TotalScore\":100,\"TestNum\":20,\"ExamTime\":30}]"));
        MainActivity main = examTab();
        click(main.findViewById(R.id.tab_layout), "加入的");
        View joined = main.findViewById(R.id.main_frame);
        String text = visibleText(joined);
        assertTrue(text, text.contains("英语测验") && text.contains("得分 88"));
        click(joined, "英语测验");
        Intent details = started(main);
        assertEquals(ExamEnterDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(55, details.getIntExtra("examId", 0));
    }

    @Test
    public void joiningByNumberNeedsALogin() {
        MainActivity main = examTab();
        click(main, R.id.tv_main_toolbar_right);
        assertTrue(visibleText(dialog(main)).contains("请先登录后使用"));
        logIn();
        click(main, R.id.tv_main_toolbar_right);
        assertEquals(ExamEnterActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void aFailedLoadShowsTheServersMessage() {
        logIn();
        server.put("exam/examList/availableFolder", fail(400, "登录已过期"));
        examTab();
        assertEquals("登录已过期", toast());
    }
}
