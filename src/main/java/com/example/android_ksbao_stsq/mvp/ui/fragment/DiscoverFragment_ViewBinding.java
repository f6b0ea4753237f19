/*
 * Connects DiscoverFragment to its layout. Each required view is looked up in the source view and
 * stored in the fragment's field, and each clickable view gets a listener that forwards to
 * onViewClick. Utils.findRequiredView throws an exception naming the field or method when the id
 * is missing from the layout. Each clickable view is also kept in a field of its own, so that
 * unbind can remove its listener later. The constructor sets everything up at once, and unbind
 * undoes it, only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.youth.banner.Banner;

public class DiscoverFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private DiscoverFragment target;

    /**
     * One field per clickable view, holding the view so unbind can detach its listener.
     */
    private View view7f0a030e;
    private View view7f0a01bc;
    private View view7f0a01ba;
    private View view7f0a0689;
    private View view7f0a0600;
    private View view7f0a0640;
    private View view7f0a0685;

    public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
        this.target = target;

        target.mainToolbarTitle = Utils.findRequiredViewAsType(source, R.id.main_toolbar_title, "field 'mainToolbarTitle'", TextView.class);
        View view;
        // The sign-in row is both a bound field and a click source, so it is looked up once and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.ly_main_sign_in, "field 'lyMainSignIn' and method 'onViewClick'");
        target.lyMainSignIn = Utils.castView(view, R.id.ly_main_sign_in, "field 'lyMainSignIn'", LinearLayout.class);
        view7f0a030e = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.discover_banner, "field 'mBanner'", Banner.class);
        target.rlvTopMenu = Utils.findRequiredViewAsType(source, R.id.rlv_top_menu, "field 'rlvTopMenu'", RecyclerView.class);
        target.rlvSubject = Utils.findRequiredViewAsType(source, R.id.rlv_subject, "field 'rlvSubject'", RecyclerView.class);
        target.rlvPaperBoard = Utils.findRequiredViewAsType(source, R.id.rlv_paper_board, "field 'rlvPaperBoard'", RecyclerView.class);
        target.rlvMatch = Utils.findRequiredViewAsType(source, R.id.rlv_match, "field 'rlvMatch'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_main_toolbar_left, "method 'onViewClick'");
        view7f0a01bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_main_toolbar_1, "method 'onViewClick'");
        view7f0a01ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_subject_more, "method 'onViewClick'");
        view7f0a0689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_board_more, "method 'onViewClick'");
        view7f0a0600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_match_more, "method 'onViewClick'");
        view7f0a0640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_match, "method 'onViewClick'");
        view7f0a0685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DiscoverFragment target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's bound fields go back to null, so the fragment must not touch them after
        // unbind.
        target.mainToolbarTitle = null;
        target.lyMainSignIn = null;
        target.swipeRefreshLayout = null;
        target.mBanner = null;
        target.rlvTopMenu = null;
        target.rlvSubject = null;
        target.rlvPaperBoard = null;
        target.rlvMatch = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold the fragment through their click handlers.
        view7f0a030e.setOnClickListener(null);
        view7f0a030e = null;
        view7f0a01bc.setOnClickListener(null);
        view7f0a01bc = null;
        view7f0a01ba.setOnClickListener(null);
        view7f0a01ba = null;
        view7f0a0689.setOnClickListener(null);
        view7f0a0689 = null;
        view7f0a0600.setOnClickListener(null);
        view7f0a0600 = null;
        view7f0a0640.setOnClickListener(null);
        view7f0a0640 = null;
        view7f0a0685.setOnClickListener(null);
        view7f0a0685 = null;
    }
}
