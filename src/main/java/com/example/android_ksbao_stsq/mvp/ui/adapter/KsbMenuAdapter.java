/*
 * Shows a grid or list of categories, each with a name and a remote icon. refreshList supplies
 * KsbTypeBean items. onBindViewHolder builds the icon address and loads it with Glide, with both
 * memory and disk caching turned off. It also wires a row tap to the listener set by
 * setOnItemClickListener, which receives the position and the bean. The holder's views are
 * attached through KsbMenuAdapter$KsbMenuHolder_ViewBinding.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.KsbTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: Ksb 分类列表
 */
public class KsbMenuAdapter extends RecyclerView.Adapter<KsbMenuAdapter.KsbMenuHolder> {

    private Context context;
    private List<KsbTypeBean> list;

    public KsbMenuAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * newList must not be null. All rows are replaced and redrawn.
     */
    public void refreshList(List<KsbTypeBean> newList) {
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public KsbMenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KsbMenuHolder(LayoutInflater.from(context).inflate(R.layout.item_user_tools, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull KsbMenuHolder holder, int position) {
        holder.tvToolsName.setText(list.get(position).getKsbClassName());

        // 去掉末尾的 "/" 后拼接图片路径
        String imgPath = "https://api.quizapp.example/".substring(0, "https://api.quizapp.example/".length() - 1);
        // The base address has its final character, a slash, removed. getKsbClassImg() is then
        // appended without any change.
        String img = imgPath + list.get(position).getKsbClassImg();
        // With skipMemoryCache and DiskCacheStrategy.NONE, every bind fetches the image again
        // rather than reusing a cached copy.
        Glide.with(context).load(img).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.ivTools);

        // The lambda captures the bound position and reads the bean from the list when the tap
        // happens.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * <p>Description: 点击接口
     */
    public interface OnItemClickListener {
        /**
         * @param position item 位置
         */
        void onItemClick(int position, KsbTypeBean data);
    }

    /**
     * 定义全局变量
     */
    private OnItemClickListener onItemClickListener;

    /**
     * @param onItemClickListener item的监听 接口
     */
    public void setOnItemClickListener(KsbMenuAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Fields are package-private so the ViewBinding class can assign and clear them.
     */
    static class KsbMenuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_tools)
        ImageView ivTools;
        @BindView(R.id.tv_tools_name)
        TextView tvToolsName;

        /**
         * 通过绑定，完成View的实例化
         *
         * @param view
         */
        public KsbMenuHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
