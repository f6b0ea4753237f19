/*
 * Shows each info field option as a coloured label and passes taps on a row to onShowMenu, with
 * the row's position and bean. refreshList swaps in the new options and redraws all rows.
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
import com.example.android_ksbao_stsq.bean.ExamInfoOptionsBean;

import java.util.ArrayList;
import java.util.List;

public class ExamInfoFillingAdapter extends RecyclerView.Adapter<ExamInfoFillingAdapter.ExamInfoFillingHolder> {
    private Context context;
    private List<ExamInfoOptionsBean> list;
    private OnItemClickListener onItemClickListener;

    public ExamInfoFillingAdapter(Context context) {
        this.context = context;
        list=new ArrayList<>();
    }

    public void refreshList(List<ExamInfoOptionsBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ExamInfoFillingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExamInfoFillingHolder(LayoutInflater.from(context).inflate(R.layout.item_exam_info_filling,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExamInfoFillingHolder holder, int position) {
        ExamInfoOptionsBean bean = list.get(position);
        // A null name falls back to a placeholder label.
        holder.tvName.setText(bean.getInfoName()!=null?bean.getInfoName():"未知字段");
        // Only isRequired equal to 1 counts as required and gets red text and a red stroke; any
        // other value, 0 included, gets blue for both.
        int required = bean.getIsRequired();
        holder.tvName.setTextColor(ContextCompat.getColor(context,required==1?R.color.colorRed:R.color.colorBlue));
        holder.tvName.setBackground(ContextCompat.getDrawable(context,required==1?R.drawable.bg_radius_stroke_red_5dp:R.drawable.bg_radius_stroke_blue_5dp));

        // Captures the position and bean from this bind; refreshList rebinds every row, so they
        // are replaced after a data change. With no listener set the tap is ignored.
        holder.itemView.setOnClickListener(v->{
            if (onItemClickListener!=null){
                onItemClickListener.onShowMenu(position,bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ExamInfoFillingHolder extends RecyclerView.ViewHolder{
        private TextView tvName;
        public ExamInfoFillingHolder(@NonNull View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onShowMenu(int position,ExamInfoOptionsBean bean);
    }
}
