/*
 * Copies references to five views of a comment row into a PaperCommentAdapter.PaperCommentHolder,
 * and unbind clears them again. The rating bar is an AndRatingBar from a library, and it is looked
 * up like the four TextViews.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

import per.wsj.library.AndRatingBar;

public class PaperCommentAdapter$PaperCommentHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private PaperCommentAdapter.PaperCommentHolder target;

  @UiThread
  public PaperCommentAdapter$PaperCommentHolder_ViewBinding(
      PaperCommentAdapter.PaperCommentHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view class fails here with the quoted field name, so
    // item_paper_comment must define all five.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AndRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperCommentAdapter.PaperCommentHolder target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvComment = null;
    target.tvTime = null;
    target.tvScore = null;
    target.ratingBar = null;
  }
}
