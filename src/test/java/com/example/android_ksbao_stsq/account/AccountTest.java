/*
 * Drives account screens end to end against the local server. Each test logs in or not, registers
 * canned replies with server.put, opens or follows a screen, then checks toasts, dialog texts,
 * loaded web addresses and the parameters the server recorded. A reply must be in place before the
 * click or setup that sends its request, because settleAll finishes that request inside the same
 * call. Counts from requests() show whether a screen fetched again or reused what it already had.
 */
package com.example.android_ksbao_stsq.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.constant.ApiConstants;
import com.example.android_ksbao_stsq.mvp.ui.activity.*;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The questionnaire, invites, real-name authentication, the merchant centre and income. */
public class AccountTest extends AccountCase {

    /**
     * Reads the address last loaded into the screen's WebView through its Robolectric shadow; the
     * invite screens are checked by this alone.
     */
    private static String loaded(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void theQuestionnaireIsAnsweredOnceAQuestionAtATime() throws Exception {
        logIn();
        // replyFlag true makes the main screen start the questionnaire, which follow picks up
        // below.
        server.put("user/isRegisterReply", ok("{\"replyFlag\":true}"));
        server.put("user/registerTest", ok("[{\"testID\":1,\"type\":\"ATEST\",\"title\":\"你的身份？\",\"options\":[\"学生\",\"老师\"]},"
                + "{\"testID\":2,\"type\":\"BTEST\",\"title\":\"想练什么？\",\"options\":[\"英语\",\"数学\",\"编程\"]}]"));
        server.put("user/registerTestReply", ok("\"\""));
        QuestionnaireInvestigationActivity survey = follow(open(MainActivity.class));
        assertEquals("你的身份？", text(survey, R.id.tv_title));
        // The button reads 下一题 while a later question remains and 提交 on the last, as the second
        // question shows.
        assertEquals("下一题", text(survey, R.id.btn_next));
        // With nothing chosen the screen only toasts and stays on the question.
        click(survey, R.id.btn_next);
        assertEquals("请选择答案", toast());
        // The first question is of type ATEST: tapping 老师 after 学生 replaces the choice, so only 老师
        // is sent.
        clickRow(survey, R.id.rlv_options, "学生");
        clickRow(survey, R.id.rlv_options, "老师");
        click(survey, R.id.btn_next);
        sent("user/registerTestReply", "testID=1", "reply=老师");

        assertEquals("想练什么？", text(survey, R.id.tv_title));
        assertEquals("提交", text(survey, R.id.btn_next));
        // The BTEST question keeps every tapped option and sends them joined by commas, giving
        // 英语,编程.
        clickRow(survey, R.id.rlv_options, "英语");
        clickRow(survey, R.id.rlv_options, "编程");
        click(survey, R.id.btn_next);
        sent("user/registerTestReply", "reply=英语,编程");
        assertTrue(survey.isFinishing());
        // The flag sits in an MMKV store named by the logged-in phone, 13800000000, and reads
        // false once the survey is submitted.
        assertFalse(MMKV.mmkvWithID("13800000000").decodeBool("isShowQuestionnaireInvestigation", true));
        open(MainActivity.class);
        // Reopening the main screen does not ask isRegisterReply again, so the count stays at one.
        assertEquals(1, requests("user/isRegisterReply"));
    }

    @Test
    public void aCopiedInviteOpensTheHelpPageForALoggedInUser() {
        logIn();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // A code inside 【】 brackets is what the main screen picks up as an invite when it opens.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "刷题神器【ABC123】"));
        MainActivity main = open(MainActivity.class);
        assertEquals("助力邀请", text(dialog(), R.id.tv_title));
        click(dialog(), R.id.btn_confirm);
        // Set after the confirm tap but before the invite page is set up, which is when
        // invite/help goes out.
        server.put("invite/help", ok("\"\""));
        ActivityController<InviteNewActivity> page = Robolectric.buildActivity(InviteNewActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        settleAll();
        sent("invite/help", "inviteCode=ABC123", "userID=1001");
        // The result address appends the logged-in user's ID and guid and the invite code to
        // INVITE_RESULT.
        assertEquals(ApiConstants.INVITE_RESULT + "&userID=1001&guid=g-1001&inviteCode=ABC123", loaded(page.get()));

        int thirdInfo = requests("user/wxThridInfo");
        // Settling after destroy lets the request the page sends on leaving finish before
        // counting.
        page.pause().stop().destroy();
        settleAll();
        assertEquals(thirdInfo + 1, requests("user/wxThridInfo")); // the VIP state is reloaded
    }

    @Test
    public void aGuestHelpsByRegisteringWithTheInviteCode() throws Exception {
        // from=1 with a code opens the page for a guest, who sees the support address and sends no
        // help request.
        InviteNewActivity invite = open(InviteNewActivity.class, new Intent().putExtra("from", 1).putExtra("code", "ABC123"));
        assertEquals(ApiConstants.INVITE_SUPPORT + "&inviteCode=ABC123", loaded(invite));
        assertNull(server.last("invite/help"));
        // Calls the page's JavaScript bridge directly, as the web page would; argument 1 leads to
        // the register screen with the code.
        invite.new OnAndroidTool().onBackRefresh(1);
        Intent register = shadowOf(invite).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("ABC123", register.getStringExtra("inviteCode"));

        logIn();
        // Posting the login event makes the open page switch to the result address with the new
        // user's ID and guid.
        EventBus.getDefault().post(new MessageEvent("login"));
        assertEquals(ApiConstants.INVITE_RESULT + "&userID=1001&guid=g-1001&inviteCode=ABC123", loaded(invite));
        UserActivity user = open(UserActivity.class);
        click(user, R.id.iv_invite_new);
        // The invite icon on the user screen opens the same screen kind with INVITE_NEW and no
        // code.
        assertEquals(ApiConstants.INVITE_NEW + "&userID=1001&guid=g-1001", loaded(follow(user)));
    }

    @Test
    public void authenticationSubmitsNameAndAlipayAccountAfterTheNotice() {
        logIn();
        server.put("identity/identifyInfo", ok("{\"isVerification\":0}"));
        AliAuthenticationActivity auth = open(AliAuthenticationActivity.class);
        // isVerification 0 shows the entry form.
        assertEquals(View.VISIBLE, auth.findViewById(R.id.layout_identify).getVisibility());
        // The name is checked before the Alipay account, each failure with its own toast; only a
        // complete form brings up the notice dialog.
        click(auth, R.id.btn_identify);
        assertEquals("请输入姓名", toast());
        type(auth, R.id.et_name, "张三");
        click(auth, R.id.btn_identify);
        assertEquals("请输入支付宝账号", toast());
        type(auth, R.id.et_ali_pay, "zs@example.com");
        click(auth, R.id.btn_identify);
        assertEquals("认证须知", text(dialog(), R.id.tv_title));

        server.put("identity/verification", ok("\"\""));
        // Replaced before confirming, so the reload after verifying shows status 1 with name and
        // account and hides the form.
        server.put("identity/identifyInfo", ok("{\"isVerification\":1,\"fullname\":\"张三\",\"AliPayAccount\":\"zs@example.com\"}"));
        click(dialog(), R.id.btn_confirm);
        sent("identity/verification", "fullName=张三", "aliAcc=zs@example.com");
        assertEquals("姓名：张三\n\n支付宝账号：zs@example.com", text(auth, R.id.tv_user_info));
        assertEquals(View.GONE, auth.findViewById(R.id.layout_identify).getVisibility());
    }

    @Test
    public void aPartlyVerifiedUserAddsTheAlipayAccount() {
        logIn();
        // Status 2 with only a name shows the supplement field for the Alipay account.
        server.put("identity/identifyInfo", ok("{\"isVerification\":2,\"fullname\":\"张三\"}"));
        AliAuthenticationActivity auth = open(AliAuthenticationActivity.class);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.et_ali_pay_supplement).getVisibility());
        type(auth, R.id.et_ali_pay_supplement, "zs@example.com");
        click(auth, R.id.btn_identify_supplement);
        // The request leaves only from the notice's confirm button, so the failing reply can still
        // be set after the notice opens.
        server.put("identity/updateProperties", fail(400, "账号与姓名不符"));
        click(dialog(), R.id.btn_confirm);
        sent("identity/updateProperties", "properties=AliPayAccount");
        assertEquals("账号与姓名不符", toast());
        // the notice is shown once; a second try sends at once
        server.put("identity/updateProperties", ok("\"\""));
        click(auth, R.id.btn_identify_supplement);
        // identifyInfo was fetched twice in all: once on opening and once more across the two
        // attempts.
        assertEquals(2, requests("identity/updateProperties"));
        assertEquals(2, requests("identity/identifyInfo"));
    }

