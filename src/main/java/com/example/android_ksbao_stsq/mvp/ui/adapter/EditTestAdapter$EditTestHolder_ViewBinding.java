/*
 * Binds the title text and the delete icon of an EditTestHolder from its row view by id, and
 * unbind nulls both fields. Each binding can be unbound only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class EditTestAdapter$EditTestHolder_ViewBinding implements Unbinder {
  private EditTestAdapter.EditTestHolder target;

  public EditTestAdapter$EditTestHolder_ViewBinding(EditTestAdapter.EditTestHolder target,
      View source) {
    this.target = target;

    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditTestAdapter.EditTestHolder target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTest = null;
    target.ivDel = null;
  }
}
