/*
 * Binds the nine views of an exam-history row into ExamJoinDetailsAdapter.ExamHistoryHolder, and
 * unbind clears them again. The constructor looks up each view by id in the row's root view and
 * stores it in the holder's package-private field. unbind later sets those same fields to null.
 * The holder's ButterKnife.bind call leads here, so the constructor runs once for each created
 * holder.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

@UiThread
public class ExamJoinDetailsAdapter$ExamHistoryHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. It becomes null once unbind has run, which is how
   * a second unbind is detected.
   */
  private ExamJoinDetailsAdapter.ExamHistoryHolder target;

  @UiThread
  public ExamJoinDetailsAdapter$ExamHistoryHolder_ViewBinding(
      ExamJoinDetailsAdapter.ExamHistoryHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view is not of the
    // given class, so item_exam_enter_details must contain all nine ids.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvDoNum = Utils.findRequiredViewAsType(source, R.id.tv_do_num, "field 'tvDoNum'", TextView.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.tvIsPass = Utils.findRequiredViewAsType(source, R.id.tv_is_pass, "field 'tvIsPass'", TextView.class);
    target.tvIsPassBottom = Utils.findRequiredViewAsType(source, R.id.tv_is_pass_bottom, "field 'tvIsPassBottom'", TextView.class);
    target.tvDoNumBottom = Utils.findRequiredViewAsType(source, R.id.tv_do_num_bottom, "field 'tvDoNumBottom'", TextView.class);
    target.tvAccuracyBottom = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_bottom, "field 'tvAccuracyBottom'", TextView.class);
    target.lyIsPass = Utils.findRequiredViewAsType(source, R.id.ly_is_pass, "field 'lyIsPass'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamJoinDetailsAdapter.ExamHistoryHolder target = this.target;
    // Calling unbind twice fails loudly here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvScore = null;
    target.tvDoNum = null;
    target.tvAccuracy = null;
    target.tvIsPass = null;
    target.tvIsPassBottom = null;
    target.tvDoNumBottom = null;
    target.tvAccuracyBottom = null;
    target.lyIsPass = null;
  }
}
