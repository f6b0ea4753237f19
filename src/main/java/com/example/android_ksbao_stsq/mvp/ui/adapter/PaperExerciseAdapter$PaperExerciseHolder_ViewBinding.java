/*
 * Copies references to the icon, title and count views of a paper-exercise row into a
 * PaperExerciseAdapter.PaperExerciseHolder, and unbind clears all three. Each lookup fails with
 * the quoted field name when item_paper_exercise lacks that id or has the wrong view type.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class PaperExerciseAdapter$PaperExerciseHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; null after unbind.
   */
  private PaperExerciseAdapter.PaperExerciseHolder target;

  @UiThread
  public PaperExerciseAdapter$PaperExerciseHolder_ViewBinding(
      PaperExerciseAdapter.PaperExerciseHolder target, View source) {
    this.target = target;

    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperExerciseAdapter.PaperExerciseHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvTitle = null;
    target.tvNum = null;
  }
}
