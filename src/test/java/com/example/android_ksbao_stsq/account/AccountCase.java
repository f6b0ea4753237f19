package com.example.android_ksbao_stsq.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.server.ServerStandIn;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the account job tests: replies, typing, clicking, what a screen shows or started. */
abstract class AccountCase extends AppTestCase {

    static String ok(String data) {
        // data is pasted in as JSON. A string value must carry its own quotes.
        return "{\"status\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    static String fail(int status, String msg) {
        // msg is not escaped, so it must hold no quote or backslash. A failed reply has no data
        // field.
        return "{\"status\":" + status + ",\"msg\":\"" + msg + "\"}";
    }

    static String user(int id, String phone, String guid) {
        // The name is derived from the id: user(7, …) gives 用户7.
        return "{\"UserID\":" + id + ",\"UserName\":\"用户" + id + "\",\"UserNumber\":\"" + phone + "\",\"guid\":\"" + guid + "\"}";
    }

    void logInAs(Activity login, String phone) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, "secret1");
        click(login, R.id.btn_login);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    static void check(Activity activity, int id) {
        ((CheckBox) activity.findViewById(id)).setChecked(true);
    }

    /** Settles until no further request goes out, as one job's requests may follow each other. */
    void settleAll() {
        int sent;
        do {
            // Runs settle at least once. It stops after the first round that records no new call.
            sent = server.calls().size();
            settle();
        } while (server.calls().size() != sent);
    }

    void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settleAll();
    }

    void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settleAll();
    }

    /** Taps the row of a list that shows the given text. */
    void clickRow(Activity activity, int list, String text) {
        ViewGroup rows = activity.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // The text must end a line of the row: 英语 matches a line 英语 but not 英语课. The first
            // matching row is tapped.
            if (visibleText(row).contains(text + "\n")) {
                row.performClick();
                settleAll();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in\n" + visibleText(rows));
    }

    /** Taps the clickable text span that covers the given words. */
    static void clickSpan(Activity activity, int id, String words) {
        TextView view = activity.findViewById(id);
        Spanned text = (Spanned) view.getText();
        // The words must be in the text and under a clickable span. Otherwise at is -1 or the span
        // array is empty, and this throws.
        int at = text.toString().indexOf(words);
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The class name of the screen this one started last, or null. */
    static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Consumes the intent, as follow does. A second call does not see it again.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Asserts that the last request to the path carried these name=value parameters. */
    void sent(String path, String... params) {
        ServerStandIn.Call call = server.last(path);
        assertNotNull("no request to " + path, call);
        for (String param : params) {
            // Splits at the first '=', so a value may contain '=': "a=b=c" checks a against b=c.
            int eq = param.indexOf('=');
            assertEquals(param, param.substring(eq + 1), call.params.get(param.substring(0, eq)));
        }
    }

    int requests(String path) {
        int n = 0;
        for (ServerStandIn.Call call : server.calls()) {
            // Counts every recorded call to exactly this path, not only the last one.
            if (call.path.equals(path)) n++;
        }
        return n;
    }

    /** Holds the screen's image loads, so a captcha address the code builds is never fetched. */
    static void holdImages(Activity activity) {
        // The first with() call attaches Glide's lifecycle fragment to the activity.
        Glide.with(activity);
        settle(); // its lifecycle fragment starts (and resumes requests) first
        Glide.with(activity).pauseAllRequests();
    }
}
