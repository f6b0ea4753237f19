/*
 * Lists papers in a RecyclerView. refreshList copies in a batch, and each bound row shows the
 * paper title and its question count. A tap passes the position and bean to an optional listener.
 * ButterKnife fills the holder views when each holder is created.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.PaperPublishBean;

import java.util.ArrayList;
import java.util.List;

public class PaperPublishAdapter extends RecyclerView.Adapter<PaperPublishAdapter.PaperPublishHolder>{

    private Context context;
    private List<PaperPublishBean> list;
    private OnItemClickListener onItemClickListener;

    /**
     * Copies items into the adapter's own list without keeping the caller's list; a null argument
     * fails in addAll.
     */
    public void refreshList(List<PaperPublishBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public PaperPublishAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public PaperPublishHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaperPublishHolder(LayoutInflater.from(context).inflate(R.layout.item_paper_publish, parent,false));
    }

    @Override
    public void onBindViewHolder(PaperPublishHolder holder, final int position) {

        final PaperPublishBean bean = list.get(position);
        holder.tvPaperTitle.setText(bean.getPaperTitle());
        // Uses the maximum count when testNum is 0. For example, testNum 0 and maxTestNum 50 shows
        // "共50题", while testNum 12 shows "共12题".
        int num =bean.getTestNum()==0?bean.getMaxTestNum():bean.getTestNum();

        holder.tvPaperNum.setText("共".concat(String.valueOf(num)).concat("题"));
        // The listener is read when the click happens, so a later setOnItemClickListener still
        // takes effect.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(position,bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position,PaperPublishBean bean);
    }


    static  class PaperPublishHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_paper_title)
        TextView tvPaperTitle;
        @BindView(R.id.tv_paper_num)
        TextView tvPaperNum;
        public PaperPublishHolder(View itemView) {
            super(itemView);
            // Finds the matching view-binding class, which fills both fields or throws if a view
            // is missing.
            ButterKnife.bind(this,itemView);
        }
    }

}
