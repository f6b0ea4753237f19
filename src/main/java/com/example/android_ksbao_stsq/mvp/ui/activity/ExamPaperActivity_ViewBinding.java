/*
 * Connects ExamPaperActivity to its layout: it looks up the paper RecyclerView and the confirm
 * button by ID, stores them in the activity's fields, and sends confirm clicks to onViewClick.
 * unbind undoes all of this.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ExamPaperActivity_ViewBinding implements Unbinder {
    private ExamPaperActivity target;

    /**
     * Kept so that unbind can detach the click listener from the confirm button.
     */
    private View view2131361897;

    public ExamPaperActivity_ViewBinding(ExamPaperActivity target) {
        // Without an explicit root view, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ExamPaperActivity_ViewBinding(final ExamPaperActivity target, View source) {
        this.target = target;

        View view;
        target.rlvExamPaper = Utils.findRequiredViewAsType(source, R.id.rlv_exam_paper, "field 'rlvExamPaper'", RecyclerView.class);
        // Utils.findRequiredView throws when the ID is absent, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view2131361897 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not call
        // onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExamPaperActivity target = this.target;
        // A second unbind call fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvExamPaper = null;
        target.btnConfirm = null;

        view2131361897.setOnClickListener(null);
        view2131361897 = null;
    }
}
