/*
 * Connects the icon and name views of KsbMenuAdapter.KsbMenuHolder to an inflated item layout, and
 * clears them again in unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's binary name plus "_ViewBinding".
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

/**
 * <p>Description: Ksb 分类列表
 */
public class KsbMenuAdapter$KsbMenuHolder_ViewBinding implements Unbinder {
    private KsbMenuAdapter.KsbMenuHolder target;

    @UiThread
    public KsbMenuAdapter$KsbMenuHolder_ViewBinding(KsbMenuAdapter.KsbMenuHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException if a view id is missing or the view has the wrong class.
        target.ivTools = Utils.findRequiredViewAsType(source, R.id.iv_tools, "field 'ivTools'", ImageView.class);
        target.tvToolsName = Utils.findRequiredViewAsType(source, R.id.tv_tools_name, "field 'tvToolsName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        KsbMenuAdapter.KsbMenuHolder target = this.target;
        // A second unbind on the same instance fails here, because target was cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTools = null;
        target.tvToolsName = null;
    }
}
