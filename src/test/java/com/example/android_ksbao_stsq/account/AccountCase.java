package com.example.android_ksbao_stsq.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.server.ServerStandIn;
import com.example.android_ksbao_stsq.util.IUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Helpers of the account job tests: typing, clicking, replies, the last toast and dialog. */
abstract class AccountCase extends AppTestCase {

    /**
     * AppTestCase drops the stores after the application has started, which a real process would
     * not see: the application's start (the channel it stores) is run again on the fresh stores.
     * A click debounce or quick-click guard left over from another test would swallow clicks.
     */
    @Before
    public void restartApplicationAndClearClickGuards() {
        RuntimeEnvironment.getApplication().onCreate();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(IUtil.class, "lastClickTime", 0L);
    }

    static String ok(String data) {
        return "{\"status\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    static String fail(int status, String msg) {
        return "{\"status\":" + status + ",\"msg\":\"" + msg + "\"}";
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    String param(String path, String name) {
        return server.last(path).params.get(name);
    }

    int requests(String path) {
        int n = 0;
        for (ServerStandIn.Call call : server.calls()) {
            if (call.path.equals(path)) n++;
        }
        return n;
    }

    /** Holds the screen's image loads, so a captcha address the code builds is never fetched. */
    static void holdImages(Activity activity) {
        Glide.with(activity);
        settle(); // its lifecycle fragment starts (and resumes requests) first
        Glide.with(activity).pauseAllRequests();
    }

    /** Taps the clickable text span that covers the given words. */
    static void clickSpan(TextView view, String words) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(words);
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
    }

    static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
