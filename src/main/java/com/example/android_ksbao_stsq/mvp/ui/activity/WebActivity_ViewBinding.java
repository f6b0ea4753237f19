/*
 * Connects the web screen to its layout by finding its web view and its container layout by id and
 * storing them in the activity's fields, and clears both fields on unbind.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.view.LollipopFixedWebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // With no explicit source view, the search covers the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // The layout view must be a LollipopFixedWebView, or the typed lookup throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", LollipopFixedWebView.class);
    target.containerConstraint = Utils.findRequiredViewAsType(source, R.id.container_constraint, "field 'containerConstraint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.containerConstraint = null;
  }
}
