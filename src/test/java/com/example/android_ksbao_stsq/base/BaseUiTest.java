/*
 * Each test opens real activities and checks the results through views, started intents and
 * isFinishing. The dialog test follows a guest's tap on the groups toolbar to the login prompt and
 * on into LoginActivity. It then rebuilds a screen while the prompt is open.
 */
package com.example.android_ksbao_stsq.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.example.android_ksbao_stsq.AppTestCase;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.app.MyActivityManager;
import com.example.android_ksbao_stsq.mvp.ui.activity.AboutActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.GroupActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.LoginActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.MessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** BaseActivity's toolbar, BaseDialogFragment's holder and MyActivityManager, through real screens. */
public class BaseUiTest extends AppTestCase {

    @Test
    public void toolbarShowsTheTitleHidesTheRightAreaAndGoesBack() {
        AboutActivity about = open(AboutActivity.class);
        // The toolbar title comes from a string resource, the unused right area is hidden, and the
        // left button finishes the activity.
        assertEquals(about.getString(R.string.about), ((TextView) about.findViewById(R.id.common_toolbar_title)).getText().toString());
        assertEquals(View.GONE, about.findViewById(R.id.common_toolbar_right).getVisibility());
        about.findViewById(R.id.common_toolbar_left).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void dialogHolderSetsTextsAndRunsClicks() {
        GroupActivity groups = open(GroupActivity.class);
        // With no login, the right toolbar button shows the login prompt instead of acting.
        groups.findViewById(R.id.common_toolbar_right).performClick();
        settle();
        DialogFragment dialog = lastDialog(groups);
        View content = dialog.getDialog().findViewById(R.id.tv_content);
        assertEquals("请先登录后使用", ((TextView) content).getText().toString());
        assertEquals(groups.getString(R.string.login), ((TextView) dialog.getDialog().findViewById(R.id.btn_confirm)).getText().toString());
        // Confirm both starts LoginActivity and removes the dialog from the fragment manager.
        dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(groups).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isAdded());

        // a dialog open while the screen is rebuilt closes instead of crashing
        ActivityController<GroupActivity> screen = Robolectric.buildActivity(GroupActivity.class).setup();
        screen.get().findViewById(R.id.common_toolbar_right).performClick();
        settle();
        // After recreate, the restored dialog dismisses itself in onCreate, so no DialogFragment
        // is left.
        screen.recreate();
        settle();
        assertNull(lastDialog(screen.get()));
    }

    @Test
    public void activityManagerFinishesByClassAndOnExit() {
        AboutActivity about = open(AboutActivity.class);
        MessageActivity messages = open(MessageActivity.class);
        // killActivity finishes only activities of the given class; appExit then finishes those
        // still open.
        MyActivityManager.getActivityManager().killActivity(AboutActivity.class);
        assertTrue(about.isFinishing());
        assertFalse(messages.isFinishing());
        MyActivityManager.getActivityManager().appExit();
        assertTrue(messages.isFinishing());
    }

    /**
     * Returns the last DialogFragment in the manager's fragment list, or null when none is
     * attached.
     */
    private static DialogFragment lastDialog(GroupActivity activity) {
        DialogFragment last = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                last = (DialogFragment) fragment;
            }
        }
        return last;
    }
}
