/*
 * Shows the editable options of a choice question in a RecyclerView and reports user changes back
 * through OnItemClickListener. refreshList copies the given beans into the adapter's own list.
 * onBindViewHolder fills each row from its bean and installs fresh listeners for checking,
 * deleting and typing. Check and text changes are also written straight into the bound bean, so
 * the list keeps what the user entered.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.EditSelectedItemsBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class EditXTestAdapter extends RecyclerView.Adapter<EditXTestAdapter.EditXTestHolder> {

    /**
     * Owned by the adapter; refreshList replaces its contents but never the reference.
     */
    private List<EditSelectedItemsBean> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public EditXTestAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void refreshList(List<EditSelectedItemsBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public EditXTestHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EditXTestHolder holder = new EditXTestHolder(LayoutInflater.from(context).inflate(R.layout.item_edit_xtest_selector,
                parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(EditXTestHolder holder, int position) {
        EditSelectedItemsBean bean = list.get(position);
        holder.tvAnswer.setText(bean.getItemName());
        holder.cbSelector.setChecked(bean.isCheck());
        // The isPressed test lets only a touch by the user count. The setChecked call above may
        // fire the listener left from an earlier bind of this recycled holder, and that listener
        // then does nothing.
        holder.cbSelector.setOnCheckedChangeListener((buttonView, isCheck) -> {
            if (onItemClickListener != null && buttonView.isPressed()) {
                onItemClickListener.onCheck(position, isCheck);
                bean.setCheck(isCheck);
            }
        });
        // Rows 0 and 1 never show the delete icon, so the first two options cannot be deleted from
        // here. INVISIBLE keeps the icon's space, so all rows keep the same layout.
        holder.ivDel.setVisibility(position > 1 ? View.VISIBLE : View.INVISIBLE);
        holder.ivDel.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onDel(position);
            }
        });
        // A recycled holder still carries the watcher of the row it showed before. That watcher is
        // removed first so the setText below is not reported as an edit of the old row.
        if(holder.etItemContent.getTag()!=null && holder.etItemContent.getTag() instanceof TextWatcher){
            holder.etItemContent.removeTextChangedListener((TextWatcher) holder.etItemContent.getTag());
        }
        holder.etItemContent.setText(bean.getContent());
        MyTextWatcher watcher = new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String s) {
                if (onItemClickListener != null) {
                    onItemClickListener.onEdit(position, s);
                }
                bean.setContent(s);
            }
        };
        // Added only after setText, so filling the box does not call onEdit. The tag keeps the
        // watcher for removal on the next bind.
        holder.etItemContent.addTextChangedListener(watcher);
        holder.etItemContent.setTag(watcher);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onCheck(int position, boolean isCheck);

        void onEdit(int position, String content);

        void onDel(int position);
    }

    public class EditXTestHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_selector)
        CheckBox cbSelector;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.et_item_content)
        EditText etItemContent;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        public EditXTestHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
