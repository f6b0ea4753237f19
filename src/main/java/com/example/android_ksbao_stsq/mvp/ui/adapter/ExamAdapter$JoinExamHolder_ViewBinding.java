/*
 * Finds the title, status and info text views of a row in the list of exams the user joined, and
 * stores them on the holder's fields. unbind nulls them and throws if the bindings were already
 * cleared.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

/**
 * 我参与的考试列表
 */
public class ExamAdapter$JoinExamHolder_ViewBinding implements Unbinder {
  private ExamAdapter.JoinExamHolder target;

  public ExamAdapter$JoinExamHolder_ViewBinding(ExamAdapter.JoinExamHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamAdapter.JoinExamHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStatus = null;
    target.tvInfo = null;
  }
}
