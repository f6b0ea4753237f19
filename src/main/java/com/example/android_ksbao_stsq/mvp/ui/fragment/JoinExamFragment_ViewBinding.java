/*
 * Connects a JoinExamFragment to its inflated layout by finding the tab strip, refresh layout and
 * exam list by ID and storing them in the fragment's fields; a missing view makes the lookup
 * throw. unbind clears those fields. Because target is set to null first, a second call throws.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class JoinExamFragment_ViewBinding implements Unbinder {
  private JoinExamFragment target;

  public JoinExamFragment_ViewBinding(JoinExamFragment target, View source) {
    this.target = target;

    target.examSelectorTab = Utils.findRequiredViewAsType(source, R.id.exam_selector, "field 'examSelectorTab'", PageNavigationView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvExam = Utils.findRequiredViewAsType(source, R.id.rlv_exam, "field 'rlvExam'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JoinExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examSelectorTab = null;
    target.swipeRefreshLayout = null;
    target.rlvExam = null;
  }
}
