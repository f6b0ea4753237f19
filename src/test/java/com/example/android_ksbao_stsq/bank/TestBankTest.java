package com.example.android_ksbao_stsq.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.FolderArrBean;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.FolderHomepageActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.LabelActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.LoginActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.MainActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.MyPaperExerciseActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperHomepageActivity;
import com.example.android_ksbao_stsq.bean.IntBaseBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperLeaderBoardActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.UserActivity;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import org.junit.Test;

/** Tab 0 of the main screen: the user's papers and folders. */
public class TestBankTest extends BankCase {

    static final String BANK = "{\"folderArrSelf\":[{\"folderID\":5,\"folderTitle\":\"数学\",\"level\":1,\"folderArr\":[],"
            + "\"paperArr\":[{\"PaperID\":50,\"PaperTitle\":\"函数\",\"testNum\":2}]}],"
            + "\"folderArrCollect\":[],"
            + "\"paperArr\":[{\"PaperID\":42,\"PaperTitle\":\"高数期末\",\"testNum\":3,\"searchPaperID\":9042,\"authorUserName\":\"测试用户\",\"isCollect\":0},"
            + "{\"PaperID\":43,\"PaperTitle\":\"英语听力\",\"testNum\":5,\"authorUserName\":\"李老师\",\"isCollect\":1}]}";

    private MainActivity main;

    private View bank() {
        main = open(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0).performClick();
        settle();
        return main.getSupportFragmentManager().findFragmentByTag("testBankFragment").getView();
    }

    private View loggedInBank() {
        logIn();
        server.put("paper/paperFolderList/type", ok(BANK));
        server.put("index/userExerciseStat", ok("{\"TestNum\":120,\"DoTestNum\":80,\"StudyDay\":6}"));
        return bank();
    }

    @Test
    public void listsOwnCollectedAndBoughtPapers() {
        View bank = loggedInBank();
        RecyclerView list = bank.findViewById(R.id.rlv_test_bank);
        assertEquals("1001", sent("paper/paperFolderList/type").get("userID"));
        assertEquals("g-1001", sent("paper/paperFolderList/type").get("guid"));
        assertEquals("120", ((TextView) bank.findViewById(R.id.tv_test_num)).getText().toString());
        assertEquals("6", ((TextView) bank.findViewById(R.id.tv_study_day)).getText().toString());
        assertEquals("数学\n高数期末\n试卷编号：9042 | 共3题 | 测试用户\n", rows(list));

        TabLayout tabs = bank.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        settle();
        assertEquals("英语听力\n试卷编号：43 | 共5题 | 李老师\n", rows(list));
        assertEquals(View.GONE, bank.findViewById(R.id.iv_create).getVisibility());

        server.put("tjs/purchased", ok("[{\"PaperID\":61,\"PaperTitle\":\"会计实务\",\"testNum\":9,\"payPaper\":1}]"));
        tabs.getTabAt(2).select();
        settle();
        assertEquals("1001", sent("tjs/purchased").get("userID"));
        assertEquals("会计实务\n试卷编号：61 | 共9题 | 作者未知\n", rows(list));
    }

    @Test
    public void guestSeesTheSamplePaperAndIsAskedToLogIn() {
        View bank = bank();
        assertEquals(null, server.last("paper/paperFolderList/type"));
        assertTrue(rows((RecyclerView) bank.findViewById(R.id.rlv_test_bank)).startsWith("样本试卷\n"));
        click(bank, R.id.iv_create);
        View ask = dialog(main);
        assertEquals("请先登录后使用", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        click(ask, R.id.btn_confirm);
        started(main, LoginActivity.class);
    }

    @Test
    public void createsAPaperAfterPickingItsCategory() throws Exception {
        View bank = loggedInBank();
        click(bank, R.id.iv_create);
        View create = dialog(main);
        type(create, R.id.et_content, "线性代数");
        click(create, R.id.btn_confirm);
        assertEquals("请设置试卷分类", toast());

        server.put("label/allLabel", ok("[{\"LabelID\":1,\"LabelName\":\"理科\",\"Childs\":["
                + "{\"LabelID\":11,\"LabelName\":\"数学\",\"Childs\":[]}]}]"));
        click(create, R.id.tv_label);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LabelActivity.class.getName(), pick.getComponent().getClassName());
        LabelActivity label = open(LabelActivity.class, pick);
        RecyclerView labels = label.findViewById(R.id.rlv_label);
        row(labels, 0).performClick();
        row(labels, 0).performClick();
        assertTrue(label.isFinishing());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(label).getResultIntent());
        settle();

