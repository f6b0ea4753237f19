package com.example.android_ksbao_stsq.points;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.AppTestCase;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers of the points, mini-program and tool screens' tests. */
abstract class PointsCase extends AppTestCase {

    /** The view of the dialog fragment the activity showed last (null when none is showing). */
    static View lastDialog(FragmentActivity activity) {
        // Settles first, so a dialog committed by the last click is counted.
        settle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Searching from the end returns the newest dialog. isAdded skips dismissed ones.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment && fragments.get(i).isAdded()) {
                // The dialog's window view, so its title and buttons are included.
                return ((DialogFragment) fragments.get(i)).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    /** Settles until the screen shows what its requests bring (a loaded machine may take longer). */
    static void settleUntil(BooleanSupplier done) {
        // At most 20 rounds, then it returns quietly and leaves the caller's assertions to fail.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            settle();
        }
    }

    /** Clicks the view with this id inside root and lets what it starts run. */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    /** The row view at this position of a list. */
    static View row(Activity activity, int listId, int position) {
        return row(activity.getWindow().getDecorView(), listId, position);
    }

    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // Width exactly 480, height as the rows need up to 4000. A position laid out past that has
        // no holder and row throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
