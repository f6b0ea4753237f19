/*
 * Shows option rows in a RecyclerView, each with a label, a checkbox, an editable content field
 * and a delete icon. refreshList replaces the adapter's own copy of the items, and
 * onBindViewHolder pushes one item's state into a recycled row and wires that row's controls.
 * Checkbox, delete and text events go to a single OnItemClickListener. Typed text is also written
 * back into the bound item, so the items keep the latest content.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.EditSelectedItemsBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑模块 单选/多选适配器
 */
public class EditATestAdapter extends RecyclerView.Adapter<EditATestAdapter.EditATestHolder> {

  private Context context;
  /**
   * The adapter owns this copy; refreshList copies into it, so later changes to the caller's list
   * appear only after the next refresh.
   */
  private List<EditSelectedItemsBean> list;
  private OnItemClickListener onItemClickListener;

  public EditATestAdapter(Context context) {
    this.context = context;
    list = new ArrayList<>();
  }

  public void refreshList(List<EditSelectedItemsBean> list) {
    this.list.clear();
    this.list.addAll(list);
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public EditATestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new EditATestHolder(LayoutInflater.from(context)
        .inflate(R.layout.item_edit_atest_selector, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull EditATestHolder holder, int position) {
    final EditSelectedItemsBean editSelectedItemsBean = list.get(position);
    // 选项
    holder.tvAnswer.setText(editSelectedItemsBean.getItemName());
    // 已选状态恢复
    holder.cbSelector.setChecked(editSelectedItemsBean.isCheck());
    // The isPressed check limits the callback to touches. The setChecked call above, made while
    // rebinding a recycled row, does not press the button, so it reports nothing. This adapter
    // does not store the check state in the item; it passes only the position on.
    holder.cbSelector.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (onItemClickListener != null && buttonView.isPressed()) {
        onItemClickListener.onCheck(position);
      }
    });
    // 删除
    holder.ivDel.setVisibility(position > 1 ? View.VISIBLE : View.INVISIBLE);
    holder.ivDel.setOnClickListener(v -> {
      if (onItemClickListener != null) {
        onItemClickListener.onDel(position);
      }
    });
    // 内容
    if (holder.etItemContent.getTag() != null
        && holder.etItemContent.getTag() instanceof TextWatcher) {
      holder.etItemContent.removeTextChangedListener((TextWatcher) holder.etItemContent.getTag());
    }
    holder.etItemContent.setText(editSelectedItemsBean.getContent());
    TextWatcher textWatcher = new MyTextWatcher() {
      @Override
      public void onTextInputChanged(String s) {
        if (onItemClickListener != null) {
          onItemClickListener.onEdit(position, s);
        }
        // Writing back into the item means the typed text reappears when the row scrolls away and
        // is bound again.
        editSelectedItemsBean.setContent(s);
      }
    };
    holder.etItemContent.addTextChangedListener(textWatcher);
    // The watcher is kept in the tag so the next bind of this view can find and detach it.
    holder.etItemContent.setTag(textWatcher);
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  public static class EditATestHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cb_selector)
    CheckBox cbSelector;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.et_item_content)
    EditText etItemContent;
    @BindView(R.id.iv_del)
    ImageView ivDel;

    public EditATestHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public interface OnItemClickListener {
    // 选择
    void onCheck(int position);
    // 删除
    void onDel(int position);
    // 输入
    void onEdit(int position, String content);
  }
}
