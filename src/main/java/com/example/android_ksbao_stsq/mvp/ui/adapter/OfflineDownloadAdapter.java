/*
 * Lists downloadable papers, each row showing title, question count and operate time. refreshList
 * replaces the adapter's copy of the beans and redraws every row. Only the download area on the
 * right reacts to taps: it passes the row's index and bean to the listener. This adapter sets no
 * click handler on the rest of the row.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的离线缓存
 */
public class OfflineDownloadAdapter extends RecyclerView.Adapter<OfflineDownloadAdapter.OfflineDownloadHolder> {
    private List<PaperInfoBean> list;
    private Context context;

    private OnItemClickListener onItemClickListener;

    public OfflineDownloadAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * A null mList makes addAll throw after the old contents are already cleared.
     */
    public void refreshList(List<PaperInfoBean> mList) {
        this.list.clear();
        list.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public OfflineDownloadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_download, parent, false);
        return new OfflineDownloadHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final OfflineDownloadHolder holder, int position) {
        // Captured so the download handler reads the bean bound at this position.
        final int id = position;
        holder.tvTitle.setText(list.get(position).getPaperTitle());
        // A testNum of 15 shows as "共15题".
        holder.tvNum.setText("共".concat(String.valueOf(list.get(position).getTestNum())).concat("题"));
        // The operate time is formatted by DateUtil with the pattern year.month.day.
        holder.tvTime.setText(DateUtil.getCstTime(list.get(position).getOperateTime(), "yyyy.MM.dd"));
        holder.lyDownLoad.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onDownload(id, list.get(id));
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
        void onDownload(int position, PaperInfoBean paperInfoBean);
    }

    /**
     * The views are filled in by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    static class OfflineDownloadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_paper_title)
        TextView tvTitle;
        @BindView(R.id.tv_paper_num)
        TextView tvNum;
        @BindView(R.id.tv_paper_time)
        TextView tvTime;
        @BindView(R.id.ly_right_download)
        LinearLayout lyDownLoad;

        public OfflineDownloadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
