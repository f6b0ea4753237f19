/*
 * Connects the four views of one share-code row to the holder's fields, and disconnects them
 * again. The constructor finds each view by id inside the row view, casts it to TextView or
 * Button, and stores it. unbind sets the same four fields back to null. A second unbind throws.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class PaperSharePwdAdapter$PaperSharePwdHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Its null state is the guard against clearing
   * twice.
   */
  private PaperSharePwdAdapter.PaperSharePwdHolder target;

  @UiThread
  public PaperSharePwdAdapter$PaperSharePwdHolder_ViewBinding(
      PaperSharePwdAdapter.PaperSharePwdHolder target, View source) {
    this.target = target;

    target.tvPwdType = Utils.findRequiredViewAsType(source, R.id.tv_pwd_type, "field 'tvPwdType'", TextView.class);
    target.tvPwdString = Utils.findRequiredViewAsType(source, R.id.tv_pwd_string, "field 'tvPwdString'", TextView.class);
    target.tvPwdUse = Utils.findRequiredViewAsType(source, R.id.tv_pwd_use, "field 'tvPwdUse'", TextView.class);
    // The copy control must be a Button in item_share_pwd, or this lookup throws.
    target.btnCopyPwd = Utils.findRequiredViewAsType(source, R.id.btn_copy_pwd, "field 'btnCopyPwd'", Button.class);
  }

  @Override
  public void unbind() {
    PaperSharePwdAdapter.PaperSharePwdHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPwdType = null;
    target.tvPwdString = null;
    target.tvPwdUse = null;
    target.btnCopyPwd = null;
  }
}
