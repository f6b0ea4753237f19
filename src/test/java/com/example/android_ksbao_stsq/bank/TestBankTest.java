/*
 * Exercises the test bank fragment on the main screen's first tab: the own, collected and bought
 * lists, pull to refresh, reloads triggered over EventBus, creating papers and folders, guest
 * mode, and opening locked or free papers. openBank queues the folder list and study stats
 * replies, opens MainActivity, clicks its first tab, and finds the fragment view by the tag
 * testBankFragment. The fields main and bank, read through list(), are what the tests click and
 * inspect. Row positions used below follow the order of BANK: on the own tab the folder comes
 * first, then paper 42.
 */
package com.example.android_ksbao_stsq.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.FolderArrBean;
import com.example.android_ksbao_stsq.bean.IntBaseBean;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.FolderHomepageActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.LabelActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.LoginActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.MainActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.MyPaperExerciseActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperHomepageActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperLeaderBoardActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.UserActivity;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Tab 0 of the main screen: the user's papers and folders. */
public class TestBankTest extends BankCase {

    /**
     * On the own tab, the folder 数学 comes before paper 42, and folder paper 50 appears only inside
     * the folder. Paper 43, with isCollect 1, appears only on the collected tab. A row shows
     * searchPaperID when present (9042) and the PaperID otherwise (43). A missing author name
     * shows as 作者未知.
     */
    static final String BANK = "{'folderArrSelf':[{'folderID':5,'folderTitle':'数学','level':1,'folderArr':[],"
            + "'paperArr':[{'PaperID':50,'PaperTitle':'函数'}]}],'folderArrCollect':[],'paperArr':["
            + "{'PaperID':42,'PaperTitle':'高数期末','testNum':3,'searchPaperID':9042,'authorUserName':'测试用户'},"
            + "{'PaperID':43,'PaperTitle':'英语听力','testNum':5,'authorUserName':'李老师','isCollect':1}]}";

    private MainActivity main;
    private View bank;

    private RecyclerView list() {
        return bank.findViewById(R.id.rlv_test_bank);
    }

    /**
     * When loggedIn is false, login is skipped; the folder list reply stays queued but is never
     * requested.
     */
    private void openBank(boolean loggedIn) {
        if (loggedIn) logIn();
        server.put("paper/paperFolderList/type", ok(BANK));
        server.put("index/userExerciseStat", ok("{'TestNum':120,'DoTestNum':80,'StudyDay':6}"));
        main = open(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0).performClick();
        settle();
        bank = main.getSupportFragmentManager().findFragmentByTag("testBankFragment").getView();
    }

    @Test
    public void listsOwnCollectedAndBoughtPapers() {
        openBank(true);
        // guid g-1001 comes from the logged-in session.
        assertEquals("g-1001", sent("paper/paperFolderList/type").get("guid"));
        assertEquals("120", text(bank, R.id.tv_test_num));
        assertEquals("6", text(bank, R.id.tv_study_day));
        assertEquals("数学\n高数期末\n试卷编号：9042 | 共3题 | 测试用户\n", rows(list()));
        TabLayout tabs = bank.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        assertEquals("英语听力\n试卷编号：43 | 共5题 | 李老师\n", rows(list()));
        // The create button is hidden on the collected tab.
        assertEquals(View.GONE, bank.findViewById(R.id.iv_create).getVisibility());

        // The bought list is requested only when its tab is selected, with the user id 1001.
        server.put("tjs/purchased", ok("[{'PaperID':61,'PaperTitle':'会计实务','testNum':9,'payPaper':1}]"));
        tabs.getTabAt(2).select();
        settle();
        assertEquals("1001", sent("tjs/purchased").get("userID"));
        assertEquals("会计实务\n试卷编号：61 | 共9题 | 作者未知\n", rows(list()));
        SwipeRefreshLayout pull = bank.findViewById(R.id.swipeRefreshLayout);
        // The refresh listener is read from the layout's mListener field and called directly. This
        // sends a second purchased request, and the spinner is off once it settles.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        settle();
        assertEquals(2, calls("tjs/purchased"));
        assertFalse(pull.isRefreshing());

        // Together these two events switch back to the own tab and reload the folder list, which
        // brings its call count to 2.
        EventBus.getDefault().post(new IntBaseBean(0, "main", "自建"));
        EventBus.getDefault().post(new MessageEvent("text_bank"));
        settle();
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(2, calls("paper/paperFolderList/type"));
        click(bank, R.id.iv_main_toolbar_left);
        started(main, UserActivity.class);
        click(bank, R.id.iv_main_toolbar_1);
        started(main, PaperLeaderBoardActivity.class);
    }

