/*
 * Binds an ExamConfigNormalFragment's view fields to views looked up in a layout root, and routes
 * clicks on two of those views to the fragment's onViewClick. The constructor assigns each
 * required view into the target's fields and keeps the two clickable views in its own fields.
 * unbind reverses this by clearing the target's fields, detaching both listeners and dropping its
 * own references. A binding can be unbound once, and a second unbind call throws.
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

public class ExamConfigNormalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its "already cleared" marker.
   */
  private ExamConfigNormalFragment target;

  /**
   * Kept only so unbind can detach the click listener set on the tip view.
   */
  private View view2131297026;

  /**
   * Kept only so unbind can detach the click listener set on the save button.
   */
  private View view2131296530;

  public ExamConfigNormalFragment_ViewBinding(final ExamConfigNormalFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException if the id is absent or the view is not of the
    // given class, and the quoted string names the field in that message, so a layout mismatch
    // fails here rather than later with a null field.
    target.lySelectorPaper = Utils.findRequiredViewAsType(source, R.id.ly_selector_paper, "field 'lySelectorPaper'", LinearLayout.class);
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
    // The description names the handler method instead of a field, since this view is only wired
    // to a listener and not stored on the target.
    view = Utils.findRequiredView(source, R.id.iv_tip, "method 'onViewClick'");
    view2131297026 = view;
    // A debouncing listener ignores further clicks on any debouncing listener until the main
    // thread runs its posted re-enable, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both views share one handler, so the fragment must tell them apart by the clicked view
        // passed here.
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ExamConfigNormalFragment target = this.target;
    // The field is cleared right after this check, so any second unbind call reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment no longer holds views from this layout after
    // unbind.
    target.lySelectorPaper = null;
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

    // The anonymous listeners hold the target, so detaching them stops these views from keeping
    // the fragment reachable.
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
