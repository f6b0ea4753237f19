/*
 * Looks up the refresh layout and the chapter list in the inflated view by id and assigns them to
 * the fragment's fields. A missing view or one of the wrong type throws. unbind clears both fields
 * and may run only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

/**
 * Binds the refresh layout and chapter list of AccountantListFragment; unbind releases them.
 */
public class AccountantListFragment_ViewBinding implements Unbinder {
  private AccountantListFragment target;

  public AccountantListFragment_ViewBinding(AccountantListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rlv_list, "field 'rlvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountantListFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rlvList = null;
  }
}
