/*
 * Binds the swipe refresh layout and password list of PaperSharePwdActivity to views found under a
 * root view, and releases them on unbind.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class PaperSharePwdActivity_ViewBinding implements Unbinder {
  private PaperSharePwdActivity target;

  public PaperSharePwdActivity_ViewBinding(PaperSharePwdActivity target) {
    // The single-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PaperSharePwdActivity_ViewBinding(PaperSharePwdActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvPwd = Utils.findRequiredViewAsType(source, R.id.rlv_pwd, "field 'rlvPwd'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaperSharePwdActivity target = this.target;
    // Calling unbind twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rlvPwd = null;
  }
}
