/*
 * Connects ExamInfoFillingEditActivity to its layout through Butter Knife. The constructor looks
 * up each required view by ID, casts it and stores it in the activity's field. It also routes taps
 * on the type label and the save button to onViewClick. unbind reverses all of this, nulling the
 * fields and removing both click listeners.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ExamInfoFillingEditActivity_ViewBinding implements Unbinder {
  private ExamInfoFillingEditActivity target;

  private View viewTypeChoice;

  private View viewSave;

  /**
   * With no source view given, lookups start from the activity window's decor view, so the
   * activity's content must already be set.
   */
  @UiThread
  public ExamInfoFillingEditActivity_ViewBinding(ExamInfoFillingEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamInfoFillingEditActivity_ViewBinding(final ExamInfoFillingEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from the layout. The description text names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_type_choice, "field 'tvTypeChoice' and method 'onViewClick'");
    target.tvTypeChoice = Utils.castView(view, R.id.tv_type_choice, "field 'tvTypeChoice'", TextView.class);
    viewTypeChoice = view;
    // A debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap on save does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.lyInfoDesc = Utils.findRequiredViewAsType(source, R.id.ly_info_desc, "field 'lyInfoDesc'", LinearLayout.class);
    target.etInfoDesc = Utils.findRequiredViewAsType(source, R.id.et_info_desc, "field 'etInfoDesc'", EditText.class);
    target.lyOptions = Utils.findRequiredViewAsType(source, R.id.ly_options, "field 'lyOptions'", LinearLayout.class);
    target.btnMandatory = Utils.findRequiredViewAsType(source, R.id.btn_mandatory, "field 'btnMandatory'", RadioButton.class);
    target.btnOptional = Utils.findRequiredViewAsType(source, R.id.btn_optional, "field 'btnOptional'", RadioButton.class);
    target.rlvOptions = Utils.findRequiredViewAsType(source, R.id.rlv_options, "field 'rlvOptions'", RecyclerView.class);
    // The save button is only needed for its click, so no activity field holds it.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamInfoFillingEditActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeChoice = null;
    target.etName = null;
    target.lyInfoDesc = null;
    target.etInfoDesc = null;
    target.lyOptions = null;
    target.btnMandatory = null;
    target.btnOptional = null;
    target.rlvOptions = null;

    // The listeners are removed so the stored views no longer call back into the activity after
    // unbinding.
    viewTypeChoice.setOnClickListener(null);
    viewTypeChoice = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
