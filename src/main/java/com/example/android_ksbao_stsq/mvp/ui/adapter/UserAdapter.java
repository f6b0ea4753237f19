/*
 * Shows a fixed list of seven menu entries, each an icon and a title, with an optional header view
 * placed before them at adapter position 0. Once setHeaderView has been called, getItemCount,
 * getItemViewType and getRealPosition all shift by one, so adapter position 1 shows list entry 0.
 * Row holders bind their views and click listener in the constructor, while the header holder
 * binds nothing. Clicks reach the listener set with setOnItemClickListener together with the
 * entry's index in the list, not its adapter position.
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

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserHolder> {
    private ArrayList<AbaseBean> list;
    private Context context;

    public UserAdapter(Context context) {
        this.context=context;
        list=getList();
    }

    /**
     * The second AbaseBean argument is left null; only the title and icon resource are read when
     * binding.
     */
    private ArrayList<AbaseBean> getList() {
        ArrayList<AbaseBean> list = new ArrayList<>();
        list.add(new AbaseBean("我的关注", null, R.mipmap.icon_heart));
        list.add(new AbaseBean("我的消息", null, R.mipmap.icon_share_list));
        list.add(new AbaseBean("APP交流群", null, R.mipmap.icon_qq_group));
        list.add(new AbaseBean("帮助与反馈", null, R.mipmap.icon_work_contact));
        list.add(new AbaseBean("分享APP", null, R.mipmap.icon_share_friend));
        list.add(new AbaseBean("活动码兑换", null, R.mipmap.icon_exchange));
        list.add(new AbaseBean("设置", null, R.mipmap.icon_settings_1));
        return list;
    }

    private ArrayList<AbaseBean> getUserList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // With a header, the seven entries give eight rows.
        return mHeaderView == null ? list.size() : list.size() + 1;
    }

    private static final int TYPE_HEADER = 0;  //头部条目
    private static final int TYPE_NORMAL = 1;  //普通条目
    private View mHeaderView;


    /**
     * The header takes position 0, so notifying an insert there lets RecyclerView shift the
     * existing rows down by one.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }


    @Override
    public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The header holder wraps the caller's view as it is; no layout is inflated for it.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new UserHolder(mHeaderView);
        }
        view = LayoutInflater.from(context).inflate(R.layout.item_user_list, parent, false);
        return new UserHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserHolder holder, int position) {
        // The header row has no bound fields, so it returns before any list lookup.
        if (getItemViewType(position) == TYPE_HEADER) return;
        // Example: with a header, layout position 3 gives list index 2.
        int realPosition = getRealPosition(holder);
        AbaseBean bean = list.get(realPosition);
        holder.ivToolsIcon.setImageResource(bean.getResourceId());
        holder.tvUserTools.setText(bean.getTitle());

    }

    /**
     * Uses the layout position so the index matches what is currently drawn; for the header row
     * itself it returns -1.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    public class UserHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tools_icon)
        ImageView ivToolsIcon;
        @BindView(R.id.tv_user_tools)
        TextView tvUserTools;

        public UserHolder(@NonNull View itemView) {
            super(itemView);
            // The header view has none of the row ids, so binding is skipped and it gets no click
            // listener.
            if (itemView == mHeaderView) { //是头部视图
                return;
            }
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    int position = getRealPosition(this);
                    onItemClickListener.onItemClick(position, getUserList().get(position));
                }
            });
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, AbaseBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
