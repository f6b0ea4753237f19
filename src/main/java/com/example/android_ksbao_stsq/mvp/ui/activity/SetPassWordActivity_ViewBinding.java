/*
 * Binds the two password fields and routes clicks on the confirm button to onViewClick through a
 * debouncing listener. unbind clears the fields and that listener, and throws if called a second
 * time.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class SetPassWordActivity_ViewBinding implements Unbinder {
  private SetPassWordActivity target;

  /**
   * The confirm button has no field in the activity, so this reference is the only way unbind can
   * detach its listener.
   */
  private View view7f0a0069;

  @UiThread
  public SetPassWordActivity_ViewBinding(SetPassWordActivity target) {
    // Searches for views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassWordActivity_ViewBinding(final SetPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", EditText.class);
    // Only the click method is bound for this id, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    view7f0a0069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPassWordActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etPwd1 = null;

    view7f0a0069.setOnClickListener(null);
    view7f0a0069 = null;
  }
}
