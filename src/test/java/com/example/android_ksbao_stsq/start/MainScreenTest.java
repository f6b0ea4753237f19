/*
 * Opens MainActivity against canned replies for each path and checks tab switching, the dialogs
 * shown on start, the requests sent for a logged-in user, and the double-back exit. Local helpers
 * read the content frame's text, find a showing dialog fragment or a view in the visible tab, and
 * count recorded calls by path. Values saved in MmkvUtil and in the per-account MMKV store decide
 * whether the version notes and the questionnaire appear. Tests that open the screen several times
 * therefore depend on what earlier openings stored.
 */
package com.example.android_ksbao_stsq.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.IntBaseBean;
import com.example.android_ksbao_stsq.bean.UserBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.MainActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.QuestionnaireInvestigationActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.UserActivity;
import com.example.android_ksbao_stsq.server.ServerStandIn;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** MainActivity: its tabs, the dialogs it shows on start, the requests for a logged-in user, exit. */
public class MainScreenTest extends AppTestCase {

    /**
     * Prefix of a successful reply; each use appends the data value and one closing brace.
     */
    private static final String OK = "{\"status\":200,\"msg\":\"ok\",\"data\":";

    private static String frame(MainActivity main) {
        return visibleText(main.findViewById(R.id.main_frame));
    }

