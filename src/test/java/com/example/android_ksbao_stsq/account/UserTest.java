/*
 * Robolectric tests of the my page, the profile editor, the messages screen and the version
 * screens. They compare a guest with a logged-in user, set up by logIn() or by logging in through
 * LoginActivity, and map each entry on the page to the screen it starts. Server replies are
 * stubbed per endpoint ahead of the step that requests them. The visible text of lists is matched
 * to check what the rows show.
 */
package com.example.android_ksbao_stsq.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.*;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import org.junit.Test;

/** The "my" page, the profile, messages and version notes. */
public class UserTest extends AccountCase {

    @Test
    public void aGuestLogsInFromTheMyPageWhichThenShowsTheUserAndStats() throws Exception {
        // A guest sees the log-in label and a zero balance. The cash-out button and the messages
        // row both stay behind the log-in prompt and start nothing.
        UserActivity user = open(UserActivity.class);
        assertEquals("登录/注册", text(user, R.id.tv_user_name));
        assertEquals("¥0", text(user, R.id.tv_user_money));
        click(user, R.id.tv_cash_out);
        assertEquals("请先登录后使用", text(dialog(), R.id.tv_content));
        clickRow(user, R.id.rlv_user_tools, "我的消息");
        assertNull(next(user));

        // Logging in starts from the name label. The login reply carries guid g-7, which the page
        // then uses to refresh the user, and user id 7 goes to the stats request.
        click(user, R.id.tv_user_name);
        LoginActivity login = follow(user);
        server.put("user/login", ok("[" + user(7, "13911112222", "g-7") + "]"));
        server.put("user/refreshUserInfo", ok("[" + user(7, "13911112222", "") + "]"));
        // Stats map as follows: AvailableFee to the balance with a yen sign, OrderNum to trades,
        // TotalFee to income and UserScore to points. Values appear as sent, so 8.25 shows as
        // ¥8.25.
        server.put("index/userInfoStat", ok("{\"OrderNum\":3,\"TotalFee\":12.5,\"AvailableFee\":8.25,\"UserScore\":40}"));
        logInAs(login, "13911112222");
        sent("user/refreshUserInfo", "guid=g-7");
        sent("index/userInfoStat", "userID=7");
        assertEquals("用户7", text(user, R.id.tv_user_name));
        assertEquals("¥8.25", text(user, R.id.tv_user_money));
        assertEquals("3", text(user, R.id.tv_user_trade));
        assertEquals("12.5", text(user, R.id.tv_user_income));
        assertEquals("40", text(user, R.id.tv_user_integral));
        // The refresh reply has an empty guid, yet the stored guid stays the one from the login
        // reply.
        assertEquals("g-7", MmkvUtil.getInstance().getGuid());
    }

    @Test
    public void entriesOpenTheirScreens() {
        logIn();
        UserActivity user = open(UserActivity.class);
        // Rows are found by their label and paired by index with the screen each should start, so
        // the two arrays must keep the same length and order.
        String[] rows = {"设置", "活动码兑换", "我的消息"};
        Class<?>[] rowScreens = {SettingsActivity.class, VipCodeExchangeActivity.class, MessageActivity.class};
        for (int i = 0; i < rows.length; i++) {
            clickRow(user, R.id.rlv_user_tools, rows[i]);
            assertEquals(rowScreens[i].getName(), next(user));
        }
        clickRow(user, R.id.rlv_header_tools, "我的群组");
        assertEquals(GroupActivity.class.getName(), next(user));
        clickRow(user, R.id.rlv_header_tools, "离线试卷");
        assertEquals(OfflinePaperActivity.class.getName(), next(user));
        // The same index pairing holds for the header views and their screens.
        int[] ids = {R.id.tv_user_name, R.id.tv_cash_out, R.id.tv_authentication, R.id.tv_sign_in, R.id.tv_publish, R.id.tv_admin_paper, R.id.iv_invite_new};
        Class<?>[] screens = {UserInfoActivity.class, UserAccountActivity.class, AliAuthenticationActivity.class, IntegralActivity.class,
                PaperPublishActivity.class, PaperPublishListActivity.class, InviteNewActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(user, ids[i]);
            assertEquals(screens[i].getName(), next(user));
        }
    }

