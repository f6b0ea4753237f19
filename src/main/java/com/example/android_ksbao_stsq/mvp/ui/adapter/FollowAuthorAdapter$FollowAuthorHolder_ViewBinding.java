/*
 * Wires a FollowAuthorHolder's tvTitle and tvTime fields to the TextViews with ids tv_title and
 * tv_time in a row view, and clears them on unbind. The constructor does every lookup at once.
 * Unbind works only once, because it clears target first and a second call then throws.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class FollowAuthorAdapter$FollowAuthorHolder_ViewBinding implements Unbinder {
  private FollowAuthorAdapter.FollowAuthorHolder target;

  @UiThread
  public FollowAuthorAdapter$FollowAuthorHolder_ViewBinding(FollowAuthorAdapter.FollowAuthorHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowAuthorAdapter.FollowAuthorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
  }
}
