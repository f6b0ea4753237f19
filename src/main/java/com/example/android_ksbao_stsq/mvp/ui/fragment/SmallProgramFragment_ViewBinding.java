/*
 * Wires a SmallProgramFragment's views from its root view: two text views go into the fragment's
 * fields, and three views get click listeners that all call the fragment's onViewClick with the
 * clicked view. The constructor runs once the layout exists, and unbind undoes every assignment.
 * The three view fields are kept only so unbind can detach the listeners.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class SmallProgramFragment_ViewBinding implements Unbinder {
  private SmallProgramFragment target;

  private View view7f0a0611;

  private View view7f0a0087;

  private View view7f0a0064;

  public SmallProgramFragment_ViewBinding(final SmallProgramFragment target, View source) {
    this.target = target;

    View view;
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // The description string is used only in the exception message, because a required lookup
    // throws instead of returning null when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'onViewClick'");
    target.tvCustomerService = Utils.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    view7f0a0611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_oauth, "method 'onViewClick'");
    view7f0a0087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClick'");
    view7f0a0064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SmallProgramFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvCustomerService = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer hold a path back to it.
    view7f0a0611.setOnClickListener(null);
    view7f0a0611 = null;
    view7f0a0087.setOnClickListener(null);
    view7f0a0087 = null;
    view7f0a0064.setOnClickListener(null);
    view7f0a0064 = null;
  }
}
