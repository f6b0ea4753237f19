/*
 * Binds AboutActivity's annotated views and connects its click targets. The constructor looks up
 * four TextView fields and seven tappable views inside a root view, and stores each tappable view
 * in a field. Each stored view gets a debounced listener that calls the activity's onViewClick.
 * unbind reverses this once: it clears the activity's fields, removes the listeners and drops the
 * stored views, and a second call throws.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private AboutActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener later.
     */
    private View view7f0a06b2;
    private View view7f0a0425;
    private View view7f0a0431;
    private View view7f0a0434;
    private View view7f0a0436;
    private View view7f0a0432;
    private View view7f0a043c;

    public AboutActivity_ViewBinding(AboutActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvVer = Utils.findRequiredViewAsType(source, R.id.tv_app_ver, "field 'tvVer'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_app_phone, "field 'tvPhone'", TextView.class);
        target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_app_wx, "field 'tvWx'", TextView.class);
        target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_app_qq, "field 'tvQq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_written_off, "method 'onViewClick'");
        view7f0a06b2 = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so one quick double tap yields one
        // onViewClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ry_check, "method 'onViewClick'");
        view7f0a0425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ry_phone, "method 'onViewClick'");
        view7f0a0431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ry_qq, "method 'onViewClick'");
        view7f0a0434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ry_wx, "method 'onViewClick'");
        view7f0a043c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ry_privacy_agreement, "method 'onViewClick'");
        view7f0a0432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ry_services_agreement, "method 'onViewClick'");
        view7f0a0436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // Unbinding twice throws instead of failing later on the cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVer = null;
        target.tvPhone = null;
        target.tvWx = null;
        target.tvQq = null;

        // Removing the listeners stops the views from holding the activity after unbinding.
        view7f0a06b2.setOnClickListener(null);
        view7f0a06b2 = null;
        view7f0a0425.setOnClickListener(null);
        view7f0a0425 = null;
        view7f0a0431.setOnClickListener(null);
        view7f0a0431 = null;
        view7f0a0434.setOnClickListener(null);
        view7f0a0434 = null;
        view7f0a043c.setOnClickListener(null);
        view7f0a043c = null;
        view7f0a0432.setOnClickListener(null);
        view7f0a0432 = null;
        view7f0a0436.setOnClickListener(null);
        view7f0a0436 = null;
    }
}
