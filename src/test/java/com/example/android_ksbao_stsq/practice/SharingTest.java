/*
 * Drives the paper-sharing screens against a test server. Replies are queued per path with
 * server.put before each action, and afterwards the test checks the request sent (server.last) and
 * the text each screen shows. The settings, password list and password-use screens are reached in
 * that order, each through follow from the screen before, so one test walks them in sequence under
 * one logged-in session. Share records and the app-share menu are opened from their own
 * activities. settle() follows each tap that reaches the server, before any result is checked.
 */
package com.example.android_ksbao_stsq.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperPresenter;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperSharePwdActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperSharePwdUseActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperShareSettingsActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ShareDetailActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.UserActivity;
import com.google.gson.Gson;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Share settings, share passwords and their use, the share records, and sharing through ShareUtils. */
public class SharingTest extends PracticeCase {

    /**
     * Queues the checkMine reply whose tp field decides the password switch: 0 leaves it off, and
     * 1 lets the manager row be clicked in the tests below. A PaperPresenter then opens share
     * settings from a bare host activity for paper 42, which is private 0 and allows copy 1.
     * follow returns the settings activity that was started.
     */
    private PaperShareSettingsActivity openSettings(int pwdOn) throws Exception {
        server.put("sharecode/checkMine", ok("{\"tp\":" + pwdOn + "}"));
        Activity paper = Robolectric.buildActivity(Activity.class).setup().get();
        // The presenter is built with null and is used only for this onShareSettings call.
        new PaperPresenter(null).onShareSettings(paper, new Gson().fromJson(
                "{\"PaperID\":42,\"IsPrivate\":0,\"IsAllowCopy\":1}", PaperInfoBean.class));
        return follow(paper);
    }

