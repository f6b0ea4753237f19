/*
 * Attaches OfflinePaperActivity's RecyclerView field to its layout view by id and clears it again
 * on unbind. Either constructor performs the lookup, the one-argument form using the window's
 * decor view as the search root.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class OfflinePaperActivity_ViewBinding implements Unbinder {
  private OfflinePaperActivity target;

  public OfflinePaperActivity_ViewBinding(OfflinePaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfflinePaperActivity_ViewBinding(OfflinePaperActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView.
    target.rlvOffline = Utils.findRequiredViewAsType(source, R.id.rlv_offline, "field 'rlvOffline'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OfflinePaperActivity target = this.target;
    // A second unbind fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvOffline = null;
  }
}
