/*
 * Looks up the registration-settings screen's switches, panels and time labels by id and stores
 * them in the activity's fields. It wires four clickable views to the activity's onViewClick: the
 * start and end time labels, the detail row and the send row. The constructor binds everything at
 * once. unbind clears the fields and detaches all four listeners, and a second call throws.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ExamApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private ExamApplyActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners. The detail
   * and send rows have no activity field, so these are the only references to them.
   */
  private View view7f0a03cb;

  private View view7f0a03cc;

  private View view7f0a0622;

  private View view7f0a0686;

  public ExamApplyActivity_ViewBinding(ExamApplyActivity target) {
    // Searches from the window's decor view, so every id must be in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExamApplyActivity_ViewBinding(final ExamApplyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is missing or the view is of another
    // type. Layout mismatches therefore fail when the screen binds.
    target.switchApply = Utils.findRequiredViewAsType(source, R.id.switch_only_apply, "field 'switchApply'", Switch.class);
    target.lyApplySettings = Utils.findRequiredViewAsType(source, R.id.ly_apply_settings, "field 'lyApplySettings'", LinearLayout.class);
    target.switchApplyTime = Utils.findRequiredViewAsType(source, R.id.switch_apply_time, "field 'switchApplyTime'", Switch.class);
    target.lyTimeSettings = Utils.findRequiredViewAsType(source, R.id.ly_time_settings, "field 'lyTimeSettings'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view7f0a0686 = view;
    // All four listeners forward to onViewClick, which picks the action by view id. The debouncing
    // wrapper drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view7f0a0622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.switchStopApply = Utils.findRequiredViewAsType(source, R.id.switch_stop_apply, "field 'switchStopApply'", Switch.class);
    // This row is bound only for its click, not to an activity field.
    view = Utils.findRequiredView(source, R.id.rl_apply_detail, "method 'onViewClick'");
    view7f0a03cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_exam, "method 'onViewClick'");
    view7f0a03cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchApply = null;
    target.lyApplySettings = null;
    target.switchApplyTime = null;
    target.lyTimeSettings = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.switchStopApply = null;

    // Listeners are removed only after the fields are nulled, using the views kept in this object.
    view7f0a0686.setOnClickListener(null);
    view7f0a0686 = null;
    view7f0a0622.setOnClickListener(null);
    view7f0a0622 = null;
    view7f0a03cb.setOnClickListener(null);
    view7f0a03cb = null;
    view7f0a03cc.setOnClickListener(null);
    view7f0a03cc = null;
  }
}
