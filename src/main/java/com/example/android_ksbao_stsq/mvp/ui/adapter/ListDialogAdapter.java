/*
 * Shows a single-choice list for a dialog, each row a title with a checkbox that mirrors its
 * bean's checked flag. A row click clears the flag on every bean, sets it on the clicked one,
 * informs the listener and redraws all rows. After a click, only the clicked row's checkbox is
 * checked. The flags live in the beans passed to refreshList, so the caller sees the same
 * selection.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.IntStringBean;

import java.util.ArrayList;
import java.util.List;

public class ListDialogAdapter extends RecyclerView.Adapter<ListDialogAdapter.ListDialogHolder> {
    private List<IntStringBean> list;
    private Context context;

    private OnItemClickListener onItemClickListener;

    public ListDialogAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void refreshList(List<IntStringBean> mList) {
        this.list.clear();
        list.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public ListDialogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_dialog_list, parent, false);
        return new ListDialogHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ListDialogHolder holder, int position) {
        // Captured so the click handler works on the index bound here.
        final int id = position;
        holder.tvTitle.setText(list.get(position).getTitle());
        // Set on every bind because recycled holders keep their previous checkbox state.
        holder.checkBox.setChecked(list.get(position).isChecked());
        holder.itemView.setOnClickListener(v -> {
            // Without a listener, clicks change nothing, not even the checked flags.
            if (onItemClickListener != null) {
                // Clears every flag first, so the clicked bean ends up as the only checked one.
                for (IntStringBean bean : list) {
                    bean.setChecked(false);
                }
                list.get(id).setChecked(true);
                onItemClickListener.onClick(id, list.get(id));
                // Redraws all rows, so the previously checked row loses its tick.
                notifyDataSetChanged();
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
        void onClick(int position, IntStringBean list);
    }

    static class ListDialogHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private CheckBox checkBox;

        public ListDialogHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            checkBox = itemView.findViewById(R.id.cb_selector);
        }
    }
}
