package com.example.android_ksbao_stsq.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ExamBean;
import com.example.android_ksbao_stsq.bean.ExamFolderBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamPresenter;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamApplyActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamCheatSettingsActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamFolderActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamFolderPathActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamHomepageActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamSettingsHomeActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamShareActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamStatisticsActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.MainActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A folder of exams, an exam's own page, and moving an exam between folders. */
public class ExamFolderTest extends Screens {

    static final String FOLDER = "{\"folderID\":7,\"folderTitle\":\"期末\",\"level\":1,\"examArr\":[" + ExamListTest.EXAM + "],"
            + "\"folderArr\":[{\"folderID\":8,\"folderTitle\":\"第一周\",\"level\":2,\"folderArr\":[],"
            + "\"examArr\":[{\"ID\":33,\"ExamTitle\":\"周测一\",\"ExamStatus\":2,\"OperateTime\":\"2024-05-03T08:00:00.000Z\"}]}]}";

    /** Opens a screen the way ExamPresenter does from the exam list. */
    static <T extends android.app.Activity> T fromExamList(String bean, boolean folder) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        ExamPresenter presenter = new ExamPresenter(null);
        if (folder) {
            presenter.onExamFolderActivity(new Gson().fromJson(bean, ExamFolderBean.class), main);
        } else {
            presenter.onExamHomepageActivity(new Gson().fromJson(bean, ExamBean.class), main);
        }
        return follow(main);
    }

    private String title(android.app.Activity activity) {
        return ((android.widget.TextView) activity.findViewById(R.id.common_toolbar_title)).getText().toString();
    }

    @Test
    public void showsItsContentsAndWalksIntoSubfolders() throws Exception {
        logIn();
        ExamFolderActivity folder = fromExamList(FOLDER, true);
        View list = folder.findViewById(R.id.rlv_folder);
        assertEquals("期末", title(folder));
        assertTrue(visibleText(list).contains("数学月考"));
        click(list, "第一周");
        assertEquals("第一周", title(folder));
        assertTrue(visibleText(list).contains("周测一"));
        folder.onBackPressed();
        settle();
        assertEquals("期末", title(folder));
        folder.onBackPressed();
        assertTrue(folder.isFinishing());
    }

    @Test
    public void renamesAndDeletesTheFolder() throws Exception {
        logIn();
        server.put("folder/renameExamFolder", ok("{}"));
        server.put("exam/examList/getFolderStructureByID", ok(FOLDER.replace("\"期末\"", "\"期末复习\"")));
        server.put("folder/deleteExamFolder", ok("{}"));
        ExamFolderActivity folder = fromExamList(FOLDER, true);
        click(folder, R.id.common_toolbar_right);
        click(dialog(folder), "重命名");
        View rename = dialog(folder);
        ((EditText) rename.findViewById(R.id.et_content)).setText("期末");
        click(rename, "确定");
        assertEquals("请输入新的文件夹名", toast());
        ((EditText) rename.findViewById(R.id.et_content)).setText("期末复习");
        click(rename, "确定");
        assertEquals("期末复习", param("folder/renameExamFolder", "folderTitle"));
        assertEquals("7", param("exam/examList/getFolderStructureByID", "folderID"));
        assertEquals("期末复习", title(folder));

        click(folder, R.id.common_toolbar_right);
        click(dialog(folder), "删除");
        click(dialog(folder), "确定");
        assertEquals("7", param("folder/deleteExamFolder", "folderID"));
        assertTrue(folder.isFinishing());
    }

    @Test
    public void createsAFolderInsideIt() throws Exception {
        logIn();
        server.put("folder/addExamFolder", ok("{}"));
        server.put("exam/examList/getFolderStructureByID", ok(FOLDER));
        ExamFolderActivity folder = fromExamList(FOLDER, true);
        click(folder, R.id.iv_create);
        View add = dialog(folder);
        click(add, "文件夹");
        ((EditText) add.findViewById(R.id.et_content)).setText("第二周");
        click(add, "确定");
        assertEquals("7", param("folder/addExamFolder", "folderParentID"));
        assertEquals("2", param("folder/addExamFolder", "level"));
        assertEquals("创建成功", toast());
    }

    @Test
    public void examPageShowsTheExamAndOpensItsSettings() throws Exception {
        logIn();
        ExamHomepageActivity exam = fromExamList(ExamListTest.EXAM, false);
        String text = screen(exam);
        assertTrue(text, text.contains("数学月考") && text.contains("总分 100") && text.contains("及格分 60") && text.contains("题数 50"));
        View menu = exam.findViewById(R.id.rlv_exam_menu);
        String[] items = {"考试设置", "报名设置", "发起考试", "防作弊设置", "成绩统计"};
        Class<?>[] screens = {ExamSettingsHomeActivity.class, ExamApplyActivity.class, ExamShareActivity.class,
                ExamCheatSettingsActivity.class, ExamStatisticsActivity.class};
        for (int i = 0; i < items.length; i++) {
            click(menu, items[i]);
            assertEquals(screens[i].getName(), started(exam).getComponent().getClassName());
        }
    }

    @Test
    public void deletesTheExam() throws Exception {
        logIn();
        server.put("exam/updateExamStatus", ok("{}"));
        ExamHomepageActivity exam = fromExamList(ExamListTest.EXAM, false);
        click(exam.findViewById(R.id.rlv_exam_menu), "删除考试");
        click(dialog(exam), "确定");
        assertEquals("31", param("exam/updateExamStatus", "examID"));
        assertTrue(exam.isFinishing());
    }

    @Test
    public void movesTheExamIntoAnotherFolder() throws Exception {
        logIn();
        server.put("exam/examList/availableFolder", ok("{\"folderArr\":[" + FOLDER + "],\"examArr\":[]}"));
        server.put("folder/moveExam", ok("{}"));
        ExamHomepageActivity exam = fromExamList(ExamListTest.EXAM, false);
        click(exam.findViewById(R.id.rlv_exam_menu), "转移文件夹");
        Intent move = started(exam);
        assertEquals(31, move.getIntExtra("examId", 0));
        ExamFolderPathActivity path = open(ExamFolderPathActivity.class, move);
        click(path.findViewById(R.id.rlv_folder), "期末");
        click(path.findViewById(R.id.rlv_folder), "第一周");
        assertTrue(visibleText(path.findViewById(R.id.rlv_path)).contains("期末"));
        click(path, R.id.btn_move);
        assertEquals("31", param("folder/moveExam", "examID"));
        assertEquals("8", param("folder/moveExam", "folderID"));
        assertEquals("移动成功", toast());
        assertTrue(path.isFinishing());
    }
}
