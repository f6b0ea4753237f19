/*
 * Fills AllExamFragment's view fields by id and routes clicks on two toolbar views to its
 * onViewClick through debouncing listeners. The constructor takes the fragment and its root view.
 * unbind clears the fields and listeners and can run once.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.google.android.material.tabs.TabLayout;

public class AllExamFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private AllExamFragment target;

  /**
   * Views are held so that unbind can detach their click listeners.
   */
  private View tvMainToolbarRightView;

  private View ivMainToolbarLeftView;

  public AllExamFragment_ViewBinding(final AllExamFragment target, View source) {
    this.target = target;

    target.mainToolbarTitle = Utils.findRequiredViewAsType(source, R.id.main_toolbar_title, "field 'mainToolbarTitle'", TextView.class);
    target.ivMainToolbar1 = Utils.findRequiredViewAsType(source, R.id.iv_main_toolbar_1, "field 'ivMainToolbar1'", ImageView.class);
    View view;
    // Throws if the id is missing; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_main_toolbar_right, "field 'tvMainToolbarRight' and method 'onViewClick'");
    target.tvMainToolbarRight = Utils.castView(view, R.id.tv_main_toolbar_right, "field 'tvMainToolbarRight'", TextView.class);
    tvMainToolbarRightView = view;
    // Debouncing ignores a second click that arrives before the first has been handled, so one tap
    // starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The left icon has no field, only a click binding.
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
    AllExamFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainToolbarTitle = null;
    target.ivMainToolbar1 = null;
    target.tvMainToolbarRight = null;
    target.tabLayout = null;

    // Removing the listeners drops the views' references to the fragment.
    tvMainToolbarRightView.setOnClickListener(null);
    tvMainToolbarRightView = null;
    ivMainToolbarLeftView.setOnClickListener(null);
    ivMainToolbarLeftView = null;
  }
}
