/*
 * Binds the author screen's views to the activity's fields and wires two buttons to its click
 * handler; unbind undoes both. The constructor looks up each view by id under a root view and
 * casts it to the field's type. It also keeps the follow and shield views so unbind can later
 * detach their listeners. unbind works once per binding: it clears the target reference first, so
 * a second call throws.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.google.android.material.tabs.TabLayout;

public class AuthorActivity_ViewBinding implements Unbinder {
  private AuthorActivity target;

  private View btnFollowView;
  private View btnShieldView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout, which must already be set.
   */
  @UiThread
  public AuthorActivity_ViewBinding(AuthorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorActivity_ViewBinding(final AuthorActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, instead of leaving the field null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvName'", TextView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.user_slogan, "field 'tvSlogan'", TextView.class);
    target.tvFollows = Utils.findRequiredViewAsType(source, R.id.user_follows, "field 'tvFollows'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClick'");
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", Button.class);
    btnFollowView = view;
    // Both buttons call the same onViewClick, which must tell them apart by the view passed in.
    // The debouncing listener drops clicks that arrive in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shield, "field 'btnShield' and method 'onViewClick'");
    target.btnShield = Utils.castView(view, R.id.btn_shield, "field 'btnShield'", Button.class);
    btnShieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvAuthor = Utils.findRequiredViewAsType(source, R.id.rlv_author, "field 'rlvAuthor'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSlogan = null;
    target.tvFollows = null;
    target.tvIntro = null;
    target.btnFollow = null;
    target.btnShield = null;
    target.swipeRefreshLayout = null;
    target.rlvAuthor = null;
    target.tabLayout = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    btnShieldView.setOnClickListener(null);
    btnShieldView = null;
  }
}
