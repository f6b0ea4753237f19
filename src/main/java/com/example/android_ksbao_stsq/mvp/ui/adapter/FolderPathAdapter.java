/*
 * Shows FolderArrBean folder titles either as path rows or as content rows. The choice comes from
 * the type passed to refreshList and applies to the whole list, not to each item. Path rows report
 * taps through onPathClick with just the position; content rows report through onContentClick with
 * the position and the bean. Since every row reads the same type field, refreshList sets the type
 * together with the data.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.FolderArrBean;

import java.util.ArrayList;
import java.util.List;

public class FolderPathAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PATH = 0;
    private static final int TYPE_CONTENT = 1;

    private Context context;
    private List<FolderArrBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * 0 selects path rows; any other value selects content rows.
     */
    private int type;

    public FolderPathAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void refreshList(List<FolderArrBean> list, int type) {
        this.list.clear();
        this.list.addAll(list);
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position, so every row in the list shares one view type.
        if (type == TYPE_PATH) return 0;
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PATH)
            return new PathHolder(LayoutInflater.from(context).inflate(R.layout.item_folder_path, parent, false));
        return new ContentHolder(LayoutInflater.from(context).inflate(R.layout.item_folder_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof checks decide which holder's text view is bound. Each branch sets a click
        // listener on the itemView, replacing any earlier one left on a recycled row.
        if (holder instanceof PathHolder) {
            ((PathHolder) holder).tvFilepath.setText(list.get(position).getFolderTitle());
            holder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) onItemClickListener.onPathClick(position);
            });
        }
        if (holder instanceof ContentHolder) {
            ((ContentHolder) holder).tvPathName.setText(list.get(position).getFolderTitle());
            holder.itemView.setOnClickListener(view -> {
                // The bean is read from the list when the tap happens, not when the row is bound.
                if (onItemClickListener != null)
                    onItemClickListener.onContentClick(position, list.get(position));
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onPathClick(int position);

        void onContentClick(int position, FolderArrBean folderArrBean);
    }

    static class PathHolder extends RecyclerView.ViewHolder {
        private TextView tvFilepath;

        public PathHolder(View view) {
            super(view);
            tvFilepath = view.findViewById(R.id.tv_filepath);
        }
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        private TextView tvPathName;

        public ContentHolder(View view) {
            super(view);
            tvPathName = view.findViewById(R.id.tv_path_name);
        }
    }
}
