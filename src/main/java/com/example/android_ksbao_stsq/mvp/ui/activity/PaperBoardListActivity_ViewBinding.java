/*
 * Fills the swipe layout and list fields of PaperBoardListActivity from views found by id, and
 * clears them again on unbind. Both lookups run in the constructor, so the layout must already
 * contain both ids.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class PaperBoardListActivity_ViewBinding implements Unbinder {
  private PaperBoardListActivity target;

  public PaperBoardListActivity_ViewBinding(PaperBoardListActivity target) {
    // Without an explicit root, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PaperBoardListActivity_ViewBinding(PaperBoardListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is missing or has another view type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvBoard = Utils.findRequiredViewAsType(source, R.id.rlv_paper_board, "field 'rlvBoard'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaperBoardListActivity target = this.target;
    // Only one unbind per binding: the target is nulled before the fields, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rlvBoard = null;
  }
}
