/*
 * Connects a PaperPublishActivity to its layout. The constructor finds eleven views by id and
 * assigns them to the activity's fields. It then finds the save button, stores it both as the
 * activity's btnPreserve field and locally, and routes its clicks through a debouncing listener to
 * onViewClick. unbind nulls every field and detaches the listener, and it throws
 * IllegalStateException if called again.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class PaperPublishActivity_ViewBinding implements Unbinder {
  private PaperPublishActivity target;

  /**
   * Kept apart from target.btnPreserve so the listener can still be removed after the activity's
   * fields are nulled.
   */
  private View btnPreserveView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public PaperPublishActivity_ViewBinding(PaperPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaperPublishActivity_ViewBinding(final PaperPublishActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPreview = Utils.findRequiredViewAsType(source, R.id.et_preview, "field 'etPreview'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.lySalesStatus = Utils.findRequiredViewAsType(source, R.id.ly_sales_status, "field 'lySalesStatus'", LinearLayout.class);
    target.rgSales = Utils.findRequiredViewAsType(source, R.id.rg_sales, "field 'rgSales'", RadioGroup.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", RadioButton.class);
    target.btnStop = Utils.findRequiredViewAsType(source, R.id.btn_stop, "field 'btnStop'", RadioButton.class);
    target.lyAgreement = Utils.findRequiredViewAsType(source, R.id.ly_agreement, "field 'lyAgreement'", LinearLayout.class);
    target.ckBtn = Utils.findRequiredViewAsType(source, R.id.ck_btn, "field 'ckBtn'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    // Looked up as a plain View first and then cast to Button, so one lookup serves both the field
    // and the click binding. A view of the wrong type fails at the cast.
    view = Utils.findRequiredView(source, R.id.btn_preserve, "field 'btnPreserve' and method 'onViewClick'");
    target.btnPreserve = Utils.castView(view, R.id.btn_preserve, "field 'btnPreserve'", Button.class);
    btnPreserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaperPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails the null check above.
    this.target = null;

    target.tvTitle = null;
    target.etPreview = null;
    target.tvNum = null;
    target.etPrice = null;
    target.lySalesStatus = null;
    target.rgSales = null;
    target.btnStart = null;
    target.btnStop = null;
    target.lyAgreement = null;
    target.ckBtn = null;
    target.tvAgreement = null;
    target.btnPreserve = null;

    btnPreserveView.setOnClickListener(null);
    btnPreserveView = null;
  }
}
