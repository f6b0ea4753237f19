/*
 * Generated-style binder that connects EditA3TestFragment's annotated fields to views found in
 * source by resource ID and sends taps on the three buttons to its onViewClick. unbind reverses
 * this by clearing the fields and listeners.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class EditA3TestFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private EditA3TestFragment target;

  /**
   * The button views are kept so unbind can detach their click listeners.
   */
  private View btnAddaTestView;

  private View btnAddxTestView;

  private View btnSaveView;

  public EditA3TestFragment_ViewBinding(final EditA3TestFragment target, View source) {
    this.target = target;

    // The "required" lookups throw with the given field description if the ID is absent or the
    // view has another type.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.lyAllView = Utils.findRequiredViewAsType(source, R.id.ly_view, "field 'lyAllView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_a_test, "field 'btnAddaTest' and method 'onViewClick'");
    target.btnAddaTest = Utils.castView(view, R.id.btn_add_a_test, "field 'btnAddaTest'", Button.class);
    btnAddaTestView = view;
    // ButterKnife's debouncing listener drops a click arriving before the previous one's reset
    // runs, so a quick double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_x_test, "field 'btnAddxTest' and method 'onViewClick'");
    target.btnAddxTest = Utils.castView(view, R.id.btn_add_x_test, "field 'btnAddxTest'", Button.class);
    btnAddxTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditA3TestFragment target = this.target;
    // A cleared target means bindings were already released, which this reports as an error rather
    // than ignoring.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.lyAllView = null;
    target.btnAddaTest = null;
    target.btnAddxTest = null;
    target.btnSave = null;

    // Detaching the listeners drops their references to the fragment once it is unbound.
    btnAddaTestView.setOnClickListener(null);
    btnAddaTestView = null;
    btnAddxTestView.setOnClickListener(null);
    btnAddxTestView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
