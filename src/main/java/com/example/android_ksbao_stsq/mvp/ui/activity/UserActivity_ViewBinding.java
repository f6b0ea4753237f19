/*
 * Finds the user screen's text, list and refresh views in the view tree and assigns them to the
 * activity's fields. It attaches debounced click listeners to nine entries, all calling the same
 * onViewClick. Each clickable view is kept in its own field so that unbind can detach its listener
 * later. unbind nulls the activity fields, removes every listener and drops the activity.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

/**
 * Binds the header and list views of UserActivity and routes its entries to onViewClick; the user
 * name is both a bound field and a click target. unbind may be called only once.
 */
public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  /**
   * These fields hold clickable views only so that unbind can detach their listeners; none of them
   * is handed to the activity.
   */
  private View ivInviteNewView;

  private View tvAdminPaperView;

  private View tvPublishView;

  private View tvIntegralView;

  private View tvCashOutView;

  private View tvAuthenticationView;

  private View tvSignInView;

  private View ivHeadPortraitView;

  private View tvUserNameView;

  public UserActivity_ViewBinding(UserActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted field description if the layout lacks the id or
    // holds another view type, rather than leaving the field null.
    target.tvUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tvUserMoney'", TextView.class);
    target.tvUserTrade = Utils.findRequiredViewAsType(source, R.id.tv_user_trade, "field 'tvUserTrade'", TextView.class);
    target.tvUserIncome = Utils.findRequiredViewAsType(source, R.id.tv_user_income, "field 'tvUserIncome'", TextView.class);
    target.tvUserIntegral = Utils.findRequiredViewAsType(source, R.id.tv_user_integral, "field 'tvUserIntegral'", TextView.class);
    target.rlvHeaderTools = Utils.findRequiredViewAsType(source, R.id.rlv_header_tools, "field 'rlvHeaderTools'", RecyclerView.class);
    target.rlvUserTools = Utils.findRequiredViewAsType(source, R.id.rlv_user_tools, "field 'rlvUserTools'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_invite_new, "method 'onViewClick'");
    ivInviteNewView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled and clicking re-enabled, so one quick double tap triggers onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every entry passes the clicked view, so onViewClick must tell the entries apart by the
        // view's id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_admin_paper, "method 'onViewClick'");
    tvAdminPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClick'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral, "method 'onViewClick'");
    tvIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_out, "method 'onViewClick'");
    tvCashOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authentication, "method 'onViewClick'");
    tvAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onViewClick'");
    tvSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_portrait, "method 'onViewClick'");
    ivHeadPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The user name is looked up once with a description naming both uses. It is then cast to
    // TextView for the field and kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClick'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references means the activity stops holding the bound views after unbind.
    target.tvUserMoney = null;
    target.tvUserTrade = null;
    target.tvUserIncome = null;
    target.tvUserIntegral = null;
    target.rlvHeaderTools = null;
    target.rlvUserTools = null;
    target.swipeRefreshLayout = null;
    target.tvUserName = null;

    // Listeners are removed before the view references are dropped, because afterwards the views
    // could no longer be reached to detach them.
    ivInviteNewView.setOnClickListener(null);
    ivInviteNewView = null;
    tvAdminPaperView.setOnClickListener(null);
    tvAdminPaperView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    tvIntegralView.setOnClickListener(null);
    tvIntegralView = null;
    tvCashOutView.setOnClickListener(null);
    tvCashOutView = null;
    tvAuthenticationView.setOnClickListener(null);
    tvAuthenticationView = null;
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
    ivHeadPortraitView.setOnClickListener(null);
    ivHeadPortraitView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
  }
}
