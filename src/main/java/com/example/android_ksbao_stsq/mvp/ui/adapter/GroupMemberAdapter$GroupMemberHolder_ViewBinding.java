/*
 * Connects a GroupMemberAdapter.GroupMemberHolder to the six views in its row layout and later
 * releases them. The constructor finds each view by id inside the given source view and stores it
 * in the matching holder field. It also keeps the holder so that unbind can null those same
 * fields. Unbind works once per binding: a second call finds the target already cleared and
 * throws.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class GroupMemberAdapter$GroupMemberHolder_ViewBinding implements Unbinder {
  private GroupMemberAdapter.GroupMemberHolder target;

  @UiThread
  public GroupMemberAdapter$GroupMemberHolder_ViewBinding(GroupMemberAdapter.GroupMemberHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to be present as that view type; the quoted field name is used only
    // in the error raised when it is not.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.lyRight = Utils.findRequiredViewAsType(source, R.id.ly_right, "field 'lyRight'", LinearLayout.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvDisagree = Utils.findRequiredViewAsType(source, R.id.tv_disagree, "field 'tvDisagree'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupMemberAdapter.GroupMemberHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the null check above
    // instead of running again.
    this.target = null;

    target.tvStatus = null;
    target.tvName = null;
    target.lyRight = null;
    target.tvDel = null;
    target.tvAgree = null;
    target.tvDisagree = null;
  }
}
