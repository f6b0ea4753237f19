/*
 * Copies references to ten views from an inflated offline-paper row into the fields of one
 * OfflinePaperAdapter.OfflineAdapterHolder, and unbind later clears them. The constructor runs
 * once per holder and fills every field before the adapter reads it. unbind nulls the same fields
 * and the stored holder, and that holder is the only state the class keeps.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class OfflinePaperAdapter$OfflineAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards means the bindings are cleared.
   */
  private OfflinePaperAdapter.OfflineAdapterHolder target;

  @UiThread
  public OfflinePaperAdapter$OfflineAdapterHolder_ViewBinding(
      OfflinePaperAdapter.OfflineAdapterHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given widget class; a required lookup
    // that misses fails with an exception whose message names the quoted field, so
    // item_offline_paper must contain all ten ids.
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.ly_item_paper, "field 'lyItem'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_paper_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_paper_time, "field 'tvTime'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_paper_type, "field 'ivType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_name, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right_show, "field 'ivRight'", ImageView.class);
    target.rgMenu = Utils.findRequiredViewAsType(source, R.id.rg_menu, "field 'rgMenu'", RadioGroup.class);
    target.rbDoPaper = Utils.findRequiredViewAsType(source, R.id.rb_do_paper, "field 'rbDoPaper'", RadioButton.class);
    target.rbUpdatePaper = Utils.findRequiredViewAsType(source, R.id.rb_update_paper, "field 'rbUpdatePaper'", RadioButton.class);
    target.rbDelPaper = Utils.findRequiredViewAsType(source, R.id.rb_del_paper, "field 'rbDelPaper'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflinePaperAdapter.OfflineAdapterHolder target = this.target;
    // A second unbind on the same instance throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the check above.
    this.target = null;

    // Dropping the view references lets the row views be released while the holder object lives
    // on.
    target.lyItem = null;
    target.tvNum = null;
    target.tvTime = null;
    target.ivType = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rgMenu = null;
    target.rbDoPaper = null;
    target.rbUpdatePaper = null;
    target.rbDelPaper = null;
  }
}
