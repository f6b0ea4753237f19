/*
 * Binds EditJdTestFragment's three text fields and save button to views under the given root by
 * ID, and routes save clicks through a DebouncingOnClickListener to onViewClick. unbind clears
 * these fields and the listener and may run only once, since a second call throws
 * IllegalStateException.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class EditJdTestFragment_ViewBinding implements Unbinder {
  private EditJdTestFragment target;

  /**
   * Kept so unbind can detach the save button's listener.
   */
  private View view7f0a0096;

  public EditJdTestFragment_ViewBinding(final EditJdTestFragment target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    target.etParsing = Utils.findRequiredViewAsType(source, R.id.et_parsing, "field 'etParsing'", EditText.class);
    // One lookup serves both the field and the listener.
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
    EditJdTestFragment target = this.target;
    // Target is nulled before the fields are cleared, so a repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etAnswer = null;
    target.etParsing = null;
    target.btnSave = null;

    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
  }
}
