/*
 * Lists a paper's share codes. Each row shows the code's kind, the code text, how often it was
 * used, and a copy button. refreshList copies the given beans into the adapter's own list. The
 * copy button is styled and enabled only when the bean's enable flag is 1. Copy taps pass the code
 * string and row taps pass the whole bean to the host's listener.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.PaperSharePwdBean;

import java.util.ArrayList;
import java.util.List;

public class PaperSharePwdAdapter extends RecyclerView.Adapter<PaperSharePwdAdapter.PaperSharePwdHolder> {

    private Context context;
    private List<PaperSharePwdBean> list;

    public PaperSharePwdAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Clears and refills the internal list rather than keeping the caller's list. The list given
     * must be non-null.
     */
    public void refreshList(List<PaperSharePwdBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PaperSharePwdHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaperSharePwdHolder(LayoutInflater.from(context).inflate(R.layout.item_share_pwd, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PaperSharePwdHolder holder, int position) {
        final int index = position;
        PaperSharePwdBean bean = list.get(index);

        // Type 0 selects the first label; every other value selects the second.
        holder.tvPwdType.setText(bean.getType() == 0 ? "通用" : "临时");
        holder.tvPwdString.setText(bean.getCode());
        // Counts above 100 show as "99+", for example 150 shows "99+". Counts of 100 or less show
        // the plain number.
        holder.tvPwdUse.setText(bean.getUseCount() > 100 ? "99+" : String.valueOf(bean.getUseCount()));
        // Any enable value other than 1 counts as disabled: gray background, gray text, and
        // setEnabled(false), which keeps the copy tap from reaching the listener.
        holder.btnCopyPwd.setBackgroundResource(bean.getEnable() == 1 ? R.drawable.selector_orange_radius_5dp : R.drawable.selector_gray_radius_5dp);
        holder.btnCopyPwd.setTextColor(ContextCompat.getColor(context, bean.getEnable() == 1 ? R.color.colorWhite : R.color.colorGray));
        holder.btnCopyPwd.setEnabled(bean.getEnable() == 1);

        holder.btnCopyPwd.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemCopy(index, bean.getCode());
            }
        });

        // Row taps are passed on whether or not the code is enabled.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(index, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields are filled through ButterKnife.bind in the constructor from the matching
     * _ViewBinding class.
     */
    public static class PaperSharePwdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pwd_type)
        TextView tvPwdType;
        @BindView(R.id.tv_pwd_string)
        TextView tvPwdString;
        @BindView(R.id.tv_pwd_use)
        TextView tvPwdUse;
        @BindView(R.id.btn_copy_pwd)
        Button btnCopyPwd;

        public PaperSharePwdHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemCopy(int index, String code);

        void onItemClick(int index, PaperSharePwdBean bean);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
