/*
 * Lists topic entries, each with a remote image, name, description and view count, and passes the
 * tapped topic bean to a listener. refreshList treats null as an empty list and redraws all rows.
 * Images load through Glide with one option set shared across rows, and ButterKnife looks up the
 * holder views.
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
import com.example.android_ksbao_stsq.bean.HotSpecialSubjectBean;

import java.util.ArrayList;
import java.util.List;

public class SpecialSubjectAdapter extends RecyclerView.Adapter<SpecialSubjectAdapter.SpecialSubjectHolder> {
    private Context context;
    private List<HotSpecialSubjectBean.TopicBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Gray shows while an image loads or when the model is null, and red shows when loading fails.
     * One instance is reused for every row.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(new ColorDrawable(Color.GRAY))
            .fallback(new ColorDrawable(Color.GRAY))
            .error(new ColorDrawable(Color.RED));

    public SpecialSubjectAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void refreshList(List<HotSpecialSubjectBean.TopicBean> list) {
        this.list.clear();
        // Null is accepted here and leaves the list empty.
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SpecialSubjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SpecialSubjectHolder specialSubjectHolder = new SpecialSubjectHolder(LayoutInflater.from(context).inflate(R.layout.item_subject_list, parent, false));
        return specialSubjectHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialSubjectHolder holder, int position) {
        HotSpecialSubjectBean.TopicBean topicBean = list.get(position);
        // The image name is appended to a fixed base, so a null name becomes the literal text
        // "null" in the URL.
        String url = "https://api.example/" + topicBean.getTopicImg();
        // The request is scoped to the item view. Loading into a recycled ImageView replaces its
        // earlier request, so a stale image does not land in the wrong row.
        Glide.with(holder.itemView).load(url).apply(options).into(holder.ivImg);
        holder.tvTitle.setText(topicBean.getTopicName() != null ? topicBean.getTopicName() : "未知专题");
        holder.tvIntro.setText(topicBean.getDescription() != null ? topicBean.getDescription() : "");
        // The count is shown raw, for example 1520 gives 1520人浏览, without the big-number
        // formatting SubjectPaperAdapter applies.
        holder.tvNumber.setText(String.valueOf(topicBean.getViewNum()).concat("人浏览"));
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // Sends the bean captured when this row was bound.
                onItemClickListener.onSubjectClick(topicBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SpecialSubjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public SpecialSubjectHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onSubjectClick(HotSpecialSubjectBean.TopicBean topicBean);
    }
}
