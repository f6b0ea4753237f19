/*
 * Connects a PaperPublishHolder to its title and question-count views by id lookup in the row's
 * root view, and unbind clears both fields. A second unbind throws because target is already null.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class PaperPublishAdapter$PaperPublishHolder_ViewBinding implements Unbinder {
    private PaperPublishAdapter.PaperPublishHolder target;

    public PaperPublishAdapter$PaperPublishHolder_ViewBinding(PaperPublishAdapter.PaperPublishHolder target, View source) {
        this.target = target;

        // Throws if either id is missing or the view is not a TextView.
        target.tvPaperTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvPaperTitle'", TextView.class);
        target.tvPaperNum = Utils.findRequiredViewAsType(source, R.id.tv_paper_num, "field 'tvPaperNum'", TextView.class);
    }

    @Override
    public void unbind() {
        PaperPublishAdapter.PaperPublishHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPaperTitle = null;
        target.tvPaperNum = null;
    }
}
