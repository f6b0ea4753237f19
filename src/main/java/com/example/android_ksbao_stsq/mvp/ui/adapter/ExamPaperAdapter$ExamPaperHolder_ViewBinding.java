/*
 * Binds the title, checkbox and question-count views of a paper row into
 * ExamPaperAdapter.ExamPaperHolder, and unbind sets those fields back to null. The constructor
 * throws if item_exam_paper lacks any of the three ids or if a view has the wrong class. unbind
 * throws if it is called a second time.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

@UiThread
public class ExamPaperAdapter$ExamPaperHolder_ViewBinding implements Unbinder {
  /**
   * This field becomes null after unbind, which marks the binding as cleared.
   */
  private ExamPaperAdapter.ExamPaperHolder target;

  @UiThread
  public ExamPaperAdapter$ExamPaperHolder_ViewBinding(ExamPaperAdapter.ExamPaperHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cbSelector = Utils.findRequiredViewAsType(source, R.id.cb_selector, "field 'cbSelector'", CheckBox.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamPaperAdapter.ExamPaperHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.cbSelector = null;
    target.tvNum = null;
  }
}
