/*
 * Connects TestSearchHistoryActivity's search bar, history list and refresh layout to its fields
 * with ButterKnife. It also routes clicks on four views (clear, back, search and take photo) to
 * the activity's onViewClick. Each clickable view is kept so that unbind() can detach its listener
 * and null the activity's fields.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class TestSearchHistoryActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks bindings that unbind() has already released.
   */
  private TestSearchHistoryActivity target;

  private View ivDelClick;

  private View ivLeftClick;

  private View ivSearchClick;

  /**
   * Holds the iv_take_photo view, whose click starts the camera flow.
   */
  private View takePhotoClick;

  public TestSearchHistoryActivity_ViewBinding(TestSearchHistoryActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TestSearchHistoryActivity_ViewBinding(final TestSearchHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.rySearch = Utils.findRequiredViewAsType(source, R.id.ry_search, "field 'rySearch'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // iv_del is found once and used both as the ivDel field and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // iv_left fills the ivBackLeft field and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivBackLeft' and method 'onViewClick'");
    target.ivBackLeft = Utils.castView(view, R.id.iv_left, "field 'ivBackLeft'", ImageView.class);
    ivLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // rlvHistory is bound to R.id.rlv_paper_mall.
    target.rlvHistory = Utils.findRequiredViewAsType(source, R.id.rlv_paper_mall, "field 'rlvHistory'", RecyclerView.class);
    // iv_search and iv_take_photo have no activity field and are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
    ivSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "method 'onViewClick'");
    takePhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestSearchHistoryActivity target = this.target;
    // Throws if called a second time, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rySearch = null;
    target.etSearch = null;
    target.ivDel = null;
    target.ivBackLeft = null;
    target.swipeRefreshLayout = null;
    target.rlvHistory = null;

    // Removing the listeners releases the anonymous listeners that refer to the activity.
    ivDelClick.setOnClickListener(null);
    ivDelClick = null;
    ivLeftClick.setOnClickListener(null);
    ivLeftClick = null;
    ivSearchClick.setOnClickListener(null);
    ivSearchClick = null;
    takePhotoClick.setOnClickListener(null);
    takePhotoClick = null;
  }
}
