/*
 * Connects a ShareDetailAdapter holder to its item layout. The constructor finds the content and
 * time text views in the source view and stores them in the holder's fields; unbind sets those
 * fields back to null.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ShareDetailAdapter$ShareDetailHolder_ViewBinding implements Unbinder {
  private ShareDetailAdapter.ShareDetailHolder target;

  public ShareDetailAdapter$ShareDetailHolder_ViewBinding(ShareDetailAdapter.ShareDetailHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareDetailAdapter.ShareDetailHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTime = null;
  }
}
