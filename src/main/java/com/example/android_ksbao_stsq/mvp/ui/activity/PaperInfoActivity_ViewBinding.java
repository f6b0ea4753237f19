/*
 * Connects PaperInfoActivity's annotated fields to their views by layout id, and routes clicks on
 * the rating area to onViewClick through a debouncing listener. Required lookups throw an
 * exception naming the field when a view is missing. unbind clears every field and the listener.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class PaperInfoActivity_ViewBinding implements Unbinder {
  private PaperInfoActivity target;

  private View view7f0a0422;

  @UiThread
  public PaperInfoActivity_ViewBinding(PaperInfoActivity target) {
    // When only the activity is given, its window's decor view is the root searched for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperInfoActivity_ViewBinding(final PaperInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvTitle'", TextView.class);
    target.rlvInfo = Utils.findRequiredViewAsType(source, R.id.rlv_paper_info, "field 'rlvInfo'", RecyclerView.class);
    target.rlvMenu = Utils.findRequiredViewAsType(source, R.id.rlv_paper_menu, "field 'rlvMenu'", RecyclerView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_paper_intro, "field 'tvIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ry_avg_score, "field 'ryAvgScore' and method 'onViewClick'");
    target.ryAvgScore = Utils.castView(view, R.id.ry_avg_score, "field 'ryAvgScore'", RelativeLayout.class);
    // The clicked view is kept so that unbind can remove its listener later.
    view7f0a0422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'tvAvgScore'", TextView.class);
    target.tvAvgNum = Utils.findRequiredViewAsType(source, R.id.tv_avg_num, "field 'tvAvgNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperInfoActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlvInfo = null;
    target.rlvMenu = null;
    target.tvIntro = null;
    target.ryAvgScore = null;
    target.tvAvgScore = null;
    target.tvAvgNum = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view7f0a0422.setOnClickListener(null);
    view7f0a0422 = null;
  }
}
