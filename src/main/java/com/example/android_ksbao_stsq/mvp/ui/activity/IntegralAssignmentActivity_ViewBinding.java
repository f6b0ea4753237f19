/*
 * Fills IntegralAssignmentActivity's three Butter Knife view fields from the inflated layout and
 * clears them again on unbind. The activity's own code depends on these fields being set before
 * its initView runs.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.google.android.material.tabs.TabLayout;

public class IntegralAssignmentActivity_ViewBinding implements Unbinder {
    private IntegralAssignmentActivity target;

    public IntegralAssignmentActivity_ViewBinding(IntegralAssignmentActivity target) {
        // With no view given, the window's decor view is used as the root to search for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralAssignmentActivity_ViewBinding(IntegralAssignmentActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the declared type, throwing if the id
        // is absent from the layout.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rlvIntegral = Utils.findRequiredViewAsType(source, R.id.rlv_integral, "field 'rlvIntegral'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        IntegralAssignmentActivity target = this.target;
        // target is cleared first, so a second unbind call fails here instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.rlvIntegral = null;
        target.tabLayout = null;
    }
}
