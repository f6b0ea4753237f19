/*
 * Binds AddA3TestFragment's widget fields and button clicks to its inflated layout with
 * ButterKnife, and releases them on unbind. The constructor looks up each required view by id and
 * casts it, and ButterKnife's lookup throws when a view is absent or of the wrong type. The four
 * buttons get DebouncingOnClickListeners that forward to onViewClick. Each button view is kept in
 * its own field so unbind can detach its listener.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class AddA3TestFragment_ViewBinding implements Unbinder {
  private AddA3TestFragment target;

  private View btnAddaTestClick;

  private View btnAddxTestClick;

  private View btnNextClick;

  private View btnSaveClick;

  public AddA3TestFragment_ViewBinding(final AddA3TestFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.lyAllView = Utils.findRequiredViewAsType(source, R.id.ly_view, "field 'lyAllView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_a_test, "field 'btnAddaTest' and method 'onViewClick'");
    target.btnAddaTest = Utils.castView(view, R.id.btn_add_a_test, "field 'btnAddaTest'", Button.class);
    btnAddaTestClick = view;
    // ButterKnife's debouncing ignores clicks that arrive in quick succession, which keeps a fast
    // double tap from starting onSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_x_test, "field 'btnAddxTest' and method 'onViewClick'");
    target.btnAddxTest = Utils.castView(view, R.id.btn_add_x_test, "field 'btnAddxTest'", Button.class);
    btnAddxTestClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddA3TestFragment target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.etTitle = null;
    target.lyAllView = null;
    target.btnAddaTest = null;
    target.btnAddxTest = null;
    target.btnNext = null;
    target.btnSave = null;

    // Detaching the listeners means the button views no longer reference the fragment through the
    // anonymous classes that capture target.
    btnAddaTestClick.setOnClickListener(null);
    btnAddaTestClick = null;
    btnAddxTestClick.setOnClickListener(null);
    btnAddxTestClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
    btnSaveClick.setOnClickListener(null);
    btnSaveClick = null;
  }
}
