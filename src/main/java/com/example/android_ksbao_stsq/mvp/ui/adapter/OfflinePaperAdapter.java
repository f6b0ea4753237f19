/*
 * Shows offline papers as RecyclerView rows whose data comes from OfflinePaperBean objects, and
 * passes row clicks to one OnItemClickListener. refreshList swaps the adapter's list and redraws.
 * onBindViewHolder fills the count, the time and the title, and attaches four click handlers.
 * Whether a row's menu is open comes only from the bean's isShowMenu flag. The caller must change
 * that flag and call refreshList again to open or close a menu, because the adapter keeps no
 * expand state of its own. When no listener is set, clicks do nothing.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.OfflinePaperBean;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;

import java.util.ArrayList;
import java.util.List;

public class OfflinePaperAdapter extends RecyclerView.Adapter<OfflinePaperAdapter.OfflineAdapterHolder> {
    private Context context;
    /**
     * Owned by the adapter and never replaced; refreshList copies elements into it, so changes to
     * the caller's list show only after the next refresh.
     */
    private List<OfflinePaperBean> list;
    private OnItemClickListener onItemClickListener;
    public OfflinePaperAdapter(Context context){
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Clears, then copies every element, then redraws all rows; an empty list gives zero rows, and
     * a null argument makes addAll throw.
     */
    public void refreshList(List<OfflinePaperBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OfflineAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params but leaves attaching
        // to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_offline_paper,parent,false);
        return new OfflineAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OfflineAdapterHolder holder, int i) {
        // The handlers below report this bind-time position, which stays the same until the row is
        // bound again.
        final int position = i;
        final OfflinePaperBean item = list.get(position);
        // Builds the count label, e.g. testNum 20 gives "共20题".
        holder.tvNum.setText("共".concat(String.valueOf(item.getTestNum())).concat("题"));
        String showTime;
        // operateTime comes as either a numeric string, parsed with Long.parseLong and formatted
        // by longToStr, or some other text, which goes through getCstTime; both paths format as
        // yyyy.MM.dd.
        if (RegularUtils.isIntegerNumber(item.getOperateTime())){
            showTime = DateUtil.longToStr(Long.parseLong(item.getOperateTime()),"yyyy.MM.dd");
        }else {
            showTime = DateUtil.getCstTime(item.getOperateTime(),"yyyy.MM.dd");
        }
        holder.tvTime.setText("下载时间：".concat(showTime));
        holder.tvTitle.setText(item.getPaperTitle());
        // Only isShowMenu == 1 counts as open: down arrow plus visible menu; any other value shows
        // the up arrow and removes the menu from layout.
        holder.ivRight.setImageResource(item.getIsShowMenu() == 1 ? R.mipmap.icon_arrow_down : R.mipmap.icon_arrow_up);
        holder.rgMenu.setVisibility(item.getIsShowMenu() == 1 ? View.VISIBLE : View.GONE);
        // hasLocal == 1 picks the coloured icon, otherwise the gray one; the button stays
        // clickable either way and still fires onDoExam.
        if (item.getHasLocal() == 1){
            holder.rbDoPaper.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.mipmap.icon_do_paper,0,0);
        }else {
            holder.rbDoPaper.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.mipmap.icon_do_paper_gray,0,0);
        }
        // Handlers are set again on every bind because holders are reused, so each one must
        // capture this row's own position and item.
        holder.lyItem.setOnClickListener(view -> {
            if (onItemClickListener != null){
                onItemClickListener.onShowMenu(position,item);
            }
        });
        holder.rbDoPaper.setOnClickListener(view -> {
            if (onItemClickListener != null){
                onItemClickListener.onDoExam(position,item);
            }
        });
        holder.rbUpdatePaper.setOnClickListener(view -> {
            if (onItemClickListener != null){
                onItemClickListener.onUpdatePaper(position,item);
            }
        });
        holder.rbDelPaper.setOnClickListener(view -> {
            if (onItemClickListener != null){
                onItemClickListener.onDelPaper(position,item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they are ready before
     * onBindViewHolder first runs.
     */
    static class OfflineAdapterHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ly_item_paper)
        LinearLayout lyItem;
        @BindView(R.id.tv_paper_num)
        TextView tvNum;
        @BindView(R.id.tv_paper_time)
        TextView tvTime;
        @BindView(R.id.iv_paper_type)
        ImageView ivType;
        @BindView(R.id.tv_paper_name)
        TextView tvTitle;
        @BindView(R.id.iv_right_show)
        ImageView ivRight;
        @BindView(R.id.rg_menu)
        RadioGroup rgMenu;
        @BindView(R.id.rb_do_paper)
        RadioButton rbDoPaper;
        @BindView(R.id.rb_update_paper)
        RadioButton rbUpdatePaper;
        @BindView(R.id.rb_del_paper)
        RadioButton rbDelPaper;
        public OfflineAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * Each callback receives the bind-time position and the bean shown in that row.
     */
    public interface OnItemClickListener{
        void onShowMenu(int position, OfflinePaperBean item);
        void onDoExam(int position, OfflinePaperBean item);
        void onUpdatePaper(int position, OfflinePaperBean item);
        void onDelPaper(int position, OfflinePaperBean item);
    }

    /**
     * Handlers read this field when clicked, so a listener set later also applies to rows that are
     * already bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
