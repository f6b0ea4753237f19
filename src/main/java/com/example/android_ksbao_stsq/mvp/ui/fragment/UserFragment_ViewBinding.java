/*
 * Connects UserFragment's annotated fields to views found by id in the given root, and wires the
 * login row's clicks to onViewClick through a debouncing listener. The lookups fail when a
 * required id is missing. unbind reverses this by clearing the fields and the click listener, and
 * it may run only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * Kept so unbind can remove the click listener from the login row.
   */
  private View view7f0a0334;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'ivUserImg'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSlogan = Utils.findRequiredViewAsType(source, R.id.user_slogan, "field 'tvUserSlogan'", TextView.class);
    // A single lookup serves both the field and the click binding; the description string names
    // both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.ly_user_login, "field 'userLoginLayout' and method 'onViewClick'");
    target.userLoginLayout = Utils.castView(view, R.id.ly_user_login, "field 'userLoginLayout'", LinearLayout.class);
    view7f0a0334 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.userRlv = Utils.findRequiredViewAsType(source, R.id.rlv_user, "field 'userRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind call throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserImg = null;
    target.tvUserName = null;
    target.tvUserSlogan = null;
    target.userLoginLayout = null;
    target.swipeRefreshLayout = null;
    target.userRlv = null;

    // Removing the listener drops the row's reference to the fragment.
    view7f0a0334.setOnClickListener(null);
    view7f0a0334 = null;
  }
}
