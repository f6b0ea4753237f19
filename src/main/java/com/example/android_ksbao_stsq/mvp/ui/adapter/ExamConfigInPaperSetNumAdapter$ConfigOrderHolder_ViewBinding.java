/*
 * Looks up the four views of an ordered-range config row by id and stores them in a
 * ConfigOrderHolder's fields, and clears them again in unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, so a missing id or a view of the wrong class fails the constructor
 * at once.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class ExamConfigInPaperSetNumAdapter$ConfigOrderHolder_ViewBinding implements Unbinder {
  private ExamConfigInPaperSetNumAdapter.ConfigOrderHolder target;

  public ExamConfigInPaperSetNumAdapter$ConfigOrderHolder_ViewBinding(
      ExamConfigInPaperSetNumAdapter.ConfigOrderHolder target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_type_num, "field 'tvTypeNum'", TextView.class);
    target.etStartNum = Utils.findRequiredViewAsType(source, R.id.et_start_num, "field 'etStartNum'", EditText.class);
    target.etEndNum = Utils.findRequiredViewAsType(source, R.id.et_end_num, "field 'etEndNum'", EditText.class);
  }

  @Override
  public void unbind() {
    ExamConfigInPaperSetNumAdapter.ConfigOrderHolder target = this.target;
    // A second unbind throws because target was already cleared. Nulling the holder's fields drops
    // its references to the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvTypeNum = null;
    target.etStartNum = null;
    target.etEndNum = null;
  }
}