    @Test
    public void theMerchantCentreShowsTheFundsAndTheIncomeList() throws Exception {
        logIn();
        // The amounts arrive as strings and are shown with 元 appended unchanged.
        server.put("tjs/user/fundInfo", ok("{\"TotalFee\":\"120.5\",\"ProcessingFee\":\"30\"}"));
        // A Purchase flow is listed as 出售试卷- plus the paper title with a plus sign, a Cash flow as
        // 提现 with a minus sign; CashFee 50 prints as 50.0, and the UTC creation time is shown
        // eight hours later.
        server.put("tjs/capitalflow", ok("[{\"FlowID\":5,\"PaperTitle\":\"高数卷\",\"FlowType\":\"Purchase\",\"CashFee\":9.9,\"CreateTime\":\"2026-01-02T10:00:00.000Z\"},"
                + "{\"FlowID\":6,\"FlowType\":\"Cash\",\"CashFee\":50,\"CreateTime\":\"2026-01-03T10:00:00.000Z\"}]"));
        AccountCenterActivity centre = open(AccountCenterActivity.class);
        assertEquals("120.5元", text(centre, R.id.tv_account));
        assertEquals("30元", text(centre, R.id.tv_cashing));
        click(centre, R.id.tv_authentication);
        assertEquals(AliAuthenticationActivity.class.getName(), next(centre));

        click(centre, R.id.ly_user_account);
        UserAccountActivity income = follow(centre);
        // The income screen shows the total without fetching fundInfo again.
        assertEquals(1, requests("tjs/user/fundInfo"));
        assertEquals("120.5元", text(income, R.id.tv_account));
        String rows = visibleText(income.findViewById(R.id.rlv_account));
        assertTrue(rows, rows.contains("出售试卷-高数卷\n2026-01-02 18:00\n+9.9\n") && rows.contains("提现\n") && rows.contains("-50.0\n"));
        click(income, R.id.btn_cash);
        assertEquals("APP内暂不支持提现，如需提现请联系客服处理。", text(dialog(), R.id.tv_content));
        clickRow(income, R.id.rlv_account, "出售试卷-高数卷");
        Intent detail = shadowOf(income).getNextStartedActivity();
        assertEquals(FlowDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped row's FlowID, 5, travels as the flowId extra.
        assertEquals(5, detail.getIntExtra("flowId", 0));
    }
}
