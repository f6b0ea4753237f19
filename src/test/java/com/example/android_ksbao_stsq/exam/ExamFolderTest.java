/*
 * Drives the exam folder screen, an exam's own page and the folder picker used to move an exam,
 * under Robolectric. Every test opens its screen through fromExamList, which hands a bean parsed
 * from JSON to the presenter the way the exam list would, so the screen gets the same extras as in
 * the app. Each server call gets its reply set before the action that makes it, and sent checks
 * that call's parameters afterwards. FOLDER is shared with the other exam tests as a two-level
 * tree.
 */
package com.example.android_ksbao_stsq.exam;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ExamBean;
import com.example.android_ksbao_stsq.bean.ExamFolderBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamPresenter;
import com.example.android_ksbao_stsq.mvp.ui.activity.*;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A folder of exams, an exam's own page, and moving an exam between folders. */
public class ExamFolderTest extends Screens {

    /**
     * Folder 7 at level 1 holds the list's exam 31 and subfolder 8 at level 2, which holds exam
     * 33; the tests rely on these ids and levels, e.g. a folder created inside 7 must be sent with
     * level 2.
     */
    static final String FOLDER = "{'folderID':7,'folderTitle':'期末','level':1,'examArr':[" + ExamListTest.EXAM + "],"
            + "'folderArr':[{'folderID':8,'folderTitle':'第一周','level':2,'folderArr':[],"
            + "'examArr':[{'ID':33,'ExamTitle':'周测一','ExamStatus':2}]}]}";

    /** Opens a folder or an exam the way the exam list does (ExamPresenter). */
    static <T extends Activity> T fromExamList(String bean, boolean folder) throws Exception {
        // The activity is only built, never taken through its lifecycle; it serves as the Context
        // the presenter starts the next screen from.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        // A null view is passed, so only the presenter's navigation methods are used here.
        ExamPresenter presenter = new ExamPresenter(null);
        if (folder) {
            presenter.onExamFolderActivity(new Gson().fromJson(bean, ExamFolderBean.class), main);
        } else {
            presenter.onExamHomepageActivity(new Gson().fromJson(bean, ExamBean.class), main);
        }
        // follow is expected to return the screen main was asked to start, typed as whatever the
        // caller assigns it to.
        return follow(main);
    }

    @Test
    public void showsItsContentsAndWalksIntoSubfolders() throws Exception {
        logIn();
        ExamFolderActivity folder = fromExamList(FOLDER, true);
        assertEquals("期末", text(folder, R.id.common_toolbar_title));
        assertTrue(screen(folder).contains("数学月考"));
        // Clicking a subfolder stays in the same activity: the title switches to the subfolder,
        // and the first back press returns to the parent instead of closing.
        click(folder, R.id.rlv_folder, "第一周");
        assertEquals("第一周", text(folder, R.id.common_toolbar_title));
        assertTrue(screen(folder).contains("周测一"));
        folder.onBackPressed();
        assertEquals("期末", text(folder, R.id.common_toolbar_title));
        folder.onBackPressed();
        assertTrue(folder.isFinishing());
    }

    @Test
    public void renamesAndDeletesTheFolder() throws Exception {
        logIn();
        reply("folder/renameExamFolder", "{}");
        // The refreshed structure carries the new title, and the toolbar check below reads it from
        // this reload.
        reply("exam/examList/getFolderStructureByID", FOLDER.replace("'期末'", "'期末复习'"));
        reply("folder/deleteExamFolder", "{}");
        ExamFolderActivity folder = fromExamList(FOLDER, true);
        click(folder, R.id.common_toolbar_right);
        click(dialog(folder), "重命名");
        View rename = dialog(folder);
        // Typing the current name is refused with a toast asking for a new name, so an unchanged
        // rename sends nothing.
        type(rename, R.id.et_content, "期末");
        click(rename, "确定");
        assertEquals("请输入新的文件夹名", toast());
        type(rename, R.id.et_content, "期末复习");
        click(rename, "确定");
        sent("folder/renameExamFolder", "folderTitle", "期末复习");
        // After renaming, the folder's structure is fetched again by its id 7.
        sent("exam/examList/getFolderStructureByID", "folderID", 7);
        assertEquals("期末复习", text(folder, R.id.common_toolbar_title));

        click(folder, R.id.common_toolbar_right);
        click(dialog(folder), "删除");
        click(dialog(folder), "确定");
        sent("folder/deleteExamFolder", "folderID", 7);
        assertTrue(folder.isFinishing());
    }

