/*
 * Connects each view field of IntegralAssignmentAdapter.IntegralAssignmentHolder to its view in an
 * inflated item layout, and later clears those fields again. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's binary name plus "_ViewBinding" and calls the
 * constructor. The constructor fills the six fields from the item view. unbind releases them and
 * may be called only once per instance.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

/**
 * <p>Description: 任务积分列表 adapter Holder
 */
public class IntegralAssignmentAdapter$IntegralAssignmentHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; set to null by unbind, which is how a second unbind call is detected.
     */
    private IntegralAssignmentAdapter.IntegralAssignmentHolder target;

    @UiThread
    public IntegralAssignmentAdapter$IntegralAssignmentHolder_ViewBinding(IntegralAssignmentAdapter.IntegralAssignmentHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from the layout or the
        // view is not of the requested class. The quoted field name appears in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
        target.lyStatus = Utils.findRequiredViewAsType(source, R.id.ly_status, "field 'lyStatus'", LinearLayout.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvNovice = Utils.findRequiredViewAsType(source, R.id.tv_novice, "field 'tvNovice'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        IntegralAssignmentAdapter.IntegralAssignmentHolder target = this.target;
        // Once cleared, a second unbind fails at this check rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTotalScore = null;
        target.lyStatus = null;
        target.tvScore = null;
        target.tvNovice = null;
        target.ivStatus = null;
    }
}
