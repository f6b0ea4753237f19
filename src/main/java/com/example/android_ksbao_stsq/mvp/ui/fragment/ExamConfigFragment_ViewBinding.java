/*
 * Connects an ExamConfigFragment to its inflated layout. The constructor looks up each required
 * view under the source view and stores it in the fragment's fields. It also routes clicks from
 * the paper title, the tip icon and the save button to the fragment's onViewClick. The three
 * clickable views are kept in this object so that unbind can detach their listeners. unbind must
 * run once, after the constructor, and clears both the fragment's view fields and these
 * references.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ExamConfigFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
   */
  private ExamConfigFragment target;

  private View view7f0a065b;

  private View view7f0a01d7;

  private View view7f0a0096;

  /**
   * Each lookup throws if the id is missing under source or the view has a different type, and the
   * quoted description goes into the error message. So a layout that lacks one of these ids fails
   * here rather than later through a null field.
   */
  public ExamConfigFragment_ViewBinding(final ExamConfigFragment target, View source) {
    this.target = target;

    View view;
    target.lySelectorPaper = Utils.findRequiredViewAsType(source, R.id.ly_selector_paper, "field 'lySelectorPaper'", LinearLayout.class);
    // The title view is both a field and a click target, so it is fetched untyped first, cast for
    // the field, and kept uncast for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_paper_title, "field 'tvPaperTitle' and method 'onViewClick'");
    target.tvPaperTitle = Utils.castView(view, R.id.tv_paper_title, "field 'tvPaperTitle'", TextView.class);
    view7f0a065b = view;
    // Clicks go through a debouncing listener, so a repeated tap that arrives before the first is
    // handled is dropped. All three click targets share onViewClick, which has to tell them apart
    // by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.btnGroupType = Utils.findRequiredViewAsType(source, R.id.btn_group_type, "field 'btnGroupType'", RadioGroup.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", RadioButton.class);
    target.btnRandom = Utils.findRequiredViewAsType(source, R.id.btn_random, "field 'btnRandom'", RadioButton.class);
    target.tvAllTestNum = Utils.findRequiredViewAsType(source, R.id.tv_all_test_num, "field 'tvAllTestNum'", TextView.class);
    target.tvAllTestScore = Utils.findRequiredViewAsType(source, R.id.tv_all_test_score, "field 'tvAllTestScore'", TextView.class);
    target.switchCycle = Utils.findRequiredViewAsType(source, R.id.switch_cycle, "field 'switchCycle'", Switch.class);
    target.ryNoCycle = Utils.findRequiredViewAsType(source, R.id.ry_no_cycle, "field 'ryNoCycle'", RelativeLayout.class);
    target.etNoCycleTimes = Utils.findRequiredViewAsType(source, R.id.et_no_cycle_times, "field 'etNoCycleTimes'", EditText.class);
    target.ryCycle = Utils.findRequiredViewAsType(source, R.id.ry_cycle, "field 'ryCycle'", RelativeLayout.class);
    target.etCycleDays = Utils.findRequiredViewAsType(source, R.id.et_cycle_days, "field 'etCycleDays'", EditText.class);
    target.etCycleTimes = Utils.findRequiredViewAsType(source, R.id.et_cycle_times, "field 'etCycleTimes'", EditText.class);
    target.etExamTime = Utils.findRequiredViewAsType(source, R.id.et_exam_time, "field 'etExamTime'", EditText.class);
    target.btnGroupNumber = Utils.findRequiredViewAsType(source, R.id.btn_group_number, "field 'btnGroupNumber'", RadioGroup.class);
    target.btnLessThan = Utils.findRequiredViewAsType(source, R.id.btn_less_than, "field 'btnLessThan'", RadioButton.class);
    target.btnMoreThan = Utils.findRequiredViewAsType(source, R.id.btn_more_than, "field 'btnMoreThan'", RadioButton.class);
    target.rlvSetNum = Utils.findRequiredViewAsType(source, R.id.rlv_set_num, "field 'rlvSetNum'", RecyclerView.class);
    target.rlvSetScore = Utils.findRequiredViewAsType(source, R.id.rlv_set_score, "field 'rlvSetScore'", RecyclerView.class);
    target.switchPassScore = Utils.findRequiredViewAsType(source, R.id.switch_pass_score, "field 'switchPassScore'", Switch.class);
    target.ryPassScore = Utils.findRequiredViewAsType(source, R.id.ry_pass_score, "field 'ryPassScore'", RelativeLayout.class);
    target.etPassScore = Utils.findRequiredViewAsType(source, R.id.et_pass_score, "field 'etPassScore'", EditText.class);
    target.tvAllScore = Utils.findRequiredViewAsType(source, R.id.tv_all_score, "field 'tvAllScore'", TextView.class);
    target.rySwitchRandom = Utils.findRequiredViewAsType(source, R.id.ry_switch_random, "field 'rySwitchRandom'", RelativeLayout.class);
    target.switchRandom = Utils.findRequiredViewAsType(source, R.id.switch_random, "field 'switchRandom'", Switch.class);
    // The tip icon has no field in the fragment, so the reference kept here is the only one unbind
    // can use to detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_tip, "method 'onViewClick'");
    view7f0a01d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // Like the tip icon, the save button is bound only for its click, not as a fragment field.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    view7f0a0096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before the field is nulled, so the rest of the method can
    // still reach the fragment.
    ExamConfigFragment target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so fragment code must not use them
    // once its views are unbound.
    target.lySelectorPaper = null;
    target.tvPaperTitle = null;
    target.btnGroupType = null;
    target.btnOrder = null;
    target.btnRandom = null;
    target.tvAllTestNum = null;
    target.tvAllTestScore = null;
    target.switchCycle = null;
    target.ryNoCycle = null;
    target.etNoCycleTimes = null;
    target.ryCycle = null;
    target.etCycleDays = null;
    target.etCycleTimes = null;
    target.etExamTime = null;
    target.btnGroupNumber = null;
    target.btnLessThan = null;
    target.btnMoreThan = null;
    target.rlvSetNum = null;
    target.rlvSetScore = null;
    target.switchPassScore = null;
    target.ryPassScore = null;
    target.etPassScore = null;
    target.tvAllScore = null;
    target.rySwitchRandom = null;
    target.switchRandom = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which in turn
    // hold the fragment.
    view7f0a065b.setOnClickListener(null);
    view7f0a065b = null;
    view7f0a01d7.setOnClickListener(null);
    view7f0a01d7 = null;
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
  }
}
