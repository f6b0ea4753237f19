/*
 * Binds the phone label and both password fields of a ChangePasswordActivity, and sends clicks on
 * the confirm button to its onViewClick through a debouncing listener. unbind nulls the three
 * fields, removes that listener and rejects a second call.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view2131361897;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", EditText.class);
    // The confirm button has no field on the activity, so view2131361897 is the only reference
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    view2131361897 = view;
    // The debouncing listener ignores clicks that arrive too soon after one it has just handled,
    // so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etPwd = null;
    target.etPwd1 = null;

    // Removing the listener drops its captured reference to the activity.
    view2131361897.setOnClickListener(null);
    view2131361897 = null;
  }
}
