/*
 * Shows search history as a RecyclerView list. Each row has a photo loaded by Glide, a formatted
 * time, a tappable area and an optional month header. A row's header depends on comparing its
 * creation month and year with the row above, so the grouping assumes the list arrives ordered by
 * time. refreshList replaces the data and forces a full rebind, which recomputes every header, and
 * taps go to the OnItemClickListener.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.TestSearchHistoryBean;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TestSearchAdapter extends RecyclerView.Adapter<TestSearchAdapter.TestSearchHolder> {
    private Context context;
    /**
     * One shared Glide option set shows the same default image while loading, when the image
     * source is null, and when loading fails.
     */
    private RequestOptions options = new RequestOptions()
            /// 设置占位图
            .placeholder(R.mipmap.icon_default_banner)
            /// 设置异常图
            .fallback(R.mipmap.icon_default_banner)
            ///  设置错误图
            .error(R.mipmap.icon_default_banner);
    private List<TestSearchHistoryBean> list;

    public TestSearchAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * xList must be non-null, since addAll throws on null.
     */
    public void refreshList(List<TestSearchHistoryBean> xList) {
        list.clear();
        list.addAll(xList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TestSearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TestSearchHolder(LayoutInflater.from(context).inflate(R.layout.item_test_search, parent, false));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull TestSearchHolder holder, int position) {
        //照片
        TestSearchHistoryBean testSearchHistoryBean = list.get(position);
        // Loading with the row view ties the request to that view, and into() on a recycled
        // ImageView replaces its earlier request.
        Glide.with(holder.itemView).load(testSearchHistoryBean.getImages()).apply(options).into(holder.ivPhoto);
        //时间
        String time = DateUtil.getCstTime(testSearchHistoryBean.getCreateTime(), "MM月dd日   HH:mm");
        holder.tvTime.setText(time);

        //跳转
        holder.ryItem.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(testSearchHistoryBean);
            }
        });

        // Month and year are formatted as separate strings from the same creation time so they can
        // be compared with the row above.
        String todayMonth = DateUtil.getCstTime(testSearchHistoryBean.getCreateTime(), "MM");//月
        String todayYear = DateUtil.getCstTime(testSearchHistoryBean.getCreateTime(), "yyyy");//年
        //日期标签
        if (position == 0) {//第一条记录
            // The first row always shows a header. Example: month 04 of the current year shows
            // "04月"; month 04 of another year shows "04月", a space, then that year.
            holder.tvDate.setVisibility(View.VISIBLE);

            //获取当前年份
            String currentYear = DateUtil.getDateYear();
            String monthStr = todayMonth.concat("月");
            // Both years are parsed as integers, so a non-numeric formatted value would throw
            // NumberFormatException.
            if (Integer.parseInt(currentYear) != Integer.parseInt(todayYear)) {
                monthStr = monthStr.concat(" ").concat(todayYear);
            }
            //对年份设置大一点的字体
            holder.tvDate.setText(StringUtil.setTextSize(IUtil.dip2px(context, 13), monthStr, todayYear));
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));

        } else {//不是第一条
            // Only the previous item is compared, so unsorted data can repeat the same month as
            // several headers.
            TestSearchHistoryBean upTestSearchHistoryBean = list.get(position - 1);
            //月
            String upMonth = DateUtil.getCstTime(upTestSearchHistoryBean.getCreateTime(), "MM");
            //年
            String upYear = DateUtil.getCstTime(upTestSearchHistoryBean.getCreateTime(), "yyyy");

            //首先比年份
            if (Integer.parseInt(todayYear) == Integer.parseInt(upYear)) {//同年
                if (Integer.parseInt(todayMonth) == Integer.parseInt(upMonth)) {//同年同月
                    // Every branch sets both visibility and background, because a recycled holder
                    // may still carry the header or top line from another position.
                    holder.tvDate.setVisibility(View.GONE);
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
                } else {//同年不同月
                    // Same year, new month: only the month is shown, and the gray top-line
                    // background marks the group break. Example: previous 05 and current 04 give
                    // "04月".
                    holder.tvDate.setText(todayMonth.concat("月"));
                    holder.tvDate.setVisibility(View.VISIBLE);
                    holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.top_line_gray_5dp));
                }

            } else {
                // Different year from the row above: this header always includes the year, even
                // when it equals the current year, unlike the first row.
                String monthStr = todayMonth.concat("月").concat(" ").concat(todayYear);
                holder.tvDate.setText(StringUtil.setTextSize(IUtil.dip2px(context, 13), monthStr, todayYear));
                holder.tvDate.setVisibility(View.VISIBLE);
                holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.top_line_gray_5dp));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class TestSearchHolder extends RecyclerView.ViewHolder {

        /******************************************
         *         日期
         ===========================================*/
        @BindView(R.id.tv_date)
        TextView tvDate;
        /***************************************
         *         每条记录的点击区域
         ===========================================*/
        @BindView(R.id.ry_item)
        RelativeLayout ryItem;
        /******************************************
         *       搜索的照片
         ===========================================*/
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        /********************************************
         *        搜索历史时间
         ===========================================*/
        @BindView(R.id.tv_time)
        TextView tvTime;

        public TestSearchHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(TestSearchHistoryBean testSearchHistoryBean);
    }

    /**
     * Optional; the row's tap handler checks it for null on each tap.
     */
    private TestSearchAdapter.OnItemClickListener onItemClickListener;// 声明自定义的接口

    public void setOnItemClickListener(TestSearchAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
