/*
 * Binds TestBankFragment's annotated fields and click handlers to the views of its inflated
 * layout. The constructor looks up each required view, assigns it to the fragment, and attaches
 * debounced click listeners that forward the two toolbar buttons to onViewClick. unbind reverses
 * this by clearing the fields and detaching the listeners, and a second call throws.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.google.android.material.tabs.TabLayout;

public class TestBankFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private TestBankFragment target;

    /**
     * These views are kept only so that unbind can detach their click listeners.
     */
    private View ivMainToolbarLeftView;
    private View ivMainToolbar1View;

    public TestBankFragment_ViewBinding(TestBankFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the view is missing or has the
        // wrong type, so the layout must contain all of these ids.
        target.tvTestNum = Utils.findRequiredViewAsType(source, R.id.tv_test_num, "field 'tvTestNum'", TextView.class);
        target.tvDoTestNum = Utils.findRequiredViewAsType(source, R.id.tv_do_test_num, "field 'tvDoTestNum'", TextView.class);
        target.tvStudyDay = Utils.findRequiredViewAsType(source, R.id.tv_study_day, "field 'tvStudyDay'", TextView.class);
        target.rlvMenu = Utils.findRequiredViewAsType(source, R.id.rlv_test_bank_menu, "field 'rlvMenu'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rlvTestBank = Utils.findRequiredViewAsType(source, R.id.rlv_test_bank, "field 'rlvTestBank'", RecyclerView.class);
        target.ivCreate = Utils.findRequiredViewAsType(source, R.id.iv_create, "field 'ivCreate'", ImageView.class);
        target.mainToolbarTitle = Utils.findRequiredViewAsType(source, R.id.main_toolbar_title, "field 'mainToolbarTitle'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_main_toolbar_left, "method 'onViewClick'");
        ivMainToolbarLeftView = view;
        // DebouncingOnClickListener ignores rapid repeated taps, so a double tap does not start
        // the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_main_toolbar_1, "method 'onViewClick'");
        ivMainToolbar1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TestBankFragment target = this.target;
        // A second unbind call fails fast because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTestNum = null;
        target.tvDoTestNum = null;
        target.tvStudyDay = null;
        target.rlvMenu = null;
        target.tabLayout = null;
        target.swipeRefreshLayout = null;
        target.rlvTestBank = null;
        target.ivCreate = null;
        target.mainToolbarTitle = null;

        // Detaching the listeners releases the anonymous classes that hold the fragment.
        ivMainToolbarLeftView.setOnClickListener(null);
        ivMainToolbarLeftView = null;
        ivMainToolbar1View.setOnClickListener(null);
        ivMainToolbar1View = null;
    }
}
