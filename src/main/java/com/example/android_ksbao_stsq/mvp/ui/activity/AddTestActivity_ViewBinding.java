/*
 * Connects AddTestActivity to its layout: it fills the spinner and frame layout fields from a
 * source view and sends clicks on the tutorial text to onViewClick. unbind clears the fields and
 * the listener, and may run only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class AddTestActivity_ViewBinding implements Unbinder {
  private AddTestActivity target;

  private View view7f0a0664;

  @UiThread
  public AddTestActivity_ViewBinding(AddTestActivity target) {
    // The window's decor view is used as the source, so the lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTestActivity_ViewBinding(final AddTestActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail at bind time if the id is missing or the view has another
    // type.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.fragmentEdTest = Utils.findRequiredViewAsType(source, R.id.fragment_ed_test, "field 'fragmentEdTest'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pc_tutorial, "method 'onViewClick'");
    // Kept so that unbind can detach the click listener from the same view.
    view7f0a0664 = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing makes a second unbind hit the IllegalStateException
    // above.
    this.target = null;

    target.spinner = null;
    target.fragmentEdTest = null;

    view7f0a0664.setOnClickListener(null);
    view7f0a0664 = null;
  }
}
