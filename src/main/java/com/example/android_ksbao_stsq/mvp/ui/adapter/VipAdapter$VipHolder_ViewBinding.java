/*
 * Looks up the six views of one VipAdapter row (the background layout, the recommend badge, the
 * name, the two prices and the intro text) and assigns them to the holder's fields; unbind clears
 * all six and drops the holder reference.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class VipAdapter$VipHolder_ViewBinding implements Unbinder {
  private VipAdapter.VipHolder target;

  @UiThread
  public VipAdapter$VipHolder_ViewBinding(VipAdapter.VipHolder target, View source) {
    this.target = target;

    // Every lookup throws if item_vip has no view with that id or it is not the stated type, so
    // the layout must provide all six.
    target.ryBg = Utils.findRequiredViewAsType(source, R.id.ry_vip_bg, "field 'ryBg'", RelativeLayout.class);
    target.tvShowRecommend = Utils.findRequiredViewAsType(source, R.id.tv_show_recommend, "field 'tvShowRecommend'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_vip_intro, "field 'tvIntro'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipAdapter.VipHolder target = this.target;
    // Unbinding twice throws, since the holder reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryBg = null;
    target.tvShowRecommend = null;
    target.tvVipTime = null;
    target.tvDiscountPrice = null;
    target.tvIntro = null;
    target.tvPrice = null;
  }
}
