/*
 * Tests the exam tab of the main screen: the list of own folders and exams, its status filter,
 * creating exams and folders, the match tab and the joined tab. examTab stubs the folder-and-exam
 * list, then mainTab opens MainActivity and selects the second tab, so each list test starts after
 * that load. MY_EXAMS holds one folder and two exams in different states, which the listing and
 * filter tests tell apart.
 */
package com.example.android_ksbao_stsq.exam;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ExamBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.*;
import com.example.android_ksbao_stsq.util.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The exam tab of the main screen: the exams, folders and matches I made, the exams I joined. */
public class ExamListTest extends Screens {

    /**
     * Exam 31 with status 0, 50 questions, total 100 and pass 60; the other exam tests reuse it as
     * the bean of an exam page and check these numbers on screen.
     */
    static final String EXAM = "{'ID':31,'ExamTitle':'数学月考','Source':2,'PaperID':'5','TestNum':50,'ExamStatus':0,"
            + "'ExamTime':90,'TotalScore':100,'PassScore':60,'OperateTime':'2024-05-01T08:00:00.000Z'}";
    /**
     * Exam 32 has status 9; the filter test shows that status counts as ended, while status 0
     * shows as in progress.
     */
    static final String MY_EXAMS = "{'folderArr':[{'folderID':7,'folderTitle':'期末','level':1,'folderArr':[],'examArr':[]}],"
            + "'examArr':[" + EXAM + ",{'ID':32,'ExamTitle':'语文周测','ExamStatus':9}]}";

    private MainActivity examTab() {
        reply("exam/examList/availableFolder", MY_EXAMS);
        return mainTab();
    }

    private MainActivity mainTab() {
        MainActivity main = open(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(1).performClick();
        // Lets the tab click's load and the list updates run before the caller reads the screen.
        settle();
        return main;
    }

    @Test
    public void listsMyFoldersAndExamsAndOpensThem() {
        logIn();
        MainActivity main = examTab();
        String text = screen(main);
        assertTrue(text, text.contains("期末") && text.contains("数学月考") && text.contains("考试中")
                && text.contains("总分100") && text.contains("考试已结束"));
        // The list request carries the logged-in user's guid.
        sent("exam/examList/availableFolder", "guid", "g-1001");
        click(main, R.id.rlv_exam, "数学月考");
        Intent exam = started(main);
        assertEquals(ExamHomepageActivity.class.getName(), exam.getComponent().getClassName());
        // The exam page gets the whole exam bean as a Serializable extra, not only its id.
        assertEquals(31, ((ExamBean) exam.getSerializableExtra("examBean")).getID());
        click(main, R.id.rlv_exam, "期末");
        assertEquals(ExamFolderActivity.class.getName(), startedClass(main));
    }

    @Test
    public void examsAreListedForAUserWithoutFolders() {
        logIn();
        // A reply without folderArr still lists the exams.
        reply("exam/examList/availableFolder", "{'examArr':[" + EXAM + "]}");
        MainActivity main = mainTab();
        assertTrue(screen(main).contains("数学月考"));
    }

    @Test
    public void aLogoutLeavesNoExamsToSortOrFilter() {
        logIn();
        reply("exam/doExamList", "[{'ExamID':55,'ExamTitle':'英语测验','IsFinish':1,'Score':88,'TotalScore':100}]");
        MainActivity main = examTab();
        // The logout event comes after the list has loaded; applying the filter afterwards must no
        // longer show exam 31.
        EventBus.getDefault().post(new MessageEvent("logout"));
        ((ViewGroup) main.findViewById(R.id.exam_selector)).getChildAt(1).performClick();
        settle();
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(filter, "保存");
        assertFalse(screen(main).contains("数学月考"));

        click(main, R.id.tab_layout, "加入的");
        EventBus.getDefault().post(new MessageEvent("logout"));
        // Sorting the joined list by score after logout must likewise show no joined exam.
        click(main.findViewById(R.id.main_frame), "成绩");
        assertFalse(screen(main).contains("英语测验"));
    }

    @Test
    public void statusFilterKeepsTheChosenStatuses() {
        logIn();
        MainActivity main = examTab();
        ((ViewGroup) main.findViewById(R.id.exam_selector)).getChildAt(1).performClick();
        settle();
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Only the ended status is kept: exam 32 stays, exam 31 goes, and the folder remains
        // because the filter only drops exams.
        click(filter, "考试已结束");
        click(filter, "保存");
        String text = visibleText(main.findViewById(R.id.rlv_exam));
        assertTrue(text, text.contains("语文周测") && text.contains("期末") && !text.contains("数学月考"));
    }

    @Test
    public void createsAnExamOverThePapersPicked() throws Exception {
        logIn();
        reply("exam/paperList", "[{'PaperID':5,'PaperTitle':'高数题库'},{'PaperID':6,'PaperTitle':'线代题库'}]");
        reply("exam/insertExam", "{'examID':40}");
        MainActivity main = examTab();
        click(main, R.id.tv_create_exam);
        View add = dialog(main);
        click(add, "确定");
        // The name is checked before the range, so an empty name stops at the first toast.
        assertEquals("请输入考试名称", toast());
        type(add, R.id.et_content, "物理期中");
        click(add, "确定");
        assertEquals("请选择考试范围", toast());

        click(add, "选择试卷范围");
        // The started intent is kept so its result can be fed back by hand, since Robolectric does
        // not deliver activity results on its own.
        Intent pick = shadowOf(main).peekNextStartedActivityForResult().intent;
        ExamPaperActivity papers = follow(main);
        click(papers, R.id.rlv_exam_paper, "高数题库");
        click(papers, R.id.rlv_exam_paper, "线代题库");
        // A user without membership who picks a second paper gets the members-only dialog; the
        // confirm then returns only paper 5, as the insert call shows.
        assertTrue(visibleText(dialog(papers)).contains("仅会员可以选择多张试卷"));
        click(papers, R.id.btn_confirm);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(papers).getResultIntent());
        settle();

        // The create dialog is fetched again after the result; it still holds the typed name and
        // now shows the picked paper.
        add = dialog(main);
        assertNotNull(find(add, "物理期中"));
        assertNotNull(find(add, "高数题库"));
        click(add, "确定");
        sent("exam/insertExam", "paperID", 5);
        sent("exam/insertExam", "examTitle", "物理期中");
        assertEquals("创建成功", toast());
    }

