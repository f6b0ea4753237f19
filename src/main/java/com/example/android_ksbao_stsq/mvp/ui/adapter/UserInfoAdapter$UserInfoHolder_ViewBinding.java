/*
 * Finds the name, content and right-arrow views inside one UserInfoAdapter row and stores them in
 * the holder, and on unbind clears all three so the holder no longer refers to that row's views.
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

public class UserInfoAdapter$UserInfoHolder_ViewBinding implements Unbinder {
  private UserInfoAdapter.UserInfoHolder target;

  @UiThread
  public UserInfoAdapter$UserInfoHolder_ViewBinding(UserInfoAdapter.UserInfoHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if item_userinfo lacks the id or the view has another type, so all three
    // must be present.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoAdapter.UserInfoHolder target = this.target;
    // A repeated unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.ivRight = null;
  }
}
