/*
 * Wires a PaperCommentEditActivity to its layout. It assigns the rating bar and comment text field
 * to the activity's fields and sends clicks on the delete and save buttons to the activity's
 * onViewClick. The two buttons are kept in private fields so that unbind can detach their
 * listeners later. unbind is meant to be called once after construction.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

import per.wsj.library.AndRatingBar;

public class PaperCommentEditActivity_ViewBinding implements Unbinder {
  private PaperCommentEditActivity target;

  private View view7f0a006e;

  private View view7f0a0096;

  public PaperCommentEditActivity_ViewBinding(PaperCommentEditActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PaperCommentEditActivity_ViewBinding(final PaperCommentEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws instead of returning null if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AndRatingBar.class);
    target.etPaperComment = Utils.findRequiredViewAsType(source, R.id.et_paper_comment, "field 'etPaperComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "method 'onViewClick'");
    view7f0a006e = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // does not trigger onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    view7f0a0096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaperCommentEditActivity target = this.target;
    // target is cleared below, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.etPaperComment = null;

    // Removing the listener releases the anonymous class, which holds the activity through the
    // captured target.
    view7f0a006e.setOnClickListener(null);
    view7f0a006e = null;
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
  }
}
