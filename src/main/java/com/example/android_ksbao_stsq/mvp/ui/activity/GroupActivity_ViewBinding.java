/*
 * Binds the group screen's spinner, search box, tab layout, refresh layout and list into the
 * activity's fields and sends search-icon clicks to its onViewClick. Construction fails if any
 * required view is missing or has another type. unbind nulls those fields and detaches the click
 * listener, and it may run only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.google.android.material.tabs.TabLayout;

public class GroupActivity_ViewBinding implements Unbinder {
  private GroupActivity target;

  private View ivSearchClickView;

  public GroupActivity_ViewBinding(GroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupActivity_ViewBinding(final GroupActivity target, View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvGroup = Utils.findRequiredViewAsType(source, R.id.rlv_group, "field 'rlvGroup'", RecyclerView.class);
    // The search icon has no field on the activity, so this reference exists only to remove its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GroupActivity target = this.target;
    // The first unbind clears target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.etSearch = null;
    target.tabLayout = null;
    target.swipeRefreshLayout = null;
    target.rlvGroup = null;

    // Detaching the listener stops the icon from holding the activity through the captured target.
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
  }
}
