package com.example.android_ksbao_stsq.exam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.server.ServerStandIn;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.GroupDataUtil;

import java.util.List;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@Config(qualifiers = "w400dp-h1400dp")
/** Helpers of the exam and group job tests: replies, clicks by visible text, the open dialog. */
public abstract class Screens extends AppTestCase {

    @Before
    public void dropSharedExamAndGroup() {
        ReflectionHelpers.setStaticField(ExamDataUtil.class, "examDataUtil", null);
        ReflectionHelpers.setStaticField(GroupDataUtil.class, "groupDataUtil", null);
    }

    public static String ok(String data) {
        return "{\"status\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    public static String fail(int status, String msg) {
        return "{\"status\":" + status + ",\"msg\":\"" + msg + "\"}";
    }

    /** Clicks the shown view whose text is {@code text}, or the nearest ancestor that takes clicks. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in\n" + visibleText(root));
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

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

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The content of the dialog fragment shown last, or null. */
    public static View dialog(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment && fragments.get(i).isAdded()) {
                return fragments.get(i).getView();
            }
        }
        return null;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String screen(Activity activity) {
        return visibleText(activity.getWindow().getDecorView());
    }

    public ServerStandIn server() {
        return server;
    }

    public String param(String path, String name) {
        if (server.last(path) == null) throw new AssertionError("no request for " + path + " in " + server.calls());
        return server.last(path).params.get(name);
    }
}