    @Test
    public void createsAFolderAtTheTop() {
        logIn();
        reply("folder/addExamFolder", "{}");
        MainActivity main = examTab();
        click(main, R.id.tv_create_exam);
        View add = dialog(main);
        click(add, "文件夹");
        type(add, R.id.et_content, "第一学期");
        click(add, "确定");
        sent("folder/addExamFolder", "folderTitle", "第一学期");
        // A folder made at the top has parent 0 and level 1.
        sent("folder/addExamFolder", "folderParentID", 0);
        sent("folder/addExamFolder", "level", 1);
    }

    @Test
    public void matchTabListsMatchesAndCopiesOne() {
        logIn();
        reply("match/matchList", "[{'MatchID':12,'MatchName':'知识竞赛'}]");
        reply("match/copyMatch", "{}");
        MainActivity main = examTab();
        click(main, R.id.match_radioBtn);
        assertTrue(visibleText(main.findViewById(R.id.rlv_exam)).contains("知识竞赛"));
        click(main, R.id.tv_create_exam);
        // On the match tab the create button opens the web page instead of the create dialog.
        assertEquals(PaperWebActivity.class.getName(), startedClass(main));
        click(main, R.id.ly_more);
        // The copy action sits in a popup window, not a dialog, so it is reached through the
        // application's latest popup.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.tv_copy).performClick();
        settle();
        sent("match/copyMatch", "matchID", 12);
    }

    @Test
    public void joinedTabListsMyScoresAndOpensTheExam() {
        logIn();
        reply("exam/doExamList", "[{'ExamID':55,'ExamTitle':'英语测验','IsFinish':1,'Score':88,"
                + "'EndTime':'2024-05-02T08:00:00.000Z','TotalScore':100}]");
        MainActivity main = examTab();
        click(main, R.id.tab_layout, "加入的");
        String text = screen(main);
        assertTrue(text, text.contains("英语测验") && text.contains("得分 88"));
        click(main.findViewById(R.id.main_frame), "英语测验");
        Intent details = started(main);
        assertEquals(ExamEnterDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(55, details.getIntExtra("examId", 0));
    }

    @Test
    public void joiningByNumberNeedsALogin() {
        // No logIn yet: the join button first shows the log-in prompt, and the same click opens
        // the join screen once logged in.
        MainActivity main = examTab();
        click(main, R.id.tv_main_toolbar_right);
        assertTrue(visibleText(dialog(main)).contains("请先登录后使用"));
        logIn();
        click(main, R.id.tv_main_toolbar_right);
        assertEquals(ExamEnterActivity.class.getName(), startedClass(main));
    }

    @Test
    public void aFailedLoadShowsTheServersMessage() {
        logIn();
        // The message of a 400 answer is shown as a toast just as the server sent it.
        fail("exam/examList/availableFolder", 400, "登录已过期");
        mainTab();
        assertEquals("登录已过期", toast());
    }
}
