/*
 * Binds CutPictureActivity's crop view from a root view and wires the cancel, gallery and capture
 * controls to onViewClick, which picks the action by view id. Each clickable view is held in a
 * field so unbind can remove its listener after clearing the activity's crop view field.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.view.CropImageView;

public class CutPictureActivity_ViewBinding implements Unbinder {
  private CutPictureActivity target;

  private View lyCutCancelView;

  private View lyCutGalleryView;

  private View ivCutPhotoView;

  @UiThread
  public CutPictureActivity_ViewBinding(CutPictureActivity target) {
    // The window's decor view is the root, so the ids may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CutPictureActivity_ViewBinding(final CutPictureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a CropImageView, and
    // names the field in the message.
    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.crop_image, "field 'mCropImageView'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_cut_cancel, "method 'onViewClick'");
    lyCutCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickSource) {
        target.onViewClick(clickSource);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_cut_gallery, "method 'onViewClick'");
    lyCutGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickSource) {
        target.onViewClick(clickSource);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cut_photo, "method 'onViewClick'");
    ivCutPhotoView = view;
    // Debouncing keeps a quick second tap on the capture control from starting a second
    // recognition request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickSource) {
        target.onViewClick(clickSource);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CutPictureActivity target = this.target;
    // The first unbind nulls target, so any later call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropImageView = null;

    lyCutCancelView.setOnClickListener(null);
    lyCutCancelView = null;
    lyCutGalleryView.setOnClickListener(null);
    lyCutGalleryView = null;
    ivCutPhotoView.setOnClickListener(null);
    ivCutPhotoView = null;
  }
}
