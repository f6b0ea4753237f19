/*
 * Lists the papers of a group in one of two row styles, chosen once from `from` at construction. A
 * value of 0 gives a plain row that reports a tap on the whole row. Any other value gives a row
 * with practice counts plus remove and view-data buttons. getItemViewType returns one type for
 * every position, so each adapter creates only one holder class. onBindViewHolder fills whichever
 * holder it gets and sends taps to OnGroupPaperClickListener; the list is the adapter's own copy,
 * which refreshList replaces.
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
import com.example.android_ksbao_stsq.bean.GroupPaperBean;

import java.util.ArrayList;
import java.util.List;

public class GroupPaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GroupPaperBean> list;
    /**
     * Compared only with 0, in getItemViewType; it does not change after construction.
     */
    private int from;
    private static final int TYPE_SIMPLE = 1;
    private static final int TYPE_ADMIN = 2;

    public GroupPaperAdapter(Context context, int from) {
        this.context = context;
        list = new ArrayList<>();
        this.from = from;
    }

    public void refreshList(List<GroupPaperBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored and only `from` decides the type. For example, from 0 maps every
        // row to TYPE_SIMPLE, while 1 or -1 maps every row to TYPE_ADMIN.
        return from == 0 ? TYPE_SIMPLE : TYPE_ADMIN;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ADMIN falls through to the plain row.
        if (viewType == TYPE_ADMIN) {
            return new GroupPaperDataHolder(LayoutInflater.from(context).inflate(R.layout.item_group_paper_data, parent, false));
        }
        return new GroupPaperHolder(LayoutInflater.from(context).inflate(R.layout.item_group_paper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupPaperBean bean = list.get(position);
        // Both styles show the title and the question count followed by 题, so a testNum of 20
        // shows "20题". The two instanceof branches are separate checks.
        if (holder instanceof GroupPaperHolder) {
            ((GroupPaperHolder) holder).tvTitle.setText(bean.getPaperTitle());
            ((GroupPaperHolder) holder).tvPaperNum.setText(String.valueOf(bean.getTestNum()).concat("题"));
            // In the plain style the whole row is the click target; in the admin style only its
            // two buttons are.
            holder.itemView.setOnClickListener(v -> {
                if (onGroupPaperClickListener != null) {
                    onGroupPaperClickListener.onPaper(bean);
                }
            });
        }
        if (holder instanceof GroupPaperDataHolder) {
            ((GroupPaperDataHolder) holder).tvTitle.setText(bean.getPaperTitle());
            ((GroupPaperDataHolder) holder).tvPaperNum.setText(String.valueOf(bean.getTestNum()).concat("题"));
            // The not-practised count is userNum minus doUserNum. For example, 12 members with 5
            // done gives 已练习：5人 and 未练习：7人. The difference is shown exactly as computed, with no
            // clamping.
            String info = "已练习：" + bean.getDoUserNum() + "人    未练习：" + (bean.getUserNum() - bean.getDoUserNum()) + "人";
            ((GroupPaperDataHolder) holder).tvPaperInfo.setText(info);
            ((GroupPaperDataHolder) holder).tvRemove.setOnClickListener(v -> {
                // The listener is read when the tap happens, so a listener set after binding still
                // receives it.
                if (onGroupPaperClickListener != null) {
                    onGroupPaperClickListener.onRemovePaper(bean);
                }
            });
            ((GroupPaperDataHolder) holder).tvLookOver.setOnClickListener(v -> {
                if (onGroupPaperClickListener != null) {
                    onGroupPaperClickListener.onLookPaperData(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class GroupPaperHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_paper_title)
        TextView tvTitle;
        @BindView(R.id.tv_paper_num)
        TextView tvPaperNum;

        public GroupPaperHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class GroupPaperDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_paper_title)
        TextView tvTitle;
        @BindView(R.id.tv_paper_num)
        TextView tvPaperNum;
        @BindView(R.id.tv_paper_info)
        TextView tvPaperInfo;
        @BindView(R.id.tv_remove)
        TextView tvRemove;
        @BindView(R.id.tv_look_over)
        TextView tvLookOver;

        public GroupPaperDataHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional; while null, every paper tap is ignored.
     */
    private OnGroupPaperClickListener onGroupPaperClickListener;

    public void setOnGroupPaperClickListener(OnGroupPaperClickListener onGroupPaperClickListener) {
        this.onGroupPaperClickListener = onGroupPaperClickListener;
    }

    public interface OnGroupPaperClickListener {
        void onPaper(GroupPaperBean bean);

        void onRemovePaper(GroupPaperBean bean);

        void onLookPaperData(GroupPaperBean bean);
    }
}
