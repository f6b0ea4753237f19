/*
 * Binds MyTestExerciseActivity's header layout, info and "all" text views, swipe layout and list
 * to its fields by resource ID, and nulls them on unbind.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class MyTestExerciseActivity_ViewBinding implements Unbinder {
  private MyTestExerciseActivity target;

  public MyTestExerciseActivity_ViewBinding(MyTestExerciseActivity target) {
    // Looks views up under the window's decor view, so the content layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public MyTestExerciseActivity_ViewBinding(MyTestExerciseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is of another class, naming the field in
    // the message.
    target.lyInfo = Utils.findRequiredViewAsType(source, R.id.ly_info, "field 'lyInfo'", RelativeLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvTestExercise = Utils.findRequiredViewAsType(source, R.id.rlv_test_exercise, "field 'rlvTestExercise'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTestExerciseActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on its views once unbound.
    target.lyInfo = null;
    target.tvInfo = null;
    target.tvAll = null;
    target.swipeRefreshLayout = null;
    target.rlvTestExercise = null;
  }
}
