/*
 * Finds the title, info, date and status text views of a fixed exam row by id and stores them on
 * the holder's fields. unbind nulls those fields and the stored holder; calling it again finds no
 * holder and throws IllegalStateException.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

/**
 * 固定考试列表
 */
public class ExamAdapter$ExamHolder_ViewBinding implements Unbinder {
  private ExamAdapter.ExamHolder target;

  public ExamAdapter$ExamHolder_ViewBinding(ExamAdapter.ExamHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamAdapter.ExamHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are cleared, so a repeat call fails at the
    // check above.
    this.target = null;

    target.tvTitle = null;
    target.tvInfo = null;
    target.tvDate = null;
    target.tvStatus = null;
  }
}
