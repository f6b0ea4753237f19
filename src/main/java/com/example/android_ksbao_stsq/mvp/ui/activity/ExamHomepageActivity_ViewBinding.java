/*
 * Binds ExamHomepageActivity's five TextViews and menu RecyclerView to its fields by id, using the
 * activity's decor view unless a source view is given. unbind nulls them all and may be called
 * only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ExamHomepageActivity_ViewBinding implements Unbinder {
  private ExamHomepageActivity target;

  public ExamHomepageActivity_ViewBinding(ExamHomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamHomepageActivity_ViewBinding(ExamHomepageActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not of the stated class, so
    // the activity never gets a null or mistyped field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPassScore = Utils.findRequiredViewAsType(source, R.id.tv_pass_score, "field 'tvPassScore'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rlvMenu = Utils.findRequiredViewAsType(source, R.id.rlv_exam_menu, "field 'rlvMenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamHomepageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.tvTitle = null;
    target.tvScore = null;
    target.tvNum = null;
    target.tvPassScore = null;
    target.tvDate = null;
    target.rlvMenu = null;
  }
}
