/*
 * Wires a BindPhoneActivity to its layout by looking up its three text inputs, the picture-code
 * image, the send-code button and the agreement checkbox and label, then storing them in the
 * activity's fields. Clicks on the image, the send-code button and the confirm button all go to
 * the activity's single onViewClick, which must tell them apart by the view passed in. unbind
 * reverses every step and may run only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view2131361925;

  private View view2131362227;

  private View view2131361897;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searching the window's decor view covers the whole activity window, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", EditText.class);
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // absent, so a removed view fails at binding time rather than as a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.iv_img_code, "field 'ivImgCode' and method 'onViewClick'");
    target.ivImgCode = Utils.castView(view, R.id.iv_img_code, "field 'ivImgCode'", ImageView.class);
    view2131362227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_msg_code, "field 'btnSendCode' and method 'onViewClick'");
    target.btnSendCode = Utils.castView(view, R.id.btn_msg_code, "field 'btnSendCode'", Button.class);
    view2131361925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cbt_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    // The confirm button has no field on the activity; the view2131361897 reference is kept only
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    view2131361897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Clearing target before nulling the views makes a second unbind call throw instead of
    // silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etImgCode = null;
    target.etMsgCode = null;
    target.ivImgCode = null;
    target.btnSendCode = null;
    target.cbAgreement = null;
    target.tvAgreement = null;

    // Each anonymous listener captures the activity, so removing them stops a surviving view from
    // keeping the activity reachable.
    view2131362227.setOnClickListener(null);
    view2131362227 = null;
    view2131361925.setOnClickListener(null);
    view2131361925 = null;
    view2131361897.setOnClickListener(null);
    view2131361897 = null;
  }
}
