/*
 * Connects ExamInformationFillingActivity to its layout through Butter Knife. It fills the switch,
 * list and list-container fields and sends add-button taps to onViewClick through a debouncing
 * listener. unbind clears those fields and removes the listener.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ExamInformationFillingActivity_ViewBinding implements Unbinder {
  private ExamInformationFillingActivity target;

  private View viewAdd;

  @UiThread
  public ExamInformationFillingActivity_ViewBinding(ExamInformationFillingActivity target) {
    // Lookups start from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamInformationFillingActivity_ViewBinding(final ExamInformationFillingActivity target,
      View source) {
    this.target = target;

    View view;
    target.switchStatus = Utils.findRequiredViewAsType(source, R.id.switch_status, "field 'switchStatus'", Switch.class);
    target.rlvInfo = Utils.findRequiredViewAsType(source, R.id.rlv_info, "field 'rlvInfo'", RecyclerView.class);
    target.lyList = Utils.findRequiredViewAsType(source, R.id.ly_list, "field 'lyList'", LinearLayout.class);
    // The add button is only needed for its click, so no activity field holds it.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamInformationFillingActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchStatus = null;
    target.rlvInfo = null;
    target.lyList = null;

    // Removing the listener stops taps from reaching the activity after unbinding.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
