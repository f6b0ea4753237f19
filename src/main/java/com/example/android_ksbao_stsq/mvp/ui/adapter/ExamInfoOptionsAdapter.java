/*
 * Shows an editable list of choice options, optionally followed by one footer view supplied by the
 * caller. Each option row has a text field whose edits are stored in the option bean and reported
 * to onEdit, plus a delete icon that calls onDel; tapping the footer calls onAdd. While a footer
 * is set it takes the last position, so getItemCount, getItemViewType and onCreateViewHolder all
 * check footerView to keep the row count and types consistent.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ExamInfoOptionsBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class ExamInfoOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 2;

    private Context context;
    private List<ExamInfoOptionsBean.SelectedItemBean> list;
    private OnItemListener onItemListener;
    /**
     * When non-null, this view is shown as one extra row after all options.
     */
    private View footerView;

    public ExamInfoOptionsAdapter(Context context) {
        this.context = context;
        list=new ArrayList<>();
    }

    public void refreshList(List<ExamInfoOptionsBean.SelectedItemBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setFooterView(View view){
        this.footerView=view;
        // footerView is set first so getItemCount already includes it, which makes the inserted
        // index the footer's own position: with 3 options the footer is inserted at 3.
        notifyItemInserted(getItemCount()-1);
    }

    public void removeFooterView(){
        // Only clears the field. getItemCount drops the footer row right away, but no change is
        // notified here.
        footerView=null;
    }

    @Override
    public int getItemViewType(int position) {
        if (footerView==null) return TYPE_NORMAL;
        // With a footer set, only the last position is the footer; every earlier position is an
        // option.
        if (position==getItemCount()-1) return TYPE_FOOTER;
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The footer holder wraps the same view instance given to setFooterView; without a footer
        // every row is an option row.
        if (viewType == TYPE_FOOTER && footerView!=null) return new FootHolder(footerView);

        return new OptionsEditHolder(LayoutInflater.from(context).inflate(R.layout.item_exam_info_choose_options, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OptionsEditHolder){
            ExamInfoOptionsBean.SelectedItemBean bean = list.get(position);
            OptionsEditHolder editHolder = (OptionsEditHolder) holder;

            // Drops the watcher that a recycled field kept in its tag, so setText below cannot
            // write this option's text into the previous row's bean or report it to onEdit.
            if (editHolder.etContent.getTag()!=null&&editHolder.etContent.getTag() instanceof TextWatcher){
                editHolder.etContent.removeTextChangedListener((TextWatcher) editHolder.etContent.getTag());
            }
            // Hint numbers start at 1, so position 0 reads as option 1.
            editHolder.etContent.setHint("请输入选项"+(position+1));
            editHolder.etContent.setText(bean.getItemValue()!=null?bean.getItemValue():"");
            // Added after setText so filling in the stored value does not call onEdit; each edit
            // is reported before it is saved into the bean.
            final MyTextWatcher watcher = new MyTextWatcher() {
                @Override
                public void onTextInputChanged(String s) {
                    if (onItemListener!=null){
                        onItemListener.onEdit(position,s);
                    }
                    bean.setItemValue(s);
                }
            };
            editHolder.etContent.addTextChangedListener(watcher);
            editHolder.etContent.setTag(watcher);

            // The delete handler passes the bean as well, so the receiver can remove it without
            // looking it up.
            editHolder.ivDel.setOnClickListener(v->{
                if (onItemListener!=null){
                    onItemListener.onDel(position,bean);
                }
            });
        }
        if (holder instanceof FootHolder){
            // The footer has no data to bind; binding only attaches the add handler.
            holder.itemView.setOnClickListener(v->{
                if (onItemListener!=null){
                    onItemListener.onAdd();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the option count while a footer is set.
        return footerView==null?list.size():list.size()+1;
    }

    static class OptionsEditHolder extends RecyclerView.ViewHolder{
        EditText etContent;
        ImageView ivDel;
        public OptionsEditHolder( View itemView) {
            super(itemView);
            ivDel=itemView.findViewById(R.id.iv_del);
            etContent=itemView.findViewById(R.id.et_content);
        }
    }

    static class FootHolder extends RecyclerView.ViewHolder {

        public FootHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener{
        void onDel(int position, ExamInfoOptionsBean.SelectedItemBean item);
        void onEdit(int position,String newContent);
        void onAdd();
    }
}