    /** The dialog the screen shows last, or null when none is showing. */
    private static View dialog(MainActivity main) {
        // Goes through the fragments in manager order and returns the view of the first
        // BaseDialogFragment whose dialog is still showing.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseDialogFragment && ((BaseDialogFragment) fragment).getDialog().isShowing()) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Counts recorded calls whose path matches exactly; the result is zero when none were made.
     */
    private int count(String path) {
        int n = 0;
        for (ServerStandIn.Call call : server.calls()) {
            if (call.path.equals(path)) n++;
        }
        return n;
    }

    @Test
    public void tabsSwitchByTapAndByTheMainEvent() {
        server.put("paper/salerank", OK + "[{\"UserID\":7,\"UserName\":\"王老师\",\"PaperID\":201,\"PaperTitle\":\"教师资格证模拟题\","
                + "\"TestNum\":50,\"Introduction\":\"\",\"SellerCount\":12,\"payPaper\":1,\"Price\":9.9}]}");
        MainActivity main = open(MainActivity.class);
        // With no one logged in, opening the screen sends neither the device log nor the
        // questionnaire check.
        assertNull(server.last("user/devicelog"));
        assertNull(server.last("user/isRegisterReply"));
        ViewGroup bar = main.findViewById(R.id.main_tab);

        // Child 4 of the tab bar shows the market tab, where the salerank paper appears.
        bar.getChildAt(4).performClick();
        settle();
        assertTrue(frame(main), frame(main).contains("教师资格证模拟题"));

        // An IntBaseBean with index 0 and tag main switches to tab 0, whose text has 错题本 and no
        // longer the market paper.
        EventBus.getDefault().post(new IntBaseBean(0, "main", "自建"));
        settle();
        assertTrue(frame(main), frame(main).contains("错题本") && !frame(main).contains("教师资格证模拟题"));

        // Index 4 with the tag paper_label leaves tab 0 in place.
        EventBus.getDefault().post(new IntBaseBean(4, "paper_label", "题集市"));
        settle();
        assertTrue(frame(main), frame(main).contains("错题本"));
    }

    /** The view with this id in the tab shown now. */
    private static View shown(MainActivity main, int id) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only a visible fragment counts; the method returns null when no visible tab holds
            // the ID.
            if (fragment.isVisible() && fragment.getView().findViewById(id) != null) return fragment.getView().findViewById(id);
        }
        return null;
    }

    @Test
    public void bankTabIconsAndMyPageEntriesShow() throws Exception {
        MainActivity main = open(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0).performClick();
        settle();
        for (int id : new int[]{R.id.iv_main_toolbar_left, R.id.iv_main_toolbar_1, R.id.iv_create}) {
            ImageView icon = (ImageView) shown(main, id);
            // Each icon must have a drawable and a nonzero measured size, not merely exist.
            assertTrue(icon.getDrawable() != null && icon.getWidth() > 0 && icon.getHeight() > 0);
        }
        shown(main, R.id.iv_main_toolbar_left).performClick();
        UserActivity user = follow(main);
        // The user screen opened from the left icon must lay out the cash-out and points entries
        // with a height.
        assertTrue(user.findViewById(R.id.tv_cash_out).getHeight() > 0 && user.findViewById(R.id.tv_integral).getHeight() > 0);
    }

    @Test
    public void systemNoticeIsShownAndCloses() {
        server.put("systemnotice.json", "{\"title\":\"维护通知\",\"content\":\"今晚维护<br/>请提前保存\"}");
        MainActivity main = open(MainActivity.class);
        View notice = dialog(main);
        assertEquals("维护通知", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        // The <br/> in the notice content is rendered as a line break.
        assertEquals("今晚维护\n请提前保存", ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        notice.findViewById(R.id.btn_confirm).performClick();
        settle();
        assertNull(dialog(main));
    }

    @Test
    public void versionNotesShowOnlyAfterAnUpdate() {
        server.put("system/versionDetail", OK + "{\"Version\":\"1.0\",\"Content\":\"新增拍照搜题\"}}");
        // On a first run no notes are fetched or shown; only the current version, 1.0, is saved.
        MainActivity first = open(MainActivity.class);
        assertNull(server.last("system/versionDetail"));
        assertNull(dialog(first));
        assertEquals("1.0", MmkvUtil.getInstance().getAppVersion());

        // Saving an older version makes the next opening fetch notes for version 1.0. Closing them
        // keeps 1.0 saved.
        MmkvUtil.getInstance().setAppVersion("0.9");
        MainActivity main = open(MainActivity.class);
        assertEquals("1.0", server.last("system/versionDetail").params.get("version"));
        View notes = dialog(main);
        assertEquals("新增拍照搜题", ((TextView) notes.findViewById(R.id.tv_content)).getText().toString());
        notes.findViewById(R.id.iv_close).performClick();
        settle();
        assertNull(dialog(main));
        assertEquals("1.0", MmkvUtil.getInstance().getAppVersion());
    }

    @Test
    public void loggedInUserReportsTheDeviceAndRefreshesWeChatAndVipInfo() {
        logIn();
        open(MainActivity.class);
        // After logIn the opening sends userID 1001 to devicelog and guid g-1001 to the
        // questionnaire check.
        assertEquals("1001", server.last("user/devicelog").params.get("userID"));
        assertEquals("g-1001", server.last("user/isRegisterReply").params.get("guid"));

        // A failed WeChat-info request still fetches the VIP state.
        EventBus.getDefault().post(new MessageEvent("login"));
        settle();
        // The login event sends the device log a second time.
        assertEquals(2, count("user/devicelog"));
        assertEquals("1001", server.last("vip/isVip").params.get("userID"));

        // The bind reply says bound, and the VIP reply expires one day (86,400,000 ms) from now.
        // The userVip event then stores both flags as true.
        server.put("user/wxThridInfo", OK + "{\"isBind\":true,\"isRelease\":1,\"nickname\":\"微信用户\"}}");
        server.put("vip/isVip", OK + "{\"isVip\":1,\"expireDate\":" + (System.currentTimeMillis() + 86400000L) + "}}");
        EventBus.getDefault().post(new MessageEvent("userVip"));
        settle();
        assertTrue(MmkvUtil.getInstance().isThirdBind());
        assertTrue(MmkvUtil.getInstance().isVip());
    }

    @Test
    public void questionnaireIsAskedOncePerAccount() {
        logIn();
        // replyFlag true makes the opening start the questionnaire activity.
        server.put("user/isRegisterReply", OK + "{\"replyFlag\":true}}");
        MainActivity main = open(MainActivity.class);
        assertEquals(QuestionnaireInvestigationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // replyFlag false starts nothing and stores false under the account's phone number in its
        // MMKV store. The following opening skips the check, so the count stays at 2.
        server.put("user/isRegisterReply", OK + "{\"replyFlag\":false}}");
        main = open(MainActivity.class);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(MMKV.mmkvWithID("13800000000").decodeBool(MmkvUtil.IS_SHOW_QUESTIONNAIRE_INVESTIGATION, true));
        open(MainActivity.class);
        assertEquals(2, count("user/isRegisterReply"));

        // A different account has no stored flag, so the check runs again, giving a third call.
        MmkvUtil.getInstance().saveUserInfo(new Gson().fromJson(
                "{\"UserID\":1002,\"UserNumber\":\"13900000000\",\"guid\":\"g-1002\"}", UserBean.class));
        open(MainActivity.class);
        assertEquals(3, count("user/isRegisterReply"));
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = open(MainActivity.class);
        // The first back press only shows a toast, and the second finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
