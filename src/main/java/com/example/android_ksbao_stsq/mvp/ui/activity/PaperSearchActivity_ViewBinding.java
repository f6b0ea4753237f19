/*
 * Connects PaperSearchActivity's fields and click handlers to its layout. Five views are looked up
 * and assigned, and the delete, back and search icons each get a DebouncingOnClickListener that
 * forwards to onViewClick. The three clickable views are kept in fields so that unbind can remove
 * their listeners after it clears the activity's fields.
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

public class PaperSearchActivity_ViewBinding implements Unbinder {
  private PaperSearchActivity target;

  private View ivDelView;

  /**
   * iv_left and iv_search are bound only for clicks and have no activity field, so these
   * references are the only handles unbind has to them.
   */
  private View ivLeftView;

  private View ivSearchView;

  public PaperSearchActivity_ViewBinding(PaperSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaperSearchActivity_ViewBinding(final PaperSearchActivity target, View source) {
    this.target = target;

    View view;
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // iv_del is both a field and a click target, so it is found once, cast to ImageView and reused
    // for the listener. The description string names both uses in the error thrown when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    // Repeated clicks in quick succession are filtered out before doClick forwards the view to
    // onViewClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvSearch = Utils.findRequiredViewAsType(source, R.id.rlv_paper_search, "field 'rlvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaperSearchActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.etSearch = null;
    target.ivDel = null;
    target.swipeRefreshLayout = null;
    target.rlvSearch = null;

    // Listeners are removed so the views no longer hold the anonymous classes that capture the
    // activity.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
