/*
 * Connects the four views of one download row to the holder's fields. The constructor looks up
 * each id in source and casts it to the field's type. A missing id or a wrong type makes
 * findRequiredViewAsType throw. unbind clears the same fields and throws if it is called a second
 * time.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class OfflineDownloadAdapter$OfflineDownloadHolder_ViewBinding implements Unbinder {
  private OfflineDownloadAdapter.OfflineDownloadHolder target;

  public OfflineDownloadAdapter$OfflineDownloadHolder_ViewBinding(
      OfflineDownloadAdapter.OfflineDownloadHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_paper_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_paper_time, "field 'tvTime'", TextView.class);
    target.lyDownLoad = Utils.findRequiredViewAsType(source, R.id.ly_right_download, "field 'lyDownLoad'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfflineDownloadAdapter.OfflineDownloadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released first, so a repeated unbind hits the null check above.
    this.target = null;

    target.tvTitle = null;
    target.tvNum = null;
    target.tvTime = null;
    target.lyDownLoad = null;
  }
}
