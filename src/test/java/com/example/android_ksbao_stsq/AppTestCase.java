package com.example.android_ksbao_stsq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.example.android_ksbao_stsq.app.MyActivityManager;
import com.example.android_ksbao_stsq.bean.UserBean;
import com.example.android_ksbao_stsq.db.GreenDaoManager;
import com.example.android_ksbao_stsq.network.HttpManager;
import com.example.android_ksbao_stsq.server.ServerStandIn;
import com.example.android_ksbao_stsq.util.DownTimer;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.Map;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the job tests: each test runs the app against its own server stand-in; the process-wide
 * singletons are dropped after each test, so the next one starts as a fresh process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected ServerStandIn server;

    @Before
    public void startServer() throws Exception {
        // A click debounce or quick-click guard left over from another test would swallow clicks.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Any current time is then far past the last click. Halving keeps now minus this value
        // inside a long, where Long.MIN_VALUE itself would overflow.
        ReflectionHelpers.setStaticField(IUtil.class, "lastClickTime", Long.MIN_VALUE / 2);
        server = new ServerStandIn();
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        // Requests still under way belong to this test's server; none may outlive it.
        requests().cancelAll();
        server.close();
        // The process-wide stores go with the test, so the next test's application starts fresh.
        ReflectionHelpers.<Map<?, ?>>getStaticField(MMKV.class, "INSTANCES").clear();
        // Each listed class must keep its singleton in a static field named instance, or this
        // reflection call throws.
        for (Class<?> type : new Class<?>[]{MmkvUtil.class, MyActivityManager.class, GreenDaoManager.class, DownTimer.class}) {
            ReflectionHelpers.setStaticField(type, "instance", null);
        }
        // EventBus.getDefault keeps its subscribers in this instance. Clearing it drops the
        // subscribers of this test's activities.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // FileProvider keeps the storage roots of this test's files folder.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    private static Dispatcher requests() {
        // Reads HttpManager's field mClient by reflection. Renaming it breaks settle and every
        // test's teardown.
        return ReflectionHelpers.<OkHttpClient>getField(HttpManager.getInstance(), "mClient").dispatcher();
    }

    /** Stores a logged-in user the way the login job does (MmkvUtil.saveUserInfo). */
    protected static UserBean logIn() {
        // UserID 1001 and guid g-1001 are the values the tests expect in sent requests.
        // 13800000000 names the per-account MMKV store.
        UserBean user = new Gson().fromJson(
                "{\"UserID\":1001,\"UserName\":\"测试用户\",\"UserNumber\":\"13800000000\",\"guid\":\"g-1001\"}", UserBean.class);
        MmkvUtil.getInstance().saveUserInfo(user);
        return user;
    }

    /** Shows the WeChat app as installed on the device (signed, but not with WeChat's key). */
    protected static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        // The package shows up as signed, but with a key that is not WeChat's, so a signature
        // check refuses it.
        info.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Runs the main thread until the app's requests have come back and what they post has run: at
     * least 1.5 s of the main thread's clock, then until no request has been under way for a while
     * (at most 10 s of real time).
     */
    protected static void settle() {
        Dispatcher requests = requests();
        // Caps the loop at 10 s of real time, so a request that never returns cannot hang the
        // test.
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        for (int i = 0; quiet < 5 && System.currentTimeMillis() < end; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Quiet rounds count only from i = 15 and reset while any call runs. The earliest exit
            // is after i = 19: 20 rounds of 100 ms, 2 s of clock.
            quiet = i >= 15 && requests.runningCallsCount() == 0 ? quiet + 1 : 0;
            try {
                // OkHttp's worker threads run in real time, not on the looper's clock. The sleep
                // gives them time to progress.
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
        // setup runs create, start, postCreate, resume and visible. settle then lets the screen's
        // first requests return.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the activity that this one started last, with the intent it was started with. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        // The intent is taken off the started list, so it is returned only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The activity must have started one. With none, next is null and this throws.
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
        // A view counts only if it and all its ancestors are visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) return;
        // Empty texts add no blank lines, so each line of the result is one non-empty text.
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
