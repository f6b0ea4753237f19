/*
 * Looks up the three course image views in the inflated layout by id and assigns them to the
 * fragment's fields. findRequiredViewAsType throws if a view is missing or has another type.
 * unbind clears the fields and may run only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

/**
 * Binds the three course images of AccountantInfoFragment; unbind releases them.
 */
public class AccountantInfoFragment_ViewBinding implements Unbinder {
  private AccountantInfoFragment target;

  public AccountantInfoFragment_ViewBinding(AccountantInfoFragment target, View source) {
    this.target = target;

    target.ivIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_introduce, "field 'ivIntroduce'", ImageView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.ivOrg = Utils.findRequiredViewAsType(source, R.id.iv_org, "field 'ivOrg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AccountantInfoFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIntroduce = null;
    target.ivContent = null;
    target.ivOrg = null;
  }
}
