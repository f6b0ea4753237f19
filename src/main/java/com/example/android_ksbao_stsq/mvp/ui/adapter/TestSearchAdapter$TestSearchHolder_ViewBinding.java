/*
 * Binds a TestSearchAdapter holder to its inflated row. The constructor finds the date header, the
 * clickable item container, the photo and the time text, and stores them in the holder. unbind
 * sets all four back to null. It clears the held target reference first, which makes the binding
 * single-use.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class TestSearchAdapter$TestSearchHolder_ViewBinding implements Unbinder {
  private TestSearchAdapter.TestSearchHolder target;

  @UiThread
  public TestSearchAdapter$TestSearchHolder_ViewBinding(TestSearchAdapter.TestSearchHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, with the field description in its message, if the id is missing
    // or the view has a different class. The row layout therefore needs all four ids.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ryItem = Utils.findRequiredViewAsType(source, R.id.ry_item, "field 'ryItem'", RelativeLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestSearchAdapter.TestSearchHolder target = this.target;
    // A repeated unbind throws because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.ryItem = null;
    target.ivPhoto = null;
    target.tvTime = null;
  }
}
