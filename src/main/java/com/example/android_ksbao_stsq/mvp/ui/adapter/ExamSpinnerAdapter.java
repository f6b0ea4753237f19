/*
 * Feeds a spinner with SelectedItemBean entries and shows each entry's getItemValue text, both in
 * the closed spinner (getView) and in its drop-down list (getDropDownView), each with its own row
 * layout. Callers push data through refreshList, which replaces the contents of the adapter's own
 * list and triggers a redraw. Both view methods then read that list by position.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ExamInfoOptionsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试试卷修改弹框——下拉框 适配器
 */

public class ExamSpinnerAdapter extends BaseAdapter {


    private Context context;
    /**
     * Owned by the adapter and never reassigned after construction, so refreshList swaps the
     * contents rather than the reference.
     */
    private List<ExamInfoOptionsBean.SelectedItemBean> list;

    public ExamSpinnerAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Clears the list, then copies the given entries in, so later changes to the caller's list
     * stay hidden until the next refresh. The argument must be non-null for addAll.
     */
    public void refreshList(List<ExamInfoOptionsBean.SelectedItemBean> list) {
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
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an entry when refreshList reorders or
        // replaces the data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // A null convertView means a fresh row: inflate it, fix the text at 13sp and keep the
        // holder in the view's tag, so recycled rows skip findViewById.
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner_edit_test_selector, parent, false);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        holder.tvTitle.setText(list.get(position).getItemValue());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        DropHolder holder;
        if (convertView == null) {
            holder = new DropHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner_edit_test_drop, parent, false);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            convertView.setTag(holder);
        } else {
            holder = (DropHolder) convertView.getTag();
        }
        holder.tvTitle.setText(list.get(position).getItemValue());
        return convertView;
    }

    static class ItemHolder {
        TextView tvTitle;
    }

    static class DropHolder {
        TextView tvTitle;
    }
}
