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
 * Binds the header fields and tool lists of UserActivity and routes its nine click sources to
 * onViewClick.
 */
public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  private View ivInviteNewClick;

  private View tvAdminPaperClick;

  private View tvPublishClick;

  private View tvIntegralClick;

  private View tvCashOutClick;

  private View tvAuthenticationClick;

  private View tvSignInClick;

  private View ivHeadPortraitClick;

  private View tvUserNameClick;

  public UserActivity_ViewBinding(UserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    target.tvUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tvUserMoney'", TextView.class);
    target.tvUserTrade = Utils.findRequiredViewAsType(source, R.id.tv_user_trade, "field 'tvUserTrade'", TextView.class);
    target.tvUserIncome = Utils.findRequiredViewAsType(source, R.id.tv_user_income, "field 'tvUserIncome'", TextView.class);
    target.tvUserIntegral = Utils.findRequiredViewAsType(source, R.id.tv_user_integral, "field 'tvUserIntegral'", TextView.class);
    target.rlvHeaderTools = Utils.findRequiredViewAsType(source, R.id.rlv_header_tools, "field 'rlvHeaderTools'", RecyclerView.class);
    target.rlvUserTools = Utils.findRequiredViewAsType(source, R.id.rlv_user_tools, "field 'rlvUserTools'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // tv_user_name is both a field and a click source, so it is looked up once.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClick'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invite_new, "method 'onViewClick'");
    ivInviteNewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_admin_paper, "method 'onViewClick'");
    tvAdminPaperClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClick'");
    tvPublishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral, "method 'onViewClick'");
    tvIntegralClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_out, "method 'onViewClick'");
    tvCashOutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authentication, "method 'onViewClick'");
    tvAuthenticationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onViewClick'");
    tvSignInClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_portrait, "method 'onViewClick'");
    ivHeadPortraitClick = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserMoney = null;
    target.tvUserTrade = null;
    target.tvUserIncome = null;
    target.tvUserIntegral = null;
    target.rlvHeaderTools = null;
    target.rlvUserTools = null;
    target.swipeRefreshLayout = null;
    target.tvUserName = null;

    ivInviteNewClick.setOnClickListener(null);
    ivInviteNewClick = null;
    tvAdminPaperClick.setOnClickListener(null);
    tvAdminPaperClick = null;
    tvPublishClick.setOnClickListener(null);
    tvPublishClick = null;
    tvIntegralClick.setOnClickListener(null);
    tvIntegralClick = null;
    tvCashOutClick.setOnClickListener(null);
    tvCashOutClick = null;
    tvAuthenticationClick.setOnClickListener(null);
    tvAuthenticationClick = null;
    tvSignInClick.setOnClickListener(null);
    tvSignInClick = null;
    ivHeadPortraitClick.setOnClickListener(null);
    ivHeadPortraitClick = null;
    tvUserNameClick.setOnClickListener(null);
    tvUserNameClick = null;
  }
}
