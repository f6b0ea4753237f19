/*
 * Binds EditPdTestFragment's title and explanation fields, radio group, both radio buttons and
 * save button to views under the given root by ID, and Utils fails on a missing or mistyped view.
 * Only the save button gets a listener here, a DebouncingOnClickListener that calls onViewClick,
 * while the fragment sets the radio group's listener itself. unbind nulls every field and detaches
 * that listener, and may run only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class EditPdTestFragment_ViewBinding implements Unbinder {
  private EditPdTestFragment target;

  /**
   * Held so unbind can detach the save button's listener.
   */
  private View view7f0a0096;

  public EditPdTestFragment_ViewBinding(final EditPdTestFragment target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.btnGroupType = Utils.findRequiredViewAsType(source, R.id.btn_group_type, "field 'btnGroupType'", RadioGroup.class);
    target.btnTrue = Utils.findRequiredViewAsType(source, R.id.btn_true, "field 'btnTrue'", RadioButton.class);
    target.btnFalse = Utils.findRequiredViewAsType(source, R.id.btn_false, "field 'btnFalse'", RadioButton.class);
    target.etParsing = Utils.findRequiredViewAsType(source, R.id.et_parsing, "field 'etParsing'", EditText.class);
    // One lookup serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f0a0096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPdTestFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.btnGroupType = null;
    target.btnTrue = null;
    target.btnFalse = null;
    target.etParsing = null;
    target.btnSave = null;

    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
  }
}
