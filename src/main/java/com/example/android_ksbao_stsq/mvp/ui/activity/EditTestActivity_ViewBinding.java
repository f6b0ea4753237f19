/*
 * Binds EditTestActivity's type-name label and fragment container from the source view, which the
 * one-argument constructor takes as the window's decor view. unbind clears both fields.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class EditTestActivity_ViewBinding implements Unbinder {
  private EditTestActivity target;

  public EditTestActivity_ViewBinding(EditTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditTestActivity_ViewBinding(EditTestActivity target, View source) {
    this.target = target;

    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.fragmentEdTest = Utils.findRequiredViewAsType(source, R.id.fragment_ed_test, "field 'fragmentEdTest'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EditTestActivity target = this.target;
    // Clearing target first makes any further unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
    target.fragmentEdTest = null;
  }
}
