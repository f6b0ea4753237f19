/*
 * Lists each user's practice results for a paper, with an optional footer view added as one extra
 * final row. When the footer is set, getItemCount adds one and getItemViewType marks the last
 * position as TYPE_FOOTER. onCreateViewHolder wraps the footer view in a bare holder, which
 * onBindViewHolder leaves untouched. Data rows show the name, a done/total count, the accuracy
 * percentage and the last reply time formatted by DateUtil.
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
import com.example.android_ksbao_stsq.bean.GroupPaperStatisticsBean;
import com.example.android_ksbao_stsq.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupPaperStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GroupPaperStatisticsBean> list;

    /**
     * When non-null, it takes position list.size(), after every data row.
     */
    private View footerView;

    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 2;//定义FooterView的type


    public GroupPaperStatisticsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void refreshList(List<GroupPaperStatisticsBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    //设置FooterView
    public void setFooterView(View view) {
        // Once the field is set, getItemCount already counts the footer, so getItemCount() - 1 is
        // the footer's position; with 3 data rows the footer is inserted at 3.
        footerView = view;
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Clears the field and redraws the list, so the footer row goes at once.
     */
    public void removeFooterView() {
        footerView = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With no footer, every position is a data row. With a footer, only the last position is
        // the footer: 4 rows plus a footer gives positions 0 to 3 as normal and 4 as the footer.
        if (footerView == null) {
            return TYPE_NORMAL;
        } else if (position == getItemCount() - 1) {//最后一个设置为FooterView
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // If the footer is removed before a footer-typed holder is created, this falls back to
            // a data row holder.
            if (footerView != null) {
                return new PaperStatisticsFootHolder(footerView);
            }
        }
        return new GroupPaperStatisticsHolder(LayoutInflater.from(context).inflate(R.layout.item_group_paper_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer holder has no fields, so only data rows are bound, and list.get never
        // receives the footer position, which lies past the end of the list.
        if (holder instanceof GroupPaperStatisticsHolder) {
            // A missing name shows as 未知. The count shows as done/total, for example 8/10;
            // accuracy 75 shows as 75%; the time uses the pattern yyyy/MM/dd HH:mm.
            GroupPaperStatisticsBean bean = list.get(position);
            ((GroupPaperStatisticsHolder) holder).tv_name.setText(bean.getUserName() != null ? bean.getUserName() : "未知");
            ((GroupPaperStatisticsHolder) holder).tv_num.setText(String.valueOf(bean.getDoNum()).concat("/").concat(String.valueOf(bean.getTestNum())));
            ((GroupPaperStatisticsHolder) holder).tv_percent.setText(String.valueOf(bean.getAccuracy()).concat("%"));
            ((GroupPaperStatisticsHolder)holder).tv_time.setText(DateUtil.getCstTime(bean.getLastReplyTime(), "yyyy/MM/dd HH:mm"));
        }
    }

    @Override
    public int getItemCount() {
        // 增加最后一行的FooterView
        return footerView == null ? list.size() : list.size() + 1;
    }

    static class GroupPaperStatisticsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_percent)
        TextView tv_percent;
        @BindView(R.id.tv_time)
        TextView tv_time;
        public GroupPaperStatisticsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the caller's footer view exactly as given; nothing is bound into it.
     */
    static class PaperStatisticsFootHolder extends RecyclerView.ViewHolder {
        public PaperStatisticsFootHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
