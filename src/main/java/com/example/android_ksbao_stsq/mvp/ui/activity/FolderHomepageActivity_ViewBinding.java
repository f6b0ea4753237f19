/*
 * Butter Knife binding that fills FolderHomepageActivity's three @BindView fields with views found
 * by id under a root view. Lookup fails at binding time if any view is missing or of the wrong
 * type, and unbind sets the fields back to null.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class FolderHomepageActivity_ViewBinding implements Unbinder {
  private FolderHomepageActivity target;

  /**
   * Without an explicit root, the search runs over the whole window decor view.
   */
  public FolderHomepageActivity_ViewBinding(FolderHomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FolderHomepageActivity_ViewBinding(FolderHomepageActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvFolder = Utils.findRequiredViewAsType(source, R.id.rlv_folder, "field 'rlvFolder'", RecyclerView.class);
    target.ivCreate = Utils.findRequiredViewAsType(source, R.id.iv_create, "field 'ivCreate'", ImageView.class);
  }

  /**
   * target is cleared on the first call, so a second unbind throws IllegalStateException.
   */
  @Override
  public void unbind() {
    FolderHomepageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rlvFolder = null;
    target.ivCreate = null;
  }
}
