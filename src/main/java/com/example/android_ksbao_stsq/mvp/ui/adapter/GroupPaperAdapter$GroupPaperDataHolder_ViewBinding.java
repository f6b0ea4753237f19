/*
 * Connects a GroupPaperAdapter.GroupPaperDataHolder to the five views of the admin paper row and
 * later releases them. The constructor finds each view by id in the source view and stores it in
 * the holder. unbind nulls the same fields and can run only once per binding.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class GroupPaperAdapter$GroupPaperDataHolder_ViewBinding implements Unbinder {
  private GroupPaperAdapter.GroupPaperDataHolder target;

  @UiThread
  public GroupPaperAdapter$GroupPaperDataHolder_ViewBinding(GroupPaperAdapter.GroupPaperDataHolder target,
      View source) {
    this.target = target;

    // Title and count share their ids with the plain paper row; the info, remove and look-over
    // views are needed only in this layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvTitle'", TextView.class);
    target.tvPaperNum = Utils.findRequiredViewAsType(source, R.id.tv_paper_num, "field 'tvPaperNum'", TextView.class);
    target.tvPaperInfo = Utils.findRequiredViewAsType(source, R.id.tv_paper_info, "field 'tvPaperInfo'", TextView.class);
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    target.tvLookOver = Utils.findRequiredViewAsType(source, R.id.tv_look_over, "field 'tvLookOver'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupPaperAdapter.GroupPaperDataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any second unbind call fails at the null check above.
    this.target = null;

    target.tvTitle = null;
    target.tvPaperNum = null;
    target.tvPaperInfo = null;
    target.tvRemove = null;
    target.tvLookOver = null;
  }
}
