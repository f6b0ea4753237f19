/*
 * Wires an AddTestByOcrActivity's views to its fields and its click handler, and later releases
 * them. The constructor looks up each view id under the source view, casts it to the field's type
 * and stores it on the activity. The add-item, next and save buttons also get debounced listeners
 * that all forward to the single onViewClick method, so that method must branch on the view id.
 * unbind may run only once, and afterwards every view field it touches on the activity is null.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class AddTestByOcrActivity_ViewBinding implements Unbinder {
  private AddTestByOcrActivity target;

  /**
   * Button views are kept here, apart from the activity fields, so unbind can still detach their
   * listeners after those fields have been nulled.
   */
  private View btnAddItemView;

  private View btnNextView;

  private View btnSaveView;

  public AddTestByOcrActivity_ViewBinding(AddTestByOcrActivity target) {
    // Binds against the window's decor view, so the layout must already be set and every id below
    // must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AddTestByOcrActivity_ViewBinding(final AddTestByOcrActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has another type, so a layout
    // edit that drops or retypes one of these ids fails here at bind time.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.btnGroupType = Utils.findRequiredViewAsType(source, R.id.btn_group_type, "field 'btnGroupType'", RadioGroup.class);
    target.btnATest = Utils.findRequiredViewAsType(source, R.id.btn_a_test, "field 'btnATest'", RadioButton.class);
    target.btnXTest = Utils.findRequiredViewAsType(source, R.id.btn_x_test, "field 'btnXTest'", RadioButton.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.rlvSelector = Utils.findRequiredViewAsType(source, R.id.rlv_selector, "field 'rlvSelector'", RecyclerView.class);
    // One lookup serves both the field and the listener; the description names both uses, so a
    // missing id reports what it broke.
    view = Utils.findRequiredView(source, R.id.btn_add_item, "field 'btnAddItem' and method 'onViewClick'");
    target.btnAddItem = Utils.castView(view, R.id.btn_add_item, "field 'btnAddItem'", Button.class);
    btnAddItemView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before onViewClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.etParsing = Utils.findRequiredViewAsType(source, R.id.et_parsing, "field 'etParsing'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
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
    AddTestByOcrActivity target = this.target;
    // target is cleared just below, so a second unbind reaches this check and throws instead of
    // touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.btnGroupType = null;
    target.btnATest = null;
    target.btnXTest = null;
    target.etTitle = null;
    target.rlvSelector = null;
    target.btnAddItem = null;
    target.tvAnswer = null;
    target.etParsing = null;
    target.btnNext = null;
    target.btnSave = null;

    // Removing the listeners drops the anonymous classes, which hold the captured activity
    // reference.
    btnAddItemView.setOnClickListener(null);
    btnAddItemView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
