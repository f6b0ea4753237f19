/*
 * Binds the title and info text views of an AuthorAdapter.GameHolder from a game row, and releases
 * them in unbind. unbind throws if it is called again after the holder reference has been cleared.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class AuthorAdapter$GameHolder_ViewBinding implements Unbinder {
    private AuthorAdapter.GameHolder target;

    @UiThread
    public AuthorAdapter$GameHolder_ViewBinding(AuthorAdapter.GameHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The id tv_info is also used by the paper row, but here it is resolved only inside the
        // game row's view.
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AuthorAdapter.GameHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvInfo = null;
    }
}
