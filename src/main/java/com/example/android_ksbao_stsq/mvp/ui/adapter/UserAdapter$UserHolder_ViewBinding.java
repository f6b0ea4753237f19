/*
 * Looks up the icon and label views of one UserAdapter row and stores them in the holder's fields,
 * then clears them again on unbind so the holder stops pointing at that row's views.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class UserAdapter$UserHolder_ViewBinding implements Unbinder {
  private UserAdapter.UserHolder target;

  @UiThread
  public UserAdapter$UserHolder_ViewBinding(UserAdapter.UserHolder target, View source) {
    this.target = target;

    // Each lookup throws if item_user_list has no view with this id or it has another type.
    target.ivToolsIcon = Utils.findRequiredViewAsType(source, R.id.iv_tools_icon, "field 'ivToolsIcon'", ImageView.class);
    target.tvUserTools = Utils.findRequiredViewAsType(source, R.id.tv_user_tools, "field 'tvUserTools'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdapter.UserHolder target = this.target;
    // A second unbind throws, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolsIcon = null;
    target.tvUserTools = null;
  }
}
