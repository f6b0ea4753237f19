/*
 * Binds EditXTestFragment's views by id from the root view and sends clicks on the add and save
 * buttons to onViewClick. unbind nulls each bound field and removes both listeners, and it may be
 * called only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class EditXTestFragment_ViewBinding implements Unbinder {
  private EditXTestFragment target;

  /**
   * view7f0a0062 and view7f0a0096 hold the add and save buttons so that unbind can remove their
   * listeners.
   */
  private View view7f0a0062;

  private View view7f0a0096;

  public EditXTestFragment_ViewBinding(final EditXTestFragment target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.rlvSelector = Utils.findRequiredViewAsType(source, R.id.rlv_selector, "field 'rlvSelector'", RecyclerView.class);
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // Button, so the layout must keep these ids and types.
    view = Utils.findRequiredView(source, R.id.btn_add_item, "field 'btnAddItem' and method 'onViewClick'");
    target.btnAddItem = Utils.castView(view, R.id.btn_add_item, "field 'btnAddItem'", Button.class);
    view7f0a0062 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.etParsing = Utils.findRequiredViewAsType(source, R.id.et_parsing, "field 'etParsing'", EditText.class);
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
    EditXTestFragment target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etTitle = null;
    target.rlvSelector = null;
    target.btnAddItem = null;
    target.tvAnswer = null;
    target.etParsing = null;
    target.btnSave = null;

    view7f0a0062.setOnClickListener(null);
    view7f0a0062 = null;
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
  }
}
