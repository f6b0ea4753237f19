/*
 * Binds KsbWebActivity's two view fields in the same way: the one-argument constructor searches
 * the decor view of the activity window. Each view id must exist and match its field type, or the
 * lookup fails. unbind nulls the two fields and the target reference, so a second call throws
 * IllegalStateException.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.view.LollipopFixedWebView;

public class KsbWebActivity_ViewBinding implements Unbinder {
  private KsbWebActivity target;

  @UiThread
  public KsbWebActivity_ViewBinding(KsbWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KsbWebActivity_ViewBinding(KsbWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", LollipopFixedWebView.class);
    target.containerConstraint = Utils.findRequiredViewAsType(source, R.id.container_constraint, "field 'containerConstraint'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KsbWebActivity target = this.target;
    // target becomes null after the first unbind, so this check stops the fields from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.containerConstraint = null;
  }
}
