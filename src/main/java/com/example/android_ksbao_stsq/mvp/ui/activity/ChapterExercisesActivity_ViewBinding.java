/*
 * Assigns ChapterExercisesActivity's swipe layout and chapter list from a root view, and unbind
 * sets both back to null; there are no click listeners to detach.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ChapterExercisesActivity_ViewBinding implements Unbinder {
  private ChapterExercisesActivity target;

  @UiThread
  public ChapterExercisesActivity_ViewBinding(ChapterExercisesActivity target) {
    // The window's decor view is the search root when no view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterExercisesActivity_ViewBinding(ChapterExercisesActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rv_chapter, "field 'rvChapter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterExercisesActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvChapter = null;
  }
}
