/*
 * Shows a list of tool entries, each an icon and a title, whose contents depend on which setter
 * ran last. The constructor starts with four entries; setTestBankList and setHomeList each swap in
 * a fresh three-entry list, while refreshList copies the caller's entries into the current list.
 * Every change calls notifyDataSetChanged, so all rows are rebound. Clicks report the layout
 * position and the entry at that index in beanList.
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

public class UserHeadAdapter extends RecyclerView.Adapter<UserHeadAdapter.UserHeadHolder> {

    private Context context;
    /**
     * Replaced by setTestBankList and setHomeList, filled in place by refreshList; getUserHeadList
     * hands out this same list rather than a copy.
     */
    private List<AbaseBean> beanList;

    public UserHeadAdapter(Context context) {
        this.context = context;
        beanList = getBaseList();
    }

    private List<AbaseBean> getBaseList() {
        ArrayList<AbaseBean> list = new ArrayList<>();
        list.add(new AbaseBean("离线试卷", null, R.mipmap.icon_offline_paper));
        list.add(new AbaseBean("我的群组", null, R.mipmap.icon_my_group));
        list.add(new AbaseBean("公众号链接", null, R.mipmap.icon_url));
        list.add(new AbaseBean("定制小程序", null, R.mipmap.icon_small_program));
        return list;
    }

    private List<AbaseBean> getHomeList() {
        ArrayList<AbaseBean> list = new ArrayList<>();
        list.add(new AbaseBean("我的群组", null, R.mipmap.icon_my_group_1));
        list.add(new AbaseBean("拍照搜题", null, R.mipmap.icon_take_photo));
        list.add(new AbaseBean("发起竞赛", null, R.mipmap.icon_match_blue));
        return list;
    }

    private List<AbaseBean> getTeatBankList() {
        ArrayList<AbaseBean> list = new ArrayList<>();
        list.add(new AbaseBean("错题本", null, R.mipmap.icon_my_wrong_test));
        list.add(new AbaseBean("收藏本", null, R.mipmap.icon_my_collection));
        list.add(new AbaseBean("笔记本", null, R.mipmap.icon_my_note));
        return list;
    }

    public void setTestBankList() {
        // The old list is emptied before the reference moves to a new one, so a list obtained
        // earlier from getUserHeadList ends up empty.
        beanList.clear();
        beanList = getTeatBankList();
        notifyDataSetChanged();
    }

    public void setHomeList() {
        beanList.clear();
        beanList = getHomeList();
        notifyDataSetChanged();
    }

    /**
     * Copies the entries instead of keeping the caller's list, so later changes to the argument do
     * not reach the adapter.
     */
    public void refreshList(List<AbaseBean> list) {
        beanList.clear();
        beanList.addAll(list);
        notifyDataSetChanged();
    }

    public List<AbaseBean> getUserHeadList() {
        return beanList;
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    @Override
    public UserHeadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_tools, parent, false);
        return new UserHeadHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserHeadHolder holder, int position) {
        // Icon and title come from the entry at the same position, with no header offset.
        holder.ivTools.setImageResource(beanList.get(position).getResourceId());
        holder.tvToolsName.setText(beanList.get(position).getTitle());
    }


    public class UserHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tools)
        ImageView ivTools;
        @BindView(R.id.tv_tools_name)
        TextView tvToolsName;

        public UserHeadHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The layout position is used directly as the list index, since every row maps
                    // to one entry.
                    int position = getLayoutPosition();
                    onItemClickListener.onItemClick(position, getUserHeadList().get(position));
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
