/*
 * Shows chapter exercise progress as a flat expandable tree in a RecyclerView, using one row
 * layout for every level and styling each row by its chapter level. Tapping a level-one or
 * level-two row either splices in copies of its direct children or cuts out the deeper rows after
 * it. expandList keeps the expanded IDs so refreshList reopens those branches on reload. Each row
 * shows accuracy and answered counts, and its do-test button calls an optional listener.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ChapterExercisesBean;
import com.example.android_ksbao_stsq.util.IUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：考点章节练习adapter
 */
public class ChapterExercisesAdapter extends RecyclerView.Adapter<ChapterExercisesAdapter.ChapterHolder> {

    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;

    private Context context;
    private List<ChapterExercisesBean> list;
    private List<Integer> expandList; //保存展开的itemID
    private OnItemClickListener onItemClickListener;

    public ChapterExercisesAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
        this.expandList = new ArrayList<>();
    }

    public void refreshList(List<ChapterExercisesBean> list) {
        this.list.clear();
        this.list.addAll(getExpandList(list));
        notifyDataSetChanged();

    }

    /**
     * Same three-level flattening: a top-level bean, then its children if it is expanded, then a
     * child's children if that child is expanded. A bean is expanded if its ID is saved or its
     * flag is already set. With no saved IDs the input list is returned unchanged.
     */
    private List<ChapterExercisesBean> getExpandList(List<ChapterExercisesBean> data) {
        if (expandList.size() == 0) {
            return data;
        }
        List<ChapterExercisesBean> result = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ChapterExercisesBean bean = data.get(i);
            if (expandList.contains(bean.getID())) {
                bean.setExpand(true);
            }
            result.add(bean);
            if (bean.isExpand() && bean.getChilds() != null && bean.getChilds().size() > 0) {
                List<ChapterExercisesBean> beans = bean.getChilds();
                for (int j = 0; j < beans.size(); j++) {
                    ChapterExercisesBean childBean = beans.get(j);
                    if (expandList.contains(childBean.getID())) {
                        childBean.setExpand(true);
                    }
                    result.add(childBean);
                    if (childBean.isExpand() && childBean.getChilds() != null && childBean.getChilds().size() > 0) {
                        result.addAll(childBean.getChilds());
                    }
                }
            }
        }
        return result;
    }

    @NonNull
    @Override
    public ChapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All levels share this layout because no view type is overridden, so binding must restyle
        // every row.
        return new ChapterHolder(LayoutInflater.from(context).inflate(R.layout.item_chapter_exercises, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterHolder holder, int position) {
        ChapterExercisesBean bean = list.get(position);
        int padding10 = IUtil.dip2px(context, 10);
        int padding20 = IUtil.dip2px(context, 20);
        // Both branches set padding, background and text colour because a recycled holder can move
        // between levels. Deeper rows get the wider 20dp left indent.
        if (bean.getChapterLevel() > 1) {
            holder.itemView.setPadding(padding20, padding10, padding10, padding10);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
            holder.tvChapterName.setTextColor(ContextCompat.getColor(context, R.color.colorLightBlack));
        } else {
            holder.itemView.setPadding(padding10, padding10, padding10, padding10);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite_F59));
            holder.tvChapterName.setTextColor(ContextCompat.getColor(context, R.color.colorDarkBlack));
        }
        holder.tvChapterName.setText(bean.getChapterName() != null ? bean.getChapterName() : "");
        // Example: accuracy 85, doNum 12 and testNum 40 give "正确率 85%  已答 12/40".
        holder.tvChapterData.setText("正确率 ".concat(String.valueOf(bean.getAccuracy())).concat("%").concat("  ").concat("已答 ").concat(String.valueOf(bean.getDoNum())).concat("/").concat(String.valueOf(bean.getTestNum())));
        // Rows at level three or deeper show a fixed drop icon. Levels one and two show minus when
        // expanded and plus when not.
        holder.ivExpand.setImageResource(bean.getChapterLevel() > 2 ? R.mipmap.icon_gray_drop : (bean.isExpand() ? R.mipmap.icon_blue_minus : R.mipmap.icon_gray_add));
        // Only a level-one row without children hides the icon, and the icon keeps its space.
        boolean flag = bean.getChapterLevel() != 1 || (bean.getChilds() != null && bean.getChilds().size() != 0);
        holder.ivExpand.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        holder.lyChapter.setOnClickListener(v -> {
            // The whole row is the toggle, and the position is read at tap time since inserts and
            // removals shift it.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            ChapterExercisesBean listBean = list.get(pos);
            //三级及以上不做响应
            if (listBean.getChapterLevel() > 2) {
                return;
            }
            if (listBean.isExpand()) { //关闭展开
                holder.ivExpand.setImageResource(R.mipmap.icon_gray_add);
                // Only rows after pos are removed, so setItemExpand still finds this bean at pos.
                // A level-two row with no children still toggles its flag and expandList entry.
                removeLevelItems(pos, listBean.getChapterLevel());
                setItemExpand(pos, false);
            } else { //展开
                holder.ivExpand.setImageResource(R.mipmap.icon_blue_minus);
                addLevelItems(pos);
                setItemExpand(pos, true);
            }
        });
        holder.tvDoTest.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Passes the position and bean captured at bind time. The range rebinds in
                // addLevelItems and removeLevelItems keep later rows' captured values current.
                onItemClickListener.onDoTest(position, bean);
            }
        });
    }

    /**
     * Inserts a copy of the direct children after the row, then rebinds from there so the
     * positions held by the do-test listeners follow the new order.
     */
    private void addLevelItems(int position) {
        if (list.get(position).getChilds() != null && list.get(position).getChilds().size() != 0) {
            List<ChapterExercisesBean> data = new ArrayList<>(list.get(position).getChilds());
            int size = data.size();
            list.addAll(position + 1, data);
            notifyItemRangeInserted(position + 1, size);
            notifyItemRangeChanged(position + 1, list.size() - position + 1);
        }
    }

    /**
     * Removes the contiguous run of deeper-level rows after position and stops at the first row at
     * the same or higher level. Example: for rows A1, B2, D3, E1, collapsing A removes B and D.
     */
    private void removeLevelItems(int position, int level) {
        final int size = list.size();
        List<ChapterExercisesBean> removeList = new ArrayList<>();
        int count = 0;
        for (int index = position + 1; index < size; index++) {
            if (list.get(index).getChapterLevel() > level) {
                removeList.add(list.get(index));
                count++;
            } else {
                break;
            }
        }
        //比如我展开一级的时候添加的二级的数据，然后展开的时候需要二级三级，这个时候我需要删除用过的那个二级
        if (!removeList.isEmpty()) {
            list.removeAll(removeList);
            //这里注意下,-count 也就是被删除的数目
            notifyItemRangeRemoved(position + 1, count);
            notifyItemRangeChanged(position + 1, list.size() - position + 1);
        }
    }

    /**
     * Collapsing a level-one row also clears its children's flags, because their rows were just
     * removed.
     */
    private void setItemExpand(int pos, boolean isExpand) {
        ChapterExercisesBean bean = list.get(pos);
        bean.setExpand(isExpand);
        if (!isExpand && bean.getChapterLevel() == 1 && bean.getChilds() != null) {
            for (ChapterExercisesBean cBean : bean.getChilds()) {
                cBean.setExpand(false);
            }
        }
        list.set(pos, bean);
        updateExpandList(isExpand, bean);
    }

    /**
     * Expanding appends the ID. Collapsing removes the last occurrence of the row's ID and every
     * occurrence of its direct children's IDs, so refreshList will not reopen them. remove(int)
     * here removes by index.
     */
    private void updateExpandList(boolean isExpand, ChapterExercisesBean bean) {
        int id = bean.getID();
        if (isExpand) {
            expandList.add(id);
        } else {
            for (int i = expandList.size() - 1; i >= 0; i--) {
                if (expandList.get(i) == id) {
                    expandList.remove(i);
                    break;
                }
            }
            if (bean.getChilds() != null && bean.getChilds().size() > 0) {
                List<ChapterExercisesBean> beanList = bean.getChilds();
                for (int i = 0; i < beanList.size(); i++) {
                    ChapterExercisesBean childBean = beanList.get(i);
                    int childId = childBean.getID();
                    for (int j = expandList.size() - 1; j >= 0; j--) {
                        if (expandList.get(j) == childId) {
                            expandList.remove(j);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields are package-private so that ButterKnife.bind in the constructor can assign them.
     */
    public static class ChapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ly_chapter)
        LinearLayout lyChapter;
        @BindView(R.id.iv_expand)
        ImageView ivExpand;
        @BindView(R.id.tv_chapter_name)
        TextView tvChapterName;
        @BindView(R.id.tv_do_test)
        TextView tvDoTest;
        @BindView(R.id.tv_chapter_data)
        TextView tvChapterData;

        public ChapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {

        void onDoTest(int pos, ChapterExercisesBean bean);
    }

    /**
     * Optional. Do-test taps are ignored while it is null.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