    @Test
    public void createsAFolderInsideIt() throws Exception {
        logIn();
        reply("folder/addExamFolder", "{}");
        reply("exam/examList/getFolderStructureByID", FOLDER);
        ExamFolderActivity folder = fromExamList(FOLDER, true);
        click(folder, R.id.iv_create);
        View add = dialog(folder);
        click(add, "文件夹");
        type(add, R.id.et_content, "第二周");
        click(add, "确定");
        // Parent 7 with level 2: the new folder sits one level under the open level-1 folder.
        sent("folder/addExamFolder", "folderParentID", 7);
        sent("folder/addExamFolder", "level", 2);
        assertEquals("创建成功", toast());
    }

    @Test
    public void examPageShowsTheExamAndOpensItsSettings() throws Exception {
        logIn();
        ExamHomepageActivity exam = fromExamList(ExamListTest.EXAM, false);
        String text = screen(exam);
        assertTrue(text, text.contains("数学月考") && text.contains("总分 100") && text.contains("及格分 60") && text.contains("题数 50"));
        String[] items = {"考试设置", "报名设置", "发起考试", "防作弊设置", "成绩统计"};
        Class<?>[] screens = {ExamSettingsHomeActivity.class, ExamApplyActivity.class, ExamShareActivity.class,
                ExamCheatSettingsActivity.class, ExamStatisticsActivity.class};
        // items and screens are paired by index, so each menu entry must keep the same position in
        // both arrays.
        for (int i = 0; i < items.length; i++) {
            click(exam, R.id.rlv_exam_menu, items[i]);
            assertEquals(screens[i].getName(), startedClass(exam));
        }
    }

    @Test
    public void deletesTheExam() throws Exception {
        logIn();
        reply("exam/updateExamStatus", "{}");
        ExamHomepageActivity exam = fromExamList(ExamListTest.EXAM, false);
        click(exam, R.id.rlv_exam_menu, "删除考试");
        click(dialog(exam), "确定");
        // Deleting goes through the status update call with the exam's id 31, and the page closes
        // afterwards.
        sent("exam/updateExamStatus", "examID", 31);
        assertTrue(exam.isFinishing());
    }

    @Test
    public void movesTheExamIntoAnotherFolder() throws Exception {
        logIn();
        // The picker loads the same tree, wrapped as the only top-level folder.
        reply("exam/examList/availableFolder", "{'folderArr':[" + FOLDER + "],'examArr':[]}");
        reply("folder/moveExam", "{}");
        ExamHomepageActivity exam = fromExamList(ExamListTest.EXAM, false);
        click(exam, R.id.rlv_exam_menu, "转移文件夹");
        Intent move = started(exam);
        assertEquals(31, move.getIntExtra("examId", 0));
        ExamFolderPathActivity path = open(ExamFolderPathActivity.class, move);
        click(path, R.id.rlv_folder, "期末");
        click(path, R.id.rlv_folder, "第一周");
        assertTrue(visibleText(path.findViewById(R.id.rlv_path)).contains("期末"));
        click(path, R.id.btn_move);
        sent("folder/moveExam", "examID", 31);
        // The target is the deepest folder walked into, 8, not folder 7 passed on the way, while
        // the path bar still lists 7's title.
        sent("folder/moveExam", "folderID", 8);
        assertEquals("移动成功", toast());
        assertTrue(path.isFinishing());
    }
}
