/*
 * Connects an OfficialCourseFragment to its inflated layout. The constructor finds the banner,
 * refresh layout and course list by ID and stores them in the fragment's fields. It sends clicks
 * on the more link to onViewClick through a debouncing listener that drops rapid repeat clicks.
 * unbind clears the fields and the listener. Because target is set to null first, a second call
 * throws.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.youth.banner.Banner;

public class OfficialCourseFragment_ViewBinding implements Unbinder {
  private OfficialCourseFragment target;

  /**
   * Kept only so unbind can remove the click listener from the more link.
   */
  private View tvMoreView;

  public OfficialCourseFragment_ViewBinding(final OfficialCourseFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvCourse = Utils.findRequiredViewAsType(source, R.id.rlv_course, "field 'rlvCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClick'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfficialCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.swipeRefreshLayout = null;
    target.rlvCourse = null;

    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
