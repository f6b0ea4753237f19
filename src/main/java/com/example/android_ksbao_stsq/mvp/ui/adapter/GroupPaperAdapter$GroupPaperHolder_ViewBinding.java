/*
 * Connects a GroupPaperAdapter.GroupPaperHolder to the title and question-count views of the plain
 * paper row. unbind nulls both fields and throws if it is called again after that.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class GroupPaperAdapter$GroupPaperHolder_ViewBinding implements Unbinder {
  private GroupPaperAdapter.GroupPaperHolder target;

  @UiThread
  public GroupPaperAdapter$GroupPaperHolder_ViewBinding(GroupPaperAdapter.GroupPaperHolder target,
      View source) {
    this.target = target;

    // Each id must be present in the row as a TextView, or the lookup fails and names the field in
    // its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvTitle'", TextView.class);
    target.tvPaperNum = Utils.findRequiredViewAsType(source, R.id.tv_paper_num, "field 'tvPaperNum'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupPaperAdapter.GroupPaperHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPaperNum = null;
  }
}
