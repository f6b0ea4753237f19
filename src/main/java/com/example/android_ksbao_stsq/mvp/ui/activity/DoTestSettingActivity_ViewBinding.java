/*
 * Binds DoTestSettingActivity's views. The two-argument constructor looks up the switch, relative
 * layout and edit text in the source view and stores them in the activity's fields. It also wires
 * the save button to the activity's onViewClick through a debouncing listener. unbind later clears
 * those fields and detaches that listener.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class DoTestSettingActivity_ViewBinding implements Unbinder {
  private DoTestSettingActivity target;

  /**
   * Kept so unbind can detach the click listener from the save button after the activity's fields
   * are cleared.
   */
  private View btnSave;

  public DoTestSettingActivity_ViewBinding(DoTestSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoTestSettingActivity_ViewBinding(final DoTestSettingActivity target, View source) {
    this.target = target;

    View view;
    target.switchDel = Utils.findRequiredViewAsType(source, R.id.switch_del, "field 'switchDel'", Switch.class);
    target.ryEtNum = Utils.findRequiredViewAsType(source, R.id.ry_et_num, "field 'ryEtNum'", RelativeLayout.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    btnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DoTestSettingActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails here instead of touching
    // the cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchDel = null;
    target.ryEtNum = null;
    target.etNum = null;

    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
