/*
 * Lists papers for practice in a RecyclerView, and fromType, fixed when the adapter is built,
 * selects how each row looks. refreshList replaces the rows. onBindViewHolder fills the icon,
 * title and optional count. A tap on a row goes to one OnItemClickListener.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.PaperExerciseBean;

import java.util.ArrayList;
import java.util.List;

public class PaperExerciseAdapter extends RecyclerView.Adapter<PaperExerciseAdapter.PaperExerciseHolder> {
    private Context context;
    private List<PaperExerciseBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Only the value 1 is tested; any other value gives the form without a count.
     */
    private int fromType;
    public PaperExerciseAdapter(Context context,int fromType){
        this.context = context;
        this.list = new ArrayList<>();
        this.fromType = fromType;
    }

    public void refreshList(List<PaperExerciseBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PaperExerciseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_paper_exercise,parent,false);
        return new PaperExerciseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaperExerciseHolder holder, int i) {
        final int position = i;
        PaperExerciseBean item = list.get(position);
        // With fromType 1 the count shows as "共N題"-style text, e.g. 15 gives "共15题". Row 0 gets
        // the wrong-test icon and every later row gets the small paper icon.
        if (this.fromType == 1){
            holder.tvNum.setText("共".concat(String.valueOf(item.getTestNum())).concat("题"));
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.ivType.setImageResource(position == 0 ? R.mipmap.icon_wrong_test : R.mipmap.icon_paper_small);
        }else {
            // GONE removes the count from layout, so the title takes its space.
            holder.tvNum.setVisibility(View.GONE);
            holder.ivType.setImageResource(R.mipmap.icon_paper_small);
        }
        holder.tvTitle.setText(item.getPaperTitle());
        // The bean passed on is read from list at click time at the bind-time position, so it
        // reflects the list's contents when the tap happens.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null){
                onItemClickListener.onItemClick(position,list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Views are filled by ButterKnife.bind in the constructor, before any bind call.
     */
    static class PaperExerciseHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_num)
        TextView tvNum;
        public PaperExerciseHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    public interface OnItemClickListener{
        void onItemClick(int position,PaperExerciseBean item);
    }

    /**
     * Handlers read the field when clicked, so a null or later-set listener applies to rows that
     * are already bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
