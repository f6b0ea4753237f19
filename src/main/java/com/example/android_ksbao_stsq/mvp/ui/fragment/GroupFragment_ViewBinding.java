/*
 * Connects GroupFragment's view fields, including its TabLayout, and its search-icon click to the
 * inflated layout, and releases them later. The constructor looks up each required id in source,
 * assigns it to the target field and attaches a click listener to iv_search that forwards to
 * onViewClick. unbind clears the stored target, nulls the fields and removes the listener; a
 * second call throws IllegalStateException since target is already null.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.google.android.material.tabs.TabLayout;

public class GroupFragment_ViewBinding implements Unbinder {
  private GroupFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View ivSearchView;

  @UiThread
  public GroupFragment_ViewBinding(final GroupFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout missing
    // these ids fails here.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvGroup = Utils.findRequiredViewAsType(source, R.id.rlv_group, "field 'rlvGroup'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
    ivSearchView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.spinner = null;
    target.etSearch = null;
    target.tabLayout = null;
    target.swipeRefreshLayout = null;
    target.rlvGroup = null;

    // Removing the listener drops the reference from the view back to the fragment.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
