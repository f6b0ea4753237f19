/*
 * Connects ExamQuestionTypeActivity to its layout: it finds the question-type RecyclerView and the
 * save button by ID, assigns them to the activity's fields, and forwards save clicks to
 * onViewClick. unbind clears those fields and the listener.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ExamQuestionTypeActivity_ViewBinding implements Unbinder {
    private ExamQuestionTypeActivity target;

    /**
     * Held so that unbind can remove the click listener from the save button.
     */
    private View view2131361942;

    public ExamQuestionTypeActivity_ViewBinding(ExamQuestionTypeActivity target) {
        // With no root view given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ExamQuestionTypeActivity_ViewBinding(final ExamQuestionTypeActivity target, View source) {
        this.target = target;

        View view;
        target.rlvExamQuestionType = Utils.findRequiredViewAsType(source, R.id.rlv_exam_question_type, "field 'rlvExamQuestionType'", RecyclerView.class);
        // Fails with a message naming btnSave and onViewClick if the layout lacks this ID.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        view2131361942 = view;
        // Debouncing stops one burst of taps from calling updateQuestionType more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExamQuestionTypeActivity target = this.target;
        // Calling unbind twice throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvExamQuestionType = null;
        target.btnSave = null;

        // Detaching the listener drops its reference to the activity.
        view2131361942.setOnClickListener(null);
        view2131361942 = null;
    }
}