    @Test
    public void shareSettingsSwitchesSendTheirChanges() throws Exception {
        logIn();
        PaperShareSettingsActivity settings = openSettings(0);
        // The bean's PaperID, 42, is sent as the paperID parameter of the first request.
        assertEquals("42", server.last("sharecode/checkMine").params.get("paperID"));
        Switch search = settings.findViewById(R.id.switch_search);
        Switch copy = settings.findViewById(R.id.switch_copy);
        Switch pwd = settings.findViewById(R.id.switch_pwd);
        // IsPrivate 0 shows as search on and IsAllowCopy 1 as copy on. tp 0 leaves the password
        // switch off and keeps the manager row GONE.
        assertTrue(search.isChecked());
        assertTrue(copy.isChecked());
        assertFalse(pwd.isChecked());
        assertEquals(View.GONE, settings.findViewById(R.id.ry_pwd_manager).getVisibility());

        // Turning search off sends privateType 1, and after an ok reply the switch stays off.
        server.put("paper/modifyPrivate", ok("\"\""));
        touch(search);
        settle();
        assertEquals("1", server.last("paper/modifyPrivate").params.get("privateType"));
        assertFalse(search.isChecked());

        server.put("paper/modifyCopy", ok("{\"IsAllowCopy\":0}"));
        touch(copy);
        settle();
        assertEquals("42", server.last("paper/modifyCopy").params.get("paperID"));
        assertFalse(copy.isChecked());

        // A failed switcher reply shows its message as a toast and leaves the password switch off,
        // so the next tap is a new attempt to turn it on.
        server.put("sharecode/switcher", fail(400, "请先绑定手机"));
        touch(pwd);
        settle();
        assertEquals("请先绑定手机", ShadowToast.getTextOfLatestToast());
        assertFalse(pwd.isChecked());

        // Only the successful reply with IsLimitShare 1 turns the switch on and makes the manager
        // row visible.
        server.put("sharecode/switcher", ok("{\"IsLimitShare\":1}"));
        touch(pwd);
        settle();
        assertTrue(pwd.isChecked());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ry_pwd_manager).getVisibility());
    }

    @Test
    public void passwordsAreListedCreatedCopiedAndDeleted() throws Exception {
        logIn();
        // With tp 1 the settings open with passwords on, so the manager row can be clicked.
        PaperShareSettingsActivity settings = openSettings(1);
        // Only the code with IsVisible 1 is listed. AB12 shows with use count 3 and Type 0 as the
        // general kind, while GONE, which has IsVisible 0, does not appear.
        server.put("sharecode/codeList", ok("[{\"ID\":1,\"Code\":\"AB12\",\"Type\":0,\"UseCount\":3,\"Enable\":1,\"IsVisible\":1},"
                + "{\"ID\":2,\"Code\":\"GONE\",\"Type\":1,\"UseCount\":0,\"Enable\":1,\"IsVisible\":0}]"));
        settings.findViewById(R.id.ry_pwd_manager).performClick();
        PaperSharePwdActivity list = follow(settings);
        assertEquals("密码管理\n通用\nAB12\n3\n复制\n", shown(list));

        // The row's copy button puts the bare code on the system clipboard.
        row(list, R.id.rlv_pwd, 0).findViewById(R.id.btn_copy_pwd).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AB12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The toolbar's right button opens a dialog, and picking the temporary item sends insert
        // with type 1. The list is then fetched again, so codeList has been called twice.
        server.put("sharecode/insert", ok("\"\""));
        list.findViewById(R.id.common_toolbar_right).performClick();
        settle();
        dialog(list).findViewById(R.id.tv_temporary_code).performClick();
        settle();
        assertEquals("1", server.last("sharecode/insert").params.get("type"));
        assertEquals("42", server.last("sharecode/insert").params.get("paperID"));
        assertEquals(2, count("sharecode/codeList"));

        // Tapping the first row opens its use screen, which loads uses by code. The phone keeps
        // its first three and last four digits, so 13912345678 becomes 139****5678. The test
        // expects the UTC time 02:00 to be shown as 10:00.
        server.put("sharecode/codedetail", ok("[{\"ID\":5,\"UserName\":\"小李\",\"UserNumber\":\"13912345678\",\"OperateTime\":\"2023-11-14T02:00:00.000Z\"}]"));
        row(list, R.id.rlv_pwd, 0).performClick();
        PaperSharePwdUseActivity use = follow(list);
        assertEquals("使用情况\n删除\nAB12\n复制\n小李\n139****5678\n2023/11/14 10:00\n", shown(use));
        assertEquals("AB12", server.last("sharecode/codedetail").params.get("code"));
        assertTrue(use.findViewById(R.id.btn_copy_pwd).isEnabled());

        use.findViewById(R.id.common_toolbar_right).performClick();
        settle();
        // The delete button opens a confirmation dialog with cancel and confirm.
        assertEquals("确定删除该密码？\n取消\n确定\n", visibleText(dialog(use)));
        // Both replies are queued before confirming: disableCode removes the code and the list is
        // refetched as empty. After the use screen finishes, the list shows only its title.
        server.put("sharecode/disableCode", ok("\"\""));
        server.put("sharecode/codeList", ok("[]"));
        dialog(use).findViewById(R.id.btn_confirm).performClick();
        settle();
        Map<String, String> del = server.last("sharecode/disableCode").params;
        assertEquals("AB12", del.get("code"));
        assertEquals("42", del.get("paperID"));
        assertTrue(use.isFinishing());
        assertEquals("密码管理\n", shown(list));
    }

    @Test
    public void shareRecordsShowMySharesAndSharesToMe() {
        logIn();
        // In my shares, Type 2 reads as copied by the named user, and Type 1 with no UserName as
        // collected by a guest. Only the date part of CreateDate is shown.
        server.put("paper/collectMessage", ok("[{\"PaperTitle\":\"卷A\",\"CreateDate\":\"2023-11-14T02:00:00.000Z\",\"Type\":2,\"UserName\":\"小王\"},"
                + "{\"PaperTitle\":\"卷C\",\"CreateDate\":\"2023-11-14T02:00:00.000Z\",\"Type\":1}]"));
        server.put("paper/sharemessage", ok("[{\"paperTitle\":\"卷B\",\"operateTime\":\"2023-11-14T02:00:00.000Z\",\"userName\":\"小张\",\"paperID\":3}]"));
        ShareDetailActivity records = open(ShareDetailActivity.class);
        assertEquals("分享记录\n我的分享\n分享给我\n您的试卷卷A被小王复制\n2023/11/14\n您的试卷卷C被游客收藏\n2023/11/14\n",
                shown(records));
        // The shares-to-me tab loads sharemessage with the logged-in user's ID, 1001, and replaces
        // the list.
        records.findViewById(R.id.rb_share_me).performClick();
        settle();
        assertEquals("分享记录\n我的分享\n分享给我\n小张给您分享了卷B试卷\n2023/11/14\n", shown(records));
        assertEquals("1001", server.last("paper/sharemessage").params.get("userID"));
        // Neither tab leaves a dialog open.
        assertNull(dialog(records));
    }

    /**
     * A 1600dp-tall screen lets the RecyclerViews lay out more rows as children, since
     * getChildCount only counts rows that are laid out.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void sharingTheAppNeedsTheClientAndEarnsNothingWhenTheShareFails() throws Exception {
        logIn();
        UserActivity user = open(UserActivity.class);
        // The share entry may sit in either tool list, so both are scanned and the row whose only
        // visible text is the share label is tapped.
        for (int list : new int[]{R.id.rlv_header_tools, R.id.rlv_user_tools}) {
            RecyclerView items = user.findViewById(list);
            for (int i = 0; i < items.getChildCount(); i++) {
                if (visibleText(items.getChildAt(i)).equals("分享APP\n")) items.getChildAt(i).performClick();
            }
        }
        settle();
        View menu = dialog(user);
        // With neither client package installed, each menu item only shows its not-installed
        // toast.
        menu.findViewById(R.id.ly_wx).performClick();
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
        menu.findViewById(R.id.ly_qq).performClick();
        assertEquals("您未安装QQ", ShadowToast.getTextOfLatestToast());

        // Both package names are installed in the shadowed package manager. After that no toast
        // appears, and no mission/shareapp request is made, so the share does not complete here.
        for (String client : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = client;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        ShadowToast.reset();
        menu.findViewById(R.id.ly_wx).performClick();
        menu.findViewById(R.id.ly_qq).performClick();
        settle();
        assertNull(ShadowToast.getLatestToast());
        assertNull(server.last("mission/shareapp"));
    }
}
