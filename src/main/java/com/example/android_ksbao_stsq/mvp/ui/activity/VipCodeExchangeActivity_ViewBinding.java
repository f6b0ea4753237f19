/*
 * Connects the code exchange screen to its layout by finding the code input and the exchange
 * button by id and storing them in the activity's fields, and clears both fields on unbind.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class VipCodeExchangeActivity_ViewBinding implements Unbinder {
  private VipCodeExchangeActivity target;

  public VipCodeExchangeActivity_ViewBinding(VipCodeExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipCodeExchangeActivity_ViewBinding(VipCodeExchangeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btnExchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'btnExchange'", Button.class);
  }

  @Override
  public void unbind() {
    VipCodeExchangeActivity target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.btnExchange = null;
  }
}
