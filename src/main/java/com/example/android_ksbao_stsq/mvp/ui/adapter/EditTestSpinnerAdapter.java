/*
 * Supplies question-type names to a Spinner from a list of PaperTestTypeBean. The closed spinner
 * and its drop-down list use separate layouts and separate holder classes. Each holder is cached
 * in its view's tag, so a reused view skips findViewById. refreshLis replaces the contents and
 * asks the spinner to redraw.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.PaperTestTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑模块,试题 下拉单适配器
 */
public class EditTestSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

  private List<PaperTestTypeBean> list;
  private Context context;
  /**
   * These fields hold only the holder from the latest call and are reassigned on every call. Each
   * call reads its holder from its own view.
   */
  private ItemHolder itemHolder;
  private DropHolder dropHolder;

  public EditTestSpinnerAdapter(Context context) {
    this.context = context;
    list = new ArrayList<>();
  }

  public void refreshLis(List<PaperTestTypeBean> list) {
    // The list passed in must not be null, because addAll would throw.
    this.list.clear();
    this.list.addAll(list);
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return list.size();
  }

  @Override
  public Object getItem(int position) {
    // Returns the PaperTestTypeBean at this position; getItemId uses the position itself as the
    // id.
    return list.get(position);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A null convertView means a new view: it is inflated, its title is found once, and the holder
    // is tagged onto it. Otherwise the tag already holds that view's ItemHolder.
    if (convertView == null) {
      itemHolder = new ItemHolder();
      convertView = LayoutInflater.from(context)
          .inflate(R.layout.item_spinner_edit_test_selector, parent, false);
      itemHolder.tvTitle = convertView.findViewById(R.id.tv_title);
      convertView.setTag(itemHolder);
    } else {
      itemHolder = (ItemHolder) convertView.getTag();
    }
    itemHolder.tvTitle.setText(list.get(position).getTypeName());
    return convertView;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    // Drop-down rows use their own layout and DropHolder, so views from here and from getView stay
    // separate by the type of holder in their tags.
    if (convertView == null) {
      dropHolder = new DropHolder();
      convertView = LayoutInflater.from(context)
          .inflate(R.layout.item_spinner_edit_test_drop, parent, false);
      dropHolder.tvTitle = convertView.findViewById(R.id.tv_title);
      convertView.setTag(dropHolder);
    } else {
      dropHolder = (DropHolder) convertView.getTag();
    }
    dropHolder.tvTitle.setText(list.get(position).getTypeName());
    return convertView;
  }

  class ItemHolder {
    TextView tvTitle;
  }

  class DropHolder {
    TextView tvTitle;
  }
}
