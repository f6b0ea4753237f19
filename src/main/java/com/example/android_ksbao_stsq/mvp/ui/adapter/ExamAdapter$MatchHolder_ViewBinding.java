/*
 * Finds a match row's title and info text views and its five clickable LinearLayout areas (match,
 * share, edit, detail, more) by id, and stores them on the holder's fields. unbind nulls all seven
 * fields and the stored holder, and a second call throws IllegalStateException.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

/**
 * 比赛列表
 */
public class ExamAdapter$MatchHolder_ViewBinding implements Unbinder {
  private ExamAdapter.MatchHolder target;

  public ExamAdapter$MatchHolder_ViewBinding(ExamAdapter.MatchHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // These five layouts are the click targets that ExamAdapter wires to OnMatchItemClickListener.
    target.lyMatch = Utils.findRequiredViewAsType(source, R.id.ly_match, "field 'lyMatch'", LinearLayout.class);
    target.lyShare = Utils.findRequiredViewAsType(source, R.id.ly_share, "field 'lyShare'", LinearLayout.class);
    target.lyEdit = Utils.findRequiredViewAsType(source, R.id.ly_edit, "field 'lyEdit'", LinearLayout.class);
    target.lyMatchDetail = Utils.findRequiredViewAsType(source, R.id.ly_match_detail, "field 'lyMatchDetail'", LinearLayout.class);
    target.lyMore = Utils.findRequiredViewAsType(source, R.id.ly_more, "field 'lyMore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExamAdapter.MatchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInfo = null;
    target.lyMatch = null;
    target.lyShare = null;
    target.lyEdit = null;
    target.lyMatchDetail = null;
    target.lyMore = null;
  }
}
