/*
 * Shows exam papers with a title, a question count and a checkbox that mirrors each paper's
 * isCheck flag. refreshList copies a new set of papers into the adapter's own list and redraws all
 * rows. Tapping a row hands the listener the bound position and the paper object. This adapter
 * never writes isCheck and only reads it on each bind.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ExamPaperBean;

import java.util.ArrayList;
import java.util.List;

public class ExamPaperAdapter extends RecyclerView.Adapter<ExamPaperAdapter.ExamPaperHolder> {

    private Context context;
    /**
     * The listener may stay null, in which case taps are ignored until one is set.
     */
    private OnItemClickListener onItemClickListener;
    private List<ExamPaperBean> list;

    public ExamPaperAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Passing null throws from addAll, and an empty list empties the view.
     */
    public void refreshList(List<ExamPaperBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ExamPaperHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_exam_paper, parent, false);
        return new ExamPaperHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamPaperHolder holder, int position) {
        ExamPaperBean examPaperBean = list.get(position);
        holder.tvTitle.setText(examPaperBean.getPaperTitle() != null ? examPaperBean.getPaperTitle() : "未知");
        // For 25 questions the text reads "共25题".
        holder.tvNum.setText("共".concat(String.valueOf(examPaperBean.getTestNum())).concat("题"));
        // The check state is set on every bind so that a recycled row does not keep the previous
        // paper's state.
        holder.cbSelector.setChecked(examPaperBean.isCheck());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position passed here is the value captured when this row was bound, together
                // with that row's bean.
                onItemClickListener.onClick(position, examPaperBean);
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

    public static class ExamPaperHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.cb_selector)
        CheckBox cbSelector;
        @BindView(R.id.tv_num)
        TextView tvNum;

        public ExamPaperHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * item点击
         */
        void onClick(int position, ExamPaperBean item);
    }
}
