/*
 * Shows a course's chapters as a flat, expandable list with an optional footer row at the end.
 * list holds the rows currently visible, in order, and each row has a level. Tapping a title row
 * either inserts its direct children after it or removes every following deeper row. expandList
 * records the cptIDs of expanded items so that refreshList can rebuild the same open state from
 * fresh data. Level 2 rows use the child layout with video time and play or lock handling, level 1
 * rows use the title layout, and clicks reach OnItemClickListener as lock or video events.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.AccountantListBean;
import com.example.android_ksbao_stsq.util.IUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * 会统计课程主页的课程列表adapter
 * ================================================
 */
public class AccountantListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Visible rows only, each parent followed by its expanded children; an index here equals the
     * adapter position, and the footer sits after the last entry.
     */
    private List<AccountantListBean.CptListBean> list;
    //展开的item集合
    private List<Integer> expandList;

    /**
     * 定义recyclerView选项的类型
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    /**
     * Must differ from every row level, because getItemViewType returns levels as view types.
     */
    private static final int TYPE_FOOTER = 3;

    //底部FootView布局
    private View footerView;

    //点击监听
    private OnItemClickListener onItemClickListener;
    /**
     * onClickLock fires for the lock icon on title rows and for locked child rows; onClickVideo
     * fires for the other child rows.
     */
    public interface OnItemClickListener {
        void onClickLock(int position, AccountantListBean.CptListBean bean);
        void onClickVideo(int position, AccountantListBean.CptListBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Both lists start empty, so getItemCount is 0 until refreshList or setFooterView adds
     * something.
     */
    public AccountantListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        expandList = new ArrayList<>();
    }

    /**
     * Once footerView is set, getItemCount already includes it, so the notified position is
     * list.size(), the last adapter slot.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    public View getFooterView() {
        return footerView;
    }

    public void removeFooterView() {
        this.footerView = null;
    }

    /***
     * 刷新列表，同时保存已展开的item集合
     *
     * @param list
     */
    public void refreshList(List<AccountantListBean.CptListBean> list) {
        // The stored rows are replaced by a rebuilt list, so positions taken from the old list no
        // longer apply.
        this.list.clear();
        this.list.addAll(getExpandList(list));
        notifyDataSetChanged();
    }

    /**
     * 遍历列表，展开已展开的状态。
     *
     * @param newList 添加数据后的列表
     * @return 列表
     */
    private List<AccountantListBean.CptListBean> getExpandList(List<AccountantListBean.CptListBean> newList) {
        // When nothing is recorded as expanded, the new list is used as given and no children are
        // spliced in.
        if (expandList.size() == 0) {
            return newList;
        }

        List<AccountantListBean.CptListBean> listResult = new ArrayList<>();

        for (int i = 0; i < newList.size(); i++) {
            AccountantListBean.CptListBean objItem = newList.get(i);
            // Top-level and second-level items whose cptID is recorded get their expand flag set,
            // and an item already flagged stays expanded. For example, if A and B are recorded, A
            // has children B and C, and B has child D, the result is A, B, D, C.
            if (expandList.contains(objItem.getCptID())) {
                objItem.setExpand(true);
            }

            listResult.add(objItem);
            if (objItem.isExpand() && objItem.getChild() != null && objItem.getChild().size() > 0) {
                List<AccountantListBean.CptListBean> child = objItem.getChild();
                for (int j = 0; j < child.size(); j++) {
                    AccountantListBean.CptListBean childItem = child.get(j);
                    if (expandList.contains(childItem.getCptID())) {
                        childItem.setExpand(true);
                    }
                    listResult.add(childItem);

                    if (childItem.isExpand() && childItem.getChild() != null && childItem.getChild().size() > 0) {
                        // Grandchildren are added without any check, and their own children are
                        // never spliced in.
                        listResult.addAll(childItem.getChild());
                    }
                }
            }

        }

        return listResult;
    }

    @Override
    public int getItemViewType(int position) {
        // With a footer, the last position is checked first, because list has one entry fewer than
        // getItemCount and indexing it there would go out of range.
        if (footerView == null) {
            return list.get(position).getLevel();
        } else {
            if (position == getItemCount() - 1) {
                //最后一个，应该加载Footer
                return TYPE_FOOTER;
            }
            return list.get(position).getLevel();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(footerView);
        }

        // View type 2 gets the child layout; other non-footer types get the title layout.
        if (viewType == TYPE_TWO) {
            return new VideoChildHolder(LayoutInflater.from(context).inflate(R.layout.item_video_children, parent, false));
        } else {
            return new VideoTitleHolder(LayoutInflater.from(context).inflate(R.layout.item_video_title, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A FooterHolder matches neither branch, so nothing is bound to the footer row.
        if(holder instanceof VideoTitleHolder) {
            AccountantListBean.CptListBean bean = list.get(position);

            // isLock 0 gives the orange background and a hidden lock icon; any other value gives
            // the gray stroke and a visible lock.
            Drawable drawable = ContextCompat.getDrawable(context, bean.getIsLock() == 0 ? R.drawable.bg_store_orange_5dp : R.drawable.bg_radius_stroke_gray_5dp);
            holder.itemView.setBackground(drawable);

            // The position is read again at click time because expanding or collapsing earlier
            // rows shifts this row. NO_POSITION means the row is no longer in the adapter, so the
            // tap is ignored.
            holder.itemView.setOnClickListener(view -> {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                AccountantListBean.CptListBean bean1 = list.get(pos);
                if (bean1.isExpand()) {
                    // Collapsing passes the row's level so that every deeper row after it is
                    // removed. Neither helper moves the row at pos, so setItemExpand still finds
                    // the same bean.
                    removeLevelItems(pos, bean1.getLevel());
                    setItemExpand(pos, false);
                } else {
                    addLevelItems(pos);
                    setItemExpand(pos, true);
                }
            });

            VideoTitleHolder titleHolder = (VideoTitleHolder) holder;
            String title = bean.getCptName() != null ? bean.getCptName() : "未知章节";
            titleHolder.tvTitle.setText(title);

            int visible = bean.getIsLock() == 0 ? View.INVISIBLE : View.VISIBLE;
            titleHolder.ivLock.setVisibility(visible);
            // Passes the position from bind time together with the bean captured at bind time.
            titleHolder.ivLock.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickLock(position, bean);
                }
            });
        }

        if (holder instanceof VideoChildHolder) {
            AccountantListBean.CptListBean bean = list.get(position);
            Drawable drawable = ContextCompat.getDrawable(context, bean.getIsLock() == 0 ? R.drawable.bg_radius_stroke_light_yellow_5dp : R.drawable.bg_radius_f59_5dp);
            holder.itemView.setBackground(drawable);

            VideoChildHolder childHolder = (VideoChildHolder) holder;
            String title = bean.getCptName() != null ? bean.getCptName() : "未知章节";
            childHolder.tvName.setText(title);

            //锁定时隐藏播放按钮
            int visible = bean.getIsLock() == 1 ? View.INVISIBLE : View.VISIBLE;
            childHolder.ivVideo.setVisibility(visible);

            String videoLength = IUtil.secondToTimeStr(bean.getAllVideoTime());
            String text;
            // A locked row with no time spent shows only the total; otherwise the spent and total
            // strings are joined by a slash. For example, 90 spent of 600 gives
            // secondToTimeStr(90), a slash, then secondToTimeStr(600), and an unlocked row with
            // zero spent still shows both.
            if (bean.getSpendVideoTime() <= 0 && bean.getIsLock() != 0) {
                text = videoLength;
            } else {
                //已学习/总时长
                text = IUtil.secondToTimeStr(bean.getSpendVideoTime()).concat("/").concat(videoLength);
            }
            childHolder.tvTime.setText(text);

            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // isLock 1 routes to onClickLock; any other value, including 0, routes to
                    // onClickVideo.
                    if (bean.getIsLock() == 1) {
                        onItemClickListener.onClickLock(position, bean);
                    } else {
                        onItemClickListener.onClickVideo(position, bean);
                    }
                }
            });
        }
    }

    /**
     * 添加子项
     *
     * @param position 添加项的索引
     */
    private void addLevelItems(int position) {
        // A row without children is left as it is, although the caller still marks it expanded.
        if (this.list.get(position).getChild() == null || this.list.get(position).getChild().size() == 0) {
            return;
        }

        // The children are copied into a new list and only the direct children are inserted. For
        // example, a row at position 2 with 3 children inserts rows 3, 4 and 5.
        List<AccountantListBean.CptListBean> childList = new ArrayList<>(this.list.get(position).getChild());
        int count = childList.size();

        this.list.addAll(position + 1, childList);
        //刷新插入的位置
        notifyItemRangeInserted(position + 1, count);
        //刷新插入位置之后的数据
        notifyItemRangeChanged(position + 1, list.size() - position + 1);
    }

    /**
     * 移除隐藏子项
     *
     * @param position 折叠项的索引
     * @param level    折叠项的级别
     */
    private void removeLevelItems(int position, int level) {
        int count = 0;
        int pos = position + 1;
        int size = this.list.size();
        List<AccountantListBean.CptListBean> childList = new ArrayList<>();

        // Scans forward from the next row while rows are deeper than level, so all descendants in
        // the block are taken. For example, collapsing a level 1 row at 0 with rows below of
        // levels 2, 3, 2, 1 takes rows 1 to 3 (count 3) and stops at the level 1 row.
        while (pos < size) {
            if (this.list.get(pos).getLevel() > level) {
                count++;
                pos++;
                childList.add(this.list.get(pos - 1));
            } else {
                break;
            }
        }

        if (!childList.isEmpty()) {
            // removeAll drops the collected beans by equality, and count is the size of the block
            // notified as removed.
            this.list.removeAll(childList);
            //刷新移除的位置
            notifyItemRangeRemoved(position + 1, count);
            //刷新移除位置之后的数据
            notifyItemRangeChanged(position + 1, list.size() - position + 1);
        }
    }

    /***
     * 设置item是展开状态还是关闭状态。
     *
     * @param position 项索引
     * @param expand   展开状态
     */
    private void setItemExpand(int position, boolean expand) {
        AccountantListBean.CptListBean dataItem = list.get(position);
        dataItem.setExpand(expand);

        // Collapsing a level 1 row also clears its children's flags, so they come back collapsed
        // when it is expanded again. This matches addLevelItems, which inserts no grandchildren.
        if (expand == false && dataItem.getLevel() == 1 && dataItem.getChild() != null) {
            for (AccountantListBean.CptListBean child : dataItem.getChild()) {
                child.setExpand(false);
            }
        }

        list.set(position, dataItem);
        //更新展开列表
        updateExpandList(expand, dataItem);
    }

    /**
     * 更新展开列表
     *
     * @param expand   是否展开
     * @param dataItem 项
     */
    private void updateExpandList(boolean expand, AccountantListBean.CptListBean dataItem) {
        // The recorded ids are what getExpandList uses to restore expansion after refreshList.
        int cptId = dataItem.getCptID();
        if (expand) {
            expandList.add(cptId);
        } else {
            //折叠时，如果原来展开就移除原来的展开的课程id
            for (int i = expandList.size() - 1; i >= 0; i--) {
                // The Integer is unboxed against the int id, so this compares values. One entry is
                // removed per collapse, matching the one added per expand.
                if (expandList.get(i) == cptId) {
                    expandList.remove(i);
                    break;
                }
            }

            //同时移除折叠项各子项的展开记录
            if (dataItem.getChild() != null && dataItem.getChild().size() > 0) {
                List<AccountantListBean.CptListBean> child = dataItem.getChild();
                for (int i = 0; i < child.size(); i++) {
                    AccountantListBean.CptListBean childItem = child.get(i);
                    int childId = childItem.getCptID();
                    // For each child id, every recorded entry is removed, scanning backwards so
                    // that removals do not shift indices still to be checked.
                    for (int j = expandList.size()-1; j >= 0; j--) {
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
        // The footer adds one row after all the list entries.
        return footerView == null ? list.size() : list.size() + 1;
    }

    /**
     * 一级标签
     */
    public static class VideoTitleHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private ImageView ivLock;

        public VideoTitleHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivLock = itemView.findViewById(R.id.iv_lock);
        }
    }

    /**
     * 二级条目
     */
    public static class VideoChildHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvTime;
        private ImageView ivVideo;

        public VideoChildHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivVideo = itemView.findViewById(R.id.iv_video);
        }
    }

    /**
     * 底部Footer的视图
     */
    static class FooterHolder extends RecyclerView.ViewHolder {
        /**
         * Wraps the view given to setFooterView; onBindViewHolder binds nothing to it.
         */
        public FooterHolder(View view) {
            super(view);
        }
    }
}
