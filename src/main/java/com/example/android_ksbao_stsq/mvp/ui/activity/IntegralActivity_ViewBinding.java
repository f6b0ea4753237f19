/*
 * Binds IntegralActivity's views for ButterKnife. The constructor looks up each required view in
 * the source view, casts it into the activity's field and routes five clickable views to
 * onViewClick through debouncing listeners. unbind reverses all of this once: it nulls the fields
 * and detaches the listeners, and a second call throws.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a repeated unbind is detected.
   */
  private IntegralActivity target;

  /**
   * Click views are kept so unbind can remove their listeners. This includes tv_detail and
   * tv_center, which have no field in the activity.
   */
  private View btnSignView;

  private View exchangeRecordView;

  private View lotteryView;

  private View detailView;

  private View centerView;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type, and the quoted string names the field
    // in the error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // Looked up once and used both for the field cast and for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClick'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignView = view;
    // Debouncing listener drops repeated clicks that arrive too close together before they reach
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlvSign = Utils.findRequiredViewAsType(source, R.id.rlv_sign, "field 'rlvSign'", RecyclerView.class);
    target.rlvExchange = Utils.findRequiredViewAsType(source, R.id.rlv_exchange, "field 'rlvExchange'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange_record, "field 'tvExchangeRecord' and method 'onViewClick'");
    target.tvExchangeRecord = Utils.castView(view, R.id.tv_exchange_record, "field 'tvExchangeRecord'", TextView.class);
    exchangeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_integral_lottery, "field 'imgIntegralLottery' and method 'onViewClick'");
    target.imgIntegralLottery = Utils.castView(view, R.id.img_integral_lottery, "field 'imgIntegralLottery'", ImageView.class);
    lotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Only a click target, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClick'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center, "method 'onViewClick'");
    centerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later unbind call hits the check above.
    this.target = null;

    target.tvName = null;
    target.tvIntegral = null;
    target.tvSign = null;
    target.btnSign = null;
    target.rlvSign = null;
    target.rlvExchange = null;
    target.tvExchangeRecord = null;
    target.imgIntegralLottery = null;

    // Removes listeners so the views no longer reference the activity after unbinding.
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    exchangeRecordView.setOnClickListener(null);
    exchangeRecordView = null;
    lotteryView.setOnClickListener(null);
    lotteryView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    centerView.setOnClickListener(null);
    centerView = null;
  }
}
