/*
 * Binds the six child views of a paper row into the fields of an AuthorAdapter.AuthorHolder, and
 * later releases them. The constructor looks up each id in the inflated row and stores the typed
 * view on the holder. unbind drops the holder reference and nulls every field, so each binding can
 * be unbound only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class AuthorAdapter$AuthorHolder_ViewBinding implements Unbinder {
    private AuthorAdapter.AuthorHolder target;

    @UiThread
    public AuthorAdapter$AuthorHolder_ViewBinding(AuthorAdapter.AuthorHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class fails here, and the
        // message names the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvTitle'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_paper_num, "field 'tvNum'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.ivCollectStatus = Utils.findRequiredViewAsType(source, R.id.iv_collect_status, "field 'ivCollectStatus'", ImageView.class);
        target.tvLightContent = Utils.findRequiredViewAsType(source, R.id.tv_light_content, "field 'tvLightContent'", TextView.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AuthorAdapter.AuthorHolder target = this.target;
        // A second call throws here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvNum = null;
        target.tvInfo = null;
        target.ivCollectStatus = null;
        target.tvLightContent = null;
        target.ivType = null;
    }
}
