/*
 * Fills AddXTestFragment's view fields from the inflated layout and gives the add, next and save
 * buttons debounced listeners. The constructor binds everything at once, failing if any required
 * id is absent; unbind clears the fields and removes the three listeners, and may run only once,
 * since a second call finds target null and throws.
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

/**
 * Binds the view fields and click handlers of AddXTestFragment to views of the inflated layout.
 */
public class AddXTestFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private AddXTestFragment target;

  /**
   * Button views kept so unbind can detach their listeners; in order add, next, save.
   */
  private View view7f0a0062;

  private View view7f0a0086;

  private View view7f0a0096;

  public AddXTestFragment_ViewBinding(final AddXTestFragment target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.rlvSelector = Utils.findRequiredViewAsType(source, R.id.rlv_selector, "field 'rlvSelector'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_item, "field 'btnAddItem' and method 'onViewClick'");
    target.btnAddItem = Utils.castView(view, R.id.btn_add_item, "field 'btnAddItem'", Button.class);
    view7f0a0062 = view;
    // All three listeners forward to one onViewClick, which picks the action by view id; taps
    // arriving before the current one is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The answer view that the fragment rewrites on every check and delete.
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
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
    AddXTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.etTitle = null;
    target.rlvSelector = null;
    target.btnAddItem = null;
    target.tvAnswer = null;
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
