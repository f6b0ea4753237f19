/*
 * Helpers for the question-bank tests that build fake server replies, read back what the app sent,
 * and find and drive views, dialogs, list rows and started activities. Each click helper ends by
 * settling, so the requests a click starts, and the reloads they trigger, have answered before the
 * next assertion. The reply builders feed server.put, while sent and calls inspect the requests
 * the server field has recorded.
 */
package com.example.android_ksbao_stsq.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.server.ServerStandIn;
import com.google.gson.Gson;

import java.util.Map;

import org.robolectric.shadows.ShadowToast;

/** Small helpers shared by the question-bank tests. JSON in them is written with ' for ". */
abstract class BankCase extends AppTestCase {

    /** Lets chained requests (a save and the reload it starts) come back too. */
    protected static void settle() {
        AppTestCase.settle();
        AppTestCase.settle();
    }

    /**
     * Wraps data in a success envelope with status 200. Only data gets the ' to " swap, so
     * ok("{'a':1}") gives {"status":200,"msg":"ok","data":{"a":1}}.
     */
    static String ok(String data) {
        return "{\"status\":200,\"msg\":\"ok\",\"data\":" + data.replace('\'', '"') + "}";
    }

    /**
     * Builds an error envelope with no data field; msg is inserted as it stands, with no quote
     * swap and no escaping.
     */
    static String fail(int status, String msg) {
        return "{\"status\":" + status + ",\"msg\":\"" + msg + "\"}";
    }

    /**
     * Swaps ' for " before Gson parses, so a string value inside this JSON cannot hold an
     * apostrophe.
     */
    static <T> T bean(String json, Class<T> type) {
        return new Gson().fromJson(json.replace('\'', '"'), type);
    }

    /**
     * String.valueOf turns a missing toast into the text "null", so a comparison reports a
     * mismatch instead of failing on null.
     */
    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The parameters of the last request to this path; fails when none was sent. */
    Map<String, String> sent(String path) {
        assertNotNull("no request to " + path, server.last(path));
        return server.last(path).params;
    }

    /**
     * Counts every recorded request with exactly this path, which lets tests check how many
     * reloads a save caused.
     */
    int calls(String path) {
        int n = 0;
        for (ServerStandIn.Call call : server.calls()) {
            if (call.path.equals(path)) n++;
        }
        return n;
    }

    /** The content view of the last BaseDialogFragment still shown in this activity. */
    static View dialog(FragmentActivity activity) {
        // A later fragment in the manager's list replaces an earlier one, so with several dialogs
        // up the one added last is returned; fragments being removed are skipped, so a
        // just-dismissed dialog is not found.
        BaseDialogFragment last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseDialogFragment && f.isAdded() && !f.isRemoving()) last = (BaseDialogFragment) f;
        }
        assertNotNull("no dialog shown", last);
        return last.getView();
    }

    /**
     * Uses the same added-and-not-removing test as dialog, so 0 means every dialog has been
     * dismissed.
     */
    static int dialogCount(FragmentActivity activity) {
        int n = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseDialogFragment && f.isAdded() && !f.isRemoving()) n++;
        }
        return n;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /**
     * Settles after the click so the requests it starts have answered before the caller asserts.
     */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** The item view at this position of a list, laid out first so that it is bound. */
    static View row(RecyclerView list, int position) {
        // An exact 1080 by 6000 pixel pass lays the list out tall enough for the rows in these
        // tests to get bound holders; without it findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static View row(Activity activity, int list, int position) {
        return row((RecyclerView) activity.findViewById(list), position);
    }

    /** Clicks the row of a list whose text reads exactly this title. */
    static void tap(RecyclerView list, String title) {
        // Laying the list out once through row makes the holders available to the loop. The match
        // needs title + "\n" because visibleText ends each text line with a newline, so a row with
        // a second line never matches.
        row(list, 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (visibleText(item).equals(title + "\n")) {
                item.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + title + " in " + rows(list));
    }

    static String rows(RecyclerView list) {
        // Joins each row's visible text in adapter order, for example "第一章\n第二章\n" for two
        // single-line rows.
        row(list, 0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            text.append(visibleText(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return text.toString();
    }

    static String rows(Activity activity, int list) {
        return rows((RecyclerView) activity.findViewById(list));
    }

    /** The activity this one started last, asserting its class. */
    static Intent started(Activity from, Class<?> type) {
        // Robolectric's getNextStartedActivity takes the intent off its queue, so each call sees
        // the next activity started after the previous check.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }
}
