/*
 * Connects a SpecialSubjectAdapter holder to its item layout. The constructor finds the image,
 * title, intro and number views in the source view and assigns them to the holder's fields,
 * failing if any required view is absent. unbind clears the same four fields and can run only once
 * per binding.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class SpecialSubjectAdapter$SpecialSubjectHolder_ViewBinding implements Unbinder {
  private SpecialSubjectAdapter.SpecialSubjectHolder target;

  public SpecialSubjectAdapter$SpecialSubjectHolder_ViewBinding(
      SpecialSubjectAdapter.SpecialSubjectHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialSubjectAdapter.SpecialSubjectHolder target = this.target;
    // A repeat call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.tvNumber = null;
  }
}
