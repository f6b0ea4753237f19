/*
 * Binds the six views of a TopPaperPaidHolder, built from the paid-paper row layout, into the
 * holder's fields when TopPaperPaidHolder's constructor calls ButterKnife.bind, and releases them
 * in unbind. Several IDs are the same as those used by TopPaperHolder's binder, so both layouts
 * use those ID names.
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

public class TopPaperBoardAdapter$TopPaperPaidHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private TopPaperBoardAdapter.TopPaperPaidHolder target;

  @UiThread
  public TopPaperBoardAdapter$TopPaperPaidHolder_ViewBinding(TopPaperBoardAdapter.TopPaperPaidHolder target,
      View source) {
    this.target = target;

    // Views come from source, the holder's item view, and each one must exist with the stated
    // class.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvPaperTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvPaperTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPaperIntro = Utils.findRequiredViewAsType(source, R.id.tv_paper_intro, "field 'tvPaperIntro'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopPaperBoardAdapter.TopPaperPaidHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's reference is nulled before the holder's fields, so any later unbind reaches the
    // exception in the check above.
    this.target = null;

    target.ivType = null;
    target.tvPaperTitle = null;
    target.tvPrice = null;
    target.tvPaperIntro = null;
    target.tvInfo = null;
    target.tvSales = null;
  }
}
