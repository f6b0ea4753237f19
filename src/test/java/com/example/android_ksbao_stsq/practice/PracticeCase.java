package com.example.android_ksbao_stsq.practice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.server.ServerStandIn;

import java.lang.reflect.Method;

/** Base of the practice-area tests: AppTestCase with small helpers. */
public abstract class PracticeCase extends AppTestCase {

    /**
     * All visible text of the screen, as visibleText renders it.
     */
    static String shown(Activity activity) {
        return visibleText(activity.getWindow().getDecorView());
    }

    /** A reply in the envelope RxUtil.handleResult expects. */
    static String ok(String data) {
        return "{\"status\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    /**
     * Failure envelope: a status and message with no data.
     */
    static String fail(int status, String msg) {
        return "{\"status\":" + status + ",\"msg\":\"" + msg + "\"}";
    }

    /** How many requests for this path the server received. */
    int count(String path) {
        int n = 0;
        for (ServerStandIn.Call call : server.calls()) {
            if (call.path.equals(path)) n++;
        }
        return n;
    }

    /** The view of the dialog fragment shown last, or null. */
    static View dialog(FragmentActivity activity) {
        View view = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) view = f.getView();
        }
        return view;
    }

    /** Row {@code index} of a list. */
    static View row(Activity activity, int list, int index) {
        // getChildAt indexes laid-out children, not adapter positions. It matches only while the
        // list is unscrolled and the row is on screen.
        return ((RecyclerView) activity.findViewById(list)).getChildAt(index);
    }

    /** A tap as a finger gives it: the view is pressed while its click runs. */
    static void touch(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    static String loadedUrl(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** Calls a method of the page's "onAndroidTool" bridge the way the page's script would. */
    static Object bridge(Activity activity, String name, Object... args) throws Exception {
        Object tool = shadowOf((WebView) activity.findViewById(R.id.webView)).getJavascriptInterface("onAndroidTool");
        for (Method m : tool.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                return m.invoke(tool, args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
