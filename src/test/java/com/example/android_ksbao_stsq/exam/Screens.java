/*
 * Gives the exam and group tests a shared base that runs on a tall 400 by 1400 dp screen. Before
 * each test it clears two shared data singletons. Its helpers script server replies, read back
 * what the last request to a path carried, tap views found by their visible text, and read toasts,
 * dialogs and started activities. Most taps end with settle, so the screen has caught up before
 * the next assertion.
 */
package com.example.android_ksbao_stsq.exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.GroupDataUtil;

import java.util.List;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Helpers of the exam and group job tests: replies, clicks by visible text, the open dialog. */
@Config(qualifiers = "w400dp-h1400dp")
public abstract class Screens extends AppTestCase {

    /**
     * Runs before every test in the subclasses, so a group id or exam state kept in a static
     * instance by one test cannot leak into the next one.
     */
    @Before
    public void dropSharedExamAndGroup() {
        ReflectionHelpers.setStaticField(ExamDataUtil.class, "examDataUtil", null);
        ReflectionHelpers.setStaticField(GroupDataUtil.class, "groupDataUtil", null);
    }

    /** Replies to {@code path} with status 200 and {@code data} (JSON, single quotes allowed). */
    public void reply(String path, String data) { server.put(path, "{'status':200,'msg':'ok','data':" + data + "}"); }

    /**
     * Scripts an error reply with no data field; for example fail(p, 500, "x") stores
     * {'status':500,'msg':'x'} for p.
     */
    public void fail(String path, int status, String msg) { server.put(path, "{'status':" + status + ",'msg':'" + msg + "'}"); }

    /**
     * Reads a parameter of the latest request to path. With no such request it fails with the list
     * of all calls, so the message shows what was requested instead.
     */
    public String param(String path, String name) {
        if (server.last(path) == null) throw new AssertionError("no request for " + path + " in " + server.calls());
        return server.last(path).params.get(name);
    }

    /**
     * Compares as strings, so sent(p, "paperID", 5) passes when the request carried "5"; a null
     * value expects the parameter to be null.
     */
    public void sent(String path, String name, Object value) { assertEquals(path + " " + name, value == null ? null : String.valueOf(value), param(path, name)); }

    /**
     * Counts calls to exactly this path; the tests use 2 to mean the first load plus one reload.
     */
    public long count(String path) { return server.calls().stream().filter(c -> c.path.equals(path)).count(); }

    /** Clicks the shown view whose text is {@code text}, or the nearest ancestor that takes clicks. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in\n" + visibleText(root));
        // Visible text usually sits in a TextView inside a clickable row or button, so the click
        // climbs to the first clickable ancestor. It stops at the top of the hierarchy, where the
        // parent is no longer a View, and clicks that view even if it takes no clicks.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    public static void click(Activity activity, int listId, String text) { click(activity.findViewById(listId), text); }

    /**
     * Depth-first search that returns the first shown TextView, in child order, whose whole text
     * equals text. A hidden view's subtree is skipped, and contentEquals compares characters, so
     * styled text matches too.
     */
    public static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Clicks by id with no check that the view is shown.
     */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** A user's tap on a switch or box (the code tells it from a set by isPressed). */
    public static void press(View button) {
        button.setPressed(true);
        button.performClick();
        // Pressed is cleared again right after the click, so the view does not stay pressed for
        // later steps.
        button.setPressed(false);
        settle();
    }

    /**
     * Sets the text directly rather than typing it key by key; text watchers still see the change,
     * and no settle follows.
     */
    public static void type(View root, int id, String text) { ((EditText) root.findViewById(id)).setText(text); }

    public static void type(Activity activity, int id, String text) { ((EditText) activity.findViewById(id)).setText(text); }

    public static String text(Activity activity, int id) { return ((TextView) activity.findViewById(id)).getText().toString(); }

    public static boolean checked(Activity activity, int id) { return ((CompoundButton) activity.findViewById(id)).isChecked(); }

    /** The view {@code id} in row {@code row} of a list. */
    public static EditText field(Activity activity, int listId, int row, int id) {
        RecyclerView list = activity.findViewById(listId);
        // The row must be laid out. findViewHolderForAdapterPosition returns null for a row that
        // is not, and the call then throws.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /** The content of the dialog fragment shown last, or null. */
    public static View dialog(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Walks from the newest fragment back, so with several dialogs the one added last wins; a
        // fragment no longer added is skipped.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment && fragments.get(i).isAdded()) {
                return fragments.get(i).getView();
            }
        }
        return null;
    }

    public static String toast() { return ShadowToast.getTextOfLatestToast(); }

    /**
     * Robolectric takes the intent off its queue, so each call returns the next started activity,
     * or null once none is left; startedClass consumes one too.
     */
    public static Intent started(Activity activity) { return shadowOf(activity).getNextStartedActivity(); }

    public static String startedClass(Activity activity) { return started(activity).getComponent().getClassName(); }

    public static String screen(Activity activity) { return visibleText(activity.getWindow().getDecorView()); }
}
