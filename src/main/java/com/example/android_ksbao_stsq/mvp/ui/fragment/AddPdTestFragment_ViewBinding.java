/*
 * Binds AddPdTestFragment's title field, radio group, both radio buttons, explanation field and
 * two buttons to the layout. Clicks on save and next go to onViewClick, and unbind clears every
 * binding and listener; it may run only once.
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

public class AddPdTestFragment_ViewBinding implements Unbinder {
  private AddPdTestFragment target;

  /**
   * Kept so unbind can detach the save button's listener; the next field serves the next button.
   */
  private View view7f0a0096;

  private View view7f0a0086;

  public AddPdTestFragment_ViewBinding(final AddPdTestFragment target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // The radio group and its buttons get no listener here; the fragment reads their checked state
    // only in onSave.
    target.btnGroupType = Utils.findRequiredViewAsType(source, R.id.btn_group_type, "field 'btnGroupType'", RadioGroup.class);
    target.btnTrue = Utils.findRequiredViewAsType(source, R.id.btn_true, "field 'btnTrue'", RadioButton.class);
    target.btnFalse = Utils.findRequiredViewAsType(source, R.id.btn_false, "field 'btnFalse'", RadioButton.class);
    target.etParsing = Utils.findRequiredViewAsType(source, R.id.et_parsing, "field 'etParsing'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f0a0096 = view;
    // Passes each click with its view to onViewClick, which uses the id to set isNext.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f0a0086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPdTestFragment target = this.target;
    // Rejects a second unbind, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.btnGroupType = null;
    target.btnTrue = null;
    target.btnFalse = null;
    target.etParsing = null;
    target.btnSave = null;
    target.btnNext = null;

    // Removing the listeners drops the buttons' references back to the fragment.
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
    view7f0a0086.setOnClickListener(null);
    view7f0a0086 = null;
  }
}
