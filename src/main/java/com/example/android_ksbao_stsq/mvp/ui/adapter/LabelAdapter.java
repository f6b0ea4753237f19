/*
 * Shows a list of labels by name and reports which position was tapped. The screen fills the list
 * through refreshList and registers a listener with setOnItemClickListener. Each row shows one
 * LabelBean's name, or a fallback text when the name is null. The listener gets only the position,
 * so the caller must look up the label in its own data.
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
import com.example.android_ksbao_stsq.bean.LabelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 标签集合
 */
public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelHolder> {
    private List<LabelBean> list;
    private Context context;

    public LabelAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * The parameter shadows the field. this.list is the adapter's own list, which is cleared and
     * refilled from the argument, and the argument must not be null.
     */
    public void refreshList(List<LabelBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public LabelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelHolder(LayoutInflater.from(context).inflate(R.layout.item_label, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LabelHolder holder, int position) {
        // A null label name falls back to "未知分类"; an empty string is shown as is.
        holder.typeTitle.setText(list.get(position).getLabelName() != null ? list.get(position).getLabelName() : "未知分类");
        // Taps are ignored while no listener is set. The listener receives the position captured
        // when this row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * <p>Description: LabelHolder
     */
    static class LabelHolder extends RecyclerView.ViewHolder {

        /**
         * Found once in the constructor through itemView, which is the same view passed to super.
         */
        private TextView typeTitle;

        public LabelHolder(View view) {
            super(view);
            typeTitle = itemView.findViewById(R.id.type_title);
        }
    }

    /**
     * <p>Description: 点击接口
     */
    public interface OnItemClickListener {
        /**
         * @param position item 位置
         */
        void onItemClick(int position);
    }

    /**
     * 定义全局变量
     */
    private OnItemClickListener onItemClickListener;

    /**
     * @param onItemClickListener item的监听 接口
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
