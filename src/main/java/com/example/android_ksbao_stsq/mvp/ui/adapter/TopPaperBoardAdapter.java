/*
 * Shows paper entries in a RecyclerView with two row kinds: PaperSearchBean entries and every
 * other TopPaperBoardBean, which is treated as a PaperMallBean. getItemViewType picks the kind for
 * each item, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from
 * the list that refreshList replaces. changeCollect and getPaperCollect flip and read the collect
 * state kept in those same beans, and taps are passed to the listener given to
 * setOnPaperItemClickListener.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.PaperMallBean;
import com.example.android_ksbao_stsq.bean.PaperSearchBean;
import com.example.android_ksbao_stsq.bean.TopPaperBoardBean;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TopPaperBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_PAID = 1;

    /**
     * The adapter owns this list. refreshList copies items into it, so the caller's list object is
     * not kept, but the beans are shared and changeCollect edits them in place.
     */
    private List<TopPaperBoardBean> list;

    private Context context;
    /**
     * This may stay null. Each click checks it when the tap happens, so it can be set after rows
     * are bound.
     */
    private OnPaperItemClickListener onPaperItemClickListener;

    public TopPaperBoardAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * A null argument empties the adapter instead of failing.
     */
    public void refreshList(List<TopPaperBoardBean> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Assumes a non-empty list. It searches only when the first item is a PaperSearchBean, and
     * then casts every item to PaperSearchBean. For the matching paper the flag flips and the
     * count follows it: isCollect 0 with count 7 becomes 1 with 8, and isCollect 1 with count 8
     * becomes 0 with 7. Any nonzero flag counts as collected. When no paper matches, nothing
     * changes but the list is still redrawn.
     */
    public void changeCollect(int paperId) {
        // 试卷
        if (list.get(0) instanceof PaperSearchBean) {
            for (TopPaperBoardBean topPaperBoardBean : list) {
                PaperSearchBean paperSearchBean = (PaperSearchBean) topPaperBoardBean;

                if (paperSearchBean.getPaperID() == paperId) {
                    int collect = paperSearchBean.getIsCollect();

                    paperSearchBean.setIsCollect(collect == 0 ? 1 : 0);

                    int collectCount = paperSearchBean.getCollectCount();
                    paperSearchBean.setCollectCount(collect == 0 ? ++collectCount : --collectCount);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the collect flag of the paper with this ID, or 0 when no entry matches or the first
     * entry is not a PaperSearchBean. Like changeCollect, it needs a non-empty list.
     */
    public int getPaperCollect(int paperId) {
        int flag = 0;
        // 试卷
        if (list.get(0) instanceof PaperSearchBean) {
            for (TopPaperBoardBean topPaperBoardBean : list) {
                PaperSearchBean paperSearchBean = (PaperSearchBean) topPaperBoardBean;

                if (paperSearchBean.getPaperID() == paperId) {
                    flag = paperSearchBean.getIsCollect();
                    break;
                }
            }
        }
        return flag;
    }

    @Override
    public int getItemViewType(int position) {
        // Only PaperSearchBean gives the normal row. Every other bean becomes a paid row and must
        // be a PaperMallBean for the cast in onBindViewHolder.
        if (list.get(position) instanceof PaperSearchBean) {
            return TYPE_NORMAL;
        }

        return TYPE_PAID;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            return new TopPaperHolder(LayoutInflater.from(context).inflate(R.layout.item_paper, parent, false));
        }

        return new TopPaperPaidHolder(LayoutInflater.from(context).inflate(R.layout.item_paper_mall, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, which matches the view type chosen for this position, so
        // the casts agree with getItemViewType.
        if (holder instanceof TopPaperHolder) {
            PaperSearchBean item = (PaperSearchBean) list.get(position);

            onPaperHolder((TopPaperHolder) holder, item);
        }

        if (holder instanceof TopPaperPaidHolder) {
            PaperMallBean item = (PaperMallBean) list.get(position);

            onPaidHolder((TopPaperPaidHolder) holder, item);
        }
    }

    private void onPaperHolder(TopPaperHolder holder, PaperSearchBean item) {
        if (item == null) {
            return;
        }

        // 试卷标题
        String title = item.getPaperTitle() != null ? item.getPaperTitle() : "未知试卷";
        holder.tvTitle.setText(title);

        // 试卷信息：题目数量、创建者
        String name = item.getUserName() != null ? item.getUserName() : "未知作者";
        // Builds 共N题, then the special_characters string resource, then the author name. For
        // example, testNum 30 gives 共30题 followed by that separator and the name.
        String subTitle = "共"
                .concat(String.valueOf(item.getTestNum()))
                .concat("题")
                .concat(context.getResources().getString(R.string.special_characters))
                .concat(name);
        holder.tvNum.setText(subTitle);

        // 底部：收藏、做题数量
        String collectNum = IUtil.formatBigNum(String.valueOf(item.getCollectCount()));
        String doNum = IUtil.formatBigNum(String.valueOf(item.getReplyCount()));

        StringBuilder sbInfo = new StringBuilder()
                .append("收藏 ")
                .append(collectNum)
                .append("     ")
                .append("做题 ")
                .append(doNum);
        holder.tvInfo.setText(sbInfo.toString());

        // 1、自己创建试卷不能收藏
        holder.ivCollectStatus.setVisibility(item.getUserID() == MmkvUtil.getInstance().getUserId() ? View.GONE : View.VISIBLE);
        // 2、收藏状态
        holder.ivCollectStatus.setImageResource(item.getIsCollect() == 0 ? R.mipmap.icon_collect_status_no : R.mipmap.icon_collect_status);
        // 3、收费试卷
        holder.ivType.setImageResource(item.getPayPaper() == 0 ? R.mipmap.icon_paper_last : R.mipmap.icon_paper_paid_last);

        // Listeners are set again on every bind because holders are recycled. Each lambda captures
        // the item of this bind, so a tap reports the row currently shown.
        holder.ivCollectStatus.setOnClickListener(v -> {
            if (onPaperItemClickListener != null) {
                onPaperItemClickListener.onPaperCollect(item.getPaperID(), item.getUserID());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onPaperItemClickListener != null) {
                onPaperItemClickListener.onPaperClick(item);
            }
        });
    }

    private void onPaidHolder(TopPaperPaidHolder holder, PaperMallBean item) {
        if (item == null) {
            return;
        }

        // 1、收费试卷
        holder.ivType.setImageResource(item.getPayPaper() == 0 ? R.mipmap.icon_paper_last : R.mipmap.icon_paper_paid_last);
        // 2、试卷标题
        holder.tvPaperTitle.setText(item.getPaperTitle());
        // 3、收费试卷价格
        String strPrice = "¥".concat(IUtil.getFloatPrice(item.getPrice()));
        // StringUtil.setTextSize receives a 10dp size converted to pixels along with the ¥
        // substring, so the currency sign is styled apart from the amount formatted by
        // IUtil.getFloatPrice.
        SpannableString spanPrice = StringUtil.setTextSize(IUtil.dip2px(context, 10), strPrice, "¥");
        holder.tvPrice.setText(spanPrice);
        // 4、试卷简介
        String intro = item.getIntroduction() != null ? item.getIntroduction() : "暂无简介";
        holder.tvPaperIntro.setText(intro);
        // 5、出售信息
        String name = item.getUserName() != null ? item.getUserName() : "未知";
        // Same pattern as the normal row's subtitle, but with an extra space before the separator
        // and a shorter fallback name.
        String info = "共"
                .concat(String.valueOf(item.getTestNum()))
                .concat("题")
                .concat(" ")
                .concat(context.getResources().getString(R.string.special_characters))
                .concat(name);
        holder.tvInfo.setText(info);
        // 6、销量
        holder.tvSales.setText("销量：".concat(String.valueOf(item.getSellerCount())));

        // Mall rows report taps only through onPaidPaperClick, since this row has no collect icon.
        holder.itemView.setOnClickListener(v -> {
            if (onPaperItemClickListener != null) {
                onPaperItemClickListener.onPaidPaperClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holder for PaperSearchBean rows built from item_paper. ButterKnife.bind fills the annotated
     * fields through TopPaperBoardAdapter$TopPaperHolder_ViewBinding.
     */
    public class TopPaperHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_paper_title)
        TextView tvTitle;
        @BindView(R.id.tv_paper_num)
        TextView tvNum;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.iv_collect_status)
        ImageView ivCollectStatus;
        @BindView(R.id.tv_light_content)
        TextView tvLightContent;
        @BindView(R.id.iv_type)
        ImageView ivType;

        public TopPaperHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for mall rows built from item_paper_mall. Its fields are filled by
     * TopPaperBoardAdapter$TopPaperPaidHolder_ViewBinding.
     */
    static class TopPaperPaidHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_paper_title)
        TextView tvPaperTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_paper_intro)
        TextView tvPaperIntro;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_sales)
        TextView tvSales;

        public TopPaperPaidHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives three row events: a collect icon tap with the paper and creator IDs, a normal-row
     * tap with its bean, and a mall-row tap with its bean.
     */
    public interface OnPaperItemClickListener {
        void onPaperCollect(int paperId, int userId);

        void onPaperClick(PaperSearchBean paper);

        void onPaidPaperClick(PaperMallBean paperMallBean);
    }

    public void setOnPaperItemClickListener(OnPaperItemClickListener onPaperItemClickListener) {
        this.onPaperItemClickListener = onPaperItemClickListener;
    }
}
