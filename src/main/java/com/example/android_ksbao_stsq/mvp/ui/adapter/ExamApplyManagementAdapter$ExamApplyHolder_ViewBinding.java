/*
 * Holds the three row views of an applicant list item, filled from the row view in the constructor
 * and cleared by unbind, which may run only once per instance.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ExamApplyManagementAdapter$ExamApplyHolder_ViewBinding implements Unbinder {
  private ExamApplyManagementAdapter.ExamApplyHolder target;

  @UiThread
  public ExamApplyManagementAdapter$ExamApplyHolder_ViewBinding(
      ExamApplyManagementAdapter.ExamApplyHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field name if the id is missing from the
    // row view or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvNumber'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamApplyManagementAdapter.ExamApplyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNumber = null;
    target.tvDel = null;
  }
}
