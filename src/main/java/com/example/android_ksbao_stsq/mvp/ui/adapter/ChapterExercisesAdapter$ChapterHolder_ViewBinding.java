/*
 * Connects the five view fields of ChapterExercisesAdapter.ChapterHolder to the views in a row and
 * clears them on unbind. The constructor looks up each field by view id under source. A missing
 * view, or one of the wrong class, raises an exception that names the field.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ChapterExercisesAdapter$ChapterHolder_ViewBinding implements Unbinder {
  private ChapterExercisesAdapter.ChapterHolder target;

  public ChapterExercisesAdapter$ChapterHolder_ViewBinding(ChapterExercisesAdapter.ChapterHolder target,
      View source) {
    this.target = target;

    target.lyChapter = Utils.findRequiredViewAsType(source, R.id.ly_chapter, "field 'lyChapter'", LinearLayout.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    target.tvChapterName = Utils.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tvChapterName'", TextView.class);
    target.tvDoTest = Utils.findRequiredViewAsType(source, R.id.tv_do_test, "field 'tvDoTest'", TextView.class);
    target.tvChapterData = Utils.findRequiredViewAsType(source, R.id.tv_chapter_data, "field 'tvChapterData'", TextView.class);
  }

  @Override
  public void unbind() {
    ChapterExercisesAdapter.ChapterHolder target = this.target;
    // Only one unbind is allowed. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyChapter = null;
    target.ivExpand = null;
    target.tvChapterName = null;
    target.tvDoTest = null;
    target.tvChapterData = null;
  }
}
