/*
 * Supplies a Spinner with one row per subject bean, showing that bean's category name both in the
 * closed spinner and in its drop-down list. refreshLis replaces the whole backing list and
 * notifies the spinner. getView and getDropDownView then read from that same list by position.
 * Each reuses a recycled row through a holder stored in the view's tag, and both row kinds inflate
 * the same layout.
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
import com.example.android_ksbao_stsq.bean.HotSpecialSubjectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 科目下拉框适配器，展示各考试分类的名称
 */
public class SubjectSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private Context context;
    /**
     * Holder of the most recently bound closed-spinner row. Each getView call overwrites it, so it
     * only means something inside that call.
     */
    private ItemHolder itemHolder;
    private DropHolder dropHolder;
    /**
     * The adapter's own list: refreshLis copies the caller's elements into it rather than keeping
     * the caller's list.
     */
    private List<HotSpecialSubjectBean> list;


    public SubjectSpinnerAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * The list is cleared first, so a null argument leaves the spinner empty instead of keeping
     * the old subjects.
     */
    public void refreshLis(List<HotSpecialSubjectBean> xList) {
        list.clear();
        if(xList!=null)
            list.addAll(xList);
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
        // The row position doubles as its id, so ids do not stay tied to the same subject after a
        // refresh.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available. The new row keeps its holder in
        // the tag so later calls skip findViewById.
        if (convertView == null) {
            itemHolder = new ItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner_edit_test_drop, parent, false);
            itemHolder.tvTitle = convertView.findViewById(R.id.tv_title);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        itemHolder.tvTitle.setText(list.get(position).getCategoryName());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Uses the same recycling as getView but with a DropHolder tag. The cast below assumes any
        // recycled drop-down view was created by this method.
        if (convertView == null) {
            dropHolder = new DropHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner_edit_test_drop, parent, false);
            dropHolder.tvTitle = convertView.findViewById(R.id.tv_title);
            convertView.setTag(dropHolder);
        } else {
            dropHolder = (DropHolder) convertView.getTag();
        }
        dropHolder.tvTitle.setText(list.get(position).getCategoryName());
        return convertView;
    }

    //下拉列表对象
    class DropHolder {
        TextView tvTitle;
    }

    //item列表对象
    class ItemHolder {
        TextView tvTitle;
    }
}
