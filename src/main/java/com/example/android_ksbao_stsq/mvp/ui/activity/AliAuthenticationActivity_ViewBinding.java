/*
 * Connects AliAuthenticationActivity's annotated view fields to the layout and routes the two
 * identify buttons to its onViewClick. The constructor resolves each id under the source view and
 * fails immediately if an id is missing or has another type. unbind reverses this by nulling the
 * fields and removing both listeners, and it may run only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class AliAuthenticationActivity_ViewBinding implements Unbinder {
  private AliAuthenticationActivity target;

  /**
   * Held separately so unbind can detach listeners; btnIdentify has no activity field, so this is
   * the only reference the binding keeps to that view.
   */
  private View btnIdentifySupplementView;

  private View btnIdentifyView;

  public AliAuthenticationActivity_ViewBinding(AliAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliAuthenticationActivity_ViewBinding(final AliAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.lyCertified = Utils.findRequiredViewAsType(source, R.id.ly_certified, "field 'lyCertified'", LinearLayout.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.etAliPaySupplement = Utils.findRequiredViewAsType(source, R.id.et_ali_pay_supplement, "field 'etAliPaySupplement'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_identify_supplement, "field 'btnIdentifySupplement' and method 'onViewClick'");
    target.btnIdentifySupplement = Utils.castView(view, R.id.btn_identify_supplement, "field 'btnIdentifySupplement'", Button.class);
    btnIdentifySupplementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.lyIdentify = Utils.findRequiredViewAsType(source, R.id.layout_identify, "field 'lyIdentify'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAliPay = Utils.findRequiredViewAsType(source, R.id.et_ali_pay, "field 'etAliPay'", EditText.class);
    // Here the view is only a click target: it is not cast or stored on the activity, matching the
    // activity's lack of a field for btn_identify.
    view = Utils.findRequiredView(source, R.id.btn_identify, "method 'onViewClick'");
    btnIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AliAuthenticationActivity target = this.target;
    // target is nulled before the fields are reset, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyCertified = null;
    target.tvUserInfo = null;
    target.etAliPaySupplement = null;
    target.btnIdentifySupplement = null;
    target.lyIdentify = null;
    target.etName = null;
    target.etAliPay = null;

    btnIdentifySupplementView.setOnClickListener(null);
    btnIdentifySupplementView = null;
    btnIdentifyView.setOnClickListener(null);
    btnIdentifyView = null;
  }
}
