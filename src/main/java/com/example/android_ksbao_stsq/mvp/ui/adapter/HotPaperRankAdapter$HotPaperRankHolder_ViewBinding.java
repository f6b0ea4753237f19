/*
 * Links the six views of a HotPaperRankHolder to its fields and clears them again.
 * ButterKnife.bind in the holder finds this class by the holder's class name plus _ViewBinding and
 * calls the constructor with the holder and its item view. unbind may run only once per binding; a
 * second call throws.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class HotPaperRankAdapter$HotPaperRankHolder_ViewBinding implements Unbinder {
  private HotPaperRankAdapter.HotPaperRankHolder target;

  public HotPaperRankAdapter$HotPaperRankHolder_ViewBinding(
      HotPaperRankAdapter.HotPaperRankHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the layout or the view has a different
    // type, ButterKnife throws, naming the quoted field in its message.
    target.ivRankType = Utils.findRequiredViewAsType(source, R.id.iv_rank_type, "field 'ivRankType'", ImageView.class);
    target.tvPaperTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_paper_title1, "field 'tvPaperTitle1'", TextView.class);
    target.tvPaperTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_paper_title2, "field 'tvPaperTitle2'", TextView.class);
    target.tvPaperTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_paper_title3, "field 'tvPaperTitle3'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
  }

  @Override
  public void unbind() {
    HotPaperRankAdapter.HotPaperRankHolder target = this.target;
    // The stored target is nulled before the fields are cleared, so a repeated unbind finds null
    // and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRankType = null;
    target.tvPaperTitle1 = null;
    target.tvPaperTitle2 = null;
    target.tvPaperTitle3 = null;
    target.tvMore = null;
    target.ivHot = null;
  }
}
