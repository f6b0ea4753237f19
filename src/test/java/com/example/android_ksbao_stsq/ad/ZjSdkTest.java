/*
 * Tests of the ad SDK as the app sets it up. They cover which platform tags get registered, how a
 * platform config update restarts the ks adapter, how the ks reward video reports a missing ad,
 * and how the game page is built and left. Listeners come from recording(), which turns each call
 * into a line in a list, so a whole call sequence is compared as one string. The SDK config is
 * reset after every test.
 */
package com.example.android_ksbao_stsq.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.example.android_ksbao_stsq.AppTestCase;
import com.kwad.sdk.api.KsAdSDK;
import com.zj.zjsdk.ZjGameActivity;
import com.zj.zjsdk.ZjH5ContentListener;
import com.zj.zjsdk.ZjSdk;
import com.zj.zjsdk.ZjSdkManager;
import com.zj.zjsdk.ZjUser;
import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjRewardVideoAdListener;
import com.zj.zjsdk.adapter.base.BaseRewardVideoAd;
import com.zj.zjsdk.core.CoreSdk;
import com.zj.zjsdk.core.config.ZjSdkConfig;
import com.zj.zjsdk.util.PlatformRegistry;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/** The ad SDK as the app joins it: start, the Kuaishou adapters, the H5 game page. */
public class ZjSdkTest extends AppTestCase {

    @After
    public void dropConfig() throws Exception {
        // Resets the SDK config to an empty object, so platforms set by one test do not reach the
        // next.
        ZjSdkConfig.instance().update(new JSONObject());
    }

    /** A listener of the given type that writes each call it hears to calls. */
    @SuppressWarnings("unchecked")
    private static <T> T recording(Class<T> type, List<String> calls) {
        // Each call is written as the method name with its first argument. The argument is an
        // empty string when there are none, and the error message when it is a ZjAdError. Every
        // call returns null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Object arg = args == null ? "" : args[0] instanceof ZjAdError ? ((ZjAdError) args[0]).getErrorMsg() : args[0];
            calls.add(method.getName() + "(" + arg + ")");
            return null;
        });
    }

    @Test
    public void startRegistersThePlatformsPresentAndStartsAConfiguredKuaishou() throws Exception {
        // MyApplication has started the SDK
        List<String> platforms = PlatformRegistry.INSTANCE.platforms;
        // These six tags must be present and the four listed must be absent.
        assertTrue(platforms.toString(), platforms.containsAll(Arrays.asList("H5AD", "news", "mini", "TT", "ks", "ww")));
        for (String absent : new String[]{"gdt", "GDT2", "ZJ", "MTG"}) {
            assertFalse(absent, platforms.contains(absent));
        }
        assertEquals("YOUR_ZJ_APP_ID", ZjSdkManager.instance().appID);

        // Clearing KsAdSDK's static config shows whether the second init starts it again. The
        // config lists a TT entry and a ks entry, and the ks adapter must take its own appId,
        // ks-9.
        ReflectionHelpers.setStaticField(KsAdSDK.class, "config", null);
        ZjSdkConfig.instance().update(new JSONObject("{\"platforms\":[{\"platform\":\"TT\",\"appId\":\"tt-1\"},"
                + "{\"platform\":\"ks\",\"appId\":\"ks-9\"}]}"));
        ZjSdk.init(RuntimeEnvironment.getApplication(), "YOUR_ZJ_APP_ID");
        Object config = ReflectionHelpers.getStaticField(KsAdSDK.class, "config");
        assertEquals("ks-9", ReflectionHelpers.getField(config, "appId"));
    }

    @Test
    public void kuaishouRewardVideoReportsNoAd() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<String> calls = new ArrayList<>();
        BaseRewardVideoAd ad = CoreSdk.getInstance().createRewardVideoAd(activity, "1001",
                recording(ZjRewardVideoAdListener.class, calls), true);
        // Showing before loading reports the no-cached-ad error first, and the load then reports
        // no ad, so the call order fixes the expected list.
        ad.showAD();
        ad.loadAd();
        settle();
        assertEquals("[onZjAdError(暂无可用激励视频广告，请等待缓存加载或者重新刷新), onZjAdError(no ad)]", calls.toString());
    }

    @Test
    public void playGameOpensTheGamePageWithItsBridges() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        List<String> events = new ArrayList<>();
        ZjUser user = new ZjUser("u1", "Tom", "", 10, "dev-1");
        // playGame starts ZjGameActivity. The test builds a real activity from that intent.
        ZjSdkManager.instance().playGame(host, recording(ZjH5ContentListener.class, events), user, "g-7", "x");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ZjGameActivity.class.getName(), intent.getComponent().getClassName());
        ZjGameActivity game = Robolectric.buildActivity(ZjGameActivity.class, intent).setup().get();

        ShadowWebView web = shadowOf((WebView) game.findViewById(com.zj.zjsdk.R.id.zj_gm_webView));
        // The URL is built from the user's id, name, avatar, points and device id, then the ext
        // argument, the app id and the ad id g-7. The empty avatar stays as an empty parameter.
        String url = "https://static.h5game.example/game/bpbtz-default/home.html?uid=u1&nickname=Tom&avatar=&integral=10"
                + "&ext=x&deviceid=dev-1&ptype=android&appId=YOUR_ZJ_APP_ID&adId=g-7";
        assertEquals(url, web.getLastLoadedUrl());
        // The same URL is sent as the Referer header, and all three bridge names must be
        // registered.
        assertEquals(url, web.getLastAdditionalHttpHeaders().get("Referer"));
        for (String bridge : new String[]{"ZjJSSdk", "ZjJSAdSdk", "ZjJSAppSdk"}) {
            assertTrue(bridge, web.getJavascriptInterface(bridge) != null);
        }

        // Back on the game page reports onGameExit with the user once settle() has run the posted
        // work.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertEquals("[onGameExit(" + user + ")]", events.toString());
    }
}
