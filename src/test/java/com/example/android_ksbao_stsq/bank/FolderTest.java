package com.example.android_ksbao_stsq.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.FolderArrBean;
import com.example.android_ksbao_stsq.bean.MoveFolderBean;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.FolderHomepageActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.FolderPathActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.LabelActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperHomepageActivity;
import com.google.gson.Gson;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/** A folder's page (open, create inside, rename, delete) and moving a paper to another folder. */
public class FolderTest extends BankCase {

    static final String FOLDER = "{\"folderID\":5,\"folderTitle\":\"数学\",\"level\":1,"
            + "\"folderArr\":[{\"folderID\":6,\"folderTitle\":\"函数\",\"level\":2,\"folderArr\":[],"
            + "\"paperArr\":[{\"PaperID\":51,\"PaperTitle\":\"极限\",\"testNum\":4}]}],"
            + "\"paperArr\":[{\"PaperID\":50,\"PaperTitle\":\"导数\",\"testNum\":2}]}";

    private FolderHomepageActivity folder() {
        logIn();
        Intent intent = new Intent().putExtra("folder", new Gson().fromJson(FOLDER, FolderArrBean.class)).putExtra("type", 0);
        return open(FolderHomepageActivity.class, intent);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.common_toolbar_title)).getText().toString();
    }

    @Test
    public void opensSubfoldersInPlaceAndBacksOut() {
        FolderHomepageActivity page = folder();
        RecyclerView list = page.findViewById(R.id.rlv_folder);
        assertEquals("数学", title(page));
        assertEquals("函数\n导数\n试卷编号：50 | 共2题 | 作者未知\n", rows(list));
        row(list, 0).performClick();
        assertEquals("函数", title(page));
        assertEquals("极限\n试卷编号：51 | 共4题 | 作者未知\n", rows(list));
        page.onBackPressed();
        assertEquals("数学", title(page));
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void createsAFolderInsideAndReloads() {
        FolderHomepageActivity page = folder();
        click(page.getWindow().getDecorView(), R.id.iv_create);
        View create = dialog(page);
        create.findViewById(R.id.btn_folder).performClick();
        type(create, R.id.et_content, "三角函数");
        server.put("folder/addFolder", ok("{}"));
        server.put("paper/getfolderByID/type", ok("{\"folderID\":5,\"folderTitle\":\"数学\",\"level\":1,"
                + "\"folderArr\":[{\"folderID\":7,\"folderTitle\":\"三角函数\",\"level\":2}],\"paperArr\":[]}"));
        click(create, R.id.btn_confirm);
        Map<String, String> sent = sent("folder/addFolder");
        assertEquals("三角函数", sent.get("folderTitle"));
        assertEquals("5", sent.get("folderParentID"));
        assertEquals("2", sent.get("level"));
        assertEquals("文件夹创建成功", toast());
        Map<String, String> reload = sent("paper/getfolderByID/type");
        assertEquals("5", reload.get("folderID"));
        assertEquals("0", reload.get("type"));
        assertEquals("三角函数\n", rows((RecyclerView) page.findViewById(R.id.rlv_folder)));
    }

    @Test
    public void createsAPaperInsideWithItsCategory() {
        FolderHomepageActivity page = folder();
        click(page.getWindow().getDecorView(), R.id.iv_create);
        View create = dialog(page);
        type(create, R.id.et_content, "数列");
        server.put("label/allLabel", ok("[{\"LabelID\":3,\"LabelName\":\"数学\",\"Childs\":[]}]"));
        click(create, R.id.tv_label);
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(LabelActivity.class.getName(), pick.getComponent().getClassName());
        LabelActivity label = open(LabelActivity.class, pick);
        row((RecyclerView) label.findViewById(R.id.rlv_label), 0).performClick();
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shadowOf(label).getResultIntent());
        settle();
        create = dialog(page);
        assertEquals("数列", ((TextView) create.findViewById(R.id.et_content)).getText().toString());
        assertEquals("数学", ((TextView) create.findViewById(R.id.tv_label)).getText().toString());
        server.put("paper/paperTitle/insert", ok("{}"));
        server.put("paper/getfolderByID/type", ok(FOLDER));
        click(create, R.id.btn_confirm);
        Map<String, String> sent = sent("paper/paperTitle/insert");
        assertEquals("数列", sent.get("paperTitle"));
        assertEquals("3", sent.get("labelID"));
        assertEquals("5", sent.get("folderID"));
        assertEquals("试卷创建成功", toast());
    }

    @Test
    public void renamesAndDeletesTheFolderFromItsSettings() {
        FolderHomepageActivity page = folder();
        click(page.getWindow().getDecorView(), R.id.common_toolbar_right);
        click(dialog(page), R.id.tv_rename_folder);
        View rename = dialog(page);
        type(rename, R.id.et_content, "数学");
        click(rename, R.id.btn_next);
        assertEquals("请输入新的文件夹名", toast());
        server.put("folder/renameFolder", ok("{}"));
        type(rename, R.id.et_content, "高等数学");
        click(rename, R.id.btn_next);
        assertEquals("高等数学", sent("folder/renameFolder").get("folderTitle"));
        assertEquals("5", sent("folder/renameFolder").get("folderID"));
        assertEquals("5", sent("paper/getfolderByID/type").get("folderID"));

        click(page.getWindow().getDecorView(), R.id.common_toolbar_right);
        click(dialog(page), R.id.tv_del_folder);
        server.put("folder/deleteFolder", ok("{}"));
        click(dialog(page), R.id.btn_confirm);
        assertEquals("5", sent("folder/deleteFolder").get("folderID"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void lockedPaperInAFolderOpensWithItsPassword() {
        FolderHomepageActivity page = folder();
        server.put("sharecode/checkMine", ok("{\"tp\":1}"));
        row((RecyclerView) page.findViewById(R.id.rlv_folder), 1).performClick();
        settle();
        View pwd = dialog(page);
        assertEquals("输入密码", ((TextView) pwd.findViewById(R.id.tv_title)).getText().toString());
        click(pwd, R.id.btn_next);
        assertEquals("请输入试卷密码", toast());
        server.put("sharecode/valid", ok("{\"result\":\"Success\"}"));
        type(pwd, R.id.et_content, "K9");
        click(pwd, R.id.btn_next);
        assertEquals("50", sent("sharecode/valid").get("paperID"));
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
        server.put("paper/paperFolderList/type", ok("{\"folderArrSelf\":[" + FOLDER + "],\"folderArrCollect\":[],\"paperArr\":[]}"));
        FolderPathActivity page = open(FolderPathActivity.class,
                new Intent().putExtra("paperId", 42).putExtra("folderId", 0).putExtra("type", 0));
        RecyclerView path = page.findViewById(R.id.rlv_path);
        RecyclerView folders = page.findViewById(R.id.rlv_folder);
        assertEquals("首页\n", rows(path));
        assertEquals("数学\n", rows(folders));
        row(folders, 0).performClick();
        assertEquals("首页\n数学\n", rows(path));
        assertEquals("函数\n", rows(folders));
        row(path, 0).performClick();
        assertEquals("数学\n", rows(folders));

        click(page.getWindow().getDecorView(), R.id.btn_move);
        assertNull(server.last("folder/movePaper"));
        assertEquals("移动成功", toast());

        page = open(FolderPathActivity.class, new Intent().putExtra("paperId", 42).putExtra("folderId", 0).putExtra("type", 0));
        folders = page.findViewById(R.id.rlv_folder);
        row(folders, 0).performClick();
        row(folders, 0).performClick();
        Moves moves = new Moves();
        EventBus.getDefault().register(moves);
        server.put("folder/movePaper", ok("{}"));
        click(page.getWindow().getDecorView(), R.id.btn_move);
        assertEquals("42", sent("folder/movePaper").get("paperID"));
        assertEquals("6", sent("folder/movePaper").get("folderID"));
        assertEquals("移动成功", toast());
        assertTrue(page.isFinishing());
        assertEquals(6, moves.moved.getFolderId());
        assertEquals(2, moves.moved.getList().size());
    }
}
