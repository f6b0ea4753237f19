/*
 * Fills UserAccountActivity's four annotated view fields by id and wires the cash button to
 * onViewClick. unbind later clears those references and the listener again. The one-argument
 * constructor uses the activity window's decor view as the root to search, and unbind may run only
 * once.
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

public class UserAccountActivity_ViewBinding implements Unbinder {
  private UserAccountActivity target;

  /**
   * Keeps the cash button so unbind can detach its click listener.
   */
  private View view2131361895;

  public UserAccountActivity_ViewBinding(UserAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAccountActivity_ViewBinding(final UserAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the view
    // has another type.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvCashing = Utils.findRequiredViewAsType(source, R.id.tv_cashing, "field 'tvCashing'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvAccount = Utils.findRequiredViewAsType(source, R.id.rlv_account, "field 'rlvAccount'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cash, "method 'onViewClick'");
    view2131361895 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserAccountActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.tvCashing = null;
    target.swipeRefreshLayout = null;
    target.rlvAccount = null;

    view2131361895.setOnClickListener(null);
    view2131361895 = null;
  }
}
