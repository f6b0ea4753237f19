/*
 * Looks up the share screen's RecyclerView and RadioGroup in the root view, assigns them to the
 * activity's fields, and nulls those fields on unbind. The one-argument constructor uses the
 * window's decor view as root. A missing or wrongly typed view throws at construction.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ShareDetailActivity_ViewBinding implements Unbinder {
  private ShareDetailActivity target;

  @UiThread
  public ShareDetailActivity_ViewBinding(ShareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDetailActivity_ViewBinding(ShareDetailActivity target, View source) {
    this.target = target;

    target.rlvShare = Utils.findRequiredViewAsType(source, R.id.rlv_share, "field 'rlvShare'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_share, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDetailActivity target = this.target;
    // A second unbind throws. The local copy lets the fields be cleared after this.target has
    // already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvShare = null;
    target.radioGroup = null;
  }
}
