/*
 * Binds OfflineDownloadActivity's download list to its field by resource ID and clears it on
 * unbind.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class OfflineDownloadActivity_ViewBinding implements Unbinder {
  private OfflineDownloadActivity target;

  public OfflineDownloadActivity_ViewBinding(OfflineDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfflineDownloadActivity_ViewBinding(OfflineDownloadActivity target, View source) {
    this.target = target;

    // Throws if rlv_download is missing or is not a RecyclerView.
    target.rlvDownLoad = Utils.findRequiredViewAsType(source, R.id.rlv_download, "field 'rlvDownLoad'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OfflineDownloadActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvDownLoad = null;
  }
}
