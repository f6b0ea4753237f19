/*
 * Connects ChangePhoneSetActivity to its layout. The constructor finds each view by id under the
 * given root, stores it in the activity's fields, and routes clicks on the image-code view, the
 * send-code button and the confirm button to onViewClick through a debouncing listener. unbind
 * reverses this exactly once: it nulls the fields and detaches the three listeners.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ChangePhoneSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used there as the already-unbound marker.
   */
  private ChangePhoneSetActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners; the confirm button has
   * no activity field, so this is its only reference.
   */
  private View ivImgCodeView;

  private View btnSendCodeView;

  private View btnConfirmView;

  public ChangePhoneSetActivity_ViewBinding(ChangePhoneSetActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneSetActivity_ViewBinding(final ChangePhoneSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, naming the field
    // from the description string.
    target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'tvOldPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", EditText.class);
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_img_code, "field 'ivImgCode' and method 'onViewClick'");
    target.ivImgCode = Utils.castView(view, R.id.iv_img_code, "field 'ivImgCode'", ImageView.class);
    ivImgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_msg_code, "field 'btnSendCode' and method 'onViewClick'");
    target.btnSendCode = Utils.castView(view, R.id.btn_msg_code, "field 'btnSendCode'", Button.class);
    btnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The confirm button is looked up only to attach the click route, not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneSetActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOldPhone = null;
    target.etPhone = null;
    target.etImgCode = null;
    target.etMsgCode = null;
    target.ivImgCode = null;
    target.btnSendCode = null;

    ivImgCodeView.setOnClickListener(null);
    ivImgCodeView = null;
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
