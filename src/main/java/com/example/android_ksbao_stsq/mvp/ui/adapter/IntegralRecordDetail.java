/*
 * Lists point record entries, each with task name, formatted time and signed score. refreshList
 * replaces the rows, and onBindViewHolder fills one row per IntegralRecordDetailBean. The layout
 * and the binding steps match IntegralDetailAdapter; only the bean type differs.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.IntegralRecordDetailBean;
import com.example.android_ksbao_stsq.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 积分记录详情列表
 */
public class IntegralRecordDetail extends RecyclerView.Adapter<IntegralRecordDetail.DetailHolder> {
    private Context context;
    private List<IntegralRecordDetailBean> list;

    public IntegralRecordDetail(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * newList must not be null. The previous entries are cleared and every row is redrawn.
     */
    public void refreshList(List<IntegralRecordDetailBean> newList) {
        this.list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the item_integral_detail layout, so this holder expects the ids tv_title, tv_time
        // and tv_score in it.
        return new DetailHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_detail, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull DetailHolder holder, int position) {
        IntegralRecordDetailBean data = list.get(position);
        holder.tvTitle.setText(data.getMissionName() != null ? data.getMissionName() : "");
        // The creation time goes through DateUtil.getCstTime with a minute-precision pattern, and
        // the result is shown unchanged.
        String time = DateUtil.getCstTime(data.getCreateTime(), "yyyy-MM-dd HH:mm");
        holder.tvTime.setText(time);

        // Non-negative scores gain a "+" prefix, so 0 shows "+0" and 7 shows "+7". Negative values
        // such as -2 keep their own minus sign.
        int score = data.getScore();
        if (score >= 0) {
            holder.tvScore.setText("+" + score);
        } else {
            holder.tvScore.setText("" + score);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class DetailHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;

        private TextView tvTime;

        private TextView tvScore;

        public DetailHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvScore = itemView.findViewById(R.id.tv_score);
        }
    }
}
