/*
 * Shows user comments on a paper as read-only RecyclerView rows. refreshList replaces the
 * adapter's own list and redraws. onBindViewHolder writes the name, text, time and score of one
 * PaperCommentBean into the row. The same score sets both the number label and the stars. No click
 * handling exists.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.PaperCommentBean;
import com.example.android_ksbao_stsq.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import per.wsj.library.AndRatingBar;

public class PaperCommentAdapter extends RecyclerView.Adapter<PaperCommentAdapter.PaperCommentHolder> {
    private Context context;
    /**
     * Adapter-owned copy target; never reassigned, only cleared and refilled.
     */
    private List<PaperCommentBean> list;
    public PaperCommentAdapter(Context context){
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Copies all elements and redraws every row; an empty list leaves zero rows.
     */
    public void refreshList(List<PaperCommentBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PaperCommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_paper_comment,parent,false);
        return new PaperCommentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaperCommentHolder holder, int position) {
        PaperCommentBean item = list.get(position);
        // A null user name shows the placeholder "未知" instead of an empty label.
        holder.tvName.setText(item.getUserName() != null ? item.getUserName() : "未知");
        holder.tvComment.setText(item.getComment());
        // createTime goes through DateUtil.getCstTime with the yyyy-MM-dd HH:mm pattern.
        holder.tvTime.setText(DateUtil.getCstTime(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
        // String.valueOf writes the score as its own type, and the same value sets the star count
        // on the next line.
        holder.tvScore.setText(String.valueOf(item.getRatingScore()));
        holder.ratingBar.setRating(item.getRatingScore());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class PaperCommentHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.rating_bar)
        AndRatingBar ratingBar;
        public PaperCommentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
