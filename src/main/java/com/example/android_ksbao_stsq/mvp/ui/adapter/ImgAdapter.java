/*
 * Shows a fixed set of three local images, each tied to a title, and reports the title of the
 * tapped image. The list is built once in the constructor and no method changes it, so
 * getItemCount always returns three. Whoever receives the tap has to tell the entries apart by
 * comparing the title string.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.AbaseBean;

import java.util.ArrayList;
import java.util.List;

public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ImgHolder> {
    private Context context;
    private List<AbaseBean> list;
    private OnItemClickListener onItemClickListener;

    public ImgAdapter(Context context) {
        this.context = context;
        list = getDefaultList();
    }

    /**
     * Each entry has a title, no content and a drawable resource id; the order added here is the
     * display order.
     */
    private List<AbaseBean> getDefaultList() {
        List<AbaseBean> list = new ArrayList<>();
        list.add(new AbaseBean("比赛", null, R.mipmap.img_games));
        list.add(new AbaseBean("题集市", null, R.mipmap.img_paper_mall));
        list.add(new AbaseBean("群组", null, R.mipmap.img_group));

        return list;
    }

    @Override
    public ImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_img, parent, false);
        return new ImgHolder(view);
    }

    @Override
    public void onBindViewHolder(ImgHolder holder, int position) {
        AbaseBean abaseBean = list.get(position);
        // The picture comes from a packaged resource, so no loading placeholder or error image is
        // needed.
        holder.ivImg.setImageResource(abaseBean.getResourceId());
        holder.ivImg.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Only the title is passed, so receivers must compare it with the literal titles
                // used in getDefaultList.
                onItemClickListener.onClickImg(abaseBean.getTitle());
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
        void onClickImg(String title);
    }

    static class ImgHolder extends RecyclerView.ViewHolder {
        private ImageView ivImg;

        public ImgHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
        }
    }
}
