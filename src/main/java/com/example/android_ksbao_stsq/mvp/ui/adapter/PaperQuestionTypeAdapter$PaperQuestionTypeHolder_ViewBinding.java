/*
 * Connects the four views of one question-type row to the holder's fields, and disconnects them
 * again. The constructor finds each view by id inside the row view, casts it and stores it in the
 * holder. unbind sets the same four fields back to null. unbind can run once per binding.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

/**
 * One instance exists per bound holder. The target reference is how unbind knows whether it has
 * already run.
 */
public class PaperQuestionTypeAdapter$PaperQuestionTypeHolder_ViewBinding implements Unbinder {
  private PaperQuestionTypeAdapter.PaperQuestionTypeHolder target;

  @UiThread
  public PaperQuestionTypeAdapter$PaperQuestionTypeHolder_ViewBinding(
      PaperQuestionTypeAdapter.PaperQuestionTypeHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the row layout or the view there
    // has another type. The layout and these fields must therefore stay in step.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvName'", TextView.class);
    target.etNewName = Utils.findRequiredViewAsType(source, R.id.et_type_new_name, "field 'etNewName'", EditText.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
  }

  @Override
  public void unbind() {
    PaperQuestionTypeAdapter.PaperQuestionTypeHolder target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.etNewName = null;
    target.tvUp = null;
    target.tvDown = null;
  }
}
