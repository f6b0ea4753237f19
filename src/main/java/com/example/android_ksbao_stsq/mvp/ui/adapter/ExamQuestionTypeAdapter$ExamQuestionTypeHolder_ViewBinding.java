/*
 * Looks up the five text views of a question-type row inside a source view, stores them in a
 * holder's fields, and clears those fields again on unbind. The constructor must run before
 * unbind, and unbind works only once per binding.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ExamQuestionTypeAdapter$ExamQuestionTypeHolder_ViewBinding implements Unbinder {
  private ExamQuestionTypeAdapter.ExamQuestionTypeHolder target;

  public ExamQuestionTypeAdapter$ExamQuestionTypeHolder_ViewBinding(
      ExamQuestionTypeAdapter.ExamQuestionTypeHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or is not a TextView, naming
    // the field in the message.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvNewTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_new_name, "field 'tvNewTypeName'", TextView.class);
    target.tvPaperTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvPaperTitle'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamQuestionTypeAdapter.ExamQuestionTypeHolder target = this.target;
    // A second unbind call lands here, because the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
    target.tvNewTypeName = null;
    target.tvPaperTitle = null;
    target.tvUp = null;
    target.tvDown = null;
  }
}
