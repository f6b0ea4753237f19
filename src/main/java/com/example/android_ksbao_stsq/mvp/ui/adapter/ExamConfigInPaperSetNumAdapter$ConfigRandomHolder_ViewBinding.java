/*
 * Looks up the three views of a random-count config row by id and stores them in a
 * ConfigRandomHolder's fields, and clears them again in unbind. Each lookup fails at once if the
 * id is missing or the view has the wrong class.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ExamConfigInPaperSetNumAdapter$ConfigRandomHolder_ViewBinding implements Unbinder {
  private ExamConfigInPaperSetNumAdapter.ConfigRandomHolder target;

  public ExamConfigInPaperSetNumAdapter$ConfigRandomHolder_ViewBinding(
      ExamConfigInPaperSetNumAdapter.ConfigRandomHolder target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
  }

  @Override
  public void unbind() {
    ExamConfigInPaperSetNumAdapter.ConfigRandomHolder target = this.target;
    // unbind works only once: target is cleared here, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvAllNum = null;
    target.etNum = null;
  }
}
