/*
 * Binds the score row holder's type label, total label and score field from an inflated row view,
 * and clears those references again on unbind. Each lookup fails if the id is missing or the view
 * has another class.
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

public class ExamConfigInPaperSetScoreAdapter$ConfigScoreHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  private ExamConfigInPaperSetScoreAdapter.ConfigScoreHolder target;

  @UiThread
  public ExamConfigInPaperSetScoreAdapter$ConfigScoreHolder_ViewBinding(ExamConfigInPaperSetScoreAdapter.ConfigScoreHolder target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamConfigInPaperSetScoreAdapter.ConfigScoreHolder target = this.target;
    // target is nulled just below, so a second unbind call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvAllNum = null;
    target.etNum = null;
  }
}
