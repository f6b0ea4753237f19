/*
 * Tests folder 5's page, opened from a FolderArrBean passed in the intent, and the folder picker
 * that moves a paper; every server reply is canned through server.put. The page browses subfolders
 * in place and climbs back up on back presses. Its create, settings and paper-password dialogs
 * send requests, and then the page reloads the folder with paper/getfolderByID/type. The move test
 * listens on the default EventBus through Moves to catch the event the picker posts after a move.
 */
package com.example.android_ksbao_stsq.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.FolderArrBean;
import com.example.android_ksbao_stsq.bean.MoveFolderBean;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.FolderHomepageActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.FolderPathActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.LabelActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperHomepageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/** A folder's page (open, create inside, rename, delete) and moving a paper to another folder. */
public class FolderTest extends BankCase {

    /**
     * Folder 5, at level 1, holds paper 50 and subfolder 6, which in turn holds paper 51. The
     * single quotes are swapped by bean and ok.
     */
    static final String FOLDER = "{'folderID':5,'folderTitle':'数学','level':1,'folderArr':[{'folderID':6,'folderTitle':'函数',"
            + "'level':2,'folderArr':[],'paperArr':[{'PaperID':51,'PaperTitle':'极限','testNum':4}]}],"
            + "'paperArr':[{'PaperID':50,'PaperTitle':'导数','testNum':2}]}";

    private FolderHomepageActivity page;

    private void openFolder() {
        logIn();
        // The page passes type 0 on as the type parameter of its folder reload.
        page = open(FolderHomepageActivity.class, new Intent().putExtra("folder", bean(FOLDER, FolderArrBean.class)).putExtra("type", 0));
    }

    @Test
    public void opensSubfoldersInPlaceAndBacksOut() {
        openFolder();
        assertEquals("数学", text(page, R.id.common_toolbar_title));
        // Subfolders are listed before papers. A paper row adds a line with its ID and testNum,
        // and shows the author as unknown because none is given.
        assertEquals("函数\n导数\n试卷编号：50 | 共2题 | 作者未知\n", rows(page, R.id.rlv_folder));
        row(page, R.id.rlv_folder, 0).performClick();
        assertEquals("函数", text(page, R.id.common_toolbar_title));
        assertEquals("极限\n试卷编号：51 | 共4题 | 作者未知\n", rows(page, R.id.rlv_folder));
        // The first back press returns to folder 5 without finishing. Only the second, at the
        // folder the page opened with, finishes it.
        page.onBackPressed();
        assertEquals("数学", text(page, R.id.common_toolbar_title));
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void createsAFolderAndAPaperInside() {
        openFolder();
        click(page, R.id.iv_create);
        // The create dialog is switched to folder mode before the name is typed.
        dialog(page).findViewById(R.id.btn_folder).performClick();
        type(dialog(page), R.id.et_content, "三角函数");
        server.put("folder/addFolder", ok("{}"));
        // The reload reply replaces the list, so afterwards only the new folder 7 is shown.
        server.put("paper/getfolderByID/type", ok("{'folderID':5,'folderTitle':'数学','folderArr':[{'folderID':7,'folderTitle':'三角函数'}]}"));
        click(dialog(page), R.id.btn_confirm);
        assertEquals("5", sent("folder/addFolder").get("folderParentID"));
        // The new folder's level is its parent's level 1 plus one.
        assertEquals("2", sent("folder/addFolder").get("level"));
        assertEquals("文件夹创建成功", toast());
        assertEquals("5", sent("paper/getfolderByID/type").get("folderID"));
        assertEquals("0", sent("paper/getfolderByID/type").get("type"));
        assertEquals("三角函数\n", rows(page, R.id.rlv_folder));

        click(page, R.id.iv_create);
        type(dialog(page), R.id.et_content, "数列");
        server.put("label/allLabel", ok("[{'LabelID':3,'LabelName':'数学','Childs':[]}]"));
        // Choosing a label starts LabelActivity for a result. The test opens it itself, picks row
        // 0 and hands the result back to the page.
        click(dialog(page), R.id.tv_label);
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        LabelActivity label = open(LabelActivity.class, pick);
        row(label, R.id.rlv_label, 0).performClick();
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shadowOf(label).getResultIntent());
        settle();
        // The dialog keeps the typed title across the label round trip and shows the chosen
        // label's name.
        assertEquals("数列", text(dialog(page), R.id.et_content));
        assertEquals("数学", text(dialog(page), R.id.tv_label));
        server.put("paper/paperTitle/insert", ok("{}"));
        click(dialog(page), R.id.btn_confirm);
        // The paper is filed under label 3, in the current folder 5.
        assertEquals("3", sent("paper/paperTitle/insert").get("labelID"));
        assertEquals("5", sent("paper/paperTitle/insert").get("folderID"));
        assertEquals("试卷创建成功", toast());
    }

