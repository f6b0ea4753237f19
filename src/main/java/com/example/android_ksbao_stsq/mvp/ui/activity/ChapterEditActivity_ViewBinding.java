/*
 * Binds ChapterEditActivity's toolbar title, right toolbar text and chapter list from a root view,
 * and sends clicks on the right text and the left toolbar control to the activity's onViewClick.
 * The constructor fills the activity's fields and keeps its own references to the two clickable
 * views. unbind reverses this once, clearing those fields and detaching both listeners.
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

public class ChapterEditActivity_ViewBinding implements Unbinder {
  private ChapterEditActivity target;

  private View toolbarRightTvView;

  private View toolbarLeftView;

  @UiThread
  public ChapterEditActivity_ViewBinding(ChapterEditActivity target) {
    // When only the activity is given, the window's decor view is the root, so each id is searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterEditActivity_ViewBinding(final ChapterEditActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClick'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    toolbarRightTvView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickSource) {
        target.onViewClick(clickSource);
      }
    });
    target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rv_chapter, "field 'rvChapter'", RecyclerView.class);
    // This view is looked up only for its click and the activity has no field for it; it is kept
    // here so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClick'");
    toolbarLeftView = view;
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
    ChapterEditActivity target = this.target;
    // The field is nulled before anything else, so a second unbind call throws instead of clearing
    // everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.rvChapter = null;

    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
