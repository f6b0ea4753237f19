/*
 * Shows followed authors in a RecyclerView, one row per FollowAuthorBean with the user name and a
 * last-update line. refreshList replaces the adapter's own copy of the data and redraws all rows.
 * On a tap the holder indexes that same list and hands the position and bean to the listener set
 * through setOnItemClickListener.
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
import com.example.android_ksbao_stsq.bean.FollowAuthorBean;
import com.example.android_ksbao_stsq.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class FollowAuthorAdapter extends RecyclerView.Adapter<FollowAuthorAdapter.FollowAuthorHolder> {
    private Context context;
    private List<FollowAuthorBean> followAuthors;

    public FollowAuthorAdapter(Context context) {
        this.context = context;
        followAuthors = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, FollowAuthorBean follow);
    }

    @Override
    public FollowAuthorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_anthor, parent, false);
        return new FollowAuthorHolder(view);
    }

    @Override
    public void onBindViewHolder(FollowAuthorHolder holder, int position) {
        holder.tvTitle.setText(followAuthors.get(position).getUserName());
        // The line is the fixed prefix plus the last operate time, formatted by
        // DateUtil.getCstTime with the pattern yyyy/MM/dd HH:mm.
        String time = "最近更新：" + DateUtil.getCstTime(followAuthors.get(position).getLastOperateTime(), "yyyy/MM/dd HH:mm");
        holder.tvTime.setText(time);
    }

    @Override
    public int getItemCount() {
        return followAuthors.size();
    }

    public void refreshList(List<FollowAuthorBean> list) {
        // The elements are copied, so later edits to the caller's list stay unseen until the next
        // refresh.
        followAuthors.clear();
        followAuthors.addAll(list);
        notifyDataSetChanged();
    }

    public class FollowAuthorHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public FollowAuthorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The position is read at click time, so the index follows the row's current
                    // place in the layout.
                    int position = getLayoutPosition();
                    onItemClickListener.onItemClick(position, followAuthors.get(position));
                }
            });
        }
    }
}
