/*
 * Robolectric tests of the app's web screens. Each test checks the exact address the WebView
 * loaded after login state and intent extras are applied. It then calls the JavaScript interfaces
 * registered on that WebView by reflection, as a page script would. The results are read back as a
 * toast, a started activity, a loaded javascript: address, a dialog or the screen finishing. The
 * helpers web, js and started wrap the Robolectric shadow lookups.
 */
package com.example.android_ksbao_stsq.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.presenter.DiscoverPresenter;
import com.example.android_ksbao_stsq.mvp.ui.activity.AccountCenterActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.IntegralActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.IntegralLotteryActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.JsWebActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.KsbWebActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.LoginActivity;
import com.example.android_ksbao_stsq.util.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The web screens: the address each loads and the JavaScript bridges their pages call. */
public class WebScreensTest extends PointsCase {

    /**
     * Every screen tested here keeps its WebView under the id webView; the shadow exposes the last
     * loaded address and the registered interfaces.
     */
    private static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    /** Calls a bridge method the way the page's script would. */
    private static Object js(Activity activity, String bridge, String method, ClassParameter<?>... args) {
        // The bridge is the name the screen registered with addJavascriptInterface. A missing name
        // fails here with that name as the message.
        Object target = web(activity).getJavascriptInterface(bridge);
        assertNotNull(bridge, target);
        // Arguments are passed with their declared types so the right method is found. The return
        // value lets getters be asserted directly.
        Object result = ReflectionHelpers.callInstanceMethod(target, method, args);
        settle();
        return result;
    }

    private static String started(Activity activity) {
        // Pops the next started intent from the shadow's queue. Each call consumes one intent, so
        // starts must be checked in the order they happen.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void jsWebLoadsTheBannerAddressAndAnswersItsPage() throws Exception {
        logIn();
        IntegralActivity host = open(IntegralActivity.class);
        // The presenter is built around the open centre screen. The placeholder in the query is
        // replaced by userID, guid and client=1, while the fragment after the query is kept.
        new DiscoverPresenter((BaseContract.IView) host).onOpenWebInJs(host, "https://h5.example/act/index.html?{参数}#/a");
        JsWebActivity web = follow(host);
        assertEquals("https://h5.example/act/index.html?userID=1001&guid=g-1001&client=1#/a", web(web).getLastLoadedUrl());

        // getUserId returns the id as a number, not text.
        assertEquals(1001, js(web, "WAndroidTool", "getUserId"));
        assertEquals("g-1001", js(web, "onAndroidTool", "getGuid"));
        // A null image argument is accepted. Without the messaging app installed, the share stops
        // at a toast.
        js(web, "onAndroidTool", "onShareWx", ClassParameter.from(String.class, "活动"),
                ClassParameter.from(String.class, null), ClassParameter.from(String.class, "desc"));
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
        js(web, "onAndroidTool", "onSalesPaper");
        assertEquals(AccountCenterActivity.class.getName(), started(web));
        // onWAndroid with 1 starts the login screen.
        js(web, "WAndroidTool", "onWAndroid", ClassParameter.from(int.class, 1));
        assertEquals(LoginActivity.class.getName(), started(web));
        // onBackRefresh with 2 starts login for a result with request code 200; with 0 the screen
        // finishes.
        js(web, "onAndroidTool", "onBackRefresh", ClassParameter.from(int.class, 2));
        ShadowActivity.IntentForResult login = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(200, login.requestCode);
        js(web, "onAndroidTool", "onBackRefresh", ClassParameter.from(int.class, 0));
        assertTrue(web.isFinishing());
        // Opened without a url extra, the screen falls back to a fixed host with no scheme.
        assertEquals("www.quiz-app.example", web(open(JsWebActivity.class)).getLastLoadedUrl());
    }

