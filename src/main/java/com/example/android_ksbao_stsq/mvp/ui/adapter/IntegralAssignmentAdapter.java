/*
 * Shows the list of point-earning tasks and reports taps on a task's status badge. The screen
 * fills the list through onRefresh and registers a listener with setOnItemClickListener.
 * onBindViewHolder then fills each row from one IntegralAssignmentBean. A task counts as complete
 * when its current score reaches its total score; that choice selects the badge background, text
 * colour and icon. Task types containing "Noob" show a novice label. Types containing "Advanced"
 * show earned points and completion count once some points exist. The holder's views are attached
 * by ButterKnife through its ViewBinding class.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.annotation.SuppressLint;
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
import com.example.android_ksbao_stsq.bean.IntegralAssignmentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 任务积分列表 adapter
 */
public class IntegralAssignmentAdapter extends RecyclerView.Adapter<IntegralAssignmentAdapter.IntegralAssignmentHolder> {

    private Context context;
    /**
     * Created empty in the constructor and never replaced, so every refresh edits this same list.
     */
    private List<IntegralAssignmentBean> list;

    public IntegralAssignmentAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Replaces the whole contents and redraws every row. newList must not be null, because addAll
     * would throw. An empty list leaves the view with no rows.
     */
    public void onRefresh(List<IntegralAssignmentBean> newList) {
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IntegralAssignmentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IntegralAssignmentHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_assignment, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull IntegralAssignmentHolder holder, int position) {
        // The lambda below captures this bean, so a tap reports the task that was bound here.
        IntegralAssignmentBean data = list.get(position);

        holder.tvTitle.setText(data.getMissionName() != null ? data.getMissionName() : "");
        holder.tvScore.setText("+" + data.getTotalScore());

        // True when the earned score is at least the total. For example, current 12 with total 10
        // gives true and the filled orange badge with a white tick. Current 3 with total 10 gives
        // the outlined badge with the points icon. A total of 0 with current 0 also counts as
        // complete.
        boolean lyStatus = data.getCurrScore() >= data.getTotalScore();

        holder.lyStatus.setBackground(ContextCompat.getDrawable(context, lyStatus ? R.drawable.bg_circular_orange : R.drawable.bg_circular_store_orange_1dp));
        holder.tvScore.setTextColor(ContextCompat.getColor(context, lyStatus ? R.color.colorWhite : R.color.colorDarkOrange));
        holder.ivStatus.setImageResource(lyStatus ? R.mipmap.icon_tick_white : R.mipmap.icon_integral_small);

        //Noob 类型显示  Novice 字样
        holder.tvNovice.setVisibility(data.getType().contains("Noob") ? View.VISIBLE : View.GONE);

        if (data.getTotalScore() > 0) {
            int num = data.getCurrScore() / data.getTotalScore();

            holder.tvTotalScore.setText("(已获得 " + data.getCurrScore() +
                    "分," + (
                    "已完成 " + num + "次)"));
            //仅当 Advanced 类型时候 ，并且已获得积分时显示
            holder.tvTotalScore.setVisibility(data.getType().contains("Advanced") && data.getCurrScore() > 0 ? View.VISIBLE : View.GONE);


        } else {
            holder.tvTotalScore.setVisibility(View.GONE);
        }

        // Only the status badge is clickable, not the whole row. Taps are ignored until a listener
        // has been set.
        holder.lyStatus.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClickIntegral(data);
            }

        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * <p>Description: 点击接口
     */
    public interface OnItemClickListener {
        void onClickIntegral(IntegralAssignmentBean data);
    }

    /**
     * 定义全局变量
     */
    private OnItemClickListener onItemClickListener;

    /**
     * @param onItemClickListener item的监听 接口
     */
    public void setOnItemClickListener(IntegralAssignmentAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Fields are package-private and not final so the ViewBinding class can assign them and clear
     * them in unbind.
     */
    static class IntegralAssignmentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_total_score)
        TextView tvTotalScore;
        @BindView(R.id.ly_status)
        LinearLayout lyStatus;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_novice)
        TextView tvNovice;
        @BindView(R.id.iv_status)
        ImageView ivStatus;

        /**
         * 通过绑定，完成View的实例化
         *
         * @param view
         */
        public IntegralAssignmentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
