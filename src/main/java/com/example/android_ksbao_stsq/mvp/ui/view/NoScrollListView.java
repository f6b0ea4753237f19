/*
 * A ListView that always replaces the parent's height constraint with a large AT_MOST spec, so it
 * sizes itself to all its rows.
 */
package com.example.android_ksbao_stsq.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NoScrollListView extends ListView {

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 重写该方法，
     * 将原始的高度模式以及高度尺寸修改掉，改为AT_MOST模式，高度尺寸取一个很大的值。
     * 通过设置AT_MOST模式，ListView的高度就可随其包含的子 View 的高度而变化。
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by 2 because MeasureSpec keeps the mode in the top two bits,
        // leaving 30 bits for the size.
        int height=View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, height);
    }
}
