/*
 * Adds fixed pixel gaps around RecyclerView items. One of four constructors sets the gaps once,
 * and getItemOffsets reads them for each child on every layout pass. The first item gets no gap,
 * only the second item gets the top gap, and every later item gets bottom, left and right gaps.
 */
package com.example.android_ksbao_stsq.mvp.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * RecyclerView 条目间距
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Keys for the single-side constructor; the StringDef below limits that parameter to these
     * four values at lint time only.
     */
    public static final String RIGHT_DECORATION = "right_decoration";
    public static final String TOP_DECORATION = "top_decoration";
    public static final String LEFT_DECORATION = "left_decoration";
    public static final String BOTTOM_DECORATION = "bottom_decoration";

    @StringDef({RIGHT_DECORATION, TOP_DECORATION,
            LEFT_DECORATION, BOTTOM_DECORATION})
    @Retention(RetentionPolicy.SOURCE)
    private @interface Decoration {

    }

    /**
     * Offsets in pixels as RecyclerView applies them; any side a constructor does not set stays 0.
     */
    private int rightSpace = 0;
    private int topSpace = 0;
    private int leftSpace = 0;
    private int bottomSpace = 0;

    /**
     * @param space 上下间距相同
     */
    public RecyclerViewItemDecoration(int space) {
        this.topSpace = space;
        this.bottomSpace = space;
    }

    /**
     * @param horizontalSpace 左右间距相同
     * @param verSpace        上下间距相同
     */
    public RecyclerViewItemDecoration(int horizontalSpace, int verSpace) {
        this.rightSpace = horizontalSpace;
        this.topSpace = verSpace;
        this.leftSpace = horizontalSpace;
        this.bottomSpace = verSpace;

    }

    public RecyclerViewItemDecoration(int rightSpace, int topSpace, int leftSpace, int bottomSpace) {
        this.rightSpace = rightSpace;
        this.topSpace = topSpace;
        this.leftSpace = leftSpace;
        this.bottomSpace = bottomSpace;
    }

    /**
     * 单独设置某一个方向
     */
    public RecyclerViewItemDecoration(@Decoration String decoration, int space) {
        // A value outside the four keys matches no case and leaves every side at 0; a null string
        // throws NullPointerException in the switch.
        switch (decoration) {
            case RIGHT_DECORATION:
                rightSpace = space;
                break;
            case TOP_DECORATION:
                topSpace = space;
                break;
            case LEFT_DECORATION:
                leftSpace = space;
                break;
            case BOTTOM_DECORATION:
                bottomSpace = space;
                break;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call resets outRect to zero, so the early return below leaves position 0 with
        // no gap on any side.
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildLayoutPosition(view) == 0) {
            return;
        }
        // With new RecyclerViewItemDecoration(10), item 1 gets top 10 and bottom 10, while item 2
        // gets top 0 and bottom 10, so each earlier item's bottom gap spaces the rows.
        if (parent.getChildLayoutPosition(view) == 1) {
            outRect.top = topSpace;
        }
        outRect.bottom = bottomSpace;
        outRect.left = leftSpace;
        outRect.right = rightSpace;
    }

}
