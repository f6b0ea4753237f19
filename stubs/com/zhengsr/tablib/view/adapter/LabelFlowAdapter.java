/*
 * Stand-in for tablib's LabelFlowAdapter (com.zhengsr.tablib), which Maven Central does not serve:
 * makes one label view per data item from the app's item layout, binds it through bindView, and
 * tells the app of clicks. The LabelFlowLayout it is set on keeps the selection.
 */
package com.zhengsr.tablib.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.zhengsr.tablib.view.flow.LabelFlowLayout;

import java.util.List;

public abstract class LabelFlowAdapter<T> {

    private final int layoutId;
    private final List<T> data;
    private LabelFlowLayout layout;

    public LabelFlowAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void bindView(View view, T data, int position);

    /**
     * Called after a click on a label has changed the selection.
     */
    public void onItemClick(View view, T data, int position) {
    }

    public void setText(View view, int id, String text) {
        TextView textView = view.findViewById(id);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * 清除所有选中状态
     */
    public void resetStatus() {
        if (layout != null) {
            layout.clearSelects();
        }
    }

    // used by LabelFlowLayout
    public int getLayoutId() {
        return layoutId;
    }

    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public T getData(int position) {
        return data.get(position);
    }

    public void attachTo(LabelFlowLayout layout) {
        this.layout = layout;
    }
}
