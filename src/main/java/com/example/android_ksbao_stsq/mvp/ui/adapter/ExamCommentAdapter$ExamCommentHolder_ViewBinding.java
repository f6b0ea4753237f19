/*
 * Binds the four views of a score-band comment row: the range label, the insert and delete
 * buttons, and the editable comment text. The constructor fills the holder's fields from the row
 * view. unbind clears them and throws if it runs a second time.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ExamCommentAdapter$ExamCommentHolder_ViewBinding implements Unbinder {
  private ExamCommentAdapter.ExamCommentHolder target;

  @UiThread
  public ExamCommentAdapter$ExamCommentHolder_ViewBinding(ExamCommentAdapter.ExamCommentHolder target,
      View source) {
    this.target = target;

    target.tvScorePart = Utils.findRequiredViewAsType(source, R.id.tv_score_part, "field 'tvScorePart'", TextView.class);
    target.tvInsert = Utils.findRequiredViewAsType(source, R.id.tv_insert, "field 'tvInsert'", TextView.class);
    // Unlike the other three lookups, this one must resolve to an EditText, or it fails with an
    // exception naming etExamComment.
    target.etExamComment = Utils.findRequiredViewAsType(source, R.id.et_exam_comment, "field 'etExamComment'", EditText.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamCommentAdapter.ExamCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScorePart = null;
    target.tvInsert = null;
    target.etExamComment = null;
    target.tvDel = null;
  }
}
