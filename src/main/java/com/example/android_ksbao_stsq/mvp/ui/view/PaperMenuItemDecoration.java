/*
 * Supplies per-item spacing for a RecyclerView. The constructors fill four side offsets, and
 * getItemOffsets applies left, right and bottom to every item but top only to the item at layout
 * position 0.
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
 * RecyclerView Item 布局间距
 */

public class PaperMenuItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * All sides default to 0, so any side a constructor leaves untouched adds no space.
     */
    private int rightSpace = 0;
    private int topSpace = 0;
    private int leftSpace = 0;
    private int bottomSpace = 0;

    public static final String RIGHT_DECORATION = "right_decoration";
    public static final String TOP_DECORATION = "top_decoration";
    public static final String LEFT_DECORATION = "left_decoration";
    public static final String BOTTOM_DECORATION = "bottom_decoration";
    @StringDef({RIGHT_DECORATION, TOP_DECORATION, LEFT_DECORATION, BOTTOM_DECORATION})
    @Retention(RetentionPolicy.SOURCE)
    private @interface Decoration {}

    /**
     * Despite the parameter name, the value goes to both top and bottom. With 20, the first item
     * gets 20 above and below, and later items get 20 below only, which gives an even 20 gap.
     */
    public PaperMenuItemDecoration(int bottomSpace) {
        this.topSpace = bottomSpace;
        this.bottomSpace = bottomSpace;
    }

    /**
     * iconSpace sets left and right, and bottomSpace sets top and bottom. Top is still applied
     * only to the first item.
     */
    public PaperMenuItemDecoration(int iconSpace, int bottomSpace) {
        this.rightSpace = iconSpace;
        this.topSpace = bottomSpace;
        this.leftSpace = iconSpace;
        this.bottomSpace = bottomSpace;
    }

    public PaperMenuItemDecoration(int rightSpace, int topSpace, int leftSpace, int bottomSpace) {
        this.rightSpace = rightSpace;
        this.topSpace = topSpace;
        this.leftSpace = leftSpace;
        this.bottomSpace = bottomSpace;
    }

    public PaperMenuItemDecoration(@Decoration String decoration, int space) {
        switch (decoration) {
            case LEFT_DECORATION:
                leftSpace = space;
                break;
            case TOP_DECORATION:
                topSpace = space;
                break;
            case RIGHT_DECORATION:
                rightSpace = space;
                break;
            case BOTTOM_DECORATION:
                bottomSpace = space;
                break;
            default:
                break;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position 0 is the first item in layout order, so the top spacing appears once above the
        // list rather than between items.
        if (parent.getChildLayoutPosition(view) == 0)
            outRect.top = topSpace;
        outRect.bottom = bottomSpace;
        outRect.left = leftSpace;
        outRect.right = rightSpace;
    }
}
