/*
 * Adds fixed pixel gaps around RecyclerView items, and the top gap depends on the layout manager.
 * The four constructors fill the side fields once, and getItemOffsets reads them for each child on
 * every layout pass. In a linear list only the first item gets a top gap, so neighbours are spaced
 * by bottom gaps alone; in a grid every item gets a top gap.
 */
package com.example.android_ksbao_stsq.mvp.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * RecyclerView 条目间距
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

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
    public RecyclerViewSpacesItemDecoration(int space) {
        this.topSpace = space;
        this.bottomSpace = space;
    }

    /**
     * @param horizontalSpace 左右间距相同
     * @param verSpace        上下间距相同
     */
    public RecyclerViewSpacesItemDecoration(int horizontalSpace, int verSpace) {
        this.rightSpace = horizontalSpace;
        this.topSpace = verSpace;
        this.leftSpace = horizontalSpace;
        this.bottomSpace = verSpace;

    }

    public RecyclerViewSpacesItemDecoration(int rightSpace, int topSpace, int leftSpace, int bottomSpace) {
        this.rightSpace = rightSpace;
        this.topSpace = topSpace;
        this.leftSpace = leftSpace;
        this.bottomSpace = bottomSpace;
    }

    /**
     * 单独设置某一个方向
     */
    public RecyclerViewSpacesItemDecoration(@Decoration String decoration, int space) {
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
        // The base call resets outRect to zero, so any side not assigned below stays 0.
        super.getItemOffsets(outRect, view, parent, state);
        // GridLayoutManager extends LinearLayoutManager, so a grid also enters this branch; the
        // next check then sets the top gap for every grid item.
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = topSpace;
            }
        }
        // With new RecyclerViewSpacesItemDecoration(8), a linear list gives item 0 top 8 and
        // bottom 8 and item 1 top 0 and bottom 8, so neighbours sit 8 apart; in a grid each item
        // gets top 8 and bottom 8, so rows sit 16 apart.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            outRect.top = topSpace;
        }
        // Side and bottom gaps apply at every position under any layout manager, including one
        // that is neither linear nor grid, which gets no top gap.
        outRect.left = leftSpace;
        outRect.right = rightSpace;
        outRect.bottom = bottomSpace;
    }

}
