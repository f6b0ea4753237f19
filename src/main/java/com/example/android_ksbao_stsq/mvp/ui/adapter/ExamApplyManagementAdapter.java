/*
 * Shows exam applicants in a RecyclerView, one row per bean with a name, a number and a delete
 * button. The caller replaces the whole data set through RefreshList and registers an
 * OnDelListener. Rows only report delete taps with their position and bean. The adapter itself
 * never removes an entry from its list.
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
import com.example.android_ksbao_stsq.bean.ExamApplyListBean;
import com.example.android_ksbao_stsq.util.IUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamApplyManagementAdapter extends RecyclerView.Adapter<ExamApplyManagementAdapter.ExamApplyHolder> {
    private Context context;
    private List<ExamApplyListBean> list;
    private OnDelListener onDelListener;

    public ExamApplyManagementAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to newList do not reach the
     * adapter. A null newList throws from addAll after the old items have already been cleared.
     */
    public void RefreshList(List<ExamApplyListBean> newList) {
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ExamApplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_apply_student, parent, false);
        return new ExamApplyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamApplyHolder holder, int position) {
        // A null name or number falls back to a fixed placeholder label. A non-null number is
        // shown only after passing through IUtil.hidePhone.
        holder.tvName.setText(list.get(position).getUserName() == null ? "未知用户" : list.get(position).getUserName());
        holder.tvNumber.setText(list.get(position).getUserNumber() == null ? "未知号码" : IUtil.hidePhone(list.get(position).getUserNumber()));

        // The position is fixed when the row is bound, while the bean is read from the list at
        // click time. Nothing is sent if no listener is set.
        holder.tvDel.setOnClickListener(v -> {
            if (onDelListener != null) {
                onDelListener.onItemDel(position, list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setOnDelListener(OnDelListener onDelListener) {
        this.onDelListener = onDelListener;
    }

    public interface OnDelListener {
        void onItemDel(int pos, ExamApplyListBean bean);
    }


    public static class ExamApplyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_user_name)
        TextView tvName;
        @BindView(R.id.tv_user_number)
        TextView tvNumber;
        @BindView(R.id.tv_del)
        TextView tvDel;

        public ExamApplyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