    @Test
    public void ksbWebSignsInToTheClassPageAndAnswersItsPage() throws Exception {
        // This sign-in answers with its own user 5 and guid ksb-guid, separate from the app
        // login's 1001 and g-1001.
        server.put("user/ksbaoLogin", "{\"status\":200,\"data\":{\"UserID\":5,\"guid\":\"ksb-guid\"}}");
        logIn();
        Intent intent = new Intent().putExtra("medicId", 3).putExtra("ksbId", "0005")
                .putExtra("url", "https://quizapi-01.example/stWebNew/vue/index.html?guid=&MediClassID=3&KsbClassID=0005#/KSQksbao")
                .putExtra("from", 2);
        KsbWebActivity web = open(KsbWebActivity.class, intent);
        // With a logged-in user, opening the screen first signs in with the user's phone number
        // and name.
        assertEquals("13800000000", server.last("user/ksbaoLogin").params.get("userNumber"));
        assertEquals("测试用户", server.last("user/ksbaoLogin").params.get("userName"));
        // The loaded address swaps the given host and fills the empty guid with the sign-in guid.
        // The class ids and the fragment stay unchanged.
        assertEquals("https://api.study.example/stWebNew/vue/index.html?guid=ksb-guid&MediClassID=3&KsbClassID=0005#/KSQksbao",
                web(web).getLastLoadedUrl());

        js(web, "onAndroidTool", "onGetUserId");
        // The page receives the app's user id 1001, not the sign-in's 5, through a loaded
        // javascript: call.
        assertEquals("javascript:keSetUserID('1001')", web(web).getLastLoadedUrl());
        js(web, "onAndroidTool", "onStartKsb");
        Intent ksb = shadowOf(web).getNextStartedActivity();
        // onStartKsb reopens this same screen with from set to 3. That instance loads the partner
        // portal with the sign-in guid as its token.
        assertEquals(3, ksb.getIntExtra("from", 0));
        KsbWebActivity exam = open(KsbWebActivity.class, ksb);
        assertEquals("https://portal.partner.example/way?token=ksb-guid&ac=5288", web(exam).getLastLoadedUrl());

        server.put("user/ksbaoLogin", "{\"status\":500,\"msg\":\"未绑定\"}");
        // After the sign-in fails, onRefresh hands the page an empty guid.
        js(web, "onAndroidTool", "onRefresh");
        assertEquals("javascript:keSetKsbGuid('')", web(web).getLastLoadedUrl());
        js(web, "onAndroidTool", "showLoginTip");
        // showLoginTip opens a dialog that asks the user to log in first.
        assertTrue(visibleText(lastDialog(web)).contains("请先登录后使用"));
        js(web, "onAndroidTool", "onFinish");
        assertTrue(web.isFinishing());
    }

    @Test
    public void ksbWebOpensTheGivenAddressForAGuest() {
        String url = "https://quizapi-01.example/stWebNew/vue/index.html?guid=#/KSQksbao";
        // For a guest, the given address loads unchanged and no request is sent.
        KsbWebActivity web = open(KsbWebActivity.class, new Intent().putExtra("url", url).putExtra("from", 1));
        assertEquals(url, web(web).getLastLoadedUrl());
        assertTrue(server.calls().isEmpty());
        js(web, "onAndroidTool", "onStartKsb");
        // Without a sign-in, the portal token is empty.
        assertEquals("https://portal.partner.example/way?token=&ac=5288", shadowOf(web).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void lotteryLoadsWithTheUserAndReloadsAfterLogin() throws Exception {
        // Centre data is stubbed so the centre screen loads before the lottery image is tapped.
        server.put("mission/pcenter", "{\"status\":200,\"data\":{\"PersonalScore\":30,\"AvaliableScore\":20,"
                + "\"SignIn\":{\"days\":0,\"isSignIn\":1,\"Missions\":[]}}}");
        logIn();
        IntegralActivity center = open(IntegralActivity.class);
        click(center.getWindow().getDecorView(), R.id.img_integral_lottery);
        IntegralLotteryActivity lottery = follow(center);
        // Client, userID and guid follow the fragment, after a "?&".
        String url = "https://api.quizhub.example/stWebNew/vue/index.html#/integral?&client=1&userID=1001&guid=g-1001";
        assertEquals(url, web(lottery).getLastLoadedUrl());

        js(lottery, "onAndroidTool", "onBackRefresh", ClassParameter.from(int.class, 1));
        // onBackRefresh with 1 starts login for a result.
        assertEquals(LoginActivity.class.getName(), shadowOf(lottery).getNextStartedActivityForResult().intent.getComponent().getClassName());
        ((WebView) lottery.findViewById(R.id.webView)).loadUrl("about:blank");
        // A "login" MessageEvent on the default EventBus makes the lottery screen load its address
        // again.
        EventBus.getDefault().post(new MessageEvent("login"));
        assertEquals(url, web(lottery).getLastLoadedUrl());
        // With 0 the lottery screen finishes.
        js(lottery, "onAndroidTool", "onBackRefresh", ClassParameter.from(int.class, 0));
        assertTrue(lottery.isFinishing());
    }
}
