/*
 * Binds the free-paper search screen's spinner, search box, clear icon, refresh layout and list
 * into the activity, and sends clicks on the clear, back and search icons to its onViewClick.
 * Every lookup is required, so a missing id or a view of another type fails during construction.
 * The three clickable views are held only so that unbind can remove their listeners, and unbind is
 * valid once.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class FreePaperSearchActivity_ViewBinding implements Unbinder {
  private FreePaperSearchActivity target;

  private View ivDelClickView;
  private View ivLeftClickView;
  private View ivSearchClickView;

  /**
   * Looks the views up from the decor view, which covers the whole window's layout.
   */
  public FreePaperSearchActivity_ViewBinding(FreePaperSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreePaperSearchActivity_ViewBinding(final FreePaperSearchActivity target, View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvSearch = Utils.findRequiredViewAsType(source, R.id.rlv_paper_search, "field 'rlvSearch'", RecyclerView.class);
    // The back and search icons have no field on the activity, so this class's fields are the only
    // references kept to them.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClick'");
    ivLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FreePaperSearchActivity target = this.target;
    // A second unbind call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.etSearch = null;
    target.ivDel = null;
    target.swipeRefreshLayout = null;
    target.rlvSearch = null;

    // Detaching the listeners stops these views from holding the activity through the captured
    // target.
    ivDelClickView.setOnClickListener(null);
    ivDelClickView = null;
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
  }
}
