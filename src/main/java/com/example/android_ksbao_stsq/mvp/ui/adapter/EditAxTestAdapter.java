/*
 * Edits answer options for either of two question kinds, choosing the row layout from an
 * adapter-wide type that is set through refreshList. Each row binds an item's label, check state
 * and content. It sends check, delete and edit events to one OnItemClickListener. Typed text is
 * always written back into the item, but the check state is stored only for rows of view type 1.
 * Every row's view type follows the type given to refreshList, so the type must arrive together
 * with the data.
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
public class EditAxTestAdapter extends RecyclerView.Adapter<EditAxTestAdapter.EditAxTestHolder> {

  private Context context;
  private List<EditSelectedItemsBean> list;
  private OnItemClickListener onItemClickListener;
  /**
   * This is the current kind for all rows. It starts as TYPE_ATEXT and changes only through
   * refreshList.
   */
  private int type;
  private static final int TYPE_ATEXT = 1;
  private static final int TYPE_XTEST = 2;

  public EditAxTestAdapter(Context context) {
    this.context = context;
    type = TYPE_ATEXT;
    list = new ArrayList<>();
  }

  public void refreshList(List<EditSelectedItemsBean> list, int type) {
    this.list.clear();
    this.list.addAll(list);
    this.type = type;
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    // Every position gets the same view type, and any value other than 1 falls to TYPE_XTEST. For
    // example, a type of 3 yields TYPE_XTEST and the xtest layout.
    return type == TYPE_ATEXT ? TYPE_ATEXT : TYPE_XTEST;
  }

  @NonNull
  @Override
  public EditAxTestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // viewType comes from getItemViewType, so 1 inflates item_edit_atest_selector and any other
    // value inflates item_edit_xtest_selector.
    if (viewType == TYPE_ATEXT) {
      return new EditAxTestHolder(LayoutInflater.from(context)
          .inflate(R.layout.item_edit_atest_selector, parent, false));
    }
    return new EditAxTestHolder(LayoutInflater.from(context)
        .inflate(R.layout.item_edit_xtest_selector, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull EditAxTestHolder holder, int position) {
    final EditSelectedItemsBean editSelectedItemsBean = list.get(position);
    // 选项
    holder.tvAnswer.setText(editSelectedItemsBean.getItemName());
    // 已选状态恢复
    holder.cbSelector.setChecked(editSelectedItemsBean.isCheck());
    holder.cbSelector.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (onItemClickListener != null && buttonView.isPressed()) {
        // isPressed skips the change made by setChecked while rebinding. Only rows of view type 1
        // store the new state into the item. For type 2 rows the item is left as it is, and only
        // the listener receives isChecked.
        onItemClickListener.onCheck(position, isChecked);
        if (holder.getItemViewType() == 1) {
          editSelectedItemsBean.setCheck(isChecked);
        }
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
        editSelectedItemsBean.setContent(s);
      }
    };
    holder.etItemContent.addTextChangedListener(textWatcher);
    // The watcher is stored in the tag so the next bind of this view can remove it.
    holder.etItemContent.setTag(textWatcher);
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  public static class EditAxTestHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cb_selector)
    CheckBox cbSelector;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.et_item_content)
    EditText etItemContent;
    @BindView(R.id.iv_del)
    ImageView ivDel;

    public EditAxTestHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public interface OnItemClickListener {
    // 选择
    void onCheck(int position, boolean isCheck);
    // 删除
    void onDel(int position);
    // 输入
    void onEdit(int position, String content);
  }
}
