/*
 * Binds AddJdTestFragment's three text fields and two buttons to the layout, sends clicks on save
 * and next to onViewClick, and clears all of it in unbind, which may run only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class AddJdTestFragment_ViewBinding implements Unbinder {
  private AddJdTestFragment target;

  /**
   * Kept so unbind can detach the save button's listener; the next field serves the next button.
   */
  private View view7f0a0096;

  private View view7f0a0086;

  public AddJdTestFragment_ViewBinding(final AddJdTestFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the view is missing or has another type.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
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
    AddJdTestFragment target = this.target;
    // Rejects a second unbind, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etAnswer = null;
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
