/*
 * Binds FolderPathActivity's views from a root view. It assigns the two RecyclerViews and attaches
 * debounced click listeners to the move and cancel buttons, both forwarding to onViewClick. The
 * button views are kept in fields so unbind can detach their listeners; unbind clears everything
 * and works only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class FolderPathActivity_ViewBinding implements Unbinder {
  private FolderPathActivity target;

  private View view7f0a0084;

  private View view7f0a0066;

  public FolderPathActivity_ViewBinding(FolderPathActivity target) {
    // The window's decor view is the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FolderPathActivity_ViewBinding(final FolderPathActivity target, View source) {
    this.target = target;

    View view;
    target.rlvPath = Utils.findRequiredViewAsType(source, R.id.rlv_path, "field 'rlvPath'", RecyclerView.class);
    target.rlvFolder = Utils.findRequiredViewAsType(source, R.id.rlv_folder, "field 'rlvFolder'", RecyclerView.class);
    // Throws if the id is absent from the layout, naming the target method in the message.
    view = Utils.findRequiredView(source, R.id.btn_move, "method 'onViewClick'");
    view7f0a0084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClick'");
    view7f0a0066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FolderPathActivity target = this.target;
    // A second call throws because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvPath = null;
    target.rlvFolder = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
    view7f0a0066.setOnClickListener(null);
    view7f0a0066 = null;
  }
}