    @Test
    public void boughtTabLoadsAfterTheListsFailed() {
        logIn();
        // The folder list fails with a server error, yet selecting the bought tab still loads and
        // shows the bought paper.
        server.put("paper/paperFolderList/type", fail(500, "服务器繁忙"));
        main = open(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0).performClick();
        settle();
        bank = main.getSupportFragmentManager().findFragmentByTag("testBankFragment").getView();
        server.put("tjs/purchased", ok("[{'PaperID':61,'PaperTitle':'会计实务','testNum':9,'payPaper':1}]"));
        ((TabLayout) bank.findViewById(R.id.tab_layout)).getTabAt(2).select();
        settle();
        assertEquals("会计实务\n试卷编号：61 | 共9题 | 作者未知\n", rows(list()));
    }

    @Test
    public void guestSeesTheSamplePaperAndIsAskedToLogIn() {
        openBank(false);
        assertNull(server.last("paper/paperFolderList/type"));
        // A guest sees the sample paper and, on create, a dialog asking to log in first.
        assertTrue(rows(list()).startsWith("样本试卷\n"));
        click(bank, R.id.iv_create);
        assertEquals("请先登录后使用", text(dialog(main), R.id.tv_content));
        click(dialog(main), R.id.btn_confirm);
        started(main, LoginActivity.class);
    }

    @Test
    public void createsAPaperAfterPickingItsCategory() {
        openBank(true);
        click(bank, R.id.iv_create);
        type(dialog(main), R.id.et_content, "线性代数");
        click(dialog(main), R.id.btn_confirm);
        // A title without a category is refused before any request.
        assertEquals("请设置试卷分类", toast());

        server.put("label/allLabel", ok("[{'LabelID':1,'LabelName':'理科','Childs':[{'LabelID':11,'LabelName':'数学','Childs':[]}]}]"));
        click(dialog(main), R.id.tv_label);
        // The category row starts LabelActivity for a result. The test opens that intent, picks
        // 理科>数学 with two clicks on row 0, and hands the label page's result back to the main
        // screen.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        LabelActivity label = open(LabelActivity.class, pick);
        row(label, R.id.rlv_label, 0).performClick();
        row(label, R.id.rlv_label, 0).performClick();
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(label).getResultIntent());
        settle();
        // The dialog keeps the typed title while the category is picked.
        assertEquals("线性代数", text(dialog(main), R.id.et_content));
        assertEquals("理科>数学", text(dialog(main), R.id.tv_label));

