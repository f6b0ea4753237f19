/*
 * Fills IntegralBillActivity's six Butter Knife view fields, the refresh layout, list, tabs and
 * three total TextViews, from its layout, and clears them on unbind. All six ids have to exist in
 * the layout, or binding throws before the activity can use them.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.google.android.material.tabs.TabLayout;

public class IntegralBillActivity_ViewBinding implements Unbinder {
    private IntegralBillActivity target;

    public IntegralBillActivity_ViewBinding(IntegralBillActivity target) {
        // Without an explicit root, the lookup searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralBillActivity_ViewBinding(IntegralBillActivity target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rlvDetail = Utils.findRequiredViewAsType(source, R.id.rlv_detail, "field 'rlvDetail'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // The three TextViews receive the total, available and used values in showData. A type
        // mismatch in the layout makes the cast here fail.
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvAllow = Utils.findRequiredViewAsType(source, R.id.tv_allow, "field 'tvAllow'", TextView.class);
        target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    }

    @Override
    public void unbind() {
        IntegralBillActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.rlvDetail = null;
        target.tabLayout = null;
        target.tvAll = null;
        target.tvAllow = null;
        target.tvUse = null;
    }
}
