/*
 * Boots the app as the launcher does, against a local server filled from a JSON data file, and
 * walks it to the main screen. It opens the splash screen, taps agree in the newest dialog, then
 * replays the intent the splash started into a MainActivity. It taps through the bottom tabs and
 * prints the shown text of each, then lists the server's recorded requests and saves a PNG of the
 * window. A settle follows each step, because replies only take effect once the main looper runs
 * what they post.
 */
package com.example.android_ksbao_stsq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.android_ksbao_stsq.mvp.ui.activity.MainActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.SplashActivity;
import com.example.android_ksbao_stsq.server.ServerStandIn;

import java.io.FileOutputStream;
import java.time.Duration;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the app from its launcher against the server stand-in and a
 * data file, accepts the agreement, reaches the main screen, prints the visible text of each tab
 * and writes a screenshot. Not part of the default test run (its name matches no test pattern).
 * -Ddata=FILE picks the data file, -Dscreenshot=FILE the PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Closing the server is left to try-with-resources; without -Ddata the example data file
        // under stubs/server is served.
        try (ServerStandIn server = ServerStandIn.fromFile(System.getProperty("data", "stubs/server/example-data.json"))) {
            // Started before any screen exists, so any request the splash screen sends finds it
            // running.
            server.start();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            // The agreement is taken to be the newest dialog; if none was shown this is null and
            // the click throws.
            Dialog agreement = ShadowDialog.getLatestDialog();
            agreement.findViewById(R.id.tv_agree).performClick();
            settle();
            // Read after settle so the splash screen has had time to start its next screen.
            Intent next = shadowOf(splash).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            settle();
            ViewGroup bar = (PageNavigationView) main.findViewById(R.id.main_tab);
            // The child index of the bar is used as the tab number; tab 2 comes last so the
            // screenshot shows it.
            for (int tab : new int[]{0, 1, 3, 4, 2}) {
                bar.getChildAt(tab).performClick();
                settle();
                System.out.println("== tab " + tab + " ==");
                print(main.findViewById(R.id.main_frame));
            }
            System.out.println("== requests ==");
            for (ServerStandIn.Call call : server.calls()) {
                System.out.println(call);
            }
            screenshot(main, System.getProperty("screenshot", "target/start.png"));
        }
    }

    /** Lets the app's requests come back and the main thread run what they post. */
    static void settle() throws InterruptedException {
        // Thirty rounds advance the main looper by 6 seconds of simulated time in all, while the
        // 20 ms real sleeps, about 0.6 seconds in all, let reply threads post their results.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    private static void print(View view) {
        // A hidden view prunes its whole subtree, so texts of inactive tabs are not printed.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    private static void screenshot(Activity activity, String file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which exists only because setup ran the
        // activity to a drawn state.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the compressor ignores the quality of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
