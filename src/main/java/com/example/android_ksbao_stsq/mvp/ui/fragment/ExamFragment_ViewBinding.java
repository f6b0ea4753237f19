/*
 * Looks up ExamFragment's five Butter Knife fields by view id in the given root view and assigns
 * them directly. findRequiredViewAsType throws if a view is missing or of the wrong type. unbind
 * sets the fields back to null.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class ExamFragment_ViewBinding implements Unbinder {
  /**
   * Is cleared by unbind, which is how a second call is detected.
   */
  private ExamFragment target;

  public ExamFragment_ViewBinding(ExamFragment target, View source) {
    this.target = target;

    target.examRadioGroup = Utils.findRequiredViewAsType(source, R.id.exam_radioGroup, "field 'examRadioGroup'", RadioGroup.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create_exam, "field 'tvCreate'", TextView.class);
    target.examSelectorTab = Utils.findRequiredViewAsType(source, R.id.exam_selector, "field 'examSelectorTab'", PageNavigationView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvExam = Utils.findRequiredViewAsType(source, R.id.rlv_exam, "field 'rlvExam'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamFragment target = this.target;
    // Calling unbind a second time throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examRadioGroup = null;
    target.tvCreate = null;
    target.examSelectorTab = null;
    target.swipeRefreshLayout = null;
    target.rlvExam = null;
  }
}
