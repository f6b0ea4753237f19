/*
 * Binds ExamFolderPathActivity's two RecyclerViews and connects its move and cancel buttons to
 * onViewClick. It keeps its own references to both buttons so unbind can detach their listeners as
 * well as clearing the activity's fields.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ExamFolderPathActivity_ViewBinding implements Unbinder {
  private ExamFolderPathActivity target;

  /**
   * Held only so unbind can remove the click listener from this button.
   */
  private View btnMove;

  private View btnCancel;

  public ExamFolderPathActivity_ViewBinding(ExamFolderPathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public ExamFolderPathActivity_ViewBinding(final ExamFolderPathActivity target, View source) {
    this.target = target;

    View view;
    target.rlvPath = Utils.findRequiredViewAsType(source, R.id.rlv_path, "field 'rlvPath'", RecyclerView.class);
    target.rlvFolder = Utils.findRequiredViewAsType(source, R.id.rlv_folder, "field 'rlvFolder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_move, "method 'onViewClick'");
    btnMove = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClick'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExamFolderPathActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvPath = null;
    target.rlvFolder = null;

    // Removing the listener drops the button's reference to the activity through the captured
    // target.
    btnMove.setOnClickListener(null);
    btnMove = null;
    btnCancel.setOnClickListener(null);
    btnCancel = null;
  }
}
