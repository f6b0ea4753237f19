/*
 * Shows course entries in a RecyclerView as two kinds of row, chosen per bean. A bean whose
 * recommendID is -1 gets an event row with an image and a title. Every other bean gets a course
 * row with title, app name, duration, view count, a tag icon and a thumbnail. Images are loaded
 * with Glide using the two shared RequestOptions. Clicking either kind of row passes its bean to
 * the registered listener.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.KsbCourseBean;
import com.example.android_ksbao_stsq.util.IUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 官方精品课
 * 事件推荐
 */
public class OfficialCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<KsbCourseBean> list;
    private Context context;
    /**
     * The tag icon shows the same mipmap while loading, when the URL is null and when loading
     * fails.
     */
    private RequestOptions optionsTag = new RequestOptions()
            .placeholder(R.mipmap.icon_hot_paper_rank)
            .fallback(R.mipmap.icon_hot_paper_rank)
            .error(R.mipmap.icon_hot_paper_rank);
    /**
     * Thumbnails are gray while loading or for a null URL, and red when the load fails.
     */
    private RequestOptions optionsPic = new RequestOptions()
            .placeholder(new ColorDrawable(Color.GRAY))
            .fallback(new ColorDrawable(Color.GRAY))
            .error(new ColorDrawable(Color.RED));

    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_EVENT = 2;

    private OnItemClickListener onItemClickListener;

    public OfficialCourseAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Unlike the other list setters, a null list just leaves the adapter empty.
     */
    public void refreshList(List<KsbCourseBean> mList) {
        this.list.clear();
        if (mList != null) {
            list.addAll(mList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A recommendID of -1 marks an event row; any other value, including 0, gives a course
        // row.
        if (list.get(position).getRecommendID() == -1) {
            return TYPE_EVENT;
        }
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_NORMAL gets the event layout.
        if (viewType == TYPE_NORMAL) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_official_course, parent, false);
            return new OfficialCourseHolder(v);
        }
        View v = LayoutInflater.from(context).inflate(R.layout.item_official_event, parent, false);
        return new OfficialEventHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The two holder classes are distinct, so at most one of the two branches runs.
        if (holder instanceof OfficialCourseHolder) {
            onBindNormal((OfficialCourseHolder) holder, position);
        }
        if (holder instanceof OfficialEventHolder) {
            final KsbCourseBean bean = list.get(position);
            OfficialEventHolder mHolder = (OfficialEventHolder) holder;
            mHolder.tvTitle.setText(bean.getClassName());
            // The event thumbnail is loaded as given, while course rows prefix their image paths
            // with the image host.
            String imgUrlPic = bean.getThumbnail();
            Glide.with(holder.itemView).load(imgUrlPic).apply(optionsPic).into(mHolder.ivPic);
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(bean);
                }
            });
        }
    }

    private void onBindNormal(@NonNull OfficialCourseHolder holder, int position) {
        final KsbCourseBean bean = list.get(position);
        // Missing names fall back to placeholder text instead of leaving stale text from a
        // recycled row.
        String classNameStr = bean.getClassName() != null ? bean.getClassName() : "未知课程";
        holder.tvTitle.setText(classNameStr);
        String typeNameStr = bean.getAppName() != null ? bean.getAppName() : "未知";
        holder.tvTypeName.setText(typeNameStr);
        // The appTime long is turned into display text by IUtil and shown after "时长：".
        String timeStr = IUtil.formatLongToTimeStr(bean.getAppTime());
        holder.tvTime.setText("时长：" + timeStr);
        // The count goes through formatBigNum as a string, and "人浏览" is appended to the result.
        String strNum = IUtil.formatBigNum(String.valueOf(bean.getViewNum()));
        holder.tvNumber.setText(strNum + "人浏览");

        // Tag and thumbnail values are paths appended to the same base URL.
        String imgUrlTag = "https://images.example/" + bean.getTag();
        Glide.with(holder.itemView).load(imgUrlTag).apply(optionsTag).into(holder.ivType);
        String imgUrlPic = "https://images.example/" + bean.getThumbnail();
        Glide.with(holder.itemView).load(imgUrlPic).apply(optionsPic).into(holder.ivPic);

        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(KsbCourseBean courseBean);
    }

    /**
     * Finds its views by hand, unlike the course holder, which uses ButterKnife.
     */
    public class OfficialEventHolder extends RecyclerView.ViewHolder {
        private ImageView ivPic;
        private TextView tvTitle;

        public OfficialEventHolder(@NonNull View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * The fields are package-private because the generated binding class in this package assigns
     * them directly.
     */
    public class OfficialCourseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public OfficialCourseHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
