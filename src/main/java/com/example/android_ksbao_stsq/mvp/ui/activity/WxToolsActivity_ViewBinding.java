/*
 * Wires WxToolsActivity's annotated fields and click handler to its layout views. The constructor
 * looks up each view by id and throws if a required one is absent. It routes clicks on iv_del,
 * iv_banner and btn_copy_path through a debouncing listener to onViewClick. The clickable views
 * are kept so unbind can remove their listeners and drop every reference.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class WxToolsActivity_ViewBinding implements Unbinder {
    private WxToolsActivity target;

    private View ivDelClick;
    private View ivBannerClick;
    private View btnCopyPathClick;

    public WxToolsActivity_ViewBinding(WxToolsActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public WxToolsActivity_ViewBinding(final WxToolsActivity target, View source) {
        this.target = target;

        target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
        // iv_del is both a field and a click target, so the found view is cast for the field and
        // also given a listener.
        View view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onViewClick'");
        target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
        ivDelClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_path_tip, "field 'tvTip'", TextView.class);
        target.rlvTools = Utils.findRequiredViewAsType(source, R.id.rlv_tools, "field 'rlvTools'", RecyclerView.class);
        // iv_banner and btn_copy_path are click targets only, so no field is assigned for them.
        view = Utils.findRequiredView(source, R.id.iv_banner, "method 'onViewClick'");
        ivBannerClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_copy_path, "method 'onViewClick'");
        btnCopyPathClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WxToolsActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The anonymous listeners capture target, so clearing both the fields and the listeners
        // lets the activity and its views be released.
        target.tvPath = null;
        target.iv_del = null;
        target.tvTip = null;
        target.rlvTools = null;

        ivDelClick.setOnClickListener(null);
        ivDelClick = null;
        ivBannerClick.setOnClickListener(null);
        ivBannerClick = null;
        btnCopyPathClick.setOnClickListener(null);
        btnCopyPathClick = null;
    }
}
