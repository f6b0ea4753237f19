/*
 * Looks up the icon and name views of one UserHeadAdapter item, assigns them to the holder's
 * fields, and on unbind nulls those fields.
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

public class UserHeadAdapter$UserHeadHolder_ViewBinding implements Unbinder {
  private UserHeadAdapter.UserHeadHolder target;

  @UiThread
  public UserHeadAdapter$UserHeadHolder_ViewBinding(UserHeadAdapter.UserHeadHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in item_user_tools with these view types, or the lookup throws.
    target.ivTools = Utils.findRequiredViewAsType(source, R.id.iv_tools, "field 'ivTools'", ImageView.class);
    target.tvToolsName = Utils.findRequiredViewAsType(source, R.id.tv_tools_name, "field 'tvToolsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHeadAdapter.UserHeadHolder target = this.target;
    // Calling unbind twice throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTools = null;
    target.tvToolsName = null;
  }
}
