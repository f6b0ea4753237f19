/*
 * Lists the questions of the paper being edited, with one title row and delete icon for each
 * EditTestListBean. refreshList copies the given beans in. A tap on a row goes to onEdit and a tap
 * on its icon goes to onDel. Both calls pass the position and the bean captured when the row was
 * bound.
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
import com.example.android_ksbao_stsq.bean.EditTestListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷编辑 试题列表适配器
 */
public class EditTestAdapter extends RecyclerView.Adapter<EditTestAdapter.EditTestHolder> {

  private Context context;
  private List<EditTestListBean> list;
  private OnItemClickListener onItemClickListener;

  public EditTestAdapter(Context context) {
    this.context = context;
    list = new ArrayList<>();
  }

  public void refreshList(List<EditTestListBean> list) {
    // A null list is ignored, and the rows already shown stay unchanged.
    if (list == null) {
      return;
    }
    this.list.clear();
    this.list.addAll(list);
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public EditTestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new EditTestHolder(LayoutInflater.from(context)
        .inflate(R.layout.item_edit_test, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull EditTestHolder holder, int position) {
    EditTestListBean bean = list.get(position);
    // A bean with no title shows a fixed fallback text instead, so the row never appears blank.
    holder.tvTest.setText(
        bean.getTitle() != null ? bean.getTitle()
            : "试题解析未成功");
    holder.ivDel.setOnClickListener(v -> {
      if (onItemClickListener != null) {
        onItemClickListener.onDel(position, bean);
      }
    });
    // The delete icon has its own click listener, so a tap on the icon reaches onDel rather than
    // onEdit.
    holder.itemView.setOnClickListener(v -> {
      if (onItemClickListener != null) {
        onItemClickListener.onEdit(position, bean);
      }
    });
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  static class EditTestHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.iv_del)
    ImageView ivDel;

    public EditTestHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public interface OnItemClickListener {

    // 编辑选中的当前试题
    void onEdit(int position, EditTestListBean bean);

    // 删除当前试题
    void onDel(int position, EditTestListBean bean);
  }
}
