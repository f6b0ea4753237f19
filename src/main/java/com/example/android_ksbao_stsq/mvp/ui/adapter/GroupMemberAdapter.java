/*
 * Shows the members of a group as a list, one row per member, and passes button taps in a row on
 * to a listener. The adapter keeps its own list, which refreshList replaces in full. setShowAdmin
 * switches whether the delete button may appear and redraws every row. onBindViewHolder uses each
 * member's role and status to choose the label and which buttons show, then wires the three
 * buttons to OnMemberClickListener. Each tap reads that field when it fires, so the listener can
 * be set before or after binding.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.GroupMemberBean;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.GroupMemberHolder> {
    private Context context;
    private List<GroupMemberBean.MembersBean> list;
    private boolean isShowAdmin;

    public GroupMemberAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list, so
     * later changes to the passed list show only on the next refresh.
     */
    public void refreshList(List<GroupMemberBean.MembersBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setShowAdmin(boolean showAdmin) {
        isShowAdmin = showAdmin;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupMemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupMemberHolder(LayoutInflater.from(context).inflate(R.layout.item_group_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupMemberHolder holder, int position) {
        GroupMemberBean.MembersBean bean = list.get(position);
        // Role 1 gets the 群主 label on an orange background; any other role value gets 成员 on blue.
        holder.tvStatus.setText(bean.getRole() == 1 ? "群主" : "成员");
        holder.tvStatus.setBackground(ContextCompat.getDrawable(context, bean.getRole() == 1 ? R.drawable.bg_radius_orange_5dp : R.drawable.bg_radius_blue_5dp));
        holder.tvName.setText(bean.getUserName() != null ? bean.getUserName() : "未知");
        // Agree and disagree show only for status "Apply"; equals is called on the literal, so a
        // null status simply hides them.
        holder.tvAgree.setVisibility("Apply".equals(bean.getStatus()) ? View.VISIBLE : View.GONE);
        holder.tvDisagree.setVisibility("Apply".equals(bean.getStatus()) ? View.VISIBLE : View.GONE);
        // Delete needs both admin mode and status "Join". For example, an admin looking at an
        // "Apply" member sees agree and disagree but no delete.
        if (isShowAdmin) {
            holder.tvDel.setVisibility("Join".equals(bean.getStatus()) ? View.VISIBLE : View.GONE);
        } else {
            holder.tvDel.setVisibility(View.GONE);
        }
        // The whole right-hand area is hidden for a role-1 member, whatever visibility its buttons
        // were given above.
        holder.lyRight.setVisibility(bean.getRole() == 1 ? View.GONE : View.VISIBLE);
        // Each lambda captures the position and bean of this bind; they stay as they are until the
        // row is bound again, for example after refreshList.
        holder.tvDel.setOnClickListener(v -> {
            if(onMemberClickListener != null){
                onMemberClickListener.onRemoveListener(position, bean);
            }
        });
        holder.tvAgree.setOnClickListener(v -> {
            if(onMemberClickListener != null){
                onMemberClickListener.onJoinListener(position, bean);
            }
        });
        holder.tvDisagree.setOnClickListener(v -> {
            if(onMemberClickListener != null){
                onMemberClickListener.onRefuseListener(position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class GroupMemberHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ly_right)
        LinearLayout lyRight;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.tv_agree)
        TextView tvAgree;
        @BindView(R.id.tv_disagree)
        TextView tvDisagree;
        public GroupMemberHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional; while null, taps on the row buttons do nothing.
     */
    private OnMemberClickListener onMemberClickListener;

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        this.onMemberClickListener = onMemberClickListener;
    }

    public interface OnMemberClickListener{
        void onRemoveListener(int pos, GroupMemberBean.MembersBean bean);
        void onJoinListener(int pos, GroupMemberBean.MembersBean bean);
        void onRefuseListener(int pos, GroupMemberBean.MembersBean bean);
    }
}
