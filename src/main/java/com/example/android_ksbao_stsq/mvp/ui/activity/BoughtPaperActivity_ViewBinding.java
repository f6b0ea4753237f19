/*
 * Looks up the swipe-refresh layout and the bought-papers list in a BoughtPaperActivity's window
 * and assigns them to its fields. unbind nulls both fields and throws if called a second time.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class BoughtPaperActivity_ViewBinding implements Unbinder {
  private BoughtPaperActivity target;

  public BoughtPaperActivity_ViewBinding(BoughtPaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BoughtPaperActivity_ViewBinding(BoughtPaperActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvBought = Utils.findRequiredViewAsType(source, R.id.rlv_bought, "field 'rlvBought'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BoughtPaperActivity target = this.target;
    // Nulling target first is what lets a repeated unbind be detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rlvBought = null;
  }
}
