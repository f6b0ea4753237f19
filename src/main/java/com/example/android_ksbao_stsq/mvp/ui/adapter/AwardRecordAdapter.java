/*
 * Lists award exchange records, each with a row number starting at 1, the gift name, the creation
 * date and a status cell. Each record's status string sets the cell's text, color, background and
 * click handler. Only a record with the completed status and a non-empty remark becomes clickable,
 * and it passes the record to OnItemClickListener. refreshList replaces the adapter's copy of the
 * records and redraws.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.AwardRecordBean;

import java.util.ArrayList;
import java.util.List;

public class AwardRecordAdapter extends RecyclerView.Adapter<AwardRecordAdapter.AwardRecordHolder> {
    private Context context;
    private List<AwardRecordBean> list;


    public AwardRecordAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }
    /**
     * Replaces every row with a copy of the given records and redraws the whole list.
     */
    public void refreshList(List<AwardRecordBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AwardRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AwardRecordHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_exchange_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AwardRecordHolder holder, int position) {
        AwardRecordBean paper = list.get(position);

        // The number shown comes from the position: position 0 shows 1.
        holder.tvNum.setText(String.valueOf(position+1));
        holder.tvContent.setText(paper.getGiftName());
        holder.tvTime.setText(paper.getCreateDate());

        // Every branch sets text, color, background and listener together. The holder is reused,
        // so it would otherwise keep the settings of the row it showed before.
        if (paper.getStatus().equals("Processing")) {
            holder.tvStatus.setText("等待客服录入兑换奖品信息");
            holder.tvStatus.setBackground(null);
            holder.tvStatus.setTextColor(Color.RED);
            holder.tvStatus.setOnClickListener(null);

        } else if (paper.getStatus().equals("Rollback")) {
            holder.tvStatus.setText("取消兑换，已回退积分");
            holder.tvStatus.setTextColor(Color.BLACK);
            holder.tvStatus.setBackground(null);
            holder.tvStatus.setOnClickListener(null);

        } else if (paper.getStatus().equals("Compelete")) {
            if (paper.getRemark() != null && paper.getRemark().length() > 0) {
                holder.tvStatus.setText("查看奖品信息");
                holder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_exchange_status_orange));
                holder.tvStatus.setTextColor(Color.WHITE);
                holder.tvStatus.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(paper);
                    }
                });
            } else {
                holder.tvStatus.setText("");
                holder.tvStatus.setTextColor(Color.BLACK);
                holder.tvStatus.setBackground(null);
                holder.tvStatus.setOnClickListener(null);
            }

        } else {
            // Any other status leaves the cell blank and not clickable.
            holder.tvStatus.setText("");
            holder.tvStatus.setTextColor(Color.BLACK);
            holder.tvStatus.setBackground(null);
            holder.tvStatus.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds its four text views once with findViewById, so each bind only sets their content.
     */
    static class AwardRecordHolder extends RecyclerView.ViewHolder{
        private TextView tvNum;
        private TextView tvContent;
        private TextView tvTime;
        private TextView tvStatus;

        public AwardRecordHolder(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * While this is null, tapping the status button does nothing.
     */
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(AwardRecordBean record);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
