/*
 * Wires the settings screen's five clickable rows to SettingsActivity.onViewClick and later
 * detaches them. The two-argument constructor looks up each row in the given root view, keeps it
 * in a field and installs a debouncing listener that forwards the clicked view to the activity.
 * The one-argument form uses the activity window's decor view as that root. unbind must run once,
 * after construction: it clears the target and removes every listener so the rows no longer reach
 * the activity.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as its already-cleared flag.
   */
  private SettingsActivity target;

  private View view7f090360;

  private View view7f090363;

  private View view7f090362;

  private View view7f090361;

  private View view7f090365;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // rows fails here rather than on the first click; the string only names the method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.ry_change_phone, "method 'onViewClick'");
    view7f090360 = view;
    // The debouncing listener drops a click that arrives right after one it has just handled, so a
    // fast double tap reaches onViewClick once. All five rows share that one handler, which has to
    // tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_change_password, "method 'onViewClick'");
    view7f090363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_help, "method 'onViewClick'");
    view7f090362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_about, "method 'onViewClick'");
    view7f090361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_exit, "method 'onViewClick'");
    view7f090365 = view;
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
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Setting each listener to null stops the rows from holding anonymous listeners that reference
    // the activity.
    view7f090360.setOnClickListener(null);
    view7f090360 = null;
    view7f090363.setOnClickListener(null);
    view7f090363 = null;
    view7f090362.setOnClickListener(null);
    view7f090362 = null;
    view7f090361.setOnClickListener(null);
    view7f090361 = null;
    view7f090365.setOnClickListener(null);
    view7f090365 = null;
  }
}
