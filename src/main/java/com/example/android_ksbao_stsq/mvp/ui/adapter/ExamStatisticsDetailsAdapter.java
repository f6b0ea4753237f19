/*
 * Shows a list of exam records in a RecyclerView, one row per ExamStatisticsBean, with score,
 * current count over total, accuracy percentage and submit time. refreshList replaces the rows and
 * redraws them all. Taps go to the OnItemClickListener together with the position and the bean.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ExamStatisticsBean;
import com.example.android_ksbao_stsq.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamStatisticsDetailsAdapter extends RecyclerView.Adapter<ExamStatisticsDetailsAdapter.ExamStatisticsDetailsHolder> {

    private Context context;
    private List<ExamStatisticsBean> list;
    private OnItemClickListener onItemClickListener;

    public ExamStatisticsDetailsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void refreshList(List<ExamStatisticsBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ExamStatisticsDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row layout, so viewType is not consulted.
        return new ExamStatisticsDetailsHolder(LayoutInflater.from(context).inflate(R.layout.item_exam_statistice_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamStatisticsDetailsHolder holder, int position) {
        ExamStatisticsBean bean = list.get(position);
        // The score gets a 分 suffix and the accuracy a % suffix. For example, score 85, counts 18
        // and 20 and accuracy 90 show "85分", "18/20" and "90%".
        holder.tvScore.setText(String.valueOf(bean.getScore()).concat("分"));
        holder.tvNum.setText(String.valueOf(bean.getCurrentTestDo()).concat("/").concat(String.valueOf(bean.getTotalNum())));
        holder.tvAccuracy.setText(String.valueOf(bean.getAccuracy()).concat("%"));
        // Uses the same DateUtil.getCstTime call as the statistics list, but with a dash-separated
        // date pattern.
        holder.tvTime.setText(DateUtil.getCstTime(bean.getEndTime(), "yyyy-MM-dd HH:mm"));

        // The listener field is read at click time, so a listener set after binding still takes
        // effect. The position is the one captured at bind time.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, bean);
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
        void onItemClick(int position, ExamStatisticsBean examStatisticsBean);
    }

    /**
     * 成绩单详细记录
     */
    public static class ExamStatisticsDetailsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_accuracy)
        TextView tvAccuracy;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ExamStatisticsDetailsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
