/*
 * Connects a PaperHomepageActivity to its layout. The constructor finds the title, the info and
 * menu lists, and the two average-score texts, and assigns them to the activity's fields. The
 * intro row and the average-score row both send clicks to the same onViewClick. Those two rows are
 * held in private fields so that unbind can remove their listeners, clear the activity's view
 * fields and drop the reference to the activity.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class PaperHomepageActivity_ViewBinding implements Unbinder {
  private PaperHomepageActivity target;

  private View view7f0a042d;

  private View view7f0a0422;

  public PaperHomepageActivity_ViewBinding(PaperHomepageActivity target) {
    // With only the activity given, the search root is its window decor view, so the layout must
    // already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public PaperHomepageActivity_ViewBinding(final PaperHomepageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvTitle'", TextView.class);
    // Each required lookup fails fast if the id is absent or the view is not a RecyclerView,
    // rather than leaving the field null.
    target.rlvInfo = Utils.findRequiredViewAsType(source, R.id.rlv_paper_info, "field 'rlvInfo'", RecyclerView.class);
    target.rlvMenu = Utils.findRequiredViewAsType(source, R.id.rlv_paper_menu, "field 'rlvMenu'", RecyclerView.class);
    target.tvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'tvAvgScore'", TextView.class);
    target.tvAvgNum = Utils.findRequiredViewAsType(source, R.id.tv_avg_num, "field 'tvAvgNum'", TextView.class);
    // Both rows share one handler, and onViewClick receives the clicked view, so it must tell the
    // rows apart by that view.
    view = Utils.findRequiredView(source, R.id.ry_paper_intro, "method 'onViewClick'");
    // Kept only so that unbind can detach this row's listener.
    view7f0a042d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_avg_score, "method 'onViewClick'");
    view7f0a0422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaperHomepageActivity target = this.target;
    // target is nulled just after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the activity from holding views after unbinding.
    target.tvTitle = null;
    target.rlvInfo = null;
    target.rlvMenu = null;
    target.tvAvgScore = null;
    target.tvAvgNum = null;

    // Removing the listeners drops the anonymous classes, each of which captures the activity.
    view7f0a042d.setOnClickListener(null);
    view7f0a042d = null;
    view7f0a0422.setOnClickListener(null);
    view7f0a0422 = null;
  }
}
