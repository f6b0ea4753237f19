/*
 * Binds the award record screen's tip text, refresh layout and list to the activity's fields by
 * id, and clears them again on unbind. Every lookup is required: a missing id or a wrong view type
 * throws at bind time. unbind may run only once, because the target is set to null on the first
 * call and a second call throws.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class AwardRecordActivity_ViewBinding implements Unbinder {
  private AwardRecordActivity target;

  @UiThread
  public AwardRecordActivity_ViewBinding(AwardRecordActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardRecordActivity_ViewBinding(AwardRecordActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvAwardRecord = Utils.findRequiredViewAsType(source, R.id.rlv_award_record, "field 'rlvAwardRecord'", RecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rlvAwardRecord = null;
    target.tvTips = null;
  }
}
