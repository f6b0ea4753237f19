/*
 * Binds the description screen's text view, edit field and save button onto the activity's fields,
 * and routes save clicks to onViewClick. unbind detaches the click listener and nulls every bound
 * field. A second call to unbind throws.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class PaperIntroductionActivity_ViewBinding implements Unbinder {
  private PaperIntroductionActivity target;

  private View btnSaveView;

  public PaperIntroductionActivity_ViewBinding(PaperIntroductionActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PaperIntroductionActivity_ViewBinding(final PaperIntroductionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPaperIntro = Utils.findRequiredViewAsType(source, R.id.tv_paper_intro, "field 'tvPaperIntro'", TextView.class);
    target.etPaperIntro = Utils.findRequiredViewAsType(source, R.id.et_paper_intro, "field 'etPaperIntro'", EditText.class);
    // The save button is found once as a plain View, cast for the typed field, and kept in
    // btnSaveView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, which limits duplicate save
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaperIntroductionActivity target = this.target;
    // The target doubles as the "still bound" flag: it is nulled on the first unbind, so a second
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaperIntro = null;
    target.etPaperIntro = null;
    target.btnSave = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
