/*
 * Connects the six views of one course row to the holder's fields. The constructor looks up each
 * id in source and assigns the cast view to the matching field. ButterKnife's
 * findRequiredViewAsType throws if an id is absent or has the wrong type. unbind nulls the same
 * fields and may run only once per binding.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class OfficialCourseAdapter$OfficialCourseHolder_ViewBinding implements Unbinder {
  private OfficialCourseAdapter.OfficialCourseHolder target;

  public OfficialCourseAdapter$OfficialCourseHolder_ViewBinding(
      OfficialCourseAdapter.OfficialCourseHolder target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    OfficialCourseAdapter.OfficialCourseHolder target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer holds the holder.
    this.target = null;

    target.ivPic = null;
    target.ivType = null;
    target.tvTypeName = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvNumber = null;
  }
}
