/*
 * Binds the activity's five view fields by id, and clears them again on unbind.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class SubjectPaperActivity_ViewBinding implements Unbinder {
  private SubjectPaperActivity target;

  public SubjectPaperActivity_ViewBinding(SubjectPaperActivity target) {
    // Searches from the window's decor view, so binding needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectPaperActivity_ViewBinding(SubjectPaperActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, naming the field in
    // the message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvSubjectPaper = Utils.findRequiredViewAsType(source, R.id.rlv_subject_paper, "field 'rlvSubjectPaper'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubjectPaperActivity target = this.target;
    // A second unbind fails because target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.ivImg = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.swipeRefreshLayout = null;
    target.rlvSubjectPaper = null;
  }
}
