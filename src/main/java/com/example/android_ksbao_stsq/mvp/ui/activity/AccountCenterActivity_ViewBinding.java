/*
 * Binds AccountCenterActivity's two amount TextViews and its four tappable views. The constructor
 * looks up each view in a root view, and a debounced listener on each tappable view calls
 * onViewClick. unbind clears the fields and listeners once; a second call throws.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class AccountCenterActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which marks the bindings as cleared.
     */
    private AccountCenterActivity target;

    /**
     * Kept so unbind can remove the click listener from each view.
     */
    private View view7f0a0333;
    private View view7f0a05e6;
    private View view7f0a05fb;
    private View view7f0a066c;



    public AccountCenterActivity_ViewBinding(AccountCenterActivity target) {
        // Uses the window's decor view as the search root, so the layout must be set before this
        // is built.
        this(target, target.getWindow().getDecorView());
    }

    public AccountCenterActivity_ViewBinding(final AccountCenterActivity target, View source) {
        this.target = target;
        View view;
        // Throws if a view is missing or not a TextView; the quoted text names the field in the
        // error.
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvCashing = Utils.findRequiredViewAsType(source, R.id.tv_cashing, "field 'tvCashing'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_user_account, "method 'onViewClick'");
        view7f0a0333 = view;
        // The debounced listener ignores rapid repeat taps before calling onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClick'");
        view7f0a066c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_admin, "method 'onViewClick'");
        view7f0a05e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_authentication, "method 'onViewClick'");
        view7f0a05fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        AccountCenterActivity target = this.target;
        // A second unbind throws rather than touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccount = null;
        target.tvCashing = null;

        // Detaching each listener keeps the views from holding the activity after unbinding.
        view7f0a0333.setOnClickListener(null);
        view7f0a0333 = null;
        view7f0a066c.setOnClickListener(null);
        view7f0a066c = null;
        view7f0a05e6.setOnClickListener(null);
        view7f0a05e6 = null;
        view7f0a05fb.setOnClickListener(null);
        view7f0a05fb = null;
    }
}
