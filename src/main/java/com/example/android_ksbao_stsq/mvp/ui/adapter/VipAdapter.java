/*
 * Lists GoodItemsBean offers, starting empty until refreshList copies in the caller's list and
 * rebinds every row. Each row shows the name, a discounted price, a struck-through original price,
 * a recommend badge and an optional intro, with the background chosen by the selected flag. Clicks
 * pass the row position and its entry to the listener's onVipClick. The adapter never changes the
 * selected flag itself, so a caller that changes it has to refresh the rows to redraw the
 * backgrounds.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.GoodItemsBean;
import com.example.android_ksbao_stsq.util.IUtil;

import java.util.ArrayList;
import java.util.List;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.VipHolder> {
    private Context context;
    private List<GoodItemsBean> list;

    public VipAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies the entries so the adapter keeps its own list; notifyDataSetChanged then rebinds
     * every row.
     */
    public void refreshList(List<GoodItemsBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public VipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip, parent, false);
        return new VipHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull VipHolder holder, int position) {
        GoodItemsBean goodItemsBean = list.get(position);
        holder.tvVipTime.setText(goodItemsBean.getGoodName());
        // Both prices are formatted by IUtil.getFloatPrice and prefixed with the yuan sign.
        holder.tvDiscountPrice.setText("¥".concat(IUtil.getFloatPrice(goodItemsBean.getDiscountPrice())));
        holder.tvPrice.setText("¥".concat(IUtil.getFloatPrice(goodItemsBean.getPrice())));
        // setFlags replaces the paint flags rather than adding to them, so strike-through and
        // anti-aliasing are set together here.
        holder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // A flag of 1 shows the view; any other value makes it INVISIBLE, which keeps its space so
        // the row layout does not shift.
        holder.tvPrice.setVisibility(goodItemsBean.getIsPriceShow() == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.tvShowRecommend.setVisibility(goodItemsBean.getIsRecommend() == 1 ? View.VISIBLE : View.INVISIBLE);
        // Entries whose selected flag is 1 get the red background; all others get the gray one.
        holder.ryBg.setBackground(ContextCompat.getDrawable(context, goodItemsBean.isIsSelected() == 1 ? R.drawable.bg_no_radius_red_2dp : R.drawable.bg_no_radius_gray_2dp));
        // A null or empty intro hides the text but keeps its space; a recycled view keeps its old
        // text, which stays hidden.
        if (goodItemsBean.getEventIntro() != null && goodItemsBean.getEventIntro().length() > 0) {
            holder.tvIntro.setText(goodItemsBean.getEventIntro());
            holder.tvIntro.setVisibility(View.VISIBLE);
        } else {
            holder.tvIntro.setVisibility(View.INVISIBLE);
        }
    }


    public class VipHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_vip_time)
        TextView tvVipTime;
        @BindView(R.id.ry_vip_bg)
        RelativeLayout ryBg;
        @BindView(R.id.tv_vip_discount_price)
        TextView tvDiscountPrice;
        @BindView(R.id.tv_vip_price)
        TextView tvPrice;
        @BindView(R.id.tv_show_recommend)
        TextView tvShowRecommend;
        @BindView(R.id.tv_vip_intro)
        TextView tvIntro;

        public VipHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    int position = getLayoutPosition();
                    onItemClickListener.onVipClick(position, list.get(position));
                }
            });
        }
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    public interface OnItemClickListener{
        void onVipClick(int position, GoodItemsBean goodItemsBean);
    }
}
