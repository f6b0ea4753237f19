/*
 * Wires a PaperPayActivity to its layout. The constructor looks up six text and checkbox views by
 * id and stores them in the activity's fields. It then routes clicks on three more views to the
 * activity's single onViewClick handler through debouncing listeners. unbind clears those fields
 * and listeners once; a second call throws IllegalStateException because target is already null.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class PaperPayActivity_ViewBinding implements Unbinder {
  private PaperPayActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for this
   * view; the two fields below serve the same purpose.
   */
  private View btnPayView;

  private View ryPayWxView;

  private View ryPayAliView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public PaperPayActivity_ViewBinding(PaperPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaperPayActivity_ViewBinding(final PaperPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLastPrice = Utils.findRequiredViewAsType(source, R.id.tv_last_price, "field 'tvLastPrice'", TextView.class);
    target.cbSelectorWx = Utils.findRequiredViewAsType(source, R.id.cb_selector_wx, "field 'cbSelectorWx'", CheckBox.class);
    target.cbSelectorAli = Utils.findRequiredViewAsType(source, R.id.cb_selector_ali, "field 'cbSelectorAli'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClick'");
    btnPayView = view;
    // All three click views share one handler, so onViewClick has to tell them apart by the id of
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_pay_wx, "method 'onViewClick'");
    ryPayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_pay_ali, "method 'onViewClick'");
    ryPayAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the activity's views can still be
    // cleared below.
    PaperPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvLastPrice = null;
    target.cbSelectorWx = null;
    target.cbSelectorAli = null;

    btnPayView.setOnClickListener(null);
    btnPayView = null;
    ryPayWxView.setOnClickListener(null);
    ryPayWxView = null;
    ryPayAliView.setOnClickListener(null);
    ryPayAliView = null;
  }
}
