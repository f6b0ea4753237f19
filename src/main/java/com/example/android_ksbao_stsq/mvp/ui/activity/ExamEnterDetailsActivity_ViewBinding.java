/*
 * Binds twelve view fields of ExamEnterDetailsActivity from its layout and routes clicks on
 * btn_enter, btn_start_test and btn_go_back to onViewClick, each through a
 * DebouncingOnClickListener. The three clickable views are held in view7f0a0072, view7f0a00a0 and
 * view7f0a0079, which are used only by unbind to detach their listeners. unbind nulls every bound
 * field and stored view, and it throws if it is called twice.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ExamEnterDetailsActivity_ViewBinding implements Unbinder {
    private ExamEnterDetailsActivity target;

    private View view7f0a0072;

    private View view7f0a00a0;

    private View view7f0a0079;

    public ExamEnterDetailsActivity_ViewBinding(ExamEnterDetailsActivity target) {
        // Views are looked up under the window's decor view, so the activity's content view must
        // be set first.
        this(target, target.getWindow().getDecorView());
    }

    public ExamEnterDetailsActivity_ViewBinding(final ExamEnterDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvTitle'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvPassScore = Utils.findRequiredViewAsType(source, R.id.tv_pass_score, "field 'tvPassScore'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        // btn_enter is both a field and a click source. It is found once as a plain View, cast to
        // Button for the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onViewClick'");
        target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", Button.class);
        view7f0a0072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // btn_start_test goes through the same find, cast and listen steps. Its enabled state
        // later gates onViewClick.
        view = Utils.findRequiredView(source, R.id.btn_start_test, "field 'btnStartTest' and method 'onViewClick'");
        target.btnStartTest = Utils.castView(view, R.id.btn_start_test, "field 'btnStartTest'", Button.class);
        view7f0a00a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // If an id is missing from the layout or has the wrong view type, these required lookups
        // throw, and the quoted field name appears in the message.
        target.tvTestTimes = Utils.findRequiredViewAsType(source, R.id.tv_test_num, "field 'tvTestTimes'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rlvExamDetail = Utils.findRequiredViewAsType(source, R.id.rlv_exam_detail, "field 'rlvExamDetail'", RecyclerView.class);
        target.lyFirstEnter = Utils.findRequiredViewAsType(source, R.id.ly_first_enter, "field 'lyFirstEnter'", LinearLayout.class);
        target.lyDetails = Utils.findRequiredViewAsType(source, R.id.ly_details, "field 'lyDetails'", LinearLayout.class);
        // btn_go_back is bound only for clicks; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_go_back, "method 'onViewClick'");
        view7f0a0079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExamEnterDetailsActivity target = this.target;
        // Because target is cleared first, a second unbind fails at once instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvScore = null;
        target.tvPassScore = null;
        target.tvNum = null;
        target.tvDate = null;
        target.btnEnter = null;
        target.btnStartTest = null;
        target.tvTestTimes = null;
        target.swipeRefreshLayout = null;
        target.rlvExamDetail = null;
        target.lyFirstEnter = null;
        target.lyDetails = null;

        // Removing the listeners stops the stored views from calling onViewClick on the unbound
        // activity.
        view7f0a0072.setOnClickListener(null);
        view7f0a0072 = null;
        view7f0a00a0.setOnClickListener(null);
        view7f0a00a0 = null;
        view7f0a0079.setOnClickListener(null);
        view7f0a0079 = null;
    }
}
