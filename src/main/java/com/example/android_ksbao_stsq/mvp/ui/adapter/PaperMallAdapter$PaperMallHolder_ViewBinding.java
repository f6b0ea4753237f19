/*
 * Connects a PaperMallHolder to its six row views: the constructor looks up each view by id inside
 * the row's root view and stores it in the matching holder field. unbind later drops those
 * references and may be called only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class PaperMallAdapter$PaperMallHolder_ViewBinding implements Unbinder {
    private PaperMallAdapter.PaperMallHolder target;

    public PaperMallAdapter$PaperMallHolder_ViewBinding(PaperMallAdapter.PaperMallHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested class. The quoted field name is the description used in that error.
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.tvPaperTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvPaperTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPaperIntro = Utils.findRequiredViewAsType(source, R.id.tv_paper_intro, "field 'tvPaperIntro'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    }

    @Override
    public void unbind() {
        PaperMallAdapter.PaperMallHolder target = this.target;
        // A second unbind finds target already null and fails here rather than repeating the
        // clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivType = null;
        target.tvPaperTitle = null;
        target.tvPrice = null;
        target.tvPaperIntro = null;
        target.tvInfo = null;
        target.tvSales = null;
    }
}
