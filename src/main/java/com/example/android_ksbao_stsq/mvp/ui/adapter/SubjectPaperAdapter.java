/*
 * Lists the papers of a topic, each with a title, question count, formatted view count, a paid or
 * free icon and a collect toggle. The adapter owns its list. refreshList replaces it, treating
 * null as empty, and changeCollect flips one paper's collect flag in place; both then redraw all
 * rows. Taps on the collect icon go to onPaperCollect, and taps elsewhere on the row go to
 * onPaperClick, each with the bound position and bean.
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
import com.example.android_ksbao_stsq.bean.HotSubjectPaperBean;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.ArrayList;
import java.util.List;

public class SubjectPaperAdapter extends RecyclerView.Adapter<SubjectPaperAdapter.PaperHolder> {
    private Context context;
    private List<HotSubjectPaperBean.PaperBean> list;
    private OnPaperItemClickListener onPaperItemClickListener;

    public SubjectPaperAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void refreshList(List<HotSubjectPaperBean.PaperBean> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the first paper whose ID equals id and flips its flag: 0 becomes 1, and any non-zero
     * value becomes 0. With no match nothing changes, but every row still redraws.
     */
    public void changeCollect(int id) {
        for (HotSubjectPaperBean.PaperBean paperBean : list) {
            if (paperBean.getPaperID() == id) {
                paperBean.setIsCollect(paperBean.getIsCollect() == 0 ? 1 : 0);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PaperHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PaperHolder paperHolder = new PaperHolder(LayoutInflater.from(context).inflate(R.layout.item_subject_paper, parent, false));
        return paperHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PaperHolder holder, int position) {
        HotSubjectPaperBean.PaperBean paperBean = list.get(position);
        holder.tvTitle.setText(paperBean.getPaperTitle() != null ? paperBean.getPaperTitle() : "未知试卷");
        // The view count passes through IUtil.formatBigNum as a string before the suffix is added.
        String s = IUtil.formatBigNum(String.valueOf(paperBean.getViewNum()));
        holder.tvBrowse.setText(s.concat("人浏览"));
        // For example, a testNum of 30 gives 共30题.
        holder.tvNum.setText("共".concat(String.valueOf(paperBean.getTestNum())).concat("题"));
        // 0 shows the uncollected icon, and any other value shows the collected one, matching the
        // toggle in changeCollect.
        holder.ivCollectStatus.setImageResource(paperBean.getIsCollect() == 0 ? R.mipmap.icon_collect_status_no : R.mipmap.icon_collect_status);
        // The collect icon is hidden on papers the current user wrote, judged by comparing the
        // author ID with the user ID from MmkvUtil.
        holder.ivCollectStatus.setVisibility(paperBean.getAuthorUserID()== MmkvUtil.getInstance().getUserId()?View.GONE:View.VISIBLE);
        // isPayPaper 0 gets the free icon, and any other value gets the paid icon.
        holder.ivType.setImageResource(paperBean.getIsPayPaper()==0?R.mipmap.icon_paper_last:R.mipmap.icon_paper_paid_last);
        holder.ivCollectStatus.setOnClickListener(view -> {
            if (onPaperItemClickListener != null) {
                // Passes the position and bean captured at bind time; each full redraw rebinds
                // them, so they match the list as of the last notify.
                onPaperItemClickListener.onPaperCollect(position, paperBean);
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (onPaperItemClickListener != null) {
                onPaperItemClickListener.onPaperClick(position, paperBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife fills these fields through the generated binding class, which assigns them
     * directly, so they must stay non-private.
     */
    static class PaperHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_paper_title)
        TextView tvTitle;
        @BindView(R.id.tv_paper_num)
        TextView tvNum;
        @BindView(R.id.tv_browse)
        TextView tvBrowse;
        @BindView(R.id.iv_collect_status)
        ImageView ivCollectStatus;

        public PaperHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnPaperItemClickListener(OnPaperItemClickListener onPaperItemClickListener) {
        this.onPaperItemClickListener = onPaperItemClickListener;
    }

    public interface OnPaperItemClickListener {
        void onPaperCollect(int p, HotSubjectPaperBean.PaperBean paperBean);

        void onPaperClick(int p, HotSubjectPaperBean.PaperBean paperBean);
    }
}
