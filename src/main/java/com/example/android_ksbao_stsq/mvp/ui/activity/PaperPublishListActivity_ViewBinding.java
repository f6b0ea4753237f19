/*
 * Binds PaperPublishListActivity's single RecyclerView by id, searching from the window's decor
 * view, and clears that field in unbind. unbind throws IllegalStateException if it is called a
 * second time.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class PaperPublishListActivity_ViewBinding implements Unbinder {
  private PaperPublishListActivity target;

  public PaperPublishListActivity_ViewBinding(PaperPublishListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaperPublishListActivity_ViewBinding(PaperPublishListActivity target, View source) {
    this.target = target;

    target.rlvPaper = Utils.findRequiredViewAsType(source, R.id.rlv_paper, "field 'rlvPaper'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaperPublishListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeat call fail the check above.
    this.target = null;

    target.rlvPaper = null;
  }
}
