/*
 * Draws one rounded bar per page in a single row; the bar at mCurrent is longer and drawn in the
 * darker colour. onMeasure sizes the view to that row plus padding, and onDraw centres the row in
 * whatever size it gets. setIndicatorCount asks for a new layout because the width depends on the
 * count, while setCurrentIndicator only redraws.
 */
package com.example.android_ksbao_stsq.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.android_ksbao_stsq.R;

/**
 * @Description: 分页指示器，一排圆角短条，选中页的条更长、颜色更深
 */
public class IndicatorView extends View {

    /**
     * Zero or less measures to zero content width and draws nothing.
     */
    private int mCount;
    /**
     * Any index that matches no bar draws every bar in the normal style.
     */
    private int mCurrent;
    private final float mNormalWidth, mSelectedWidth, mHeight, mSpace;
    private final int mNormalColor, mSelectedColor;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Same look as the home banner's indicator: 8dp bars, 12dp for the selected one, 5dp apart.
        mNormalWidth = 8 * density;
        mSelectedWidth = 12 * density;
        // The bar thickness of 3dp, which is also used to round the bar ends.
        mHeight = 3 * density;
        mSpace = 5 * density;
        mNormalColor = ContextCompat.getColor(context, R.color.colorLightGray);
        mSelectedColor = ContextCompat.getColor(context, R.color.colorLightBlack);
    }

    /**
     * @param count 指示器个数（页数）
     */
    public void setIndicatorCount(int count) {
        mCount = count;
        // Goes back to the first bar when the count shrinks below the selected index.
        if (mCurrent >= count) mCurrent = 0;
        // A new layout is needed because the measured width depends on the count.
        requestLayout();
        invalidate();
    }

    /**
     * @param position 选中的位置
     */
    public void setCurrentIndicator(int position) {
        mCurrent = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only one bar is ever wide; e.g. 4 bars at density 2 give 24 + 3 x (16 + 10) = 102 px
        // before padding.
        int width = mCount <= 0 ? 0 : (int) Math.ceil(mSelectedWidth + (mCount - 1) * (mNormalWidth + mSpace));
        width += getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(mHeight) + getPaddingTop() + getPaddingBottom();
        // resolveSize respects EXACTLY and AT_MOST specs and uses the wanted size otherwise.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 0) return;
        // The same total as in onMeasure, recomputed because the view may be given a different
        // size.
        float total = mSelectedWidth + (mCount - 1) * (mNormalWidth + mSpace);
        // The row is centred in the view.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - mHeight) / 2;
        for (int i = 0; i < mCount; i++) {
            float width = i == mCurrent ? mSelectedWidth : mNormalWidth;
            mPaint.setColor(i == mCurrent ? mSelectedColor : mNormalColor);
            mRect.set(left, top, left + width, top + mHeight);
            // A corner radius of half the height gives fully round ends.
            canvas.drawRoundRect(mRect, mHeight / 2, mHeight / 2, mPaint);
            // Each bar adds its own width plus the gap, so bars after the selected one shift right
            // by the extra selected width.
            left += width + mSpace;
        }
    }
}
