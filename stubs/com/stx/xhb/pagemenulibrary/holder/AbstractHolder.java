/*
 * Stand-in for PageMenuLayout's AbstractHolder (com.stx.xhb.pagemenulibrary), which Maven Central
 * does not serve: the holder of one menu item view; initView runs once when it is made, bindView
 * for each data item shown in it.
 */
package com.stx.xhb.pagemenulibrary.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractHolder<T> extends RecyclerView.ViewHolder {

    public AbstractHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void bindView(RecyclerView.ViewHolder holder, T data, int position);
}
