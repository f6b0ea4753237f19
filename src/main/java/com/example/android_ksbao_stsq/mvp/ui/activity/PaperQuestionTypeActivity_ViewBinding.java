/*
 * Binds the question type list and save button of PaperQuestionTypeActivity to views found under a
 * root view, and clears them again on unbind.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class PaperQuestionTypeActivity_ViewBinding implements Unbinder {
  private PaperQuestionTypeActivity target;

  public PaperQuestionTypeActivity_ViewBinding(PaperQuestionTypeActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PaperQuestionTypeActivity_ViewBinding(PaperQuestionTypeActivity target, View source) {
    this.target = target;

    target.rlvQuestionType = Utils.findRequiredViewAsType(source, R.id.rlv_question_type, "field 'rlvQuestionType'", RecyclerView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    PaperQuestionTypeActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvQuestionType = null;
    target.btnSave = null;
  }
}