    @Test
    public void renamesAndDeletesTheFolderFromItsSettings() {
        openFolder();
        click(page, R.id.common_toolbar_right);
        click(dialog(page), R.id.tv_rename_folder);
        type(dialog(page), R.id.et_content, "数学");
        click(dialog(page), R.id.btn_next);
        // Submitting the unchanged name is refused with a toast and sends nothing.
        assertEquals("请输入新的文件夹名", toast());
        server.put("folder/renameFolder", ok("{}"));
        type(dialog(page), R.id.et_content, "高等数学");
        click(dialog(page), R.id.btn_next);
        assertEquals("高等数学", sent("folder/renameFolder").get("folderTitle"));
        assertEquals("5", sent("folder/renameFolder").get("folderID"));
        // A successful rename reloads folder 5.
        assertEquals("5", sent("paper/getfolderByID/type").get("folderID"));

        click(page, R.id.common_toolbar_right);
        click(dialog(page), R.id.tv_del_folder);
        server.put("folder/deleteFolder", ok("{}"));
        click(dialog(page), R.id.btn_confirm);
        assertEquals("5", sent("folder/deleteFolder").get("folderID"));
        // Deleting the folder closes its page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void lockedPaperInAFolderOpensWithItsPassword() {
        openFolder();
        // A reply with tp 1 makes the page ask for a password before opening the paper.
        server.put("sharecode/checkMine", ok("{'tp':1}"));
        // Row 1 is paper 50, which comes after subfolder 6.
        row(page, R.id.rlv_folder, 1).performClick();
        settle();
        click(dialog(page), R.id.btn_next);
        // An empty password is refused before any check is sent.
        assertEquals("请输入试卷密码", toast());
        server.put("sharecode/valid", ok("{'result':'Success'}"));
        type(dialog(page), R.id.et_content, "K9");
        click(dialog(page), R.id.btn_next);
        assertEquals("50", sent("sharecode/valid").get("paperID"));
        // Once the code is valid, the paper home page starts with paper 50.
        assertEquals(50, ((PaperInfoBean) started(page, PaperHomepageActivity.class).getSerializableExtra("paper")).getPaperID());
    }

    public static class Moves {
        MoveFolderBean moved;

        @Subscribe
        public void on(MoveFolderBean bean) {
            moved = bean;
        }
    }

    @Test
    public void movesAPaperToAnotherFolder() {
        logIn();
        // At the picker's root, folder 5 is the only one of the user's own folders, and there are
        // no collected folders or loose papers.
        server.put("paper/paperFolderList/type", ok("{'folderArrSelf':[" + FOLDER + "],'folderArrCollect':[],'paperArr':[]}"));
        // folderId 0 means the paper currently sits at the root.
        Intent intent = new Intent().putExtra("paperId", 42).putExtra("folderId", 0).putExtra("type", 0);
        FolderPathActivity path = open(FolderPathActivity.class, intent);
        // The path bar starts with the root entry alone.
        assertEquals("首页\n", rows(path, R.id.rlv_path));
        assertEquals("数学\n", rows(path, R.id.rlv_folder));
        row(path, R.id.rlv_folder, 0).performClick();
        assertEquals("首页\n数学\n", rows(path, R.id.rlv_path));
        // Entering folder 5 adds it to the path and lists only its subfolder 6, not its papers.
        assertEquals("函数\n", rows(path, R.id.rlv_folder));
        // Clicking the root entry in the path returns to the root listing.
        row(path, R.id.rlv_path, 0).performClick();
        assertEquals("数学\n", rows(path, R.id.rlv_folder));
        click(path, R.id.btn_move);
        // Moving to the folder the paper is already in, the root here, sends no request but still
        // reports success.
        assertNull(server.last("folder/movePaper"));
        assertEquals("移动成功", toast());

        path = open(FolderPathActivity.class, intent);
        row(path, R.id.rlv_folder, 0).performClick();
        // The two clicks on row 0 enter folder 5 and then subfolder 6, the move target.
        row(path, R.id.rlv_folder, 0).performClick();
        Moves moves = new Moves();
        // Registered before the move so that the posted event is caught.
        EventBus.getDefault().register(moves);
        server.put("folder/movePaper", ok("{}"));
        click(path, R.id.btn_move);
        assertEquals("42", sent("folder/movePaper").get("paperID"));
        assertEquals("6", sent("folder/movePaper").get("folderID"));
        assertTrue(path.isFinishing());
        assertEquals(6, moves.moved.getFolderId());
        // The event carries target folder 6 and a list of two entries.
        assertEquals(2, moves.moved.getList().size());
    }
}
