/*
 * Shows a list of exam question types as rows with up and down buttons, plus an optional footer
 * view placed after the last row. The footer field is shared state read by getItemViewType,
 * getItemCount, onCreateViewHolder and the holder constructor, so the footer slot exists only
 * after setFooterView. Button clicks only report the row position to the move listener. The
 * listener is expected to reorder the data and pass it back through refreshList, which rebinds
 * every row.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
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
import com.example.android_ksbao_stsq.bean.ExamQuestionTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 题型适配器
 */
public class ExamQuestionTypeAdapter extends RecyclerView.Adapter<ExamQuestionTypeAdapter.ExamQuestionTypeHolder> {

    /**
     * These codes are returned only by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_FOOTER = 0; //说明是带有Footer的
    private static final int TYPE_NORMAL = 1; //说明是不带有footer的

    private Context context;

    /**
     * The adapter keeps its own list. refreshList copies the elements in, so later changes to the
     * caller's list are not shown until the next refresh.
     */
    private List<ExamQuestionTypeBean> list;
    private View footerView;

    /*设置点击事件*/
    public interface OnItemMoveListener {
        void onMoveUp(int position);

        void onMoveDown(int position);
    }

    private OnItemMoveListener onItemMoveListener;

    public ExamQuestionTypeAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void refreshList(List<ExamQuestionTypeBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The footer sits at the index just past the data, so with three types it is inserted at
     * position 3.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(list.size());
    }

    public View getFooterView() {
        return footerView;
    }

    @Override
    public int getItemViewType(int position) {
        // 没有底部时全部为普通类型
        if (footerView == null) {
            return TYPE_NORMAL;
        }

        // 最后一个position是底部，返回TYPE_FOOTER类型常量
        if (position == list.size()) {
            return TYPE_FOOTER;
        }

        // 其余返回TYPE_NORMAL类型常量
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public ExamQuestionTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 当viewType为添加的类型的话就直接返回对应的类型
        if (viewType == TYPE_FOOTER) {
            // Without a footer view this falls through and inflates a normal row instead.
            if (footerView != null) {
                return new ExamQuestionTypeHolder(footerView);
            }
        }

        // 其他就还是返回自己需要的ViewHolder
        View view = LayoutInflater.from(context).inflate(R.layout.item_exam_question_type, parent, false);
        return new ExamQuestionTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamQuestionTypeHolder holder, int position) {
        final int pos = position;

        // The footer holder skips view binding, so its text fields are null and must not be
        // touched here.
        if (getItemViewType(pos) == TYPE_FOOTER) {
            return;
        }

        /*当前题型*/
        ExamQuestionTypeBean bean = list.get(pos);
        // For the second row with styleCName "X", this gives "2.X/".
        String typeName = (pos + 1) + "." + bean.getStyleCName() + "/";
        // Falls back to the original name when no new name has been set.
        String newTypeName = bean.getNewStyleCName() != null ? bean.getNewStyleCName() : bean.getStyleCName();
        boolean isTop = pos == 0;
        boolean isBottom = pos == list.size() - 1;
        holder.tvTypeName.setText(typeName);
        holder.tvNewTypeName.setText(newTypeName);
        holder.tvPaperTitle.setText("来源：".concat(bean.getPaperTitle()));

        // The first row's up button and the last row's down button get the gray background, and
        // every other button gets orange. A single row gets gray for both.
        holder.tvUp.setBackground(ContextCompat.getDrawable(context, isTop ? R.drawable.selector_gray_radius_5dp : R.drawable.selector_orange_radius_5dp));
        holder.tvDown.setBackground(ContextCompat.getDrawable(context, isBottom ? R.drawable.selector_gray_radius_5dp : R.drawable.selector_orange_radius_5dp));

        // The position is captured at bind time. It stays correct only because refreshList calls
        // notifyDataSetChanged, which rebinds every row.
        holder.tvUp.setOnClickListener(view -> {
            if (onItemMoveListener != null)
                onItemMoveListener.onMoveUp(pos);
        });
        holder.tvDown.setOnClickListener(view -> {
            if (onItemMoveListener != null)
                onItemMoveListener.onMoveDown(pos);
        });

    }

    /**
     * Adds one slot for the footer when one is set.
     */
    @Override
    public int getItemCount() {
        // 有底部的话就要手动在后面加上对应的条数
        return footerView == null ? list.size() : list.size() + 1;
    }

    /**
     * The holder is an inner class because its constructor compares against the adapter's
     * footerView.
     */
    public class ExamQuestionTypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_name)
        TextView tvTypeName; //题型名称
        @BindView(R.id.tv_type_new_name)
        TextView tvNewTypeName; //新题型名称
        @BindView(R.id.tv_paper_title)
        TextView tvPaperTitle; //试卷来源
        @BindView(R.id.tv_up)
        TextView tvUp; //上移
        @BindView(R.id.tv_down)
        TextView tvDown; //下移

        public ExamQuestionTypeHolder(@NonNull View itemView) {
            super(itemView);

            // 如果是footer,直接返回，不进行绑定
            if (itemView == footerView) {
                return;
            }
            // Reached only for inflated rows. The footer view lacks these ids, so binding it would
            // fail.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Passing null makes the up and down clicks do nothing.
     */
    public void setOnItemMoveListener(OnItemMoveListener onItemMoveListener) {
        this.onItemMoveListener = onItemMoveListener;
    }
}
