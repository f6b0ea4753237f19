/*
 * Binds ChapterSortActivity's title and chapter list from a root view, and sends clicks on the
 * left toolbar control and the right toolbar text to onViewClick, which tells them apart by view
 * id. References to both clickable views are kept only so unbind can remove their listeners after
 * nulling the activity's fields.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ChapterSortActivity_ViewBinding implements Unbinder {
  private ChapterSortActivity target;

  private View toolbarLeftView;

  private View toolbarRightTvView;

  @UiThread
  public ChapterSortActivity_ViewBinding(ChapterSortActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterSortActivity_ViewBinding(final ChapterSortActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rv_chapter, "field 'rvChapter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClick'");
    toolbarLeftView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // fast double tap on save does not send the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickSource) {
        target.onViewClick(clickSource);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "method 'onViewClick'");
    toolbarRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickSource) {
        target.onViewClick(clickSource);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterSortActivity target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rvChapter = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
  }
}
