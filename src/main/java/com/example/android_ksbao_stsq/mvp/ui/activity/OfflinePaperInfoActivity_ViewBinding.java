/*
 * Attaches OfflinePaperInfoActivity's title TextView and two RecyclerViews to their layout views
 * by id, and clears all three on unbind. The one-argument constructor searches from the window's
 * decor view; the two-argument one searches the given view.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class OfflinePaperInfoActivity_ViewBinding implements Unbinder {
  private OfflinePaperInfoActivity target;

  public OfflinePaperInfoActivity_ViewBinding(OfflinePaperInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfflinePaperInfoActivity_ViewBinding(OfflinePaperInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvTitle'", TextView.class);
    target.rlvInfo = Utils.findRequiredViewAsType(source, R.id.rlv_paper_info, "field 'rlvInfo'", RecyclerView.class);
    target.rlvMenu = Utils.findRequiredViewAsType(source, R.id.rlv_offline_menu, "field 'rlvMenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OfflinePaperInfoActivity target = this.target;
    // Calling unbind twice throws rather than clearing an already detached target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlvInfo = null;
    target.rlvMenu = null;
  }
}
