/*
 * Shows topic images from a HotSpecialSubjectBean list, one image per row, and reports image taps
 * to one listener. refreshList copies the given entries into the adapter's own list and redraws
 * every row. onBindViewHolder builds each image address from a fixed base plus the topic's image
 * path and loads it with Glide using the shared options. The list is created once in the
 * constructor and never replaced, so getList returns the live list, which later refreshes will
 * change.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.HotSpecialSubjectBean;

import java.util.ArrayList;
import java.util.List;

public class HotImgAdapter extends RecyclerView.Adapter<HotImgAdapter.ImgHolder> {
    private Context context;
    private List<HotSpecialSubjectBean.TopicBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Every bind shares these options: gray while the image loads, red if the load fails.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(new ColorDrawable(Color.GRAY))
            .fallback(new ColorDrawable(Color.GRAY))
            .error(new ColorDrawable(Color.RED));

    public HotImgAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * The entries are copied rather than the caller's list being kept, so the caller may reuse or
     * change its list afterwards; a null argument just empties the adapter.
     */
    public void refreshList(List<HotSpecialSubjectBean.TopicBean> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<HotSpecialSubjectBean.TopicBean> getList() {
        return list;
    }

    @Override
    public ImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_img, parent, false);
        return new ImgHolder(view);
    }

    @Override
    public void onBindViewHolder(ImgHolder holder, int position) {
        HotSpecialSubjectBean.TopicBean hotImgBean = list.get(position);
        // The topic's image path is appended to a fixed base, so the bean is expected to hold a
        // relative path.
        String url = "https://api.quizapp.example/" + hotImgBean.getTopicImg();

        ImageView ivImg = holder.ivImg;
        // Glide.with on the item view ties the request to the lifecycle of the screen holding it,
        // and into() on a recycled ImageView replaces the request that the earlier row started.
        Glide.with(holder.itemView)
                .load(url)
                .apply(options)
                .into(ivImg);
        // The lambda captures this row's bean, and the listener field is read only at tap time, so
        // a listener set after binding still receives taps.
        ivImg.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClickImg(hotImgBean);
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
        void onClickImg(HotSpecialSubjectBean.TopicBean bean);
    }

    static class ImgHolder extends RecyclerView.ViewHolder {
        private ImageView ivImg;

        public ImgHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
        }
    }
}
