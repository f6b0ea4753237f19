/*
 * ButterKnife view binder for the video activity. The constructor finds the four bound views,
 * stores the text and player views in the activity's fields, and routes the clicks of the prev,
 * next, edit and back-to-menu views to onViewClick. unbind undoes all of this exactly once.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class AccountantVideoActivity_ViewBinding implements Unbinder {
  private AccountantVideoActivity target;

  private View tvPrevView;

  private View tvNextView;

  private View btnEditView;

  private View tvBackMenuView;

  public AccountantVideoActivity_ViewBinding(AccountantVideoActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AccountantVideoActivity_ViewBinding(final AccountantVideoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the ID is absent, and the quoted text names the field in that
    // error.
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_prev, "field 'tvPrev' and method 'onViewClick'");
    target.tvPrev = Utils.castView(view, R.id.tv_prev, "field 'tvPrev'", TextView.class);
    tvPrevView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot skip two chapters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    // The edit and back-to-menu views only get listeners, with no field stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClick'");
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_menu, "method 'onViewClick'");
    tvBackMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountantVideoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNote = null;
    target.tvPrev = null;
    target.tvNext = null;
    target.videoPlayer = null;

    // Listeners are removed so the views no longer reference the activity through onViewClick.
    tvPrevView.setOnClickListener(null);
    tvPrevView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    tvBackMenuView.setOnClickListener(null);
    tvBackMenuView = null;
  }
}
