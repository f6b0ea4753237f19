/*
 * Connects FreePaperFragment's view fields and its search-icon click to the inflated layout, and
 * releases them later. The constructor looks up each required id in source and assigns it to the
 * target field, then attaches a click listener to iv_search that forwards to onViewClick. unbind
 * clears the stored target, nulls those fields and removes the listener; a second call throws
 * IllegalStateException because target is already null.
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

public class FreePaperFragment_ViewBinding implements Unbinder {
  private FreePaperFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View ivSearchView;

  @UiThread
  public FreePaperFragment_ViewBinding(final FreePaperFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type, so a
    // layout without these ids fails here rather than later.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvFreePaper = Utils.findRequiredViewAsType(source, R.id.rlv_free_paper, "field 'rlvFreePaper'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
    ivSearchView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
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
    FreePaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.spinner = null;
    target.etSearch = null;
    target.swipeRefreshLayout = null;
    target.rlvFreePaper = null;

    // Removing the listener drops the reference from the view back to the fragment.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
