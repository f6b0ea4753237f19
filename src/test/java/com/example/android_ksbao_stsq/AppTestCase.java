package com.example.android_ksbao_stsq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.android_ksbao_stsq.app.MyActivityManager;
import com.example.android_ksbao_stsq.bean.UserBean;
import com.example.android_ksbao_stsq.db.GreenDaoManager;
import com.example.android_ksbao_stsq.server.ServerStandIn;
import com.example.android_ksbao_stsq.util.DownTimer;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the job tests: each test runs the app against its own server stand-in, with the
 * process-wide singletons of the previous test dropped (a real process would start fresh).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected ServerStandIn server;

    @Before
    public void startServer() throws Exception {
        ReflectionHelpers.<Map<?, ?>>getStaticField(MMKV.class, "INSTANCES").clear();
        for (Class<?> type : new Class<?>[]{MmkvUtil.class, MyActivityManager.class, GreenDaoManager.class, DownTimer.class}) {
            ReflectionHelpers.setStaticField(type, "instance", null);
        }
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        server = new ServerStandIn();
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    /** Stores a logged-in user the way the login job does (MmkvUtil.saveUserInfo). */
    protected static UserBean logIn() {
        UserBean user = new Gson().fromJson(
                "{\"UserID\":1001,\"UserName\":\"测试用户\",\"UserNumber\":\"13800000000\",\"guid\":\"g-1001\"}", UserBean.class);
        MmkvUtil.getInstance().saveUserInfo(user);
        return user;
    }

    /** Runs the main thread until the app's requests have come back and what they post has run. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the activity that this one started last, with the intent it was started with. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        return open(type, next);
    }

    /** The visible text of a view tree, one text a line. */
    protected static String visibleText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
