/*
 * Looks up the six TextViews of an ExamStatisticHolder row by id and assigns them to the holder's
 * fields, then clears them again on unbind. Utils.findRequiredViewAsType fails when an id is
 * missing from the view or names a view of another type, so the row layout must contain all six.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ExamStatisticsAdapter$ExamStatisticHolder_ViewBinding implements Unbinder {
  private ExamStatisticsAdapter.ExamStatisticHolder target;

  public ExamStatisticsAdapter$ExamStatisticHolder_ViewBinding(ExamStatisticsAdapter.ExamStatisticHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.examScore = Utils.findRequiredViewAsType(source, R.id.exam_score, "field 'examScore'", TextView.class);
    target.examNum = Utils.findRequiredViewAsType(source, R.id.exam_num, "field 'examNum'", TextView.class);
    target.examPercent = Utils.findRequiredViewAsType(source, R.id.exam_percent, "field 'examPercent'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamStatisticsAdapter.ExamStatisticHolder target = this.target;
    // A second unbind throws, because the first one already nulled target. Nulling the fields
    // stops the holder from referencing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLastTime = null;
    target.tvInfo = null;
    target.examScore = null;
    target.examNum = null;
    target.examPercent = null;
  }
}
