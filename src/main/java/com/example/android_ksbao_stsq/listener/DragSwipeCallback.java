/*
 * Connects RecyclerView touch gestures to an IDragSwipe listener through ItemTouchHelper.
 * getMovementFlags picks the allowed directions from the layout manager, onMove forwards swaps
 * unless either side is the fixed position, and onSwiped maps the swipe direction to delete or
 * done. Long-press drag and swipe stay off unless enabled through the three-argument constructor.
 */
package com.example.android_ksbao_stsq.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖动和滑动事件处理
 */
public class DragSwipeCallback extends ItemTouchHelper.Callback {
    /**
     * Boxed Boolean that is unboxed in isLongPressDragEnabled and isItemViewSwipeEnabled, so the
     * constructor must not be passed null.
     */
    private Boolean mLongPressDragEnabled = false;
    private Boolean mItemViewSwipeEnabled = false;
    /**
     * Adapter position that may neither move nor be a move target; -1 equals
     * RecyclerView.NO_POSITION, so by default only holders without a position are refused.
     */
    private int mFixedPosition = -1;

    private IDragSwipe mDragSwipe;

    public DragSwipeCallback(IDragSwipe iDragSwipe) {
        mDragSwipe = iDragSwipe;
    }

    public DragSwipeCallback(IDragSwipe iDragSwipe, Boolean isLongPressDragEnable, Boolean isItemViewSwipeEnable) {
        mDragSwipe = iDragSwipe;
        mLongPressDragEnabled = isLongPressDragEnable;
        mItemViewSwipeEnabled = isItemViewSwipeEnable;
    }


    public void setFixedPosition(int mFixedPosition) {
        this.mFixedPosition = mFixedPosition;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        int swipeFlags;
        // Grids allow dragging in all four directions and no swiping, so cells can move across
        // rows and columns; other layouts drag vertically and swipe only toward END.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = ItemTouchHelper.END;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mLongPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return mItemViewSwipeEnabled;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Checks both ends so nothing can be dropped onto the fixed slot either: with position 0
        // fixed, dragging item 3 onto 0 returns false and nothing moves.
        if (viewHolder.getAdapterPosition() == mFixedPosition
                || target.getAdapterPosition() == mFixedPosition) {
            return false;
        }
        // Returning true after the listener swaps tells ItemTouchHelper the move happened, so it
        // keeps tracking the drag from the new position.
        mDragSwipe.onItemSwapped(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // START and END follow layout direction; any other direction is ignored.
        switch (direction) {
            case ItemTouchHelper.START:
                mDragSwipe.onItemDeleted(viewHolder.getAdapterPosition());
                break;
            case ItemTouchHelper.END:
                mDragSwipe.onItemDone(viewHolder.getAdapterPosition());
                break;
            default:
                break;
        }
    }
}
