/*
 * Shows a list of papers in a RecyclerView, optionally preceded by one header view. refreshList
 * replaces the adapter's own copy of the data, and setHeadView adds the header row at adapter
 * position 0. Once a header is set, getItemCount grows by one and getRealPosition shifts every
 * paper row back by one before it reads the list. Clicking a paper row hands its list index and
 * bean to the registered listener.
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
import com.example.android_ksbao_stsq.bean.PaperSearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-最新试卷
 */
public class LatestPaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PaperSearchBean> list;
    private Context context;

    private OnItemClickListener onItemClickListener;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;

    /**
     * Null means there is no header row; when set, this single view is the row at adapter position
     * 0.
     */
    private View headView;

    public LatestPaperAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * The beans are copied into the adapter's own list, so later changes to mList do not reach the
     * adapter; a null mList makes addAll throw.
     */
    public void refreshList(List<PaperSearchBean> mList) {
        this.list.clear();
        list.addAll(mList);
        notifyDataSetChanged();
    }

    public void setHeadView(View headView) {
        this.headView = headView;
        // Only announces the new row at position 0; getItemCount and getItemViewType pick the
        // header up from the non-null field.
        notifyItemInserted(0);
    }

    @Override
    public int getItemViewType(int position) {
        if (headView == null) {
            return TYPE_NORMAL;
        }
        // TYPE_HEADER is 0, so this matches only the first position, which is the header's slot.
        if (position == TYPE_HEADER) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The one header View is wrapped directly rather than inflated, so it must not already
            // have a parent.
            return new HeadViewHolder(headView);
        }
        View v = LayoutInflater.from(context).inflate(R.layout.item_latest_paper, parent, false);
        return new LatestPaperAdapter.LatestPaperHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LatestPaperHolder) {
            // Maps the adapter position to a list index; with a header, layout position 3 becomes
            // list index 2.
            position = getRealPosition(holder);
            // Captured so the click handler later reads the bean at the index bound here.
            final int id = position;
            final LatestPaperHolder mHolder = (LatestPaperHolder) holder;
            mHolder.tvTitle.setText(list.get(position).getPaperTitle());

            // With testNum 20 and no user name, the row reads "共20题   未知".
            String sourceType = list.get(position).getUserName() != null ? list.get(position).getUserName() : "未知";
            String info = "共" + list.get(position).getTestNum() + "题   " + sourceType;
            mHolder.tvInfo.setText(info);
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(id, list.get(id));
                }
            });
        }
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return headView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        if (headView == null) {
            return list.size();
        } else {
            // One extra row for the header.
            return list.size() + 1;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, PaperSearchBean paperSearchBean);
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class LatestPaperHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvInfo;

        public LatestPaperHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvInfo = itemView.findViewById(R.id.tv_info);
        }
    }
}
