/*
 * Finds the folder title text view by id in a folder row and stores it on the holder's tvFolder
 * field. unbind clears that field and the stored holder, and throws if called a second time.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

/**
 * 考试文件夹列表
 */
public class ExamAdapter$ExamFolderHolder_ViewBinding implements Unbinder {
  private ExamAdapter.ExamFolderHolder target;

  public ExamAdapter$ExamFolderHolder_ViewBinding(ExamAdapter.ExamFolderHolder target,
      View source) {
    this.target = target;

    target.tvFolder = Utils.findRequiredViewAsType(source, R.id.tv_folder_title, "field 'tvFolder'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamAdapter.ExamFolderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFolder = null;
  }
}
