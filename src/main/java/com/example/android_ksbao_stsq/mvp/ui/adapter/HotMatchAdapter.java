/*
 * Lists match entries, each with a cropped, rounded picture, a title and an optional short intro,
 * and forwards a tap anywhere on the row to a listener. refreshList copies the given entries into
 * the adapter's own list and redraws every row. onBindViewHolder fills the holder's three views
 * from the bean at that position and starts a Glide load with options built once in the
 * constructor. Those options live in the constructor rather than a field initializer because the
 * corner radius needs the context.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.HotMatchBean;
import com.example.android_ksbao_stsq.util.IUtil;

import java.util.ArrayList;
import java.util.List;

public class HotMatchAdapter extends RecyclerView.Adapter<HotMatchAdapter.HotMatchHolder> {
    private Context context;
    private List<HotMatchBean> list;
    RequestOptions options;
    private OnItemClickListener onItemClickListener;

    public HotMatchAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
        // Center-crop runs before the corner rounding, so corners are cut from the cropped
        // picture; the radius is 20 passed through IUtil.dip2px with this context. Gray shows
        // while loading, red on failure.
        options = new RequestOptions().placeholder(new ColorDrawable(Color.GRAY))
                .fallback(new ColorDrawable(Color.GRAY)).error(new ColorDrawable(Color.RED))
                .transform(new CenterCrop(), new RoundedCorners(IUtil.dip2px(context, 20.0F)));
    }

    /**
     * The entries are copied into the adapter's own list; null empties it.
     */
    public void refreshList(List<HotMatchBean> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public HotMatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_match, parent, false);
        return new HotMatchHolder(view);
    }

    @Override
    public void onBindViewHolder(HotMatchHolder holder, int position) {
        HotMatchBean hotMatchBean = list.get(position);
        // A missing column name shows a fixed fallback title instead of leaving the title blank.
        holder.tvTitle.setText(hotMatchBean.getColumnName() != null ? hotMatchBean.getColumnName() : "未知活动");
        holder.tvIntro.setText(hotMatchBean.getColumnSName() != null ? hotMatchBean.getColumnSName() : "");
        // INVISIBLE rather than GONE keeps the intro's space, so rows with and without an intro
        // share one layout; both branches set visibility because recycled holders keep the last
        // row's state.
        holder.tvIntro.setVisibility(hotMatchBean.getColumnSName() != null ? View.VISIBLE : View.INVISIBLE);

        String url = "https://api.quizapp.example/" + hotMatchBean.getImgUrl();
        ImageView ivPic = holder.ivPic;
        Glide.with(holder.itemView).load(url).apply(options).into(ivPic);
        // The listener sits on the whole item view, so any tap in the row counts; the field is
        // read at tap time.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(hotMatchBean);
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
        void onClick(HotMatchBean bean);
    }

    /**
     * The three views are looked up once per holder, so each bind reuses them without searching
     * the layout again.
     */
    public class HotMatchHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvTitle;
        TextView tvIntro;

        public HotMatchHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_pic);
            tvTitle = view.findViewById(R.id.tv_title);
            tvIntro = view.findViewById(R.id.tv_intro);
        }
    }
}
