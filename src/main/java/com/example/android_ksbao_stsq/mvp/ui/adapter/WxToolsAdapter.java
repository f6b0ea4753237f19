/*
 * Shows a fixed list of four link types, built once in the constructor. No method adds to or
 * changes the list, so the row order never varies. A click reports the holder's current adapter
 * position together with its bean to the listener, if one is set.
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
import com.example.android_ksbao_stsq.bean.IntStringBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 公众号链接生成工具的选项列表。行的顺序固定：0试卷、1考试、2报名、3个人主页，
 * WxToolsActivity按位置决定生成哪种链接
 */
public class WxToolsAdapter extends RecyclerView.Adapter<WxToolsAdapter.WxToolsHolder> {
    private Context context;
    private List<IntStringBean> list;
    private OnItemClickListener onItemClickListener;

    /**
     * Each bean's number equals its index, 0 to 3, so a receiver can go by either the position or
     * the bean.
     */
    public WxToolsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        list.add(new IntStringBean(0, "试卷链接"));
        list.add(new IntStringBean(1, "考试链接"));
        list.add(new IntStringBean(2, "报名链接"));
        list.add(new IntStringBean(3, "个人主页链接"));
    }

    @NonNull
    @Override
    public WxToolsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_wx_tools, parent, false);
        return new WxToolsHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull WxToolsHolder holder, int position) {
        IntStringBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read from the holder when the click happens rather than captured
                // from onBindViewHolder's argument.
                onItemClickListener.onItemClick(holder.getAdapterPosition(), bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, IntStringBean bean);
    }

    static class WxToolsHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public WxToolsHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
