/*
 * Lists groups in a RecyclerView, each row showing the name, intro, group number and owner name.
 * The from flag chosen at construction picks the row layout, and refreshList swaps in new data.
 * onBindViewHolder fills each GroupHolder and routes taps to the listener set through
 * setOnItemClickListener.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.GroupBean;
import com.example.android_ksbao_stsq.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupHolder> {
    private List<GroupBean> list;
    private Context context;
    private int from;

    public GroupAdapter(Context context, int from) {
        this.context = context;
        this.from = from;
        list = new ArrayList<>();
    }

    public void refreshList(List<GroupBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A from value of 1 selects item_search_group; any other value falls back to item_group,
        // and both feed the same holder type.
        if (from == 1) {
            return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_search_group, parent, false));
        }
        return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_group, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        GroupBean bean = list.get(position);
        // A null name shows the placeholder 未知, and a null intro shows an empty string.
        holder.tvTitle.setText((bean.getGroupName() != null) ? bean.getGroupName() : "未知");
        holder.tvIntro.setText((bean.getGroupIntro() != null) ? bean.getGroupIntro() : "");
        // The full text is the 群号： prefix plus the id, and the id string is passed again as the
        // part to highlight in colorDarkBlack; for id 1024 the text is 群号：1024 with 1024 as the
        // keyword.
        SpannableString spannableString = StringUtil.highlight(ContextCompat.getColor(context, R.color.colorDarkBlack), "群号：".concat(String.valueOf(bean.getGroupID())), String.valueOf(bean.getGroupID()));
        holder.tvNumber.setText(spannableString);
        // The owner line follows the same pattern, using 未知 as both the shown name and the keyword
        // when the admin name is null.
        String keyWord = (bean.getAdminUserName() != null) ? bean.getAdminUserName() : "未知";
        SpannableString spannableString1 = StringUtil.highlight(ContextCompat.getColor(context, R.color.colorDarkBlack), "群主：".concat(keyWord), keyWord);
        holder.tvLabel.setText(spannableString1);
        // A new listener is set on every bind, capturing this bind's position and bean, so a
        // recycled row reports the data it was last bound to.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, bean);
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

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, GroupBean group);
    }

    public static class GroupHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_label)
        TextView tvLabel;

        public GroupHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
