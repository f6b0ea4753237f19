package com.example.android_ksbao_stsq.market;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.android_ksbao_stsq.base.BaseDialogFragment;

import org.robolectric.util.ReflectionHelpers;

/** Small helpers of the discover and market tests. */
public final class Screens {

    private Screens() {
    }

    /** A reply in the envelope RxUtil.handleResult expects. */
    public static String ok(String data) {
        // data is spliced in unquoted, so it must already be JSON. For example, ok("{}") gives
        // {"status":200,"msg":"ok","data":{}}.
        return "{\"status\":200,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    public static String fail(int status, String msg) {
        // msg goes in unescaped, so it must hold no quote or backslash.
        return "{\"status\":" + status + ",\"msg\":\"" + msg + "\"}";
    }

    /** The view of the BaseDialogFragment shown last in this activity or one of its fragments, or null. */
    public static View dialog(FragmentActivity activity) {
        // Runs pending main-looper work first, so a dialog shown by a just-finished click is
        // already attached.
        shadowOf(Looper.getMainLooper()).idle();
        BaseDialogFragment last = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Later fragments overwrite earlier ones, so the last added dialog in manager order
            // wins.
            if (fragment instanceof BaseDialogFragment && fragment.isAdded()) last = (BaseDialogFragment) fragment;
        }
        return last == null ? null : last.getView();
    }

    /** The view of row i of a list, laid out. */
    public static View row(RecyclerView list, int i) {
        // A fixed 1080×6000 size lets the list bind rows. Unlaid out, it has no holder for i and
        // this line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Pulls to refresh: runs the listener the screen gave its SwipeRefreshLayout. */
    public static void pull(SwipeRefreshLayout layout) {
        // mListener is the layout's private listener; calling it skips the swipe gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

}
