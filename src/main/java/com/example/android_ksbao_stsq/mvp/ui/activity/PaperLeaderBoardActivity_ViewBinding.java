/*
 * Binds the leaderboard screen's spinner, search box and two lists onto the activity's fields. It
 * wires the back, search and camera icons to onViewClick. The three icons are not stored on the
 * activity; they are kept here only so unbind can remove their listeners. unbind clears all fields
 * and listeners and throws if it is called twice.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class PaperLeaderBoardActivity_ViewBinding implements Unbinder {
  private PaperLeaderBoardActivity target;

  private View ivLeftView;

  private View ivSearchView;

  private View ivTakePhotoView;

  public PaperLeaderBoardActivity_ViewBinding(PaperLeaderBoardActivity target) {
    // The decor view is the lookup root, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public PaperLeaderBoardActivity_ViewBinding(final PaperLeaderBoardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when a view id is missing or has the wrong type, naming the
    // field in the message.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlvPaperWord = Utils.findRequiredViewAsType(source, R.id.rlv_paper_word, "field 'rlvPaperWord'", RecyclerView.class);
    target.rlvLeaderBoardList = Utils.findRequiredViewAsType(source, R.id.rlv_paper_leader_board, "field 'rlvLeaderBoardList'", RecyclerView.class);
    // Icons bound only for clicks get no activity field; the description string therefore mentions
    // just the method.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClick'");
    // Each clickable view is saved so unbind can clear its listener.
    ivLeftView = view;
    // All three icons share one handler, and onViewClick tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "method 'onViewClick'");
    ivTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaperLeaderBoardActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.spinner = null;
    target.etSearch = null;
    target.rlvPaperWord = null;
    target.rlvLeaderBoardList = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivTakePhotoView.setOnClickListener(null);
    ivTakePhotoView = null;
  }
}
