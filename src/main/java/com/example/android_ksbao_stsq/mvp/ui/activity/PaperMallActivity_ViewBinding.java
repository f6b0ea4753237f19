/*
 * Binds the paper mall screen's views to the fields of a PaperMallActivity and sends clicks on
 * four views to its onViewClick. The constructor looks up each id under the source view and fails
 * if a view is missing or has the wrong type. It keeps the clickable views in its own fields and
 * attaches debounced click listeners to them, and unbind reverses all of this. A binding can be
 * unbound only once, because a second unbind call finds target already null and throws.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.google.android.material.tabs.TabLayout;

public class PaperMallActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so null afterwards marks the binding as spent.
     */
    private PaperMallActivity target;

    /**
     * Clicked views are kept here, apart from the target's fields, so unbind can detach their
     * listeners even for ids with no field on the target, such as lyManagementCenterView and
     * ivSearchView.
     */
    private View ivDelView;
    private View ivTopView;
    private View lyManagementCenterView;
    private View ivSearchView;

    public PaperMallActivity_ViewBinding(PaperMallActivity target) {
        // Uses the window's decor view as the lookup root, so every bound id must be somewhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public PaperMallActivity_ViewBinding(final PaperMallActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id cannot be
        // found.
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClick'");
        target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
        ivDelView = view;
        // Clicks go through a debouncing listener, so rapid repeated taps are dropped rather than
        // each calling onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rlvPaperMall = Utils.findRequiredViewAsType(source, R.id.rlv_paper_mall, "field 'rlvPaperMall'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClick'");
        target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
        ivTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ly_management_center, "method 'onViewClick'");
        lyManagementCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PaperMallActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so a repeated call fails at the check above
        // instead of running again.
        this.target = null;

        target.ivDel = null;
        target.etSearch = null;
        target.tabLayout = null;
        target.swipeRefreshLayout = null;
        target.rlvPaperMall = null;
        target.ivTop = null;

        // Each listener captures the target activity, so detaching it drops that reference from
        // the view.
        ivDelView.setOnClickListener(null);
        ivDelView = null;
        ivTopView.setOnClickListener(null);
        ivTopView = null;
        lyManagementCenterView.setOnClickListener(null);
        lyManagementCenterView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}
