/*
 * Points LabelActivity's rlvLabel field at the rlv_label view; unbind clears it again and throws
 * IllegalStateException on a second call.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class LabelActivity_ViewBinding implements Unbinder {
  private LabelActivity target;

  public LabelActivity_ViewBinding(LabelActivity target) {
    // With no source view given, lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LabelActivity_ViewBinding(LabelActivity target, View source) {
    this.target = target;

    target.rlvLabel = Utils.findRequiredViewAsType(source, R.id.rlv_label, "field 'rlvLabel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLabel = null;
  }
}
