/*
 * Lists chapter names in the order of an internal list, one plain row per chapter, with no tree
 * and no click handling. refreshList copies the given beans into that list, and getDataList hands
 * back the list itself. A caller that reorders it changes what is shown and must notify the
 * adapter.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ChapterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：考点章节排序adapter
 */
public class ChapterSortAdapter extends RecyclerView.Adapter<ChapterSortAdapter.ChapterSortHolder> {

    private Context context;
    private List<ChapterBean> list;

    public ChapterSortAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * The argument must not be the list from getDataList, because that list is cleared first and
     * the copy would then add nothing.
     */
    public void refreshList(List<ChapterBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public List<ChapterBean> getDataList() {
        return list;
    }

    @NonNull
    @Override
    public ChapterSortHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChapterSortHolder(LayoutInflater.from(context).inflate(R.layout.item_chapter_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterSortHolder holder, int position) {
        ChapterBean bean = list.get(position);
        holder.tvChapterName.setText(bean.getChapterName() != null ? bean.getChapterName() : "");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ChapterSortHolder extends RecyclerView.ViewHolder {

        private TextView tvChapterName;

        public ChapterSortHolder(@NonNull View itemView) {
            super(itemView);
            tvChapterName = itemView.findViewById(R.id.tv_chapter_name);
        }
    }
}
