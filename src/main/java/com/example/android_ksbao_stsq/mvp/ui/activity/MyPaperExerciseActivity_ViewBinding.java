/*
 * Binds MyPaperExerciseActivity's swipe layout and list to its view fields by resource ID, and
 * clears them again on unbind.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class MyPaperExerciseActivity_ViewBinding implements Unbinder {
  private MyPaperExerciseActivity target;

  public MyPaperExerciseActivity_ViewBinding(MyPaperExerciseActivity target) {
    // Looks views up under the window's decor view, so the activity's content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyPaperExerciseActivity_ViewBinding(MyPaperExerciseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the ID is missing or the view has
    // another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvPaperExercise = Utils.findRequiredViewAsType(source, R.id.rlv_paper_exercise, "field 'rlvPaperExercise'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPaperExerciseActivity target = this.target;
    // unbind may run once. A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rlvPaperExercise = null;
  }
}
