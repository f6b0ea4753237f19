/*
 * Connects the two view fields of OfflineWebActivity to views found by id under a root view, and
 * clears them again on unbind. The lookups happen once, in the constructor.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.view.LollipopFixedWebView;

public class OfflineWebActivity_ViewBinding implements Unbinder {
  private OfflineWebActivity target;

  public OfflineWebActivity_ViewBinding(OfflineWebActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineWebActivity_ViewBinding(OfflineWebActivity target, View source) {
    this.target = target;

    // The view is looked up by id and cast to the field's type; if it is missing or of another
    // type, the lookup fails with an exception naming this field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", LollipopFixedWebView.class);
    target.containerConstraint = Utils.findRequiredViewAsType(source, R.id.container_constraint, "field 'containerConstraint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OfflineWebActivity target = this.target;
    // unbind nulls the stored target first, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.containerConstraint = null;
  }
}
