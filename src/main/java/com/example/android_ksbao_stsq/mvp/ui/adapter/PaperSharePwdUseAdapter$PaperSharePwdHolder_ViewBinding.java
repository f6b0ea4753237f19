/*
 * Connects the three text views of one code-usage row to the holder's fields, and disconnects them
 * again. The constructor finds each view by id and stores it. unbind sets them back to null and
 * may run once.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class PaperSharePwdUseAdapter$PaperSharePwdHolder_ViewBinding implements Unbinder {
  private PaperSharePwdUseAdapter.PaperSharePwdHolder target;

  @UiThread
  public PaperSharePwdUseAdapter$PaperSharePwdHolder_ViewBinding(
      PaperSharePwdUseAdapter.PaperSharePwdHolder target, View source) {
    this.target = target;

    // Each id must be a TextView in item_share_pwd_use, or this lookup throws.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PaperSharePwdUseAdapter.PaperSharePwdHolder target = this.target;
    // A repeated unbind fails here, because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
  }
}
