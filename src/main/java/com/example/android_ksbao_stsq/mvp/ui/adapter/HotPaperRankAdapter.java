/*
 * Shows one card per paper ranking: an icon chosen from the rank name, up to three numbered paper
 * titles, a more link, and a hot marker on the first card only. refreshList copies the given
 * entries into the adapter's own list and redraws. onBindViewHolder picks the icon, fills the
 * three title slots from the first three papers and wires taps on titles, icon and more link to
 * the three OnHotPaperClickListener methods, each given the rank's type id. The holder's views are
 * filled by ButterKnife through its binding class.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.HotPaperRankBean;

import java.util.ArrayList;
import java.util.List;

public class HotPaperRankAdapter extends RecyclerView.Adapter<HotPaperRankAdapter.HotPaperRankHolder> {
    private Context context;
    private List<HotPaperRankBean> list;
    private OnHotPaperClickListener onHotPaperClickListener;

    public HotPaperRankAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    public void refreshList(List<HotPaperRankBean> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public HotPaperRankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_paper_rank, parent, false);
        return new HotPaperRankHolder(view);
    }

    @Override
    public void onBindViewHolder(HotPaperRankHolder holder, int position) {
        HotPaperRankBean hotPaperRankBean = list.get(position);
        // Only the card at position 0 shows the hot marker; both cases are set because holders are
        // recycled, and INVISIBLE keeps the marker's space.
        holder.ivHot.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        String rankName = hotPaperRankBean.getRankName();
        ImageView rankTypeIv = holder.ivRankType;
        // Keywords are tested in this order and the first match wins: a name containing both 最新
        // and 免费 gets the new icon, and a name with none of the three keywords gets the paid icon.
        // getRankName must not be null, or contains throws.
        int resourceId; //根据 榜单名称 来设置图片
        if (rankName.contains("最新")) {
            resourceId = R.mipmap.icon_hot_paper_rank_blue_new;
        } else if (rankName.contains("免费")) {
            resourceId = R.mipmap.icon_hot_paper_rank_yellow_free;
        } else if (rankName.contains("搜索")) {
            resourceId = R.mipmap.icon_hot_paper_rank_blue_search;
        } else {
            resourceId = R.mipmap.icon_hot_paper_rank_paid;
        }
        rankTypeIv.setImageResource(resourceId);

        //设置标题
        if (hotPaperRankBean.getPaper() != null) {
            // Slots past the end of the paper list stay null; with two papers, slots 1 and 2 are
            // filled and slot 3 stays null, so it shows "3." with the placeholder title but is
            // hidden below.
            HotPaperRankBean.PaperBean paperBean1 = null, paperBean2 = null, paperBean3 = null;
            if (hotPaperRankBean.getPaper().size() > 0)
                paperBean1 = hotPaperRankBean.getPaper().get(0);
            if (hotPaperRankBean.getPaper().size() > 1)
                paperBean2 = hotPaperRankBean.getPaper().get(1);
            if (hotPaperRankBean.getPaper().size() > 2)
                paperBean3 = hotPaperRankBean.getPaper().get(2);
            // The number prefix is always added; a missing paper or a null title falls back to a
            // fixed placeholder title.
            holder.tvPaperTitle1.setText((paperBean1 != null && paperBean1.getPaperTitle() != null) ?
                    "1." + paperBean1.getPaperTitle() : "1." + "未知试卷");
            holder.tvPaperTitle2.setText((paperBean2 != null && paperBean2.getPaperTitle() != null) ?
                    "2." + paperBean2.getPaperTitle() : "2." + "未知试卷");
            holder.tvPaperTitle3.setText((paperBean3 != null && paperBean3.getPaperTitle() != null) ?
                    "3." + paperBean3.getPaperTitle() : "3." + "未知试卷");

            // Visibility follows the paper id, not the title: a paper that has a title but an id
            // of 0 or less is still hidden.
            holder.tvPaperTitle1.setVisibility(paperBean1 != null && paperBean1.getPaperID() > 0 ? View.VISIBLE : View.INVISIBLE);
            holder.tvPaperTitle2.setVisibility(paperBean2 != null && paperBean2.getPaperID() > 0 ? View.VISIBLE : View.INVISIBLE);
            holder.tvPaperTitle3.setVisibility(paperBean3 != null && paperBean3.getPaperID() > 0 ? View.VISIBLE : View.INVISIBLE);

            // paperBean1 is reassigned above, so it is not effectively final and a lambda cannot
            // capture it; this copy can. The bean passed on may be null when the slot is empty.
            HotPaperRankBean.PaperBean clickPaperBean1 = paperBean1;
            holder.tvPaperTitle1.setOnClickListener(v -> {
                if (onHotPaperClickListener != null) {
                    onHotPaperClickListener.onPaperClick(hotPaperRankBean.getTypeID(), clickPaperBean1);
                }
            });
            HotPaperRankBean.PaperBean clickPaperBean2 = paperBean2;
            holder.tvPaperTitle2.setOnClickListener(v -> {
                if (onHotPaperClickListener != null) {
                    onHotPaperClickListener.onPaperClick(hotPaperRankBean.getTypeID(), clickPaperBean2);
                }
            });
            HotPaperRankBean.PaperBean clickPaperBean3 = paperBean3;
            holder.tvPaperTitle3.setOnClickListener(v -> {
                if (onHotPaperClickListener != null) {
                    onHotPaperClickListener.onPaperClick(hotPaperRankBean.getTypeID(), clickPaperBean3);
                }
            });
        } else {
            // With no paper list at all, all three title slots are hidden.
            holder.tvPaperTitle1.setVisibility(View.INVISIBLE);
            holder.tvPaperTitle2.setVisibility(View.INVISIBLE);
            holder.tvPaperTitle3.setVisibility(View.INVISIBLE);
        }

        // The icon and the more link send only the type id; the listener tells them apart by which
        // method is called.
        rankTypeIv.setOnClickListener(v -> {
            if (onHotPaperClickListener != null) {
                onHotPaperClickListener.onRankClick(hotPaperRankBean.getTypeID());
            }
        });
        holder.tvMore.setOnClickListener(v -> {
            if (onHotPaperClickListener != null) {
                onHotPaperClickListener.onRankMoreClick(hotPaperRankBean.getTypeID());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnHotPaperClickListener(OnHotPaperClickListener onHotPaperClickListener) {
        this.onHotPaperClickListener = onHotPaperClickListener;
    }

    /**
     * Every rankType argument is the bean's getTypeID value, not the icon chosen from the rank
     * name.
     */
    public interface OnHotPaperClickListener {
        void onPaperClick(int rankType, HotPaperRankBean.PaperBean paperBean);

        void onRankClick(int rankType);

        void onRankMoreClick(int rankType);
    }

    public class HotPaperRankHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_rank_type)
        ImageView ivRankType;
        @BindView(R.id.tv_paper_title1)
        TextView tvPaperTitle1;
        @BindView(R.id.tv_paper_title2)
        TextView tvPaperTitle2;
        @BindView(R.id.tv_paper_title3)
        TextView tvPaperTitle3;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.iv_hot)
        ImageView ivHot;

        public HotPaperRankHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
