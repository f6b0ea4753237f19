/*
 * Connects a GroupSettingsAdapter.GroupInfoHolder to the name, content and right-arrow views of a
 * settings row. unbind nulls all three fields and throws if the binding was already cleared.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class GroupSettingsAdapter$GroupInfoHolder_ViewBinding implements Unbinder {
  private GroupSettingsAdapter.GroupInfoHolder target;

  @UiThread
  public GroupSettingsAdapter$GroupInfoHolder_ViewBinding(GroupSettingsAdapter.GroupInfoHolder target,
      View source) {
    this.target = target;

    // Each id must be present in the row with the listed type; the arrow is looked up as an
    // ImageView, the other two as TextViews.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupSettingsAdapter.GroupInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches a second call.
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.ivRight = null;
  }
}
