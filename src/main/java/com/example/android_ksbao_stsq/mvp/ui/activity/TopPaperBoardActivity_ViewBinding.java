/*
 * Looks up TopPaperBoardActivity's tab bar, refresh layout and ranking list by id under a root
 * view and assigns them to its fields before initView uses them. unbind clears the same three
 * fields and can run only once, after which the activity must not touch those views.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.google.android.material.tabs.TabLayout;

public class TopPaperBoardActivity_ViewBinding implements Unbinder {
  private TopPaperBoardActivity target;

  public TopPaperBoardActivity_ViewBinding(TopPaperBoardActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public TopPaperBoardActivity_ViewBinding(TopPaperBoardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout mismatch fails at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvPaperRank = Utils.findRequiredViewAsType(source, R.id.rlv_paper_rank, "field 'rlvPaperRank'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopPaperBoardActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.swipeRefreshLayout = null;
    target.rlvPaperRank = null;
  }
}
