/*
 * Finds the check box, answer label, content edit box and delete icon of one option row by their
 * ids in the row view, and stores them on the holder's fields. unbind later sets those fields back
 * to null.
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

/**
 * 编辑选择题选项
 */
public class EditXTestAdapter$EditXTestHolder_ViewBinding implements Unbinder {
  private EditXTestAdapter.EditXTestHolder target;

  public EditXTestAdapter$EditXTestHolder_ViewBinding(EditXTestAdapter.EditXTestHolder target,
      View source) {
    this.target = target;

    target.cbSelector = Utils.findRequiredViewAsType(source, R.id.cb_selector, "field 'cbSelector'", CheckBox.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.etItemContent = Utils.findRequiredViewAsType(source, R.id.et_item_content, "field 'etItemContent'", EditText.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditXTestAdapter.EditXTestHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelector = null;
    target.tvAnswer = null;
    target.etItemContent = null;
    target.ivDel = null;
  }
}
