/*
 * Shows a ranked list of paper titles, with an optional caller-supplied footer view as the last
 * row. Setting a footer makes getItemCount one larger. getItemViewType then marks that last index
 * as the footer. onCreateViewHolder wraps the footer view itself rather than inflating a layout.
 * onBindViewHolder fills only the title rows, writing a 1-based rank, a colour for the top three
 * and the title. Because the footer's index is past the end of the list, list.get is never called
 * for it.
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

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.PaperSearchBean;

import java.util.ArrayList;
import java.util.List;

public class PaperLeaderBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PaperSearchBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Null means no footer; when set, this exact View instance becomes the footer row's content.
     */
    private View footerView ;
    public PaperLeaderBoardAdapter(Context context){
        this.context = context;
        this.list = new ArrayList<>();
    }

    public void refreshList(List<PaperSearchBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // The count already includes the footer once the field is set, so count minus one is its
        // index, e.g. 5 papers give count 6 and an insert at index 5.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Clears the field and redraws the list, so the footer row goes at once.
     */
    public void removeFooterView(){
        this.footerView = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With no footer every index is a paper row.
        if (footerView == null){
            return TYPE_NORMAL;
        }
        // With a footer, only the last index is the footer, e.g. index 5 of 6.
        if (position == getItemCount() - 1){
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No inflation: the holder wraps footerView itself, so that view must not already have a
        // parent.
        if (viewType == TYPE_FOOTER){
            return new FooterHolder(footerView);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_paper_title_board,parent,false);
        return new TitleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Footer holders skip binding, so only paper rows touch list and set a listener.
        if (viewHolder instanceof TitleHolder) {
            final int position = i;
            final PaperSearchBean item = list.get(position);
            // Rank is position + 1, so index 0 shows "1". Indexes 0, 1 and 2 get red, dark yellow
            // and yellow text, every later row gets dark black, and a null title shows "试卷未知".
            String rankString = String.valueOf(position + 1);
            ((TitleHolder) viewHolder).tvNumber.setText(rankString);
            ((TitleHolder) viewHolder).tvNumber.setTextColor(ContextCompat.getColor(context, position == 0 ? R.color.colorRedText :
                    position == 1 ? R.color.colorDarkYellowText :
                            position == 2 ? R.color.colorYellowText :
                                    R.color.colorDarkBlack));
            ((TitleHolder) viewHolder).tvTitle.setText(item.getPaperTitle() != null ? item.getPaperTitle() : "试卷未知");
            ((TitleHolder) viewHolder).itemView.setOnClickListener(view -> {
                // Without a listener the tap is ignored; with one, it gets the bind-time position
                // and bean.
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(position,item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row when a footer is set, e.g. 5 papers plus footer give 6.
        return footerView == null ? list.size() : list.size() +1;
    }

    static class TitleHolder extends RecyclerView.ViewHolder{
        private TextView tvNumber;
        private TextView tvTitle;
        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            // Plain findViewById lookups; item_paper_title_board must contain tv_number and
            // tv_title.
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder{
        /**
         * Holds no fields; the caller supplies and manages the footer's content.
         */
        public FooterHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    public interface OnItemClickListener{
        void onItemClick(int position, PaperSearchBean item);
    }

    /**
     * Read at click time, so a listener set later also applies to rows that are already bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
