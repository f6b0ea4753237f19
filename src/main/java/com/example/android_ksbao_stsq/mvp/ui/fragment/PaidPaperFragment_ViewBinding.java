/*
 * Connects a PaidPaperFragment to its inflated layout and routes taps on the delete, scroll-to-top
 * and search icons to the fragment's onViewClick. The constructor fills the fragment's view fields
 * and keeps its own references to the three clickable views. Unbind may run only once: it nulls
 * those fields and detaches the listeners.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class PaidPaperFragment_ViewBinding implements Unbinder {
  private PaidPaperFragment target;

  private View viewIvDel;

  private View viewIvTop;

  private View viewIvSearch;

  @UiThread
  public PaidPaperFragment_ViewBinding(final PaidPaperFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // findRequiredView plus castView, rather than one typed lookup, keeps the untyped view so the
    // click listener can be attached to it as well as stored in ivDel.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    viewIvDel = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, and passes the tapped icon to onViewClick as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvPaperMall = Utils.findRequiredViewAsType(source, R.id.rlv_paper_mall, "field 'rlvPaperMall'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClick'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    viewIvTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.grType = Utils.findRequiredViewAsType(source, R.id.gr_type, "field 'grType'", RadioGroup.class);
    // The search icon gets only a listener and no fragment field, so its only reference is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaidPaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivDel = null;
    target.swipeRefreshLayout = null;
    target.rlvPaperMall = null;
    target.ivTop = null;
    target.grType = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping it reachable after unbind.
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewIvTop.setOnClickListener(null);
    viewIvTop = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
