/*
 * Binds the top divider, the title and the bottom divider of a menu row into
 * ExamMenuAdapter.ExamMenuHolder, and unbind clears those three fields. viewTop and viewBottom are
 * looked up as plain View, so any view type with those ids fits. tv_title must be a TextView.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

@UiThread
public class ExamMenuAdapter$ExamMenuHolder_ViewBinding implements Unbinder {
  private ExamMenuAdapter.ExamMenuHolder target;

  @UiThread
  public ExamMenuAdapter$ExamMenuHolder_ViewBinding(ExamMenuAdapter.ExamMenuHolder target,
      View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamMenuAdapter.ExamMenuHolder target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvTitle = null;
    target.viewBottom = null;
  }
}
