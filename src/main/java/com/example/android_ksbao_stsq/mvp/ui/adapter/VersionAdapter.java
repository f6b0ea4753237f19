/*
 * Holds its own list of VersionBean entries, which refreshList replaces as a whole. Each entry is
 * bound to a row showing version, update time and content, and any null field shows as empty text.
 * A click passes that row's bean to the listener given to setOnItemClickListener. The listener is
 * read at click time, so it may be set before or after the rows are bound.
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
import com.example.android_ksbao_stsq.bean.VersionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 版本更新列表：每行显示版本号、更新时间和更新内容，点击查看版本详情
 */
public class VersionAdapter extends RecyclerView.Adapter<VersionAdapter.VersionHolder> {
    private Context context;
    /**
     * The adapter's own list. refreshList copies entries into it rather than keeping the caller's
     * list, so later changes to the caller's list do not show until the next refresh.
     */
    private List<VersionBean> list;
    private OnItemClickListener onItemClickListener;

    public VersionAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * A null list empties the adapter.
     */
    public void refreshList(List<VersionBean> mList) {
        list.clear();
        if (mList != null) list.addAll(mList);
        // The whole list is redrawn, since no per-item change is worked out.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VersionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_version, parent, false);
        return new VersionHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VersionHolder holder, int position) {
        VersionBean bean = list.get(position);
        holder.tvVersion.setText(bean.getVersion() != null ? bean.getVersion() : "");
        holder.tvTime.setText(bean.getUpdateTime() != null ? bean.getUpdateTime() : "");
        // The server separates lines with <br/>, as in the update dialog.
        holder.tvContent.setText(bean.getContent() != null ? bean.getContent().replace("<br/>", "\n") : "");
        // The lambda holds the bean bound in this pass. A recycled row gets a new listener on each
        // bind, so a click always reports the bean currently shown.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean);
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

    /**
     * Receives the clicked row's bean. Clicks are dropped while no listener is set.
     */
    public interface OnItemClickListener {
        void onItemClick(VersionBean versionBean);
    }

    /**
     * Looks up the three text views once per inflated row, and binding reuses them.
     */
    static class VersionHolder extends RecyclerView.ViewHolder {
        private TextView tvVersion;
        private TextView tvTime;
        private TextView tvContent;

        public VersionHolder(View itemView) {
            super(itemView);
            tvVersion = itemView.findViewById(R.id.tv_version);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
