/*
 * Binds an InfoTwoHolder's two text fields and two plain Views to its row view, and releases them
 * on unbind, which may run only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class GroupInfoAdapter$InfoTwoHolder_ViewBinding implements Unbinder {
  private GroupInfoAdapter.InfoTwoHolder target;

  @UiThread
  public GroupInfoAdapter$InfoTwoHolder_ViewBinding(GroupInfoAdapter.InfoTwoHolder target, View source) {
    this.target = target;

    // The field named tvName is bound to the view with id tv_title, not to a tv_name id.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // viewTop and viewBottom use findRequiredView with no type argument, so any View with these
    // ids is accepted.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInfoAdapter.InfoTwoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.viewTop = null;
    target.viewBottom = null;
  }
}
