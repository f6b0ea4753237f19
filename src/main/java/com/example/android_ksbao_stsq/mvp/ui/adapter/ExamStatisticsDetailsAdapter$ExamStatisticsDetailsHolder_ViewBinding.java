/*
 * Looks up the four TextViews of an ExamStatisticsDetailsHolder row by id and assigns them to the
 * holder's fields, then nulls them on unbind. A missing or wrongly typed view makes
 * findRequiredViewAsType fail.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ExamStatisticsDetailsAdapter$ExamStatisticsDetailsHolder_ViewBinding implements Unbinder {
  private ExamStatisticsDetailsAdapter.ExamStatisticsDetailsHolder target;

  public ExamStatisticsDetailsAdapter$ExamStatisticsDetailsHolder_ViewBinding(
      ExamStatisticsDetailsAdapter.ExamStatisticsDetailsHolder target, View source) {
    this.target = target;

    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamStatisticsDetailsAdapter.ExamStatisticsDetailsHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.tvNum = null;
    target.tvAccuracy = null;
    target.tvTime = null;
  }
}
