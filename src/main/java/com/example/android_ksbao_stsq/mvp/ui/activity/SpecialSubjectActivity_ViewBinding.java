/*
 * Finds the spinner, the swipe-refresh layout and the topic RecyclerView in the root view, casts
 * each to its declared type, and stores them in the activity's fields; unbind clears them again.
 * The one-argument constructor uses the activity window's decor view as root.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class SpecialSubjectActivity_ViewBinding implements Unbinder {
  private SpecialSubjectActivity target;

  @UiThread
  public SpecialSubjectActivity_ViewBinding(SpecialSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialSubjectActivity_ViewBinding(SpecialSubjectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, so all
    // three fields are non-null after construction.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvSubject = Utils.findRequiredViewAsType(source, R.id.rlv_subject, "field 'rlvSubject'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialSubjectActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.swipeRefreshLayout = null;
    target.rlvSubject = null;
  }
}
