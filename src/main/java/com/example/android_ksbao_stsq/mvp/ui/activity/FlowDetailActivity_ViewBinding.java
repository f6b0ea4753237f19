/*
 * Copies the flow detail activity's recycler view from a view hierarchy into its field and clears
 * it on unbind. Built with only the activity, it searches the activity window's decor view; unbind
 * may run only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class FlowDetailActivity_ViewBinding implements Unbinder {
  private FlowDetailActivity target;

  public FlowDetailActivity_ViewBinding(FlowDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlowDetailActivity_ViewBinding(FlowDetailActivity target, View source) {
    this.target = target;

    // The lookup throws if the layout has no view with this id or the view is not a RecyclerView.
    target.rlvFlow = Utils.findRequiredViewAsType(source, R.id.rlv_flow, "field 'rlvFlow'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FlowDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails the check above instead of touching
    // a released activity.
    this.target = null;

    target.rlvFlow = null;
  }
}
