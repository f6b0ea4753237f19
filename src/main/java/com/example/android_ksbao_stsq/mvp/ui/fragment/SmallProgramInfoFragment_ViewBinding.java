/*
 * Wires a SmallProgramInfoFragment's seven image, text and layout fields from its root view and
 * routes clicks on the settings button to the fragment's onViewClick. Each required lookup throws
 * with the field description if the id is missing or has the wrong type, so the layout must
 * contain all of them. unbind clears the fields and the listener once, and a second call throws.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class SmallProgramInfoFragment_ViewBinding implements Unbinder {
  private SmallProgramInfoFragment target;

  private View view7f0a0098;

  public SmallProgramInfoFragment_ViewBinding(final SmallProgramInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.lyInReview = Utils.findRequiredViewAsType(source, R.id.ly_in_review, "field 'lyInReview'", LinearLayout.class);
    target.tvInReview = Utils.findRequiredViewAsType(source, R.id.tv_in_review, "field 'tvInReview'", TextView.class);
    target.lySetTip = Utils.findRequiredViewAsType(source, R.id.ly_set_tip, "field 'lySetTip'", LinearLayout.class);
    target.tvSetTip = Utils.findRequiredViewAsType(source, R.id.tv_set_tip, "field 'tvSetTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClick'");
    // Kept only so unbind can detach the listener, since unbind has no access to the source view.
    view7f0a0098 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not start two browser intents.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SmallProgramInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLogo = null;
    target.ivQrCode = null;
    target.lyInReview = null;
    target.tvInReview = null;
    target.lySetTip = null;
    target.tvSetTip = null;

    // Clearing the listener and the reference means the button no longer retains the fragment
    // after unbind.
    view7f0a0098.setOnClickListener(null);
    view7f0a0098 = null;
  }
}
