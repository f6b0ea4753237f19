/*
 * Connects a score row holder with ButterKnife: the constructor fills its title label, unit label
 * and score field from the row view, and unbind sets them back to null so the holder no longer
 * refers to those views.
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

public class ExamSetScoreNormalAdapter$ExamSetScoreHolder_ViewBinding implements Unbinder {
  private ExamSetScoreNormalAdapter.ExamSetScoreHolder target;

  @UiThread
  public ExamSetScoreNormalAdapter$ExamSetScoreHolder_ViewBinding(
      ExamSetScoreNormalAdapter.ExamSetScoreHolder target, View source) {
    this.target = target;

    // Lookups throw when an id is missing or the view has another type.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamSetScoreNormalAdapter.ExamSetScoreHolder target = this.target;
    // Only the first unbind succeeds; later calls find target null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvAllNum = null;
    target.etNum = null;
  }
}
