/*
 * Shows a read-only list of the users who used a share code: one row per record, with name, masked
 * phone number and use time. refreshList copies the given beans into the adapter's own list and
 * rebinds all rows. No click listeners are attached.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.PaperSharePwdUseBean;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.IUtil;

import java.util.ArrayList;
import java.util.List;

public class PaperSharePwdUseAdapter extends RecyclerView.Adapter<PaperSharePwdUseAdapter.PaperSharePwdHolder> {

    private Context context;
    private List<PaperSharePwdUseBean> list;

    public PaperSharePwdUseAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Clears and refills the internal list, so the caller keeps ownership of its own list. The
     * list given must be non-null.
     */
    public void refreshList(List<PaperSharePwdUseBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PaperSharePwdHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaperSharePwdHolder(LayoutInflater.from(context).inflate(R.layout.item_share_pwd_use, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PaperSharePwdHolder holder, int position) {
        final int index = position;
        PaperSharePwdUseBean bean = list.get(index);

        // A null name shows a placeholder instead.
        holder.tvName.setText(bean.getUserName() != null ? bean.getUserName() : "未知");
        // A null number shows the same placeholder. A present number is shown only after
        // IUtil.hidePhone has processed it.
        holder.tvPhone.setText(bean.getUserNumber() != null ? IUtil.hidePhone(bean.getUserNumber()) : "未知");
        // DateUtil.getCstTime formats the operate time with the pattern yyyy/MM/dd HH:mm.
        holder.tvTime.setText(DateUtil.getCstTime(bean.getOperateTime(), "yyyy/MM/dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This class is nested in this adapter, so it is separate from the holder class of the same
     * name in PaperSharePwdAdapter. Its fields are filled by ButterKnife.bind through the matching
     * _ViewBinding class.
     */
    static class PaperSharePwdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public PaperSharePwdHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
