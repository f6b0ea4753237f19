/*
 * Connects ExamEnterActivity to its layout. The constructor looks up tvTip and etExamNumber and
 * wires btn_enter to onViewClick through a DebouncingOnClickListener. The button view is kept in
 * view7f0a0072 so that unbind can remove its listener later. unbind clears the field references
 * and may run only once per binding.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ExamEnterActivity_ViewBinding implements Unbinder {
    private ExamEnterActivity target;

    private View view7f0a0072;

    public ExamEnterActivity_ViewBinding(ExamEnterActivity target) {
        // The window's decor view is the root for every lookup, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ExamEnterActivity_ViewBinding(final ExamEnterActivity target, View source) {
        this.target = target;

        View view;
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.etExamNumber = Utils.findRequiredViewAsType(source, R.id.et_exam_number, "field 'etExamNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_enter, "method 'onViewClick'");
        view7f0a0072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExamEnterActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTip = null;
        target.etExamNumber = null;

        view7f0a0072.setOnClickListener(null);
        view7f0a0072 = null;
    }
}
