/*
 * Connects the membership screen to its layout by finding ten views by id and storing them in the
 * activity's fields. It also routes pay button taps to onViewClick. Unbind clears every field and
 * removes that click listener.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * Kept only so unbind can detach the click listener from the pay button.
   */
  private View btnPayView;

  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.rlvVip = Utils.findRequiredViewAsType(source, R.id.rlv_vip, "field 'rlvVip'", RecyclerView.class);
    target.tvLastPrice = Utils.findRequiredViewAsType(source, R.id.tv_last_price, "field 'tvLastPrice'", TextView.class);
    // The view is found once and then cast. This way the same instance serves as both the field
    // and the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // ButterKnife's debouncing listener ignores taps that come in quick succession, so a rapid
    // double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // Each lookup throws if its id is missing from the layout or has another type.
    target.tvVipInfo = Utils.findRequiredViewAsType(source, R.id.tv_vip_info, "field 'tvVipInfo'", TextView.class);
    target.ivVipBanner = Utils.findRequiredViewAsType(source, R.id.iv_vip_banner, "field 'ivVipBanner'", ImageView.class);
    target.rgVipType = Utils.findRequiredViewAsType(source, R.id.rg_vip_type, "field 'rgVipType'", RadioGroup.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvVip = null;
    target.tvLastPrice = null;
    target.btnPay = null;
    target.tvVipInfo = null;
    target.ivVipBanner = null;
    target.rgVipType = null;
    target.tvNumber = null;
    target.tvContent = null;
    target.tvAgreement = null;
    target.cbAgreement = null;

    // Detaching the listener stops the button from still pointing at the activity after unbind.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
