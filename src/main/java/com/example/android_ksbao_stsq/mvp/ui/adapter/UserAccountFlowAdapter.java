/*
 * Lists account cash-flow records in a RecyclerView, optionally followed by one footer view that
 * the caller supplies. While footerView is set, getItemCount and getItemViewType both treat the
 * footer as one extra last position, and onCreateViewHolder wraps it in FootHolder.
 * onBindViewHolder fills only record rows, coloring and labeling each one by its status and flow
 * type. Row taps go to the listener given to setOnItemClickListener.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.UserAccountFlowBean;
import com.example.android_ksbao_stsq.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class UserAccountFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<UserAccountFlowBean> list;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 2;
    private View footerView;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public UserAccountFlowAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Copies the items into the adapter's own list and redraws everything.
     */
    public void refreshList(List<UserAccountFlowBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The position is read after footerView is set, so it is the footer's index. With 5 records,
     * getItemCount is 6 and index 5 is reported as inserted.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeFooterView() {
        this.footerView = null;
    }

    /**
     * The footer takes only the last position, and only while footerView is non-null. Every other
     * position is a record row.
     */
    @Override
    public int getItemViewType(int position) {
        if (footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            return new FlowHolder(LayoutInflater.from(context).inflate(R.layout.item_user_account_flow, parent, false));
        } else {
            // Wraps the caller's view directly instead of inflating one, so each footer holder
            // created gets the same View instance.
            return new FootHolder(footerView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FlowHolder) {
            UserAccountFlowBean item = list.get(position);

            // 1、流水状态
            if ("Fail".equals(item.getStatus())) {
                // Failed records gray all three texts, and other records get their normal colors.
                // Both branches run before the flow-type check below, which can still turn the
                // price orange.
                FlowHolder hold = (FlowHolder) holder;
                hold.tvPaper.setTextColor(ContextCompat.getColor(context, R.color.colorGray));
                hold.tvTime.setTextColor(ContextCompat.getColor(context, R.color.colorGray));
                hold.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.colorGray));
            } else {
                FlowHolder hold = (FlowHolder) holder;
                hold.tvPaper.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                hold.tvTime.setTextColor(ContextCompat.getColor(context, R.color.colorLightBlack));
                hold.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.Green_));
            }

            // 2、流水标题
            String flowTitle;
            String money = "-";
            String flowType = item.getFlowType();
            // Purchase records show the paper title, an orange price and a + sign, even when the
            // status is Fail. Refund and every other type keep the - sign. Any type other than
            // Purchase or Refund is labeled as a withdrawal with no paper title. For example, a
            // Purchase with cash fee 12.5 shows +12.5, and a Refund of 12.5 shows -12.5.
            if ("Purchase".equals(flowType)) {
                flowTitle = "出售试卷-" + item.getPaperTitle();
                ((FlowHolder) holder).tvPrice.setTextColor(ContextCompat.getColor(context, R.color.colorOrange));
                money = "+";
            } else {
                if ("Refund".equals(flowType)) {
                    flowTitle = "试卷退款-" + item.getPaperTitle();
                } else {
                    flowTitle = "提现";
                }
            }
            ((FlowHolder) holder).tvPaper.setText(flowTitle);
            ((FlowHolder) holder).tvTime.setText(DateUtil.getCstTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
            ((FlowHolder) holder).tvPrice.setText(money.concat(String.valueOf(item.getCashFee())));

            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (footerView == null) {
            return list.size();
        }
        return list.size() + 1;
    }

    static class FlowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_paper)
        TextView tvPaper;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public FlowHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the footer view as it is. It has no bindings, and onBindViewHolder leaves it
     * untouched.
     */
    static class FootHolder extends RecyclerView.ViewHolder {

        public FootHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, UserAccountFlowBean userAccountFlowBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
