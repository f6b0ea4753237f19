/*
 * Robolectric tests that drive the settings and about screens as a user would, through the
 * AccountCase helpers: each step clicks or types, then checks the toast, the dialog or the screen
 * started. Replies for an endpoint are queued with server.put before the step that calls it, and
 * sent() checks the fields of the request that was made. Login state is read back from MmkvUtil.
 * Where one screen returns a result to another, the test hands it over by hand.
 */
package com.example.android_ksbao_stsq.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.*;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Settings: log out, change phone, change password; About: contacts, agreements, upgrade, log off. */
public class SettingsTest extends AccountCase {

    @Test
    public void logOutAsksThenClearsTheSessionAndTheMyPageShowsTheGuest() {
        // UserActivity is opened before settings and left running, so the last assertion can check
        // that it reacts to the log-out without being reopened.
        logIn();
        UserActivity user = open(UserActivity.class);
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings, R.id.ry_exit);
        assertEquals("确定退出当前账号？", text(dialog(), R.id.tv_content));
        // Confirming clears both the login flag and the stored guid, which becomes an empty
        // string, and finishes the settings screen.
        click(dialog(), R.id.btn_confirm);
        assertEquals("退出成功！", toast());
        assertFalse(MmkvUtil.getInstance().getUserLoginState());
        assertEquals("", MmkvUtil.getInstance().getGuid());
        assertTrue(settings.isFinishing());
        assertEquals("登录/注册", text(user, R.id.tv_user_name));
    }

    @Test
    public void accountEntriesAskAGuestToLogIn() {
        SettingsActivity settings = open(SettingsActivity.class);
        // For a guest, each of the three account rows shows the same log-in prompt and starts no
        // screen.
        for (int id : new int[]{R.id.ry_exit, R.id.ry_change_phone, R.id.ry_change_password}) {
            click(settings, id);
            assertEquals("请先登录后使用", text(dialog(), R.id.tv_content));
            assertNull(next(settings));
        }
        // Only the prompt left by the last row is confirmed, and that opens LoginActivity.
        click(dialog(), R.id.btn_confirm);
        assertEquals(LoginActivity.class.getName(), next(settings));
        // The help row needs no login: it fires a chat intent whose data URI is compared exactly.
        click(settings, R.id.ry_help);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=977077380", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void changePhoneChecksThePasswordThenBindsTheNewNumber() throws Exception {
        logIn();
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings, R.id.ry_change_phone);
        ChangePhoneActivity change = follow(settings);
        assertEquals("13800000000", text(change, R.id.tv_user_phone));
        // The update button opens a password dialog. The next clicks walk its checks in order:
        // empty input, then a 400 reply whose message becomes the toast and no screen is started,
        // then success.
        click(change, R.id.btn_update);
        Dialog password = dialog();
        click(password, R.id.btn_next);
        assertEquals("请先输入密码", toast());
        server.put("user/verifyPW", fail(400, "密码错误"));
        type(password, R.id.et_content, "secret1");
        click(password, R.id.btn_next);
        assertEquals("密码错误", toast());
        assertNull(shadowOf(change).peekNextStartedActivity());
        // The retry reuses the password already typed. The request carries its MD5 hash, not the
        // plain text, and success closes the dialog.
        server.put("user/verifyPW", ok("\"\""));
        click(password, R.id.btn_next);
        sent("user/verifyPW", "passwd=" + IUtil.md5("secret1"));
        assertFalse(password.isShowing());

        // The image-code endpoint is stubbed before following because the next screen asks for a
        // code as it opens. Clicking the image fetches again and gets C1, which the SMS-code check
        // later sends as guidCode.
        server.put("user/getVerifyCode_new", ok("\"\""));
        ChangePhoneSetActivity set = follow(change);
        assertEquals("原绑定手机号：13800000000", text(set, R.id.tv_old_phone));
        holdImages(set);
        server.put("user/getVerifyCode_new", ok("\"C1\""));
        click(set, R.id.iv_img_code);
        // Entering the number that is already bound is refused with a toast before any request is
        // made.
        type(set, R.id.et_phone, "13800000000");
        type(set, R.id.et_img_code, "ab12");
        click(set, R.id.btn_msg_code);
        assertEquals("请输入新的手机号", toast());
        server.put("user/checkVerifyCode_new", ok("\"\""));
        type(set, R.id.et_phone, "13922223333");
        click(set, R.id.btn_msg_code);
        sent("user/checkVerifyCode_new", "guidCode=C1", "phoneNum=13922223333");

        // Binding sends the SMS code with the stored guid and, on success, saves the new number
        // locally.
        server.put("user/changePhoneNum", ok("\"\""));
        type(set, R.id.et_msg_code, "333444");
        click(set, R.id.btn_confirm);
        sent("user/changePhoneNum", "code=333444", "guid=g-1001");
        assertEquals("改绑成功", toast());
        assertEquals("13922223333", MmkvUtil.getInstance().getUserPhone());
        // Robolectric does not pass a finished activity's result back, so the test delivers the
        // set screen's result to the request ChangePhoneActivity started. The phone label then
        // shows the new number.
        shadowOf(change).receiveResult(shadowOf(change).peekNextStartedActivityForResult().intent,
                shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        assertEquals("13922223333", text(change, R.id.tv_user_phone));
    }

    @Test
    public void changePasswordUpdatesItAndLogsInAgain() throws Exception {
        logIn();
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings, R.id.ry_change_password);
        ChangePasswordActivity change = follow(settings);
        assertEquals("手机号：13800000000", text(change, R.id.tv_phone));
        // Checks run in order: fewer than six characters fails first. Then the confirmation field,
        // still empty here, must match. Neither failure sends a request.
        type(change, R.id.et_pwd, "12345");
        click(change, R.id.btn_confirm);
        assertEquals("密码不少于6位数", toast());
        type(change, R.id.et_pwd, "newpass1");
        click(change, R.id.btn_confirm);
        assertEquals("两次输入的密码不一致", toast());
        assertNull(server.last("user/passWord/update"));

        // A successful update is followed by a fresh login with the phone and the new hash. The
        // guid from that login reply, g-2, replaces the stored one, and the screen finishes.
        server.put("user/passWord/update", ok("\"\""));
        server.put("user/login", ok("[" + user(1001, "13800000000", "g-2") + "]"));
        type(change, R.id.et_pwd1, "newpass1");
        click(change, R.id.btn_confirm);
        sent("user/passWord/update", "passWord=" + IUtil.md5("newpass1"));
        sent("user/login", "userNumber=13800000000", "passWord=" + IUtil.md5("newpass1"));
        assertEquals("g-2", MmkvUtil.getInstance().getGuid());
        assertTrue(change.isFinishing());
    }

    @Test
    public void aboutCopiesContactsOpensAgreementsAndChecksForUpgrades() throws Exception {
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings, R.id.ry_about);
        AboutActivity about = follow(settings);
        // Tapping the phone row puts the number on the system clipboard as the first item of the
        // primary clip and shows a copied toast.
        click(about, R.id.ry_phone);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("400-123-4567", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
        // No upgrade endpoint is stubbed in this test, and the check ends in the already-latest
        // toast.
        click(about, R.id.ry_check);
        assertEquals("已经是最新版本", toast());

        // The privacy row opens WebActivity with the policy title and loads the policy page in its
        // WebView.
        click(about, R.id.ry_privacy_agreement);
        WebActivity web = follow(about);
        assertEquals("刷题神器隐私政策", text(web, R.id.common_toolbar_title));
        assertEquals("http://www.app.example/html/userPrivacyAgrm.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void logOffNeedsThePasswordAndForgetsTheAccount() {
        logIn();
        AboutActivity about = open(AboutActivity.class);
        // The written-off link opens a password dialog titled for account deletion. An empty
        // password is refused with a toast before any request.
        click(about, R.id.tv_written_off);
        Dialog logOff = dialog();
        assertEquals("注销账号", text(logOff, R.id.tv_title));
        click(logOff, R.id.btn_next);
        assertEquals("请输入密码", toast());
        // The request sends the MD5 of the password with user id 1001, set up by logIn(). Success
        // closes the dialog and clears the login state.
        server.put("user/logoff", ok("\"\""));
        type(logOff, R.id.et_content, "secret1");
        click(logOff, R.id.btn_next);
        sent("user/logoff", "password=" + IUtil.md5("secret1"), "userID=1001");
        assertEquals("注销成功", toast());
        assertFalse(logOff.isShowing());
        assertFalse(MmkvUtil.getInstance().getUserLoginState());
    }
}
