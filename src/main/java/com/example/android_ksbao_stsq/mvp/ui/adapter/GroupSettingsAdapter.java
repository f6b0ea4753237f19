/*
 * Lists group settings as title and content rows, with an optional footer view as an extra last
 * row, and reports taps on rows. Each row comes from an AbaseBean in the adapter's own list, which
 * refreshList replaces. Whenever the footer is set it sits at position list.size(). A tap on a
 * data row passes its position and bean to OnItemClickListener; this adapter gives the footer no
 * click handling.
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

public class GroupSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private static final int TYPE_INFO = 1;
    private static final int TYPE_FOOTER = 2;
    private List<AbaseBean> list;
    private View footerView;

    public GroupSettingsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void refreshList(List<AbaseBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only stores the view and sends no notification, so the footer row appears at the next
     * refresh or data-change notice; set it before refreshList to include it.
     */
    public void setFooter(View footerView){
        this.footerView = footerView;
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() is one past the data rows and exists only while footerView is set;
        // 5 items put the footer at 5.
        if (position == list.size() && footerView != null) {//最后一个设置为FooterView
            return TYPE_FOOTER;
        } else {
            return TYPE_INFO;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Wraps the stored view itself instead of inflating a layout.
            return new FooterHolder(footerView);
        }
        return new GroupInfoHolder(LayoutInflater.from(context).inflate(R.layout.item_userinfo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only info rows are bound; the footer's position lies past the end of the list.
        if (holder instanceof GroupInfoHolder) {
            ((GroupInfoHolder) holder).tvName.setText(list.get(position).getTitle());
            ((GroupInfoHolder) holder).tvContent.setText(list.get(position).getContent());
        }
    }

    @Override
    public int getItemCount() {
        return footerView == null ? list.size() : list.size() + 1;
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Non-static so the click lambda can read the adapter's list and listener.
     */
    class GroupInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_arrow_right)
        ImageView ivRight;

        public GroupInfoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is checked at tap time. The position passed is the layout position,
            // while the bean is read from the current list by adapter position.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getLayoutPosition(), list.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Optional; while null, taps on rows do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(int pos, AbaseBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
