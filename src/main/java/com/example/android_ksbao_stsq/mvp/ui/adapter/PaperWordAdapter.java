/*
 * Shows hot keyword strings as tappable rows in a RecyclerView. The adapter keeps its own list,
 * which refreshList replaces wholesale before redrawing every row. Each bound row shows its
 * keyword and, on tap, passes that keyword to the registered listener if one is set.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.HotKeyWordBean;

import java.util.ArrayList;
import java.util.List;

public class PaperWordAdapter extends RecyclerView.Adapter<PaperWordAdapter.PaperWordHolder> {
    private Context context;
    /**
     * Owned by the adapter; refreshList copies callers' entries into it, so later edits to a
     * caller's list only show after another refresh.
     */
    private List<HotKeyWordBean> list;
    private OnItemClickListener onItemClickListener;

    public PaperWordAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Expects a non-null list. It clears, copies, then redraws all rows, since no finer change
     * notification is computed.
     */
    public void refreshList(List<HotKeyWordBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PaperWordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PaperWordHolder paperWordHolder = new PaperWordHolder(LayoutInflater.from(context).inflate(R.layout.item_paper_word_board, parent, false));
        return paperWordHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PaperWordHolder holder, int position) {
        HotKeyWordBean hotKeyWordBean = list.get(position);
        // A null keyword shows a fixed placeholder text, but the click handler below still passes
        // the null keyword itself.
        holder.tvWord.setText(hotKeyWordBean.getKeyWord() != null ? hotKeyWordBean.getKeyWord() : "初级会计");
        // The listener field is read at click time, so a listener set after binding still receives
        // taps.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(hotKeyWordBean.getKeyWord());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class PaperWordHolder extends RecyclerView.ViewHolder {
        private TextView tvWord;

        public PaperWordHolder(@NonNull View itemView) {
            super(itemView);
            tvWord = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String keyWord);
    }
}
