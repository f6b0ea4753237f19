/*
 * Wires ExamFolderActivity's views into its fields and clears them again on unbind. The
 * constructor looks up each required id in a source view and casts it. unbind may run only once
 * per binding.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class ExamFolderActivity_ViewBinding implements Unbinder {
  private ExamFolderActivity target;

  public ExamFolderActivity_ViewBinding(ExamFolderActivity target) {
    // Uses the window's decor view as the lookup root, so it only finds the views once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ExamFolderActivity_ViewBinding(ExamFolderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or has another view type, instead
    // of leaving a null field.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvFolder = Utils.findRequiredViewAsType(source, R.id.rlv_folder, "field 'rlvFolder'", RecyclerView.class);
    target.examSelectorTab = Utils.findRequiredViewAsType(source, R.id.exam_selector, "field 'examSelectorTab'", PageNavigationView.class);
    target.ivCreate = Utils.findRequiredViewAsType(source, R.id.iv_create, "field 'ivCreate'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExamFolderActivity target = this.target;
    // A second unbind throws because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rlvFolder = null;
    target.examSelectorTab = null;
    target.ivCreate = null;
  }
}
