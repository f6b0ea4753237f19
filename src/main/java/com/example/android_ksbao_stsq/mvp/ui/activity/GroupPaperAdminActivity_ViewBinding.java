/*
 * Binds GroupPaperAdminActivity's swipeRefreshLayout and rlvGroupPaper fields to their views by
 * id, and unbind() releases both again through ButterKnife's Unbinder.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class GroupPaperAdminActivity_ViewBinding implements Unbinder {
  private GroupPaperAdminActivity target;

  public GroupPaperAdminActivity_ViewBinding(GroupPaperAdminActivity target) {
    // An activity target is searched from its window's decor view, so the whole layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public GroupPaperAdminActivity_ViewBinding(GroupPaperAdminActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw with the field's name.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvGroupPaper = Utils.findRequiredViewAsType(source, R.id.rlv_group_paper, "field 'rlvGroupPaper'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupPaperAdminActivity target = this.target;
    // A second unbind() throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rlvGroupPaper = null;
  }
}
