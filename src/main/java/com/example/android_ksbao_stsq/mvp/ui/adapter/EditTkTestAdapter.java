/*
 * Edits a list of fill-in answers kept as plain strings, with one EditText row and delete icon per
 * answer. Typed text replaces the string at the row's position in the adapter's list and is
 * reported to OnItemEditListener. Delete taps report the position and the current text. Typing
 * updates the adapter's list in place, so it holds the latest answers.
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
import com.example.android_ksbao_stsq.listener.MyTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑模块 填空适配器
 */
public class EditTkTestAdapter extends RecyclerView.Adapter<EditTkTestAdapter.EditTkTestHolder> {

  private Context context;
  private List<String> list;
  private OnItemEditListener onItemEditListener;

  public EditTkTestAdapter(Context context) {
    this.context = context;
    list = new ArrayList<>();
  }

  public void refreshList(List<String> list) {
    this.list.clear();
    this.list.addAll(list);
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public EditTkTestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new EditTkTestHolder(LayoutInflater.from(context)
        .inflate(R.layout.item_edit_tktest_selector, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull EditTkTestHolder holder, int position) {
    // The watcher left from this view's previous binding is removed first, so setText doesn't
    // overwrite the string at another position.
    if (holder.etItemContent.getTag() != null
        && holder.etItemContent.getTag() instanceof TextWatcher) {
      holder.etItemContent.removeTextChangedListener((TextWatcher) holder.etItemContent.getTag());
    }
    holder.etItemContent.setText(list.get(position));
    TextWatcher textWatcher = new MyTextWatcher() {
      @Override
      public void onTextInputChanged(String s) {
        if (onItemEditListener != null) {
          onItemEditListener.onEdit(position, s);
        }
        // list.set stores the new text, so the row shows what was typed when it is bound again
        // after a scroll.
        list.set(position, s);
      }
    };
    holder.etItemContent.addTextChangedListener(textWatcher);
    holder.etItemContent.setTag(textWatcher);
    // Only the first answer (position 0) hides its delete icon; from position 1 onward the icon is
    // shown.
    holder.ivDel.setVisibility(position < 1 ? View.INVISIBLE : View.VISIBLE);
    holder.ivDel.setOnClickListener(v -> {
      if (onItemEditListener != null) {
        // The string is read at click time, so onDel receives the latest typed text for that
        // position.
        onItemEditListener.onDel(position, list.get(position));
      }
    });
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  /**
   * These views are looked up directly by id in the holder, without ButterKnife bindings.
   */
  public class EditTkTestHolder extends RecyclerView.ViewHolder{
    private EditText etItemContent;
    private ImageView ivDel;
    public EditTkTestHolder(View itemView) {
      super(itemView);
      etItemContent = itemView.findViewById(R.id.et_item_content);
      ivDel = itemView.findViewById(R.id.iv_del);
    }
  }

  public void setOnItemEditListener(OnItemEditListener onItemEditListener) {
    this.onItemEditListener = onItemEditListener;
  }

  public interface OnItemEditListener {
    // 编辑
    void onEdit(int position, String content);
    // 删除
    void onDel(int position, String content);
  }
}
