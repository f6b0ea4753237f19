/*
 * Connects the version list screen to its layout by finding two views by id and storing them in
 * the activity's fields, and clears those fields on unbind.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class VersionUpgradeActivity_ViewBinding implements Unbinder {
  private VersionUpgradeActivity target;

  public VersionUpgradeActivity_ViewBinding(VersionUpgradeActivity target) {
    // With no explicit source view, the search covers the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VersionUpgradeActivity_ViewBinding(VersionUpgradeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so the layout must contain both
    // views.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvVersion = Utils.findRequiredViewAsType(source, R.id.rlv_version, "field 'rlvVersion'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VersionUpgradeActivity target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rlvVersion = null;
  }
}
