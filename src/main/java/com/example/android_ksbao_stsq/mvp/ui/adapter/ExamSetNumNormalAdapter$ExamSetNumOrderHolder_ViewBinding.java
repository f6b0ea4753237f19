/*
 * Connects an order-mode row holder to its row view with ButterKnife. The constructor finds the
 * title label, the count label and the start and end number fields and stores them on the holder,
 * and unbind clears those references again.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ExamSetNumNormalAdapter$ExamSetNumOrderHolder_ViewBinding implements Unbinder {
  private ExamSetNumNormalAdapter.ExamSetNumOrderHolder target;

  @UiThread
  public ExamSetNumNormalAdapter$ExamSetNumOrderHolder_ViewBinding(
      ExamSetNumNormalAdapter.ExamSetNumOrderHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that error.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_type_num, "field 'tvTypeNum'", TextView.class);
    target.etStartNum = Utils.findRequiredViewAsType(source, R.id.et_start_num, "field 'etStartNum'", EditText.class);
    target.etEndNum = Utils.findRequiredViewAsType(source, R.id.et_end_num, "field 'etEndNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamSetNumNormalAdapter.ExamSetNumOrderHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvTypeNum = null;
    target.etStartNum = null;
    target.etEndNum = null;
  }
}
