/*
 * Shows papers for sale as list rows. refreshList copies in a batch together with a display mode.
 * onBindViewHolder fills each row's icon, title, styled price, intro, info line and a bottom stat
 * chosen by that mode, and a tap is passed to an optional listener. One mode applies to every row,
 * and each refresh redraws the whole list.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.PaperMallBean;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PaperMallAdapter extends RecyclerView.Adapter<PaperMallAdapter.PaperMallHolder>{

    private Context context;
    private List<PaperMallBean> list;
    private OnItemPaperClick onItemPaperClick;
    /**
     * Chooses the bottom stat for every row: 1 shows average score, 2 shows publish date, and any
     * other value shows sales count.
     */
    private int type;

    /**
     * Copies the items into the adapter's own list instead of keeping the caller's reference, so
     * later changes to the caller's list are not seen. A null argument fails in addAll.
     */
    public void refreshList(List<PaperMallBean> list,int type) {
        this.type=type;
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public PaperMallAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public PaperMallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaperMallHolder(LayoutInflater.from(context).inflate(R.layout.item_paper_mall, parent,false));
    }

    @Override
    public void onBindViewHolder( PaperMallHolder holder, final int position) {

        final PaperMallBean paperMallBean = list.get(position);

        // A payPaper of 0 gets the plain icon; any other value gets the paid variant.
        holder.ivType.setImageResource(paperMallBean.getPayPaper()==0?
                R.mipmap.icon_paper_last:R.mipmap.icon_paper_paid_last);

        holder.tvPaperTitle.setText(paperMallBean.getPaperTitle());
        String price = "¥".concat(IUtil.getFloatPrice(paperMallBean.getPrice()));
        // The helper receives 10dp converted to pixels for this screen, the full price string and
        // the ¥ sign as the part to style.
        SpannableString priceText = StringUtil.setTextSize(IUtil.dip2px(context,10.0F),price,"¥");
        holder.tvPrice.setText(priceText);

        holder.tvPaperIntro.setText(paperMallBean.getIntroduction()!=null?paperMallBean.getIntroduction():"暂无简介");

        String author =paperMallBean.getUserName()!=null?paperMallBean.getUserName():"未知";

        // For testNum 20 and a null user name, this builds "共20题 ", then the separator string
        // resource, then the unknown-author fallback.
        String questionNum = "共".concat(String.valueOf(paperMallBean.getTestNum())).concat("题 ");
        String info = questionNum.concat(context.getResources().getString(R.string.special_characters)).concat(author);
        holder.tvInfo.setText(info);

        // Sales count is the default; the two checks below overwrite it for types 1 and 2.
        String sol ="销量：".concat(String.valueOf(paperMallBean.getSellerCount()));

        if (type==1){
            sol="评分：".concat(String.valueOf(paperMallBean.getAvgScore()));
        }

        if (type==2){
            sol="发布时间：".concat(DateUtil.getCstTime(paperMallBean.getOperateTime(), "yyyy.MM.dd"));
        }

        holder.tvSales.setText(sol);

        // The listener is read at click time, so one set after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (onItemPaperClick!=null){
                onItemPaperClick.onPaperClick(position,paperMallBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemPaperClick(OnItemPaperClick onItemPaperClick) {
        this.onItemPaperClick = onItemPaperClick;
    }

    public interface OnItemPaperClick{
        void onPaperClick(int position,PaperMallBean paperMallBean);
    }



    static  class PaperMallHolder extends RecyclerView.ViewHolder {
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
        /**
         * ButterKnife.bind finds the matching view-binding class, which fills every annotated
         * field or throws if a view is missing.
         */
        public PaperMallHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
