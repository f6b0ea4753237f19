/*
 * Shows a chapter tree of up to three levels as one flat RecyclerView list, and each row's chapter
 * level picks one of three row layouts. Expanding a row splices copies of its direct children in
 * right after it. Collapsing cuts out the deeper rows that follow it. Both update the bean's
 * expand flag and expandList, the list of expanded IDs. refreshList rebuilds the flat list from
 * top-level data and reopens the rows whose IDs were saved, so open branches survive a reload.
 * Title and "more" taps go to an optional OnItemClickListener.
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

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ChapterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：考点章节adapter
 */
public class ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;

    private Context context;
    private List<ChapterBean> list;
    private List<Integer> expandList; //保存展开的itemID
    private OnItemClickListener onItemClickListener;

    public ChapterAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
        this.expandList = new ArrayList<>();
    }

    /**
     * Records an ID as expanded without touching the shown rows, so it only takes effect on the
     * next refreshList. Duplicates are skipped here, while updateExpandList appends without
     * checking.
     */
    public void refreshExpand(int itemId) {
        if (expandList.contains(itemId)) { //如果数据已保存，则不重复添加
            return;
        }
        expandList.add(itemId);
    }

    /**
     * The beans are shared with the caller, and flattening may set their expand flags along the
     * way.
     */
    public void refreshList(List<ChapterBean> list) {
        this.list.clear();
        this.list.addAll(getExpandList(list));
        notifyDataSetChanged();
    }

    /**
     * Flattens in display order: each top-level bean, then its children if it is expanded, then a
     * child's children if that child is expanded, and no deeper. A bean counts as expanded if its
     * ID is saved or its flag is already set. Example: with expandList [5, 7], top bean 5 with
     * children 7 and 8, and bean 7 with child 9, the result is 5, 7, 9, 8.
     */
    private List<ChapterBean> getExpandList(List<ChapterBean> data) {
        if (expandList.size() == 0) {
            // With no saved IDs the input list itself is returned, with no children spliced in.
            return data;
        }
        List<ChapterBean> result = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ChapterBean bean = data.get(i);
            if (expandList.contains(bean.getID())) {
                bean.setExpand(true);
            }
            result.add(bean);
            if (bean.isExpand() && bean.getChilds() != null && bean.getChilds().size() > 0) {
                List<ChapterBean> beans = bean.getChilds();
                for (int j = 0; j < beans.size(); j++) {
                    ChapterBean childBean = beans.get(j);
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

    @Override
    public int getItemViewType(int position) {
        // The view type is the chapter level itself, so it is expected to be 1, 2 or 3.
        return list.get(position).getChapterLevel();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any level other than 3 or 2, including out-of-range values, falls back to the level-one
        // layout.
        if (viewType == TYPE_THREE) {
            return new ChapterThreeHolder(LayoutInflater.from(context).inflate(R.layout.item_chapter_three, parent, false));
        } else if (viewType == TYPE_TWO) {
            return new ChapterTwoHolder(LayoutInflater.from(context).inflate(R.layout.item_chapter_two, parent, false));
        } else {
            return new ChapterOneHolder(LayoutInflater.from(context).inflate(R.layout.item_chapter_one, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChapterOneHolder) {
            ChapterBean bean = list.get(position);
            final ChapterOneHolder oneHolder = (ChapterOneHolder) holder;
            oneHolder.ivExpand.setImageResource(bean.isExpand() ? R.mipmap.icon_blue_minus : R.mipmap.icon_gray_add);
            // A chapter without children keeps the icon's space but hides it, so names stay
            // aligned.
            oneHolder.ivExpand.setVisibility(bean.getChilds() != null && bean.getChilds().size() > 0 ? View.VISIBLE : View.INVISIBLE);
            oneHolder.ivExpand.setOnClickListener(v -> {
                // The position is read at tap time because rows inserted or removed since binding
                // shift it. NO_POSITION means the row has no current adapter position, so the tap
                // is dropped.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                ChapterBean listBean = list.get(pos);
                if (listBean.isExpand()) { //关闭展开
                    ((ChapterOneHolder) holder).ivExpand.setImageResource(R.mipmap.icon_gray_add);
                    removeLevelItems(pos, listBean.getChapterLevel());
                    setItemExpand(pos, false);
                } else { //展开
                    ((ChapterOneHolder) holder).ivExpand.setImageResource(R.mipmap.icon_blue_minus);
                    addLevelItems(pos);
                    setItemExpand(pos, true);
                }
            });
            oneHolder.tvChapterName.setText(bean.getChapterName() != null ? bean.getChapterName() : "");
            oneHolder.tvChapterName.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // These listeners pass the position and bean captured at bind time.
                    // addLevelItems and removeLevelItems rebind the rows after the change, which
                    // refreshes those captured values.
                    onItemClickListener.onClickTitle(position, bean);
                }
            });
            oneHolder.ivMore.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickMore(((ChapterOneHolder) holder).ivMore, position, bean);
                }
            });
        }
        if (holder instanceof ChapterTwoHolder) {
            ChapterBean bean = list.get(position);
            final ChapterTwoHolder twoHolder = (ChapterTwoHolder) holder;
            // Unlike level one, this toggle is always shown. On a row with no children a tap
            // inserts nothing but still marks the row expanded.
            twoHolder.ivExpand.setImageResource(bean.isExpand() ? R.mipmap.icon_blue_minus : R.mipmap.icon_gray_add);
            twoHolder.ivExpand.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                ChapterBean listBean = list.get(pos);
                if (listBean.isExpand()) { //关闭展开
                    ((ChapterTwoHolder) holder).ivExpand.setImageResource(R.mipmap.icon_gray_add);
                    removeLevelItems(pos, listBean.getChapterLevel());
                    setItemExpand(pos, false);
                } else { //展开
                    ((ChapterTwoHolder) holder).ivExpand.setImageResource(R.mipmap.icon_blue_minus);
                    addLevelItems(pos);
                    setItemExpand(pos, true);
                }
            });
            twoHolder.tvChapterName.setText(bean.getChapterName() != null ? bean.getChapterName() : "");
            twoHolder.tvChapterName.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickTitle(position, bean);
                }
            });
            twoHolder.ivMore.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickMore(((ChapterTwoHolder) holder).ivMore, position, bean);
                }
            });
        }
        // Level-three rows have no toggle, only title and more actions.
        if (holder instanceof ChapterThreeHolder) {
            ChapterBean bean = list.get(position);
            final ChapterThreeHolder threeHolder = (ChapterThreeHolder) holder;
            threeHolder.tvChapterName.setText(bean.getChapterName() != null ? bean.getChapterName() : "");
            threeHolder.tvChapterName.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickTitle(position, bean);
                }
            });
            threeHolder.ivMore.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickMore(((ChapterThreeHolder) holder).ivMore, position, bean);
                }
            });
        }
    }

    /**
     * Inserts a copy of the row's direct children only, so grandchildren are not inserted even
     * when a child's flag is set. Example: with 5 rows and a tap at position 1 on a bean with 3
     * children, the children become rows 2 to 4 and the old rows 2 to 4 move to 5 to 7.
     */
    private void addLevelItems(int position) {
        if (list.get(position).getChilds() != null && list.get(position).getChilds().size() != 0) {
            List<ChapterBean> data = new ArrayList<>(list.get(position).getChilds());
            int size = data.size();
            list.addAll(position + 1, data);
            notifyItemRangeInserted(position + 1, size);
            // The rows from the insertion point on are rebound so the positions captured by their
            // click listeners follow the new order.
            notifyItemRangeChanged(position + 1, list.size() - position + 1);
        }
    }

    /**
     * Removes the unbroken run of rows after position whose level is deeper than level, and stops
     * at the first row at the same or a higher level. Example: for rows A1, B2, D3, C2, E1,
     * collapsing A at 0 removes B, D and C (count 3). Collapsing B at 1 removes only D.
     */
    private void removeLevelItems(int position, int level) {
        final int size = list.size();
        List<ChapterBean> removeList = new ArrayList<>();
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
            // The removed rows were one contiguous run starting at position + 1, so a single range
            // notice of count rows covers them.
            list.removeAll(removeList);
            //这里注意下,-count 也就是被删除的数目
            notifyItemRangeRemoved(position + 1, count);
            notifyItemRangeChanged(position + 1, list.size() - position + 1);
        }
    }

    /**
     * Collapsing a level-one row also clears its direct children's flags, since all their rows
     * were just removed. Reopening it then shows each child collapsed.
     */
    private void setItemExpand(int pos, boolean isExpand) {
        ChapterBean bean = list.get(pos);
        bean.setExpand(isExpand);
        if (!isExpand && bean.getChapterLevel() == 1 && bean.getChilds() != null) {
            for (ChapterBean cBean : bean.getChilds()) {
                cBean.setExpand(false);
            }
        }
        list.set(pos, bean);
        updateExpandList(isExpand, bean);
    }

    /**
     * Expanding appends the ID. Collapsing removes the last occurrence of the row's ID, then every
     * occurrence of each direct child's ID, so a later refreshList does not reopen those children.
     * Grandchild IDs are kept.
     */
    private void updateExpandList(boolean isExpand, ChapterBean bean) {
        int id = bean.getID();
        if (isExpand) {
            expandList.add(id);
        } else {
            for (int i = expandList.size() - 1; i >= 0; i--) {
                if (expandList.get(i) == id) {
                    // i is an int, so this removes by index, not by value. The == above compares
                    // the unboxed value with id.
                    expandList.remove(i);
                    break;
                }
            }
            if (bean.getChilds() != null && bean.getChilds().size() > 0) {
                List<ChapterBean> beanList = bean.getChilds();
                for (int i = 0; i < beanList.size(); i++) {
                    int childId = beanList.get(i).getID();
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

    static class ChapterThreeHolder extends RecyclerView.ViewHolder {

        private ImageView ivMore;
        private TextView tvChapterName;

        public ChapterThreeHolder(@NonNull View itemView) {
            super(itemView);
            ivMore = itemView.findViewById(R.id.iv_more);
            tvChapterName = itemView.findViewById(R.id.tv_chapter_name);
        }
    }

    static class ChapterTwoHolder extends RecyclerView.ViewHolder {

        private ImageView ivExpand;
        private ImageView ivMore;
        private TextView tvChapterName;

        public ChapterTwoHolder(@NonNull View itemView) {
            super(itemView);
            ivExpand = itemView.findViewById(R.id.iv_expand);
            ivMore = itemView.findViewById(R.id.iv_more);
            tvChapterName = itemView.findViewById(R.id.tv_chapter_name);
        }
    }

    static class ChapterOneHolder extends RecyclerView.ViewHolder {

        private ImageView ivExpand;
        private ImageView ivMore;
        private TextView tvChapterName;

        public ChapterOneHolder(@NonNull View itemView) {
            super(itemView);
            ivExpand = itemView.findViewById(R.id.iv_expand);
            ivMore = itemView.findViewById(R.id.iv_more);
            tvChapterName = itemView.findViewById(R.id.tv_chapter_name);
        }
    }

    /**
     * onClickMore also receives the tapped more icon view.
     */
    public interface OnItemClickListener {

        void onClickTitle(int pos, ChapterBean bean);

        void onClickMore(View view, int pos, ChapterBean bean);
    }

    /**
     * May stay unset. Every tap handler checks for null, so taps are then ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
