/*
 * Fills PaperBankFragment's title and tab fields and gives the toolbar's left icon a debounced
 * listener that calls onViewClick. unbind, allowed once, clears both fields and detaches that
 * listener.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds PaperBankFragment's title and tabs and routes the toolbar's left icon to onViewClick.
 */
public class PaperBankFragment_ViewBinding implements Unbinder {
  private PaperBankFragment target;

  /**
   * The icon has no field in the fragment, so its view is kept only here for unbind.
   */
  private View ivMainToolbarLeftView;

  public PaperBankFragment_ViewBinding(final PaperBankFragment target, View source) {
    this.target = target;

    View view;
    target.mainToolbarTitle = Utils.findRequiredViewAsType(source, R.id.main_toolbar_title, "field 'mainToolbarTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // Required even without a field: a layout lacking the icon fails binding.
    view = Utils.findRequiredView(source, R.id.iv_main_toolbar_left, "method 'onViewClick'");
    ivMainToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaperBankFragment target = this.target;
    // Target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainToolbarTitle = null;
    target.tabLayout = null;

    ivMainToolbarLeftView.setOnClickListener(null);
    ivMainToolbarLeftView = null;
  }
}
