/*
 * Shows the gifts that can be bought with points, each with an image, a title and a score
 * condition. The screen loads items with refreshList and registers a listener with
 * setOnItemClickListener. Tapping anywhere on a row hands that row's IntegralExchangeBean to the
 * listener. The condition text shows a score range when both bounds exist and a lower bound
 * otherwise.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.IntegralExchangeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 积分兑换列表
 */
public class IntegralExchangeAdapter extends RecyclerView.Adapter<IntegralExchangeAdapter.IntegralExchangeHolder> {

    private Context context;
    private List<IntegralExchangeBean> list;


    public IntegralExchangeAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * newList must not be null. The whole list is replaced and every row is redrawn.
     */
    public void refreshList(List<IntegralExchangeBean> newList) {
        this.list.clear();
        this.list.addAll(newList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IntegralExchangeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IntegralExchangeHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_exchange_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IntegralExchangeHolder holder, int position) {
        IntegralExchangeBean data = list.get(position);

        // getImg supplies a drawable resource id rather than a URL, so the image is set directly
        // without a loader.
        holder.ivECard.setImageResource(data.getImg());

        String tips;

        // Both bounds present gives a range. For example, min 100 and max 500 shows "兑换条件：100 -
        // 500". If either bound is null, only the minimum is shown after ">".
        if (data.getMinScore() != null && data.getMaxScore() != null) {
            tips = "兑换条件：" + data.getMinScore() + " - " + data.getMaxScore();
        } else {
            tips = "兑换条件：>" + data.getMinScore();
        }
        holder.tvTips.setText(tips);

        holder.tvTitle.setText(data.getGiftName());

        // The whole row is the tap target. Nothing happens until a listener is registered.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(data);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(IntegralExchangeBean data);
    }

    /**
     * 定义全局变量
     */
    private OnItemClickListener onItemClickListener;

    /**
     * @param onItemClickListener item的监听 接口
     */
    public void setOnItemClickListener(IntegralExchangeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The three views are found by id once, when the holder is created.
     */
    static class IntegralExchangeHolder extends RecyclerView.ViewHolder {

        private ImageView ivECard;

        private TextView tvTips;

        private TextView tvTitle;

        public IntegralExchangeHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTips = itemView.findViewById(R.id.tv_tips);
            ivECard = itemView.findViewById(R.id.iv_e_card);
        }
    }
}
