/*
 * Fills the three text views of a UserAccountFlowAdapter.FlowHolder by ID when FlowHolder's
 * constructor calls ButterKnife.bind, and nulls them in unbind so the holder drops its view
 * references.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class UserAccountFlowAdapter$FlowHolder_ViewBinding implements Unbinder {
  private UserAccountFlowAdapter.FlowHolder target;

  @UiThread
  public UserAccountFlowAdapter$FlowHolder_ViewBinding(UserAccountFlowAdapter.FlowHolder target,
      View source) {
    this.target = target;

    // source is the inflated row passed to FlowHolder, and a missing ID or a wrong view class
    // fails here.
    target.tvPaper = Utils.findRequiredViewAsType(source, R.id.tv_paper, "field 'tvPaper'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAccountFlowAdapter.FlowHolder target = this.target;
    // Only one unbind is allowed per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaper = null;
    target.tvTime = null;
    target.tvPrice = null;
  }
}
