/*
 * Connects an OfficialPaperFragment to its inflated layout: the constructor looks up the web view
 * and constraint layout by id and stores them in the fragment's fields, and unbind releases them,
 * after which this binding cannot be used again.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.view.LollipopFixedWebView;

public class OfficialPaperFragment_ViewBinding implements Unbinder {
  private OfficialPaperFragment target;

  @UiThread
  public OfficialPaperFragment_ViewBinding(OfficialPaperFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", LollipopFixedWebView.class);
    target.containerConstraint = Utils.findRequiredViewAsType(source, R.id.container_constraint, "field 'containerConstraint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OfficialPaperFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.containerConstraint = null;
  }
}
