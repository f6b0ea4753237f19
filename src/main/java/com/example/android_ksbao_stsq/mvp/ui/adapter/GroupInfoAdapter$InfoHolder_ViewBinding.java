/*
 * Binds an InfoHolder's tvName, tvContent and ivRight to the views with ids tv_name, tv_content
 * and iv_arrow_right in a row view, and releases them on unbind. Each lookup also checks the
 * view's type, TextView or ImageView, so a missing id or a wrong type fails at construction.
 * Unbind clears target first, so a second call throws.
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

public class GroupInfoAdapter$InfoHolder_ViewBinding implements Unbinder {
  private GroupInfoAdapter.InfoHolder target;

  @UiThread
  public GroupInfoAdapter$InfoHolder_ViewBinding(GroupInfoAdapter.InfoHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInfoAdapter.InfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.ivRight = null;
  }
}
