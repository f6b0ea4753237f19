/*
 * Binds PaperMallFragment's title field and gives the toolbar's left icon and right entry
 * debounced listeners that both call onViewClick, which tells them apart by id. unbind may run
 * once; it clears the title field and detaches both listeners.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

/**
 * Binds PaperMallFragment's title and routes both toolbar entries to onViewClick.
 */
public class PaperMallFragment_ViewBinding implements Unbinder {
  private PaperMallFragment target;

  /**
   * Neither toolbar view has a field in the fragment, so both are kept here only for unbind.
   */
  private View ivMainToolbarLeftView;

  private View tvMainToolbarRightView;

  public PaperMallFragment_ViewBinding(final PaperMallFragment target, View source) {
    this.target = target;

    View view;
    target.mainToolbarTitle = Utils.findRequiredViewAsType(source, R.id.main_toolbar_title, "field 'mainToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_main_toolbar_left, "method 'onViewClick'");
    ivMainToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_toolbar_right, "method 'onViewClick'");
    tvMainToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaperMallFragment target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainToolbarTitle = null;

    // Removing the listeners drops the views' hold on the fragment.
    ivMainToolbarLeftView.setOnClickListener(null);
    ivMainToolbarLeftView = null;
    tvMainToolbarRightView.setOnClickListener(null);
    tvMainToolbarRightView = null;
  }
}
