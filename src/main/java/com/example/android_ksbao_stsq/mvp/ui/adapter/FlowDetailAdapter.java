/*
 * Shows AbaseBean entries in a RecyclerView as pairs of title and content text. refreshList
 * replaces the entries and redraws the whole list. Rows have no click handling.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.AbaseBean;

import java.util.ArrayList;
import java.util.List;

public class FlowDetailAdapter extends RecyclerView.Adapter<FlowDetailAdapter.FlowDetailHolder> {

    private Context context;
    private List<AbaseBean> list;

    public FlowDetailAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list stay
     * hidden until the next refresh.
     */
    public void refreshList(List<AbaseBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public FlowDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FlowDetailHolder(LayoutInflater.from(context).inflate(R.layout.item_flow_dateil, parent, false));
    }

    @Override
    public void onBindViewHolder(FlowDetailHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvContent.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class FlowDetailHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvContent;

        public FlowDetailHolder(View view) {
            super(view);
            // The views are found once per holder, so binding only sets text.
            tvTitle = view.findViewById(R.id.tv_flow_title);
            tvContent = view.findViewById(R.id.tv_flow_content);
        }
    }

}
