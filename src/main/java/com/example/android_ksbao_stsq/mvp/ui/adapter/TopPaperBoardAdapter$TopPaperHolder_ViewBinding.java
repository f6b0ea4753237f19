/*
 * Looks up the six views of a TopPaperHolder row by ID, stores them in the holder's fields, and
 * nulls them again in unbind. TopPaperHolder's constructor reaches this class through
 * ButterKnife.bind. Both classes carry the same field set, so a field added to the holder also
 * needs its lookup here.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class TopPaperBoardAdapter$TopPaperHolder_ViewBinding implements Unbinder {
  private TopPaperBoardAdapter.TopPaperHolder target;

  @UiThread
  public TopPaperBoardAdapter$TopPaperHolder_ViewBinding(TopPaperBoardAdapter.TopPaperHolder target,
      View source) {
    this.target = target;

    // A lookup fails if the layout lacks the ID or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_paper_num, "field 'tvNum'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivCollectStatus = Utils.findRequiredViewAsType(source, R.id.iv_collect_status, "field 'ivCollectStatus'", ImageView.class);
    target.tvLightContent = Utils.findRequiredViewAsType(source, R.id.tv_light_content, "field 'tvLightContent'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopPaperBoardAdapter.TopPaperHolder target = this.target;
    // A second unbind throws rather than doing nothing, because the first call has already cleared
    // target.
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
