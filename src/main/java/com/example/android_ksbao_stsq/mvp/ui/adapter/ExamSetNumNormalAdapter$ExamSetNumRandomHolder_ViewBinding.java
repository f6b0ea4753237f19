/*
 * Connects a random-mode row holder to its row view with ButterKnife, storing the title label, the
 * total-count label and the number field, and clearing them again on unbind.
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

public class ExamSetNumNormalAdapter$ExamSetNumRandomHolder_ViewBinding implements Unbinder {
  private ExamSetNumNormalAdapter.ExamSetNumRandomHolder target;

  @UiThread
  public ExamSetNumNormalAdapter$ExamSetNumRandomHolder_ViewBinding(
      ExamSetNumNormalAdapter.ExamSetNumRandomHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the stated class.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamSetNumNormalAdapter.ExamSetNumRandomHolder target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvAllNum = null;
    target.etNum = null;
  }
}
