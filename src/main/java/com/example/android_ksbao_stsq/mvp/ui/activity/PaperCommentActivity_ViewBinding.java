package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class PaperCommentActivity_ViewBinding implements Unbinder {
  private PaperCommentActivity target;

  /**
   * Binds against the window's decor view.
   */
  public PaperCommentActivity_ViewBinding(PaperCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaperCommentActivity_ViewBinding(PaperCommentActivity target, View source) {
    this.target = target;

    // Missing or mistyped views throw at bind time.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaperCommentActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rlvComment = null;
  }
}
