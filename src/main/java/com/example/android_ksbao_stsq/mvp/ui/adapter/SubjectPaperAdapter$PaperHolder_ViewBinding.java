/*
 * Connects a SubjectPaperAdapter holder to its item layout. The constructor finds the type icon,
 * title, question count, browse count and collect icon in the source view and stores them in the
 * holder's fields. unbind nulls all five fields and refuses a second call.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class SubjectPaperAdapter$PaperHolder_ViewBinding implements Unbinder {
  private SubjectPaperAdapter.PaperHolder target;

  public SubjectPaperAdapter$PaperHolder_ViewBinding(SubjectPaperAdapter.PaperHolder target,
      View source) {
    this.target = target;

    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_paper_num, "field 'tvNum'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.ivCollectStatus = Utils.findRequiredViewAsType(source, R.id.iv_collect_status, "field 'ivCollectStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubjectPaperAdapter.PaperHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.tvBrowse = null;
    target.ivCollectStatus = null;
  }
}