        create = dialog(main);
        assertEquals("线性代数", ((TextView) create.findViewById(R.id.et_content)).getText().toString());
        assertEquals("理科>数学", ((TextView) create.findViewById(R.id.tv_label)).getText().toString());
        server.put("paper/paperTitle/insert", ok("{\"PaperID\":70}"));
        click(create, R.id.btn_confirm);
        Map<String, String> sent = sent("paper/paperTitle/insert");
        assertEquals("线性代数", sent.get("paperTitle"));
        assertEquals("11", sent.get("labelID"));
        assertEquals("试卷创建成功", toast());
        assertEquals(0, dialogCount(main));
        assertEquals(2, countCalls("paper/paperFolderList/type"));
    }

    @Test
    public void createsAFolderAndChecksTheName() {
        View bank = loggedInBank();
        click(bank, R.id.iv_create);
        View create = dialog(main);
        create.findViewById(R.id.btn_folder).performClick();
        assertEquals("添加文件夹", ((TextView) create.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, create.findViewById(R.id.tv_label).getVisibility());
        click(create, R.id.btn_confirm);
        assertEquals("请填写名称", toast());
        type(create, R.id.et_content, "一二三四五六七八九十一二三四五六");
        click(create, R.id.btn_confirm);
        assertEquals("名称限制15个字符", toast());
        type(create, R.id.et_content, "复习$");
        click(create, R.id.btn_confirm);
        assertEquals("不能包含特殊字符", toast());
        assertEquals(null, server.last("folder/addFolder"));

        server.put("folder/addFolder", ok("{}"));
        type(create, R.id.et_content, "期末复习");
        click(create, R.id.btn_confirm);
        Map<String, String> sent = sent("folder/addFolder");
        assertEquals("期末复习", sent.get("folderTitle"));
        assertEquals("0", sent.get("folderParentID"));
        assertEquals("1", sent.get("level"));
        assertEquals("文件夹创建成功", toast());
        assertEquals(0, dialogCount(main));
    }

    @Test
    public void lockedPaperAsksForItsPasswordBeforeOpening() {
        View bank = loggedInBank();
        RecyclerView list = bank.findViewById(R.id.rlv_test_bank);
        server.put("sharecode/checkMine", ok("{\"self\":0,\"tp\":1,\"ap\":0}"));
        row(list, 1).performClick();
        settle();
        assertEquals("42", sent("sharecode/checkMine").get("paperID"));
        View pwd = dialog(main);
        click(pwd, R.id.btn_confirm);
        assertEquals("请输入密码", toast());

        server.put("sharecode/valid", ok("{\"result\":\"Fail\"}"));
        type(pwd, R.id.et_input, "AB12");
        click(pwd, R.id.btn_confirm);
        assertEquals("AB12", sent("sharecode/valid").get("code"));
        assertEquals("密码错误！", toast());

        server.put("sharecode/valid", ok("{\"result\":\"Success\"}"));
        click(pwd, R.id.btn_confirm);
        Intent home = started(main, PaperHomepageActivity.class);
        assertEquals(42, ((PaperInfoBean) home.getSerializableExtra("paper")).getPaperID());
        assertEquals(0, dialogCount(main));
    }

    @Test
    public void lockedPaperCanBeRemovedFromThePrompt() {
        View bank = loggedInBank();
        server.put("sharecode/checkMine", ok("{\"tp\":1}"));
        row((RecyclerView) bank.findViewById(R.id.rlv_test_bank), 1).performClick();
        settle();
        server.put("paper/delete", ok("{}"));
        click(dialog(main), R.id.btn_other);
        assertEquals("42", sent("paper/delete").get("paperID"));
        assertEquals("已取消收藏", toast());
        assertEquals(0, dialogCount(main));
    }

    @Test
    public void opensFreePapersFoldersAndShortcuts() {
        View bank = loggedInBank();
        RecyclerView list = bank.findViewById(R.id.rlv_test_bank);
        server.put("sharecode/checkMine", ok("{\"tp\":0}"));
        row(list, 1).performClick();
        settle();
        started(main, PaperHomepageActivity.class);

        row(list, 0).performClick();
        Intent folder = started(main, FolderHomepageActivity.class);
        assertEquals("数学", ((FolderArrBean) folder.getSerializableExtra("folder")).getFolderTitle());
        assertEquals(0, folder.getIntExtra("type", -1));

        row((RecyclerView) bank.findViewById(R.id.rlv_test_bank_menu), 2).performClick();
        assertEquals(3, started(main, MyPaperExerciseActivity.class).getIntExtra("from", 0));
    }

    @Test
    public void reloadsOnEventsAndPullsAndOpensTheToolbarScreens() {
        View bank = loggedInBank();
        TabLayout tabs = bank.findViewById(R.id.tab_layout);
        server.put("tjs/purchased", ok("[]"));
        tabs.getTabAt(2).select();
        settle();
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = bank.findViewById(R.id.swipeRefreshLayout);
        org.robolectric.util.ReflectionHelpers.<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        settle();
        assertEquals(2, countCalls("tjs/purchased"));
        assertFalse(pull.isRefreshing());

        EventBus.getDefault().post(new IntBaseBean(0, "main", "自建"));
        settle();
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(View.VISIBLE, bank.findViewById(R.id.iv_create).getVisibility());
        EventBus.getDefault().post(new MessageEvent("text_bank"));
        settle();
        assertEquals(2, countCalls("paper/paperFolderList/type"));

        click(bank, R.id.iv_main_toolbar_left);
        started(main, UserActivity.class);
        click(bank, R.id.iv_main_toolbar_1);
        started(main, PaperLeaderBoardActivity.class);
    }

    private int countCalls(String path) {
        int n = 0;
        for (com.example.android_ksbao_stsq.server.ServerStandIn.Call call : server.calls()) {
            if (call.path.equals(path)) n++;
        }
        return n;
    }
}
