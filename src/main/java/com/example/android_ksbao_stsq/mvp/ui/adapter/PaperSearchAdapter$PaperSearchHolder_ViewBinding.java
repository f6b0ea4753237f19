/*
 * Connects the six views of one search-result row to the holder's fields, and disconnects them
 * again. The constructor finds each view by id inside the row view, casts it to TextView or
 * ImageView, and stores it. unbind sets the same six fields back to null. Each binding can be
 * cleared once.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class PaperSearchAdapter$PaperSearchHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between binding and unbind. Null after unbind marks the binding as cleared.
   */
  private PaperSearchAdapter.PaperSearchHolder target;

  @UiThread
  public PaperSearchAdapter$PaperSearchHolder_ViewBinding(PaperSearchAdapter.PaperSearchHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different class. For example,
    // iv_type must really be an ImageView in the row layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_paper_num, "field 'tvNum'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivCollectStatus = Utils.findRequiredViewAsType(source, R.id.iv_collect_status, "field 'ivCollectStatus'", ImageView.class);
    target.tvLightContent = Utils.findRequiredViewAsType(source, R.id.tv_light_content, "field 'tvLightContent'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaperSearchAdapter.PaperSearchHolder target = this.target;
    // Calling unbind twice on the same binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNum = null;
    target.tvInfo = null;
    target.ivCollectStatus = null;
    target.tvLightContent = null;
    target.ivType = null;
  }
}
