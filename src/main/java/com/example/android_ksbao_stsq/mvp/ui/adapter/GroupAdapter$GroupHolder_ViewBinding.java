/*
 * Binds a GroupHolder's four TextViews, tvTitle, tvIntro, tvNumber and tvLabel, to the views with
 * ids tv_title, tv_intro, tv_number and tv_label in a row view, then releases them on unbind. Both
 * layouts GroupAdapter inflates must contain all four ids, since each lookup is required and
 * checked as a TextView.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class GroupAdapter$GroupHolder_ViewBinding implements Unbinder {
  private GroupAdapter.GroupHolder target;

  @UiThread
  public GroupAdapter$GroupHolder_ViewBinding(GroupAdapter.GroupHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAdapter.GroupHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of nulling a
    // holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIntro = null;
    target.tvNumber = null;
    target.tvLabel = null;
  }
}
