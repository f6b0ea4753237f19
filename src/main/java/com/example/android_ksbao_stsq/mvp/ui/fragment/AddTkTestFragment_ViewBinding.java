/*
 * Looks up each required view in the inflated source by id, stores it in the fragment's field, and
 * gives the add, next and save buttons debounced listeners that all call the same onViewClick. The
 * constructor does every lookup at once. unbind may then run at most once: it clears the
 * fragment's fields and detaches the three listeners, and a second call throws.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

/**
 * Binds the views of AddTkTestFragment and routes the add, next and save buttons to onViewClick.
 */
public class AddTkTestFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AddTkTestFragment target;

  /**
   * The add, next and save button views are kept so unbind can detach their click listeners.
   */
  private View view7f0a0062;

  private View view7f0a0086;

  private View view7f0a0096;

  /**
   * Views are bound in lookup order; a required id absent from source makes the lookup fail at
   * once with a message built from the description string.
   */
  public AddTkTestFragment_ViewBinding(final AddTkTestFragment target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.btnGroupType = Utils.findRequiredViewAsType(source, R.id.btn_group_type, "field 'btnGroupType'", RadioGroup.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", RadioButton.class);
    target.btnRandom = Utils.findRequiredViewAsType(source, R.id.btn_random, "field 'btnRandom'", RadioButton.class);
    target.rlvSelector = Utils.findRequiredViewAsType(source, R.id.rlv_selector, "field 'rlvSelector'", RecyclerView.class);
    // Found as a plain View first, so the same instance can be cast into the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_add_item, "field 'btnAddItem' and method 'onViewClick'");
    target.btnAddItem = Utils.castView(view, R.id.btn_add_item, "field 'btnAddItem'", Button.class);
    view7f0a0062 = view;
    // Debounced, so taps arriving before the current click is handled are dropped; onViewClick
    // tells add, next and save apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etParsing = Utils.findRequiredViewAsType(source, R.id.et_parsing, "field 'etParsing'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f0a0086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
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
    AddTkTestFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.etTitle = null;
    target.btnGroupType = null;
    target.btnOrder = null;
    target.btnRandom = null;
    target.rlvSelector = null;
    target.btnAddItem = null;
    target.etParsing = null;
    target.btnNext = null;
    target.btnSave = null;

    // Removing the listeners drops the views' references to the fragment, held by the anonymous
    // listeners.
    view7f0a0062.setOnClickListener(null);
    view7f0a0062 = null;
    view7f0a0086.setOnClickListener(null);
    view7f0a0086 = null;
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
  }
}
