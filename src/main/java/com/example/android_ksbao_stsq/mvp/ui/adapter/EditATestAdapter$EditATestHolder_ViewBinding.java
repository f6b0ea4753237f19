/*
 * Fills the four view fields of an EditATestHolder from its row view, and later clears them. The
 * constructor looks up each view by id and casts it to the declared widget type, failing if a view
 * is missing. unbind nulls every field and may run only once for each binding.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class EditATestAdapter$EditATestHolder_ViewBinding implements Unbinder {
  private EditATestAdapter.EditATestHolder target;

  public EditATestAdapter$EditATestHolder_ViewBinding(EditATestAdapter.EditATestHolder target,
      View source) {
    this.target = target;

    target.cbSelector = Utils.findRequiredViewAsType(source, R.id.cb_selector, "field 'cbSelector'", CheckBox.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.etItemContent = Utils.findRequiredViewAsType(source, R.id.et_item_content, "field 'etItemContent'", EditText.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditATestAdapter.EditATestHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelector = null;
    target.tvAnswer = null;
    target.etItemContent = null;
    target.ivDel = null;
  }
}
