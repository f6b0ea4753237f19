/*
 * Binds AccountantActivity's header ImageView and TabLayout from a root view, and clears both once
 * in unbind; a second unbind throws.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.google.android.material.tabs.TabLayout;

public class AccountantActivity_ViewBinding implements Unbinder {
    private AccountantActivity target;

    public AccountantActivity_ViewBinding(AccountantActivity target) {
        // Searches the window's decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public AccountantActivity_ViewBinding(AccountantActivity target, View view) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type.
        target.ivPic = Utils.findRequiredViewAsType(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        AccountantActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tabLayout = null;
    }
}
