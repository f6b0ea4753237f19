/*
 * Tests the mini-program screen, which loads user/wxThridInfo for the logged-in user and picks a
 * page from the reply. The page for an unbound user offers apply, authorise and a copyable service
 * contact. A bound program shows either its review state, a prompt to set a name, or its QR code
 * once released. Further cases cover a reply that arrives while the screen is stopped and a failed
 * load.
 */
package com.example.android_ksbao_stsq.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.SmallProgramActivity;
import com.example.android_ksbao_stsq.util.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The mini-program screen: the stored profile picks the page and the state it shows. */
public class SmallProgramActivityTest extends PointsCase {

    /**
     * The reply must be queued before logIn and open, because the screen requests it as soon as it
     * opens.
     */
    private SmallProgramActivity openWith(String reply) {
        server.put("user/wxThridInfo", reply);
        logIn();
        return open(SmallProgramActivity.class);
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each click below is
     * checked against its own intent.
     */
    private static String opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void unboundUserIsShownHowToApplyAndAuthorise() {
        SmallProgramActivity activity = openWith("{\"status\":200,\"data\":{\"isBind\":false}}");
        // The profile request identifies the user only by the guid that logIn stores.
        assertEquals("g-1001", server.last("user/wxThridInfo").params.get("guid"));
        View root = activity.getWindow().getDecorView();
        assertTrue(visibleText(root).contains("先申请微信小程序，再授权给刷题神器\n申请小程序\n授权小程序\n联系客服：demo_service"));
        click(root, R.id.tv_customer_service);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the service line copies the contact to the clipboard and confirms with a toast.
        assertEquals("demo_service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        click(root, R.id.btn_apply);
        assertEquals("https://mp.weixin.qq.com/wxopen/waregister?action=step1", opened(activity));
        click(root, R.id.btn_oauth);
        // The authorise link carries the logged-in userID, 1001.
        assertEquals("https://wx.quizhub.example/openoauth?userID=1001", opened(activity));
    }

    @Test
    public void boundProgramShowsItsReviewState() {
        SmallProgramActivity activity = openWith("{\"status\":200,\"data\":{\"isBind\":true,\"isRelease\":0,\"nickname\":\"刷题小站\"}}");
        View root = activity.getWindow().getDecorView();
        assertTrue(visibleText(root), visibleText(root).contains("刷题小站\n小程序审核中\n一般需要1-2工作日，请耐心等待"));
        // A bound program with a nickname in review shows no set-up prompt.
        assertFalse(activity.findViewById(R.id.ly_set_tip).isShown());
    }

    @Test
    public void programWithoutANameAsksToBeSetUp() {
        // headimg is present but nickname is missing, and that is enough to show the set-up prompt
        // instead of the review state.
        SmallProgramActivity activity = openWith("{\"status\":200,\"data\":{\"isBind\":true,\"isRelease\":0,\"headimg\":\"\"}}");
        View root = activity.getWindow().getDecorView();
        assertTrue(visibleText(root), visibleText(root).contains("未设置小程序名称\n请设置小程序名称和头像\n设置完整后才能审核通过\n去设置"));
        assertFalse(activity.findViewById(R.id.ly_in_review).isShown());
        click(root, R.id.btn_setting);
        assertEquals("https://mp.weixin.qq.com", opened(activity));
    }

    @Test
    public void releasedProgramShowsOnlyItsCodes() {
        // With isRelease 1, only the QR code is shown, even though nickname and the other fields
        // are present.
        SmallProgramActivity activity = openWith("{\"status\":200,\"data\":{\"isBind\":true,\"isRelease\":1,\"nickname\":\"刷题小站\",\"headimg\":\"\",\"qrcode_url\":\"\"}}");
        assertTrue(activity.findViewById(R.id.iv_qr_code).isShown());
        assertFalse(activity.findViewById(R.id.tv_in_review).isShown());
        assertFalse(activity.findViewById(R.id.ly_set_tip).isShown());
    }

    @Test
    public void aReplyWhileTheScreenIsStoppedShowsWhenItReturns() {
        server.put("user/wxThridInfo", "{\"status\":200,\"data\":{\"isBind\":false}}");
        logIn();
        // Built by hand instead of through open, so that the test can stop and restart this same
        // instance.
        ActivityController<SmallProgramActivity> screen = Robolectric.buildActivity(SmallProgramActivity.class).setup();
        settle();
        screen.pause().stop();
        server.put("user/wxThridInfo", "{\"status\":200,\"data\":{\"isBind\":true,\"isRelease\":0,\"nickname\":\"刷题小站\"}}");
        // The login event makes the stopped screen fetch again; the second reply is queued just
        // before so that this fetch gets it.
        EventBus.getDefault().post(new MessageEvent("login"));
        settle();
        // The new state is asserted only after the screen resumes, with no further settle.
        screen.start().resume();
        assertTrue(visibleText(screen.get().getWindow().getDecorView()).contains("刷题小站\n小程序审核中"));
    }

    @Test
    public void failedLoadToastsAndShowsTheApplyPage() {
        // A failing status shows its msg as a toast and leaves the apply page shown, as for an
        // unbound user.
        SmallProgramActivity activity = openWith("{\"status\":500,\"msg\":\"服务繁忙\"}");
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.btn_apply).isShown());
    }
}
