/*
 * Draws the daily sign-in strip, one cell per mission of a SignInBean, labelled by day number.
 * refreshList stores the SignInBean and copies its missions into the list. onBindViewHolder
 * compares each cell's day with the signed-in day count to pick colours and icons. The last cell
 * always shows the box icon.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.IntegralCenterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 签到列表
 */
public class IntegralSignAdapter extends RecyclerView.Adapter<IntegralSignAdapter.IntegralSignHolder> {

    private Context context;

    private List<IntegralCenterBean.SignInBean.MissionsBean> list;

    /**
     * Kept from the last refreshList so that binding can read getDays(). It stays null until the
     * first refresh, but the list is empty until then, so no rows are bound.
     */
    private IntegralCenterBean.SignInBean signInBean;


    public IntegralSignAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();

    }

    /**
     * data and its missions list must not be null. The bean is stored before the list changes so
     * that each rebind reads the matching day count.
     */
    public void refreshList(IntegralCenterBean.SignInBean data) {
        this.signInBean = data;
        list.clear();
        list.addAll(data.getMissions());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IntegralSignHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IntegralSignHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_sign, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull IntegralSignHolder holder, int position) {
        IntegralCenterBean.SignInBean.MissionsBean data = list.get(position);

        // Day labels start at 1, so position 0 shows "第1天".
        holder.tvDays.setText("第" + (position + 1) + "天");
        holder.tvScore.setText("+" + data.getScore());

        // A cell counts as signed when its day number is within the signed count. For example,
        // with getDays() equal to 3, positions 0 to 2 are selected and position 3 onward are not.
        boolean lySelect = signInBean.getDays() >= (position + 1);

        holder.itemView.setBackground(ContextCompat.getDrawable(context, lySelect ? R.drawable.bg_radius_light_yellow_10dp : R.drawable.bg_radius_yellow_10dp));
        holder.tvDays.setTextColor(ContextCompat.getColor(context, lySelect ? R.color.colorYellow_ : R.color.colorDarkYellow));
        holder.tvScore.setTextColor(ContextCompat.getColor(context, !lySelect ? R.color.colorDarkYellow : R.color.colorYellow_));

        // The final cell shows the box icon whether signed or not. Earlier cells switch between
        // the signed icon and the plain points icon.
        if (position == list.size() - 1) {
            holder.ivIntegral.setImageResource(R.mipmap.icon_integral_box);
        } else {
            holder.ivIntegral.setImageResource(lySelect ? R.mipmap.icon_integral_sign_in : R.mipmap.icon_integral);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class IntegralSignHolder extends RecyclerView.ViewHolder {

        private TextView tvDays;

        private TextView tvScore;

        private ImageView ivIntegral;


        public IntegralSignHolder(@NonNull View itemView) {
            super(itemView);
            tvDays = itemView.findViewById(R.id.tv_days);
            tvScore = itemView.findViewById(R.id.tv_score);
            ivIntegral = itemView.findViewById(R.id.iv_integral);
        }
    }
}