        server.put("paper/paperTitle/insert", ok("{}"));
        click(dialog(main), R.id.btn_confirm);
        assertEquals("线性代数", sent("paper/paperTitle/insert").get("paperTitle"));
        // The created paper is sent with labelID 11. On success the dialog closes and the folder
        // list reloads, making 2 calls.
        assertEquals("11", sent("paper/paperTitle/insert").get("labelID"));
        assertEquals("试卷创建成功", toast());
        assertEquals(0, dialogCount(main));
        assertEquals(2, calls("paper/paperFolderList/type"));
    }

    @Test
    public void createsAFolderAndChecksTheName() {
        openBank(true);
        click(bank, R.id.iv_create);
        View create = dialog(main);
        // The folder button turns the same dialog into folder mode, so the view found before the
        // click is still the one checked.
        create.findViewById(R.id.btn_folder).performClick();
        assertEquals("添加文件夹", text(create, R.id.tv_title));
        // Each pair is a typed name and the toast it must produce: empty, 16 characters against
        // the 15-character limit, and a name with "$".
        String[][] refused = {{"", "请填写名称"}, {"一二三四五六七八九十一二三四五六", "名称限制15个字符"}, {"复习$", "不能包含特殊字符"}};
        for (String[] name : refused) {
            type(create, R.id.et_content, name[0]);
            click(create, R.id.btn_confirm);
            assertEquals(name[1], toast());
        }
        assertNull(server.last("folder/addFolder"));
        server.put("folder/addFolder", ok("{}"));
        type(create, R.id.et_content, "期末复习");
        click(create, R.id.btn_confirm);
        assertEquals("期末复习", sent("folder/addFolder").get("folderTitle"));
        // A folder created from the top of the bank has parent 0 and level 1.
        assertEquals("0", sent("folder/addFolder").get("folderParentID"));
        assertEquals("1", sent("folder/addFolder").get("level"));
        assertEquals("文件夹创建成功", toast());
        assertEquals(0, dialogCount(main));
    }

    @Test
    public void lockedPaperAsksForItsPasswordOrIsRemoved() {
        openBank(true);
        server.put("sharecode/checkMine", ok("{'self':0,'tp':1,'ap':0}"));
        // Row 1 is paper 42, since the folder takes row 0; a tp of 1 from checkMine makes it ask
        // for a password.
        row(list(), 1).performClick();
        settle();
        assertEquals("42", sent("sharecode/checkMine").get("paperID"));
        click(dialog(main), R.id.btn_confirm);
        // An empty password is refused locally; "AB12" is then rejected by the server and retried
        // unchanged, and success opens the paper's home page and closes the dialog.
        assertEquals("请输入密码", toast());
        server.put("sharecode/valid", ok("{'result':'Fail'}"));
        type(dialog(main), R.id.et_input, "AB12");
        click(dialog(main), R.id.btn_confirm);
        assertEquals("AB12", sent("sharecode/valid").get("code"));
        assertEquals("密码错误！", toast());
        server.put("sharecode/valid", ok("{'result':'Success'}"));
        click(dialog(main), R.id.btn_confirm);
        assertEquals(42, ((PaperInfoBean) started(main, PaperHomepageActivity.class).getSerializableExtra("paper")).getPaperID());
        assertEquals(0, dialogCount(main));

        // Tapping the locked paper again reopens the dialog, and its other button removes the
        // paper through paper/delete with the uncollect toast.
        row(list(), 1).performClick();
        settle();
        server.put("paper/delete", ok("{}"));
        click(dialog(main), R.id.btn_other);
        assertEquals("42", sent("paper/delete").get("paperID"));
        assertEquals("已取消收藏", toast());
        assertEquals(0, dialogCount(main));
    }

    @Test
    public void opensFreePapersFoldersAndShortcuts() {
        openBank(true);
        // A tp of 0 opens the paper's home page with no password dialog.
        server.put("sharecode/checkMine", ok("{'tp':0}"));
        row(list(), 1).performClick();
        settle();
        started(main, PaperHomepageActivity.class);
        row(list(), 0).performClick();
        // The folder row passes its bean, and type 0 for the own tab.
        Intent folder = started(main, FolderHomepageActivity.class);
        assertEquals("数学", ((FolderArrBean) folder.getSerializableExtra("folder")).getFolderTitle());
        assertEquals(0, folder.getIntExtra("type", -1));
        // The third shortcut opens the exercise list with from set to 3.
        row((RecyclerView) bank.findViewById(R.id.rlv_test_bank_menu), 2).performClick();
        assertEquals(3, started(main, MyPaperExerciseActivity.class).getIntExtra("from", 0));
    }
}
