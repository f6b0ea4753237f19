/*
 * Lists exam menu entries as plain text rows and reports the text of the tapped entry. The
 * constructor fills the list with the default menu. setSettingsList replaces it with a settings
 * menu whose length depends on isExamMark. The holder is an inner class, so its click handler
 * reads the adapter's current list and listener, and callers react to the entry text rather than a
 * position.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;

import java.util.ArrayList;
import java.util.List;

public class ExamMenuAdapter extends RecyclerView.Adapter<ExamMenuAdapter.ExamMenuHolder> {

    private Context context;
    private List<String> list;
    private OnItemClickListener onItemClickListener;

    public ExamMenuAdapter(Context context) {
        this.context = context;
        // The list starts with seven default entries, so the menu shows before any other call.
        list = getDefaultList();
    }

    /**
     * 菜单默认内容
     */
    private List<String> getDefaultList() {
        List<String> defaultList = new ArrayList<>();
        defaultList.add("考试设置");
        defaultList.add("报名设置");
        defaultList.add("发起考试");
        defaultList.add("防作弊设置");
        defaultList.add("成绩统计");
        defaultList.add("转移文件夹");
        defaultList.add("删除考试");
        return defaultList;
    }

    /**
     * 设置设置内容
     */
    public void setSettingsList(int isExamMark) {
        list.clear();
        list.add("配置考试");
        // Only the value 2 adds the extra entry, which gives six entries instead of five.
        if (isExamMark == 2) {
            list.add("题型排序");
        }
        list.add("考前信息填写");
        list.add("考试状态设置");
        list.add("成绩显示设置");
        list.add("修改考试名称");

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ExamMenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_exam_menu, parent, false);
        return new ExamMenuHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamMenuHolder holder, int position) {
        // With six entries, rows 0 and 5 show viewTop and only row 5 shows viewBottom. In a
        // one-entry list, row 0 shows both.
        if (position == 0 || position == list.size() - 1) {
            holder.viewTop.setVisibility(View.VISIBLE);
        } else {
            holder.viewTop.setVisibility(View.GONE);
        }

        holder.viewBottom.setVisibility(position == list.size() - 1 ? View.VISIBLE : View.GONE);
        holder.tvTitle.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ExamMenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view_bottom)
        View viewBottom;

        public ExamMenuHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is looked up when the tap happens, so the text matches the list even
            // after setSettingsList has replaced it.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    String text = list.get(getLayoutPosition());
                    onItemClickListener.onViewClick(text);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The callback receives the entry's displayed text, so callers match on the label.
     */
    public interface OnItemClickListener {
        void onViewClick(String text);
    }
}
