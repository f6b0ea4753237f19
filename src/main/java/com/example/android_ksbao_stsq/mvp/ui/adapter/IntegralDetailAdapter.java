/*
 * Lists point history entries, each with task name, formatted time and signed score change.
 * refreshList swaps in a new list and redraws all rows. onBindViewHolder reads one
 * IntegralDetailBean per row. The holder looks up its three text views once, when it is created.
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
import com.example.android_ksbao_stsq.bean.IntegralDetailBean;
import com.example.android_ksbao_stsq.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 积分详情列表
 */
public class IntegralDetailAdapter extends RecyclerView.Adapter<IntegralDetailAdapter.DetailHolder> {
    private Context context;
    /**
     * Only refreshList changes this list's contents; the list object itself is created once in the
     * constructor.
     */
    private List<IntegralDetailBean> list;

    public IntegralDetailAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * newList must not be null. The old entries are discarded and all rows are rebound.
     */
    public void refreshList(List<IntegralDetailBean> newList) {
        this.list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_detail, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull DetailHolder holder, int position) {
        IntegralDetailBean data = list.get(position);
        holder.tvTitle.setText(data.getMissionName() != null ? data.getMissionName() : "");
        // The raw creation time is passed to DateUtil.getCstTime with a minute-precision
        // year-month-day pattern. Whatever string it returns is shown as-is.
        String time = DateUtil.getCstTime(data.getCreateTime(), "yyyy-MM-dd HH:mm");
        holder.tvTime.setText(time);

        // Gains get an explicit plus sign; losses already carry a minus. For example, 5 shows
        // "+5", -3 shows "-3" and 0 shows "+0".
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

    /**
     * Views are found once per holder, so rebinding on scroll does not repeat the findViewById
     * calls.
     */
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
