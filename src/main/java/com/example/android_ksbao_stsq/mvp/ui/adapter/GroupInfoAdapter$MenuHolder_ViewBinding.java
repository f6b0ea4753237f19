/*
 * Binds a MenuHolder's ivTools and tvTools to the ImageView with id iv_tools and the TextView with
 * id tv_tools_name, and nulls both on unbind. The lookups fail at construction if either view is
 * missing or has another type. Unbind throws once target has been cleared.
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

public class GroupInfoAdapter$MenuHolder_ViewBinding implements Unbinder {
  private GroupInfoAdapter.MenuHolder target;

  @UiThread
  public GroupInfoAdapter$MenuHolder_ViewBinding(GroupInfoAdapter.MenuHolder target, View source) {
    this.target = target;

    target.ivTools = Utils.findRequiredViewAsType(source, R.id.iv_tools, "field 'ivTools'", ImageView.class);
    target.tvTools = Utils.findRequiredViewAsType(source, R.id.tv_tools_name, "field 'tvTools'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInfoAdapter.MenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTools = null;
    target.tvTools = null;
  }
}
