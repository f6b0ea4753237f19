/*
 * Stand-in for tablib's LabelFlowLayout (com.zhengsr.tablib), which Maven Central does not serve:
 * a flow layout that lays the adapter's label views out in rows, wrapping to a new row when a
 * label no longer fits, and lets up to maxSelectCount labels be selected by click (a selected
 * label has View.setSelected(true), so the item layout's selectors show it).
 */
package com.zhengsr.tablib.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhengsr.tablib.view.adapter.LabelFlowAdapter;

import java.util.ArrayList;
import java.util.List;

public class LabelFlowLayout extends ViewGroup {

    private LabelFlowAdapter adapter;
    private int maxSelectCount = 1;
    // 选中的下标，按选中的先后
    private final List<Integer> selects = new ArrayList<>();

    public LabelFlowLayout(Context context) {
        this(context, null);
    }

    public LabelFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(LabelFlowAdapter adapter) {
        this.adapter = adapter;
        adapter.attachTo(this);
        removeAllViews();
        selects.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final int position = i;
            View view = inflater.inflate(adapter.getLayoutId(), this, false);
            adapter.bindView(view, adapter.getData(i), i);
            view.setOnClickListener(v -> {
                toggle(position);
                this.adapter.onItemClick(v, this.adapter.getData(position), position);
            });
            addView(view);
        }
    }

    /**
     * Selects exactly these labels (indices outside the labels are left out).
     */
    public void setSelects(Integer... indices) {
        clearSelects();
        for (Integer index : indices) {
            if (index != null && index >= 0 && index < getChildCount() && !selects.contains(index)) {
                selects.add(index);
                getChildAt(index).setSelected(true);
            }
        }
    }

    /**
     * @return the selected indices, in the order they were selected
     */
    public List<Integer> getSelecteds() {
        return new ArrayList<>(selects);
    }

    public void clearSelects() {
        for (Integer index : selects) {
            if (index < getChildCount()) {
                getChildAt(index).setSelected(false);
            }
        }
        selects.clear();
    }

    // A click unselects a selected label; it selects another one while fewer than maxSelectCount
    // are selected, or in place of the current one when only one may be selected.
    private void toggle(int position) {
        Integer index = position;
        if (selects.remove(index)) {
            getChildAt(position).setSelected(false);
            return;
        }
        if (selects.size() >= maxSelectCount) {
            if (maxSelectCount != 1) {
                return;
            }
            getChildAt(selects.remove(0)).setSelected(false);
        }
        selects.add(index);
        getChildAt(position).setSelected(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + w > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;

        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
