/*
 * Copies the exam web activity's web view and its constraint-layout container from a view
 * hierarchy into the activity's fields, and clears them again on unbind. Built with only the
 * activity, it searches the activity window's decor view; unbind works once, and a second call
 * throws.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.view.LollipopFixedWebView;

public class ExamWebActivity_ViewBinding implements Unbinder {
  private ExamWebActivity target;

  public ExamWebActivity_ViewBinding(ExamWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamWebActivity_ViewBinding(ExamWebActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, so the layout must contain
    // both views.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", LollipopFixedWebView.class);
    target.containerConstraint = Utils.findRequiredViewAsType(source, R.id.container_constraint, "field 'containerConstraint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ExamWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields so that any later unbind hits the null check
    // above.
    this.target = null;

    target.mWebView = null;
    target.containerConstraint = null;
  }
}
