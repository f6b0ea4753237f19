/*
 * Shows a list of exam attempts in a RecyclerView and colours each row green or orange by whether
 * its score reaches the exam's pass score. refreshExamJoinResult loads both the pass score and the
 * attempts. refreshExamJoinHistoryList replaces only the attempts and keeps the earlier pass
 * score. onBindViewHolder derives each row's pass state from the shared passScore, and tapping a
 * row sends the attempt's ID to the listener set through setOnClickListener.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ExamJoinResultHistoryBean;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamJoinDetailsAdapter extends RecyclerView.Adapter<ExamJoinDetailsAdapter.ExamHistoryHolder> {

    private Context context;
    private OnClickListener onClickListener;

    /**
     * This pass mark is shared by every row. It stays 0 until refreshExamJoinResult runs, and 0
     * means every row counts as passed and the pass cell is hidden.
     */
    private int passScore;
    /**
     * This list is owned by the adapter and created in the constructor. Both refresh methods copy
     * into it rather than keep the caller's list.
     */
    private List<ExamJoinResultHistoryBean.ExamHistoryBean> list;

    public ExamJoinDetailsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * 刷新考试结果
     */
    public void refreshExamJoinResult(ExamJoinResultHistoryBean resultHistoryBean) {
        passScore = resultHistoryBean.getExamInfo().getPassScore();
        list.clear();
        list.addAll(resultHistoryBean.getExamHistory());
        notifyDataSetChanged();
    }

    /**
     * 刷新考试记录
     */
    public void refreshExamJoinHistoryList(List<ExamJoinResultHistoryBean.ExamHistoryBean> list) {
        // Clearing and then copying means later changes to the caller's list do not reach the
        // adapter. passScore is left as it was.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ExamHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_exam_enter_details, parent, false);
        return new ExamHistoryHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamHistoryHolder holder, int position) {
        ExamJoinResultHistoryBean.ExamHistoryBean examResult = list.get(position);
        // For example, a score of 59 with passScore 60 gives false and orange styling, while a
        // score of 60 gives true and green.
        boolean isPass = examResult.getScore() >= passScore;
        // A zero pass mark overrides the comparison, so every attempt shows as passed.
        if (passScore == 0) {
            isPass = true;
        }

        holder.lyIsPass.setVisibility(passScore == 0 ? View.GONE : View.VISIBLE);

        //考试项详情
        String text0 = "成绩 ".concat(String.valueOf(examResult.getScore()));
        int color = ContextCompat.getColor(context, isPass ? R.color.colorGreen : R.color.colorOrange);
        // In "成绩 59" only the number is highlighted, in the same green or orange as the pass
        // state.
        holder.tvScore.setText(StringUtil.highlight(color, text0, String.valueOf(examResult.getScore())));

        //是否通过
        holder.tvIsPass.setText(isPass ? "是" : "否");

        //答题数量,完成数量/总数
        String text1 = String.valueOf(examResult.getDoTestNum()).concat("/").concat(String.valueOf(examResult.getTotalTestNum()));

        //总数部分使用较小字号
        String text2 = "/".concat(String.valueOf(examResult.getTotalTestNum()));
        // For 8 answered out of 10, text1 is "8/10" and text2 is "/10". text2 is the part
        // StringUtil.setTextSize resizes, using 10dp passed through IUtil.dip2px.
        holder.tvDoNum.setText(StringUtil.setTextSize(IUtil.dip2px(context, 10.0F), text1, text2));

        //正确率
        holder.tvAccuracy.setText(String.valueOf(examResult.getAccuracy()).concat("%"));

        // The three top cells and the three bottom cells all switch colour and drawable on the
        // same isPass flag. This means a recycled holder from a passed row is fully restyled when
        // it shows a failed one.
        holder.tvIsPass.setTextColor(ContextCompat.getColor(context, isPass ? R.color.colorGreen : R.color.colorOrange));
        holder.tvDoNum.setTextColor(ContextCompat.getColor(context, isPass ? R.color.colorGreen : R.color.colorOrange));
        holder.tvAccuracy.setTextColor(ContextCompat.getColor(context, isPass ? R.color.colorGreen : R.color.colorOrange));

        holder.tvIsPass.setBackground(ContextCompat.getDrawable(context, isPass ? R.drawable.bg_dash_store_green_5dp_no_bottom : R.drawable.bg_dash_store_orange_5dp_no_bottom));
        holder.tvDoNum.setBackground(ContextCompat.getDrawable(context, isPass ? R.drawable.bg_dash_store_green_5dp_no_bottom : R.drawable.bg_dash_store_orange_5dp_no_bottom));
        holder.tvAccuracy.setBackground(ContextCompat.getDrawable(context, isPass ? R.drawable.bg_dash_store_green_5dp_no_bottom : R.drawable.bg_dash_store_orange_5dp_no_bottom));

        holder.tvIsPassBottom.setBackground(ContextCompat.getDrawable(context, isPass ? R.drawable.bg_radius_bottom_left_right_green_5dp : R.drawable.bg_radius_bottom_left_right_orange_5dp));
        holder.tvDoNumBottom.setBackground(ContextCompat.getDrawable(context, isPass ? R.drawable.bg_radius_bottom_left_right_green_5dp : R.drawable.bg_radius_bottom_left_right_orange_5dp));
        holder.tvAccuracyBottom.setBackground(ContextCompat.getDrawable(context, isPass ? R.drawable.bg_radius_bottom_left_right_green_5dp : R.drawable.bg_radius_bottom_left_right_orange_5dp));

        // The start time is formatted through DateUtil.getCstTime to minute precision.
        String testTime = DateUtil.getCstTime(examResult.getStartTime(), "yyyy-MM-dd HH:mm");
        holder.tvTime.setText("答题时间：".concat(testTime));

        // The listener field is read at click time, so a listener set after binding still receives
        // the click. Nothing happens while the field is null.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(examResult.getID());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static class ExamHistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_do_num)
        TextView tvDoNum;
        @BindView(R.id.tv_accuracy)
        TextView tvAccuracy;
        @BindView(R.id.tv_is_pass)
        TextView tvIsPass;
        @BindView(R.id.tv_is_pass_bottom)
        TextView tvIsPassBottom;
        @BindView(R.id.tv_do_num_bottom)
        TextView tvDoNumBottom;
        @BindView(R.id.tv_accuracy_bottom)
        TextView tvAccuracyBottom;
        @BindView(R.id.ly_is_pass)
        LinearLayout lyIsPass;

        public ExamHistoryHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This is the callback for a tapped row. It receives the attempt's getID value, not the list
     * position.
     */
    public interface OnClickListener {
        /**
         * item点击
         */
        void onItemClick(int examHisId);
    }
}
