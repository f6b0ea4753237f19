/*
 * Connects TestSearchActivity's layout to the activity with ButterKnife: each view id is looked up
 * under a root view and stored in the matching activity field. Nine clickable views get a
 * DebouncingOnClickListener that forwards to the activity's single onViewClick(View), which tells
 * them apart by id. The binding keeps the activity and each clickable view so that unbind() can
 * null the fields and detach the listeners later. Create it only after the activity's content view
 * is set, and call unbind() at most once.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class TestSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind(); a null value means the bindings
   * are already released.
   */
  private TestSearchActivity target;

  /**
   * Each of the nine *Click fields holds one clickable view only so unbind() can remove its
   * listener; ocrClick holds the view with id iv_ocr.
   */
  private View ivDelClick;

  private View btnEditNoteClick;

  private View ivLeftClick;

  private View ivSearchClick;

  private View ocrClick;

  private View btnReadPaperClick;

  private View lyFavStatusClick;

  private View lyIsUsefulClick;

  private View lyNoUsefulClick;

  /**
   * Uses the window's decor view as the root, so every required id must already be in the
   * activity's inflated content, or the lookups below throw.
   */
  public TestSearchActivity_ViewBinding(TestSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target receives the views and the click callbacks.
   */
  public TestSearchActivity_ViewBinding(final TestSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // the given class; the quoted text is used only in that message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // iv_del is both a field and a click target, so it is found once, cast for the field, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelClick = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the current one
    // has finished, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivTest = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'ivTest'", ImageView.class);
    target.lyResult = Utils.findRequiredViewAsType(source, R.id.ly_result, "field 'lyResult'", LinearLayout.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'viewScroll'", ScrollView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_note, "field 'btnEditNote' and method 'onViewClick'");
    target.btnEditNote = Utils.castView(view, R.id.btn_edit_note, "field 'btnEditNote'", Button.class);
    btnEditNoteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The field name does not follow the id here: radioGroup is bound to R.id.btn_group.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'radioGroup'", RadioGroup.class);
    target.btnResult1 = Utils.findRequiredViewAsType(source, R.id.btn_result1, "field 'btnResult1'", RadioButton.class);
    target.btnResult2 = Utils.findRequiredViewAsType(source, R.id.btn_result2, "field 'btnResult2'", RadioButton.class);
    target.btnResult3 = Utils.findRequiredViewAsType(source, R.id.btn_result3, "field 'btnResult3'", RadioButton.class);
    target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'tvTestTitle'", TextView.class);
    target.tvTestAnswer = Utils.findRequiredViewAsType(source, R.id.tv_test_answer, "field 'tvTestAnswer'", TextView.class);
    target.tvTestParsing = Utils.findRequiredViewAsType(source, R.id.tv_test_parsing, "field 'tvTestParsing'", TextView.class);
    target.tvPaperTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvPaperTitle'", TextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvTestNote = Utils.findRequiredViewAsType(source, R.id.tv_test_note, "field 'tvTestNote'", TextView.class);
    target.ivFavStatus = Utils.findRequiredViewAsType(source, R.id.iv_fav_status, "field 'ivFavStatus'", ImageView.class);
    target.tvFavStatus = Utils.findRequiredViewAsType(source, R.id.tv_fav_status, "field 'tvFavStatus'", TextView.class);
    target.ivIsUseful = Utils.findRequiredViewAsType(source, R.id.iv_is_useful, "field 'ivIsUseful'", ImageView.class);
    target.tvIsUseful = Utils.findRequiredViewAsType(source, R.id.tv_is_useful, "field 'tvIsUseful'", TextView.class);
    target.ivNoUseful = Utils.findRequiredViewAsType(source, R.id.iv_no_useful, "field 'ivNoUseful'", ImageView.class);
    target.tvNoUseful = Utils.findRequiredViewAsType(source, R.id.tv_no_useful, "field 'tvNoUseful'", TextView.class);
    // lyFromPaper is bound to R.id.ly_from, not to an id named after the field.
    target.lyFromPaper = Utils.findRequiredViewAsType(source, R.id.ly_from, "field 'lyFromPaper'", LinearLayout.class);
    target.lyUserNote = Utils.findRequiredViewAsType(source, R.id.ly_user_note, "field 'lyUserNote'", LinearLayout.class);
    target.ryCollect = Utils.findRequiredViewAsType(source, R.id.ry_collect, "field 'ryCollect'", RelativeLayout.class);
    // The views from here on are click targets only, with no activity field; the found view is
    // still kept for unbind().
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClick'");
    ivLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
    ivSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The view with id iv_ocr is stored in ocrClick.
    view = Utils.findRequiredView(source, R.id.iv_ocr, "method 'onViewClick'");
    ocrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_read_paper, "method 'onViewClick'");
    btnReadPaperClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_fav_status, "method 'onViewClick'");
    lyFavStatusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_is_useful, "method 'onViewClick'");
    lyIsUsefulClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_no_useful, "method 'onViewClick'");
    lyNoUsefulClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set: first the activity's view fields, then the click
   * listeners.
   */
  @Override
  public void unbind() {
    TestSearchActivity target = this.target;
    // A second call fails here instead of dereferencing the views that the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the fields are cleared, so any later unbind() call
    // fails the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding views from the layout after the bindings
    // are released.
    target.etSearch = null;
    target.ivDel = null;
    target.ivTest = null;
    target.lyResult = null;
    target.viewScroll = null;
    target.tvNoResult = null;
    target.btnEditNote = null;
    target.radioGroup = null;
    target.btnResult1 = null;
    target.btnResult2 = null;
    target.btnResult3 = null;
    target.tvTestTitle = null;
    target.tvTestAnswer = null;
    target.tvTestParsing = null;
    target.tvPaperTitle = null;
    target.tvAuthorName = null;
    target.tvTestNote = null;
    target.ivFavStatus = null;
    target.tvFavStatus = null;
    target.ivIsUseful = null;
    target.tvIsUseful = null;
    target.ivNoUseful = null;
    target.tvNoUseful = null;
    target.lyFromPaper = null;
    target.lyUserNote = null;
    target.ryCollect = null;

    // Removing each listener releases the anonymous listener, which holds a reference to the
    // activity.
    ivDelClick.setOnClickListener(null);
    ivDelClick = null;
    btnEditNoteClick.setOnClickListener(null);
    btnEditNoteClick = null;
    ivLeftClick.setOnClickListener(null);
    ivLeftClick = null;
    ivSearchClick.setOnClickListener(null);
    ivSearchClick = null;
    ocrClick.setOnClickListener(null);
    ocrClick = null;
    btnReadPaperClick.setOnClickListener(null);
    btnReadPaperClick = null;
    lyFavStatusClick.setOnClickListener(null);
    lyFavStatusClick = null;
    lyIsUsefulClick.setOnClickListener(null);
    lyIsUsefulClick = null;
    lyNoUsefulClick.setOnClickListener(null);
    lyNoUsefulClick = null;
  }
}
