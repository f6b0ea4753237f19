/*
 * Connects a GroupPaperStatisticsAdapter.GroupPaperStatisticsHolder to the name, count, percent
 * and time views of a statistics row. unbind nulls these four fields and throws if the binding has
 * already been cleared.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class GroupPaperStatisticsAdapter$GroupPaperStatisticsHolder_ViewBinding implements Unbinder {
  private GroupPaperStatisticsAdapter.GroupPaperStatisticsHolder target;

  @UiThread
  public GroupPaperStatisticsAdapter$GroupPaperStatisticsHolder_ViewBinding(GroupPaperStatisticsAdapter.GroupPaperStatisticsHolder target,
      View source) {
    this.target = target;

    // Each id must be present in the row layout as a TextView; the quoted name appears only in the
    // failure message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupPaperStatisticsAdapter.GroupPaperStatisticsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is set to null before the fields are cleared, so a repeated call stops at the
    // check above.
    this.target = null;

    target.tv_name = null;
    target.tv_num = null;
    target.tv_percent = null;
    target.tv_time = null;
  }
}