    @Test
    public void profileShowsTheRefreshedUserAndEditsTheNickname() throws Exception {
        logIn();
        // This refresh reply carries no guid field, and the stored guid is still g-1001 after it.
        server.put("user/refreshUserInfo", ok("[{\"UserID\":1001,\"UserName\":\"测试用户\",\"slogan\":\"天天向上\",\"followCount\":12}]"));
        server.put("vip/isVip", ok("{\"isVip\":1,\"expireDate\":4102444800000}"));
        UserInfoActivity info = open(UserInfoActivity.class);
        settleAll();
        // Each row is matched as its label and its value, each followed by a line break in the
        // visible text.
        String rows = visibleText(info.findViewById(R.id.rlv_user_info));
        assertTrue(rows, rows.contains("签名\n天天向上\n") && rows.contains("粉丝\n12\n") && rows.contains("到期"));
        sent("user/refreshUserInfo", "guid=g-1001");
        assertEquals("g-1001", MmkvUtil.getInstance().getGuid());

        clickRow(info, R.id.rlv_user_info, "昵称");
        EditActivity edit = follow(info);
        assertEquals("测试用户", text(edit, R.id.et_text));
        // Saving from the toolbar's right button sends the new name. The refresh stub is swapped
        // before the result is handed back, so the reloaded profile can show the new name.
        server.put("user/updateUserName", ok("\"\""));
        type(edit, R.id.et_text, "新名字");
        click(edit, R.id.common_toolbar_right);
        sent("user/updateUserName", "userName=新名字");
        server.put("user/refreshUserInfo", ok("[{\"UserID\":1001,\"UserName\":\"新名字\"}]"));
        shadowOf(info).receiveResult(shadowOf(info).peekNextStartedActivityForResult().intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        settleAll();
        assertTrue(visibleText(info.findViewById(R.id.rlv_user_info)).contains("昵称\n新名字\n"));
    }

    @Test
    public void messagesFlagANewVersionAndShowItsNotes() throws Exception {
        logIn();
        // The version list has two entries. The <br/> in Content comes out as separate lines in
        // the list.
        server.put("system/versionList", ok("[{\"Version\":\"9.9.9\",\"UpdateTime\":\"2026-01-02\",\"Content\":\"修复问题<br/>优化体验\"},{\"Version\":\"1.0.0\"}]"));
        MessageActivity messages = open(MessageActivity.class);
        sent("system/versionList", "package=stsq_android");
        // With this list, the update row shows the New mark.
        assertTrue(visibleText(messages.findViewById(R.id.ry_update)).contains("New"));
        click(messages, R.id.ry_share);
        assertEquals(ShareDetailActivity.class.getName(), next(messages));

        click(messages, R.id.ry_update);
        VersionUpgradeActivity versions = follow(messages);
        String list = visibleText(versions.findViewById(R.id.rlv_version));
        assertTrue(list, list.contains("9.9.9\n2026-01-02\n修复问题\n优化体验\n"));
        server.put("system/versionDetail", ok("{\"Version\":\"1.0.0\",\"UpdateTime\":\"2025-05-01\",\"Content\":\"首发\"}"));
        // Picking a row asks versionDetail for that version, and the detail screen shows its time
        // and content.
        clickRow(versions, R.id.rlv_version, "1.0.0");
        VersionDetailActivity detail = follow(versions);
        sent("system/versionDetail", "version=1.0.0");
        assertEquals("2025-05-01", text(detail, R.id.tv_time));
        assertEquals("首发", text(detail, R.id.tv_content));
    }

    @Test
    public void aFailedVersionRefreshStopsTheSpinner() {
        // No versionList reply is stubbed here. Opening the screen and the manual onRefresh make
        // two requests in all, and the failed reply must still turn the spinner off.
        VersionUpgradeActivity versions = open(VersionUpgradeActivity.class);
        SwipeRefreshLayout refresh = versions.findViewById(R.id.swipeRefreshLayout);
        refresh.setRefreshing(true);
        versions.onRefresh();
        settleAll();
        assertEquals(2, requests("system/versionList"));
        assertFalse(refresh.isRefreshing());
    }
}
