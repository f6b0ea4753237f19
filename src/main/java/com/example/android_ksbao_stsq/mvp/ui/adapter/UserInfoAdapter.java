/*
 * Shows title and content pairs, one row per AbaseBean, starting empty until refreshList copies
 * entries in and rebinds every row. Each row shows the entry's title and content, and a right
 * arrow only when the entry carries a nonzero resource id. Clicks go to the listener with the row
 * position and its entry.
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

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.AbaseBean;

import java.util.ArrayList;
import java.util.List;

public class UserInfoAdapter extends RecyclerView.Adapter<UserInfoAdapter.UserInfoHolder> {
    private List<AbaseBean> list;
    private Context context;

    public UserInfoAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Copies the entries into the adapter's own list, so the argument can be changed or reused
     * afterwards without affecting the rows.
     */
    public void refreshList(List<AbaseBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<AbaseBean> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public UserInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_userinfo, parent, false);
        return new UserInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserInfoHolder holder, int position) {
        holder.tvName.setText(list.get(position).getTitle());
        holder.tvContent.setText(list.get(position).getContent());
        // A resource id of 0 hides the arrow and removes its space (GONE); any other value shows
        // it. The id itself is never drawn.
        holder.ivRight.setVisibility(list.get(position).getResourceId() == 0 ? View.GONE : View.VISIBLE);
    }


    public class UserInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_arrow_right)
        ImageView ivRight;

        public UserInfoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The listener gets the layout position, while the entry is looked up by
                    // adapter position.
                    onItemClickListener.onItemClick(getLayoutPosition(), list.get(getAdapterPosition()));
                }
            });
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(int position,AbaseBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }


}
